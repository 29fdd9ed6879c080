/*
 * Handles an attendance status response for UserFragment. User info is reloaded after success,
 * failure or error, and progress is hidden in each case. Only an unsuccessful result opens a
 * dialog with the server remark.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;

class StatusResultObserver implements rx.Observer {
	final UserFragment fragment;

	StatusResultObserver(final UserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(final Object object) {
		handleResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
		LogUtils.log("onError()" + throwable.toString());
		this.fragment.hideProgress();
		this.fragment.loadUserInfo();
	}

	public void handleResult(final BaseResponse baseResponse) {
		this.fragment.loadUserInfo();
		LogUtils.log("onNext()");
		this.fragment.hideProgress();
		if (!baseResponse.result) {
			this.fragment.showDialog(baseResponse.remark);
		}
	}
}
