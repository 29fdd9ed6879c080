/*
 * Passes each click to UserFragment2.ydClick. The debouncing superclass discards taps that come
 * before the previous click has been processed.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YdClickListener extends DebouncingOnClickListener {
	final UserFragment2$$ViewBinder binder;
	final UserFragment2 fragment;

	YdClickListener(final UserFragment2$$ViewBinder userFragment2$$ViewBinder, final UserFragment2 fragment) {
		this.binder = userFragment2$$ViewBinder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View view) {
		this.fragment.ydClick(view);
	}
}
