/*
 * Completes a shop switch for UserFragment2 using the shopId captured when this observer was
 * built. On success it stores that id in the session, calls AppConfig.reloadWhId, posts a
 * RefreshEvent on the default EventBus and confirms with a dialog. An unsuccessful result shows
 * the server remark, and an error only logs and hides progress.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

class SwitchShopResultObserver implements rx.Observer {
	final UserFragment2 fragment;
	/**
	 * Fixed at construction, so the id saved is the one chosen when the switch request was made,
	 * even if the selection changes before the response.
	 */
	final String shopId;

	SwitchShopResultObserver(final UserFragment2 fragment, final String shopId) {
		this.fragment = fragment;
		this.shopId = shopId;
	}

	@Override
	public void onNext(final Object object) {
		handleSwitchShopResult((BaseResponse) object);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(final Throwable throwable) {
		LogUtils.log("onError()" + throwable.toString());
		this.fragment.hideProgress();
	}

	public void handleSwitchShopResult(final BaseResponse baseResponse) {
		LogUtils.log("onNext()");
		this.fragment.hideProgress();
		if (baseResponse.result) {
			// Saved before reloadWhId() and the RefreshEvent post, so both run after the new
			// shop id is in the session.
			SessionUtils.saveShopId(this.shopId);
			AppConfig.reloadWhId();
			de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent(1));
			this.fragment.showDialog("切换门店成功");
		} else {
			this.fragment.showDialog(baseResponse.remark);
		}
	}
}
