/*
 * Handles the warehouse-list response for UserFragment2. Progress is hidden on every outcome. The
 * shop dialog opens with the response content only when the result reports success. An error is
 * only logged, and an unsuccessful result shows nothing.
 */
package cn.altelio.deliver.fragment;

import java.util.List;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.utils.LogUtils;

class ListResultObserver implements rx.Observer {
	final UserFragment2 fragment;

	ListResultObserver(final UserFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(final Object object) {
		handleListResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
		LogUtils.log("onError()" + throwable.toString());
		this.fragment.hideProgress();
	}

	public void handleListResult(final BaseResponse<List<Warehouse>> baseResponse) {
		LogUtils.log("onNext()");
		this.fragment.hideProgress();
		if (baseResponse.result) {
			this.fragment.showShopDialog(baseResponse.content);
		}
	}
}
