/*
 * Forwards a click to the fragment's avgDeliveryTimeClick. The ButterKnife debouncing base drops
 * further clicks that arrive before the current one has finished being handled.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvgDeliveryTimeClickListener extends DebouncingOnClickListener {
	final UserFragment2$$ViewBinder binder;
	final UserFragment2 fragment;

	AvgDeliveryTimeClickListener(final UserFragment2$$ViewBinder userFragment2$$ViewBinder, final UserFragment2 fragment) {
		this.binder = userFragment2$$ViewBinder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View view) {
		this.fragment.avgDeliveryTimeClick(view);
	}
}
