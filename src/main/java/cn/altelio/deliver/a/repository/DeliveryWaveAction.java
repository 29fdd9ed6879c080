package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import java.util.List;

/**
 * Works like DeliveryListAction, but also carries the wave code. When call runs, the code goes
 * with the orders and location through submitWaveOrdersCallback.
 */
final class DeliveryWaveAction implements OnSubscribe {
    private final DeliveryRepository owner;
    private final String waveCode;
    private final List orders;
    private final LocationResult location;

    private DeliveryWaveAction(DeliveryRepository owner, String waveCode, List orders, LocationResult location) {
        this.owner = owner;
        this.waveCode = waveCode;
        this.orders = orders;
        this.location = location;
    }

    public static OnSubscribe create(DeliveryRepository owner, String waveCode, List orders, LocationResult location) {
        return new DeliveryWaveAction(owner, waveCode, orders, location);
    }

    @Override
    public void call(Object object) {
        owner.submitWaveOrdersCallback(waveCode, orders, location, (Subscriber)object);
    }
}
