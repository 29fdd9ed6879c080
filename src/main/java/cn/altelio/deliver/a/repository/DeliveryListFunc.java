package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.WaveResult;

import e.bq;

import java.util.List;

/**
 * Feeds each location that arrives into submitOrdersAtLocation. The wave lookup therefore starts
 * only once a location exists.
 */
class DeliveryListFunc implements e.d.ab {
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
    public bq<WaveResult> submitAt(LocationResult location) {
        return owner.submitOrdersAtLocation(orders, location);
    }
}
