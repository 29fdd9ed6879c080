package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.WaveResult;

import rx.Observable;

import java.util.List;

/**
 * Feeds each location that arrives into submitOrdersAtLocation. The wave lookup therefore starts
 * only once a location exists.
 */
class DeliveryListFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final List orders;

    DeliveryListFunc(DeliveryRepository owner, List orders) {
        this.owner = owner;
        this.orders = orders;
    }

    @Override
    public Object call(Object location) {
        return submitAt((LocationResult) location);
    }
    public Observable<WaveResult> submitAt(LocationResult location) {
        return owner.submitOrdersAtLocation(orders, location);
    }
}
