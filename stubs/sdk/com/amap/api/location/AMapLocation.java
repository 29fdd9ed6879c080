// Stand-in for the AMap location SDK (com.amap.api.location), which is not served; see AMapLocationClient.
package com.amap.api.location;

/**
 * One result of a location request: a fix (error code 0) or an error code with its info.
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = 0;
        this.errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.latitude = 0;
        this.longitude = 0;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
