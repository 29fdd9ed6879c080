/*
 * Wraps the AMap location client in two ways. observeLocation returns an Rx Observable whose
 * subscription runs LocationSubscriber and emits a LocationResult. An instance's startLocating
 * instead keeps its own client that only logs fixes through LoggingLocationListener. Both paths
 * use createLocationOption, so a change there affects each.
 */
package cn.altelio.deliver.location;

import cn.altelio.deliver.application.MyApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import rx.Observable;

public class LocationHelper {

    /**
     * Put in both coordinates of the fallback LocationResult that OneShotLocationListener emits
     * when a fix fails and the caller asked for a fallback.
     */
    public static final String FALLBACK_CODE = "000";
    private AMapLocationClient locationClient = null;

    public static Observable<LocationResult> observeLocation(boolean returnFallbackOnError) {
        return Observable.create(new LocationSubscriber(returnFallbackOnError));
    }

    public LocationHelper() {
    }

    public void startLocating() {
        // The client is built on the first call and reused afterwards, so later calls only start
        // it again.
        if (locationClient == null) initClient();
        locationClient.startLocation();
    }

    private void initClient() {
        locationClient = new AMapLocationClient(MyApplication.getInstance());
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(new LoggingLocationListener(this));
    }

    static AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(false);
        option.setHttpTimeOut(100000);
        return option;
    }

}
