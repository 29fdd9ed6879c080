/*
 * Observer for a location stream in BugActivity: each emitted item is cast to LocationResult, and
 * its latitude and longitude are logged and shown in a toast, joined by two spaces, so 31.2 and
 * 121.4 appear as "31.2  121.4".
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

class LocationSubscriber implements Observer {
  final BugActivity activity;

  LocationSubscriber(BugActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object location) {
    onLocationReceived((LocationResult) location);
  }

  @Override
  public void onCompleted() {
  }

  public void onLocationReceived(LocationResult result) {
    LogUtils.log("onNext()");
    LogUtils.log(result.latitude + "" + "  " + result.longitude);
    ToastUtils2.show(result.latitude + "" + "  " + result.longitude);
  }

  /**
   * Errors are only logged; an ApiException also has its Rx message logged, while any other
   * throwable leaves just the marker line.
   */
  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()");
    if (throwable instanceof ApiException) {
      ApiException e = (ApiException) throwable;
      LogUtils.log(e.getRx_message());
    }
  }
}
