/*
 * Forwards a click to WaitDeliveryFragment.selectAll. The ButterKnife debouncing base drops repeat
 * taps that arrive before the previous click has been handled, so each tap toggles once.
 */
package cn.altelio.deliver.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaitDeliverySelectAllClickListener extends DebouncingOnClickListener {
	final WaitDeliveryFragment$$ViewBinder binder;
	final WaitDeliveryFragment fragment;

	WaitDeliverySelectAllClickListener(final WaitDeliveryFragment$$ViewBinder waitDeliveryFragment$$ViewBinder, final WaitDeliveryFragment fragment) {
		this.binder = waitDeliveryFragment$$ViewBinder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(final View view) {
		this.fragment.selectAll(view);
	}
}
