/*
 * Handles the reply to a store-switch request made from UserFragment and carries the chosen store
 * id until that reply arrives. Every outcome hides the progress indicator. On success the session
 * and warehouse id are updated and a RefreshEvent is posted before a success dialog appears. On
 * failure the server's remark is shown, and errors are only logged.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

class SwitchStoreObserver implements rx.Observer {  final UserFragment fragment;

  /**
   * Store id to persist, used only when the server reports success.
   */
  final String storeId;

  SwitchStoreObserver(UserFragment fragment, String storeId) {
    this.fragment = fragment;
    this.storeId = storeId;
  }

  @Override
  public void onNext(Object result) {
    handleResult((BaseResponse) result);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    LogUtils.log("onError()" + e.toString());
    fragment.hideProgress();
  }

  public void handleResult(BaseResponse response) {
    LogUtils.log("onNext()");
    fragment.hideProgress();
    // The store id is saved and the warehouse id reloaded before RefreshEvent(1) is posted, so
    // handlers such as WaitDeliveryFragment.handleEvent run after the session changes.
    if (response.result) {
      SessionUtils.saveStoreId(storeId);
      AppConfig.reloadWhId();
      de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent(1));
      fragment.showDialog("切换门店成功");
    }else{
      fragment.showDialog(response.remark);
    }
  }
}
