/*
 * Shows one fragment at a time in a container, picking it by position from a FragmentProvider and
 * finding existing instances through FragmentManager tags equal to the provider's titles.
 * setCurrentPosition either rebuilds the container with a fresh fragment or shows the chosen
 * fragment and hides the rest, committing with state loss allowed. The current position is held
 * here and can be saved to and restored from a Bundle. setDefaultPosition supplies the fallback
 * used before any position is chosen or when a restored Bundle lacks the key.
 */
package cn.altelio.deliver.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentPagerSwitcher {
    private static final String KEY_CURRENT_POSITION = "extra_current_position";
    private FragmentManager fragmentManager;
    private FragmentProvider pagerAdapter;
    /**
     * Set by setDefaultPosition. restoreState falls back to it when the Bundle holds no saved
     * position, so setDefaultPosition has to be called first for this fallback to take effect.
     */
    private int pendingPosition;

    /**
     * -1 means no position has been chosen yet. setDefaultPosition only overwrites the value while
     * it is still -1.
     */
    private int currentPosition = -1;
    @IdRes private int containerId;

    public FragmentPagerSwitcher(FragmentManager fragmentManager,
                                 FragmentProvider pagerAdapter, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.pagerAdapter = pagerAdapter;
        this.containerId = containerId;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, pendingPosition);
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }


    /**
     * With recreate, every tagged fragment is removed and a new one from getFragment is added in
     * the same transaction. Otherwise, with 3 positions and currentPosition 1, position 1 is shown
     * (or added if no fragment has its tag), and positions 0 and 2 are hidden if they exist.
     */
    public void setCurrentPosition(int currentPosition, boolean recreate) {
        this.currentPosition = currentPosition;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (recreate) {
            removeAllFragments(transaction);
            addFragment(currentPosition, transaction);
            transaction.commitAllowingStateLoss();
        } else {
            int N = pagerAdapter.getCount();
            for (int i = 0; i < N; i++) {
                if (currentPosition == i) {
                    showFragment(i, transaction);
                } else {
                    hideFragment(i, transaction);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void switchTo(int position) {
        setCurrentPosition(position, false);
    }

    public void clearFragments(boolean allowStateLoss) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        removeAllFragments(transaction);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Fragment getCurrentFragment() {
        return fragmentManager.findFragmentByTag(pagerAdapter.getTitle(currentPosition));
    }

    private void showFragment(int position, FragmentTransaction transaction) {
        String fname = pagerAdapter.getTitle(position);
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        if (fragment == null) {
            addFragment(position, transaction);
        } else {
            transaction.show(fragment);
        }
    }

    private void hideFragment(int position, FragmentTransaction transaction) {
        String fname = pagerAdapter.getTitle(position);
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * The title doubles as the fragment tag. Titles must therefore differ between positions, or
     * the tag lookups in show, hide and remove would find the wrong fragment.
     */
    private void addFragment(int position, FragmentTransaction transaction) {
        Fragment fragment = pagerAdapter.getFragment(position);
        String fname = pagerAdapter.getTitle(position);
        transaction.add(containerId, fragment, fname);
    }

    private void removeAllFragments(FragmentTransaction transaction) {
        int N = pagerAdapter.getCount();
        for (int i = 0; i < N; i++) {
            removeFragment(i, transaction);
        }
    }

    private void removeFragment(int position, FragmentTransaction transaction) {
        String fname = pagerAdapter.getTitle(position);
        Fragment fragment = fragmentManager.findFragmentByTag(fname);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }

    public void setDefaultPosition(int position) {
        pendingPosition = position;
        if (currentPosition == -1) {
            currentPosition = position;
        }
    }
}
