/*
 * An Rx mapping step that turns a LocationResult into the attendance request that marks the
 * courier ON. It logs whether the location lookup succeeded, then returns the service's observable
 * so it can be chained after a step that emits locations.
 */
package cn.altelio.deliver.fragment;

import android.text.TextUtils;

import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.ToastUtils;
import rx.Observable;
import rx.functions.Func1;

class LocationRequestFunc implements Func1 {
  final WaitDeliveryFragment fragment;

  LocationRequestFunc(WaitDeliveryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object call(Object object) {
    return requestAttendance((LocationResult) object);
  }

  public Observable<BaseResponse> requestAttendance(LocationResult location) {
    // a longitude of FALLBACK_CODE marks a failed location lookup
    if (TextUtils.equals(LocationHelper.FALLBACK_CODE, location.longitude)) {
      ToastUtils.onEvent("开工状态", "定位失败");
    } else {
      ToastUtils.onEvent("开工状态", "定位成功");
    }
    // The coordinates are sent even when the lookup failed, so the fallback value goes to the
    // server as the longitude.
    return this.fragment.deliverService.recordAttendance(location.longitude, location.latitude, "ON");
  }
}
