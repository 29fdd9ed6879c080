/*
 * Turns one AMap callback into one Rx emission. Error code 0 gives onNext with the coordinates
 * tagged GAODE. A failed or null location gives either a fallback LocationResult or onError with
 * an ApiException, chosen by the flag of the LocationSubscriber that created this listener. After
 * every branch the client is stopped.
 */
package cn.altelio.deliver.location;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.utils.LogUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import rx.Subscriber;

class OneShotLocationListener implements AMapLocationListener {

    final Subscriber emitter;
    final LocationSubscriber subscriber;
    final AMapLocationClient client;

    OneShotLocationListener(LocationSubscriber subscriber, Subscriber emitter, AMapLocationClient client) {
        this.subscriber = subscriber;
        this.emitter = emitter;
        this.client = client;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        LogUtils.log("onLocationChanged()");
        // A null location is reported as a failed fix.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                LogUtils.log("经纬度：" + location.getLatitude() + "  " + location.getLongitude());
                // Each double becomes its decimal text through string concatenation, so 116.4 is
                // sent on as "116.4".
                emitter.onNext(new LocationResult("" + location.getLongitude(), "" + location.getLatitude(), LocationResult.GAODE));
            } else {
                LogUtils.log("location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // With the flag set, a failure becomes an ordinary value: both coordinates are
                // FALLBACK_CODE and the map type is 0, which is neither GAODE nor BAIDU.
                if (subscriber.returnFallbackOnError)
                    emitter.onNext(new LocationResult(LocationHelper.FALLBACK_CODE, LocationHelper.FALLBACK_CODE, 0));
                else
                    emitter.onError(new ApiException(location.getErrorInfo(), ApiException.LOCATSHOP_FAIL));
            }
        } else if (subscriber.returnFallbackOnError) {
            emitter.onNext(new LocationResult(LocationHelper.FALLBACK_CODE, LocationHelper.FALLBACK_CODE, 0));
        } else {
            emitter.onError(new ApiException("定位失败", ApiException.LOCATSHOP_FAIL));
        }
        // Reached on every path, so the client stops after its first callback whatever the
        // outcome.
        client.stopLocation();
    }

}
