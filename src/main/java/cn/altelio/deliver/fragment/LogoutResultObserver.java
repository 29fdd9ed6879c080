/*
 * Handles a logout response for UserFragment2. On success it clears the session, finishes the host
 * activity and starts LoginActivity. An unsuccessful result or an error shows a retry toast
 * instead. Progress is hidden in every case.
 */
package cn.altelio.deliver.fragment;

import android.app.Activity;

import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils2;

class LogoutResultObserver implements rx.Observer {
	final UserFragment2 fragment;

	LogoutResultObserver(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(final Object object) {
		handleLogoutResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
		this.fragment.hideProgress();
		LogUtils.log("onError():" + throwable.toString());
		ToastUtils2.show("退出失败，请重试");
	}

	public void handleLogoutResult(final BaseResponse baseResponse) {
		this.fragment.hideProgress();
		if (baseResponse.result) {
			// The fragment's context is cast to Activity, so the fragment must be attached to an
			// Activity when the response arrives. The session is cleared before the login screen
			// is started.
			SessionUtils.clear();
			((Activity) this.fragment.getContext()).finish();
			NavigationUtils.startActivity(this.fragment.getContext(), LoginActivity.class);
		} else {
			ToastUtils2.show("退出失败，请重试");
		}
	}
}
