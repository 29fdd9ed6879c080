/*
 * Handles the receive-request response for UserFragment2. It reloads data for the fragment's
 * currentType after success, failure or error alike, and hides progress on each of those outcomes.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;

class ReceiveResultObserver implements rx.Observer {
	final UserFragment2 fragment;

	ReceiveResultObserver(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(final Object object) {
		handleReceiveResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
        LogUtils.log("onError()" + throwable.toString());
		this.fragment.hideProgress();
		this.fragment.loadData(this.fragment.currentType);
	}

	public void handleReceiveResult(final BaseResponse baseResponse) {
		this.fragment.loadData(this.fragment.currentType);
		LogUtils.log("onNext()");
		this.fragment.hideProgress();
		// Only an unsuccessful result opens a dialog with the server remark. A successful one
		// relies on the reload alone.
		if (!baseResponse.result) {
			this.fragment.showDialog(baseResponse.remark);
		}
	}
}
