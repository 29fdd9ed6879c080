package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

import java.util.List;

/**
 * Holds the plain list submission until call runs. It then hands the stored orders and location,
 * with the given subscriber, to submitOrdersCallback.
 */
final class DeliveryListAction implements OnSubscribe {
    private final DeliveryRepository owner;
    private final List orders;
    private final LocationResult location;

    private DeliveryListAction(DeliveryRepository owner, List orders, LocationResult location) {
        this.owner = owner;
        this.orders = orders;
        this.location = location;
    }

    public static OnSubscribe create(DeliveryRepository owner, List orders, LocationResult location) {
        return new DeliveryListAction(owner, orders, location);
    }

    @Override
    public void call(Object object) {
        owner.submitOrdersCallback(orders, location, (Subscriber)object);
    }
}
