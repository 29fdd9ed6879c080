package cn.altelio.deliver.location;

import cn.altelio.deliver.application.MyApplication;

import com.amap.api.location.AMapLocationClient;

import e.br;
import e.dn;

final class LocationSubscriber implements br<LocationResult> {
    final boolean returnFallbackOnError;

    LocationSubscriber(boolean returnFallbackOnError) {
        this.returnFallbackOnError = returnFallbackOnError;
    }

    @Override
    public void call(dn<? super LocationResult> emitter) {
        subscribeLocation(emitter);
    }

    /**
     * Builds a new client for each subscription rather than reusing LocationHelper's; the listener
     * stops it after the first callback.
     */
    public void subscribeLocation(dn<? super LocationResult> emitter) {
        AMapLocationClient client = new AMapLocationClient(MyApplication.getInstance());
        client.setLocationOption(LocationHelper.createLocationOption());
        OneShotLocationListener listener = new OneShotLocationListener(this, emitter, client);
        client.setLocationListener(listener);
        client.startLocation();
    }

}
