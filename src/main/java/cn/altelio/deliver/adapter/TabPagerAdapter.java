/*
 * Supplies three tabs as a FragmentProvider: position 0 builds a WaitDeliveryFragment, 1 an
 * OnDeliveryFragment, and 2 a UserFragment. Each tab is titled with its fragment's TAG. getCount
 * comes from the length of TAB_KEYS, so that array and the position branches must change together.
 */
package cn.altelio.deliver.adapter;

import android.support.v4.app.Fragment;

import cn.altelio.deliver.fragment.FragmentProvider;
import cn.altelio.deliver.fragment.OnDeliveryFragment;
import cn.altelio.deliver.fragment.UserFragment;
import cn.altelio.deliver.fragment.WaitDeliveryFragment;

public class TabPagerAdapter implements FragmentProvider {
    /**
     * Only the length of this array is read, which fixes the tab count at three.
     */
    private static final String[] TAB_KEYS = new String[]{"WaitDeliveryOrder", "OnDeliveryOrder", "UserInfo"};

    @Override
    public Fragment getFragment(int position) {
        // A position outside 0 to 2 returns null here, and getTitle returns an empty string for
        // it.
        Fragment fragment = null;
        if (position == 0) {
            // A new fragment is built on every call, and no instance is cached here.
            fragment = WaitDeliveryFragment.newInstance("dd");
        } else if (position == 1) {
            fragment = OnDeliveryFragment.newInstance("dd");
        } else if (position == 2) {
            fragment = UserFragment.newInstance("aa");
        }
        return fragment;
    }

    @Override
    public String getTitle(int position) {
        String title = "";
        if (position == 0) {
            title = WaitDeliveryFragment.TAG;
        } else if (position == 1) {
            title = OnDeliveryFragment.TAG;
        } else if (position == 2) {
            title = UserFragment.TAG;
        }
        return title;
    }

    @Override
    public int getCount() {
        return TAB_KEYS.length;
    }
}
