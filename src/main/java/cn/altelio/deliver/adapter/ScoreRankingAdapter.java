/*
 * Supplies a ViewPager with fragments and tab titles from two lists passed in at construction. The
 * page count comes from the fragment list alone, so titles needs at least as many entries for
 * getPageTitle to find one per page.
 */
package cn.altelio.deliver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ScoreRankingAdapter extends FragmentPagerAdapter {

	private ArrayList<String> titles;
	private ArrayList<Fragment> fragments;

	public ScoreRankingAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;

	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
