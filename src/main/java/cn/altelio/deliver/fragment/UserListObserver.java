/*
 * Receives the warehouse list for UserFragment and hides the progress indicator on every outcome.
 * A successful response is handed to showShopDialog. A failed response or an error produces only a
 * log line.
 */
package cn.altelio.deliver.fragment;

import java.util.List;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.utils.LogUtils;

class UserListObserver implements rx.Observer {  final UserFragment fragment;

  UserListObserver(UserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object result) {
    handleList((BaseResponse<List<Warehouse>>) result);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    LogUtils.log("onError()" + e.toString());
    fragment.hideProgress();
  }

  public void handleList(BaseResponse<List<Warehouse>> response) {
    LogUtils.log("onNext()");
    fragment.hideProgress();
    if (response.result) {
      fragment.showShopDialog(response.content);
    }
  }
}
