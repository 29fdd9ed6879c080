/*
 * Adapts an AMap location request to Rx. Each subscription builds a fresh client with the shared
 * option, attaches a OneShotLocationListener holding the Rx subscriber and that client, and starts
 * locating. The result therefore arrives later through the listener callback, not inside call.
 */
package cn.altelio.deliver.location;

import cn.altelio.deliver.application.MyApplication;

import com.amap.api.location.AMapLocationClient;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

final class LocationSubscriber implements OnSubscribe<LocationResult> {
    /**
     * Read by OneShotLocationListener to choose between emitting a fallback value and calling
     * onError.
     */
    final boolean returnFallbackOnError;

    LocationSubscriber(boolean returnFallbackOnError) {
        this.returnFallbackOnError = returnFallbackOnError;
    }

    @Override
    public void call(Subscriber<? super LocationResult> emitter) {
        subscribeLocation(emitter);
    }

    public void subscribeLocation(Subscriber<? super LocationResult> emitter) {
        AMapLocationClient client = new AMapLocationClient(MyApplication.getInstance());
        client.setLocationOption(LocationHelper.createLocationOption());
        OneShotLocationListener listener = new OneShotLocationListener(this, emitter, client);
        client.setLocationListener(listener);
        client.startLocation();
    }

}
