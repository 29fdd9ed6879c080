/*
 * Switches UserFragment2's swipe layout into its refreshing state whenever this runnable runs.
 */
package cn.altelio.deliver.fragment;

class UserFragment2RefreshRunnable implements Runnable {

	final UserFragment2 fragment;

	UserFragment2RefreshRunnable(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.swipeToLoadLayout.setRefreshing(true);
	}
}
