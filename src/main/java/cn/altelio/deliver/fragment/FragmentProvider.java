/*
 * Contract for a source of fragments: a count, and a fragment and a title looked up by position.
 */
package cn.altelio.deliver.fragment;

import android.support.v4.app.Fragment;

public abstract interface FragmentProvider {
    public abstract int getCount();

    public abstract Fragment getFragment(int position);

    public abstract String getTitle(int position);
}
