// Stand-in for the AMap location SDK (com.amap.api.location) client, which is not served.
// The device's place is taken from Android's LocationManager (last known fix).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * startLocation reports one result per call, on the main thread: the last known location of the
 * GPS provider, else of the network provider, as a fix with error code 0; otherwise an error.
 */
public class AMapLocationClient {

    /** Non-zero codes of this stand-in. */
    static final int ERROR_NO_PERMISSION = 12;
    static final int ERROR_NO_FIX = 8;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation result = locate();
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    /** A result not yet delivered is dropped. */
    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    private AMapLocation locate() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!fine && !coarse) {
            return new AMapLocation(ERROR_NO_PERMISSION,
                    "location permission missing (ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION)");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (manager != null) {
            // The GPS provider needs the fine permission.
            if (fine) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (location == null) {
            return new AMapLocation(ERROR_NO_FIX, "no last known location from the gps or network provider");
        }
        return new AMapLocation(location.getLatitude(), location.getLongitude());
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
