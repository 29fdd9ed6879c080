package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;

/**
 * Ends the pull-to-refresh of UserFragment2 with the fetched courier stats. On success the stats
 * replace userInfo, and the views and then the type tabs are rebuilt from them. Otherwise a toast
 * shows the server remark, or a fixed failure text on error.
 */
class RefreshResultObserver implements rx.Observer {
	final UserFragment2 fragment;

	RefreshResultObserver(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(final Object object) {
		handleRefreshResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
		LogUtils.log("onError()" + throwable.toString());
		this.fragment.swipeToLoadLayout.setRefreshing(false);
		ToastUtils2.show("数据刷新失败");
		this.fragment.shouldLoad = true;
	}

	public void handleRefreshResult(final BaseResponse<CourierStats> baseResponse) {
		LogUtils.log("onNext()");
		this.fragment.swipeToLoadLayout.setRefreshing(false);
		if (baseResponse.result) {
			this.fragment.userInfo = baseResponse.content;
			LogUtils.log(this.fragment.userInfo.toString());
			this.fragment.updateViews();
			this.fragment.updateTypeTabs();
		} else {
			ToastUtils2.show(baseResponse.remark);
		}
		// shouldLoad is set back to true after success, failure and error alike, so a later load
		// is allowed whatever this request's outcome.
		this.fragment.shouldLoad = true;
	}
}
