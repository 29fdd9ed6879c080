/*
 * Listener for the client that LocationHelper keeps. It only logs: latitude and longitude when the
 * error code is 0, otherwise the error code and info. It never emits anything and never stops the
 * client.
 */
package cn.altelio.deliver.location;

import cn.altelio.deliver.utils.LogUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LoggingLocationListener implements AMapLocationListener{

    final LocationHelper owner;

    LoggingLocationListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        LogUtils.log("onLocationChanged()");
        // A null location produces only the entry log line.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                LogUtils.log("经纬度：" + location.getLatitude() + "  " + location.getLongitude());
            } else {
                LogUtils.log("location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

}
