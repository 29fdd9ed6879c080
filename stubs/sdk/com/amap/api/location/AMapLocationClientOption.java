// Stand-in for the AMap location SDK (com.amap.api.location), which is not served; see AMapLocationClient.
package com.amap.api.location;

/**
 * Options of a location request. The stand-in client reads the last known location of the
 * device, so mode, address lookup and HTTP timeout have nothing to act on and are only kept.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean needAddress;
    long httpTimeOut;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }
}
