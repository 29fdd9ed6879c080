package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import e.br;
import e.dn;

/**
 * Starts the order detail request for orderId and reports the outcome through
 * OrderDetailSubscriber. The cast in call assumes the argument is a dn.
 */
class OrderDetailAction implements br {
    final UserRepository service;
    final String orderId;

    OrderDetailAction(UserRepository service, String orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        fetchDetail((dn<? super SimpleDataResponse>) o);
    }

    public void fetchDetail(final dn<? super SimpleDataResponse> subscriber) {
        service.api.fetchOrderDetail(orderId).b(new OrderDetailSubscriber(this, subscriber));
    }
}
