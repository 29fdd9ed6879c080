package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Starts the order detail request for orderId and reports the outcome through
 * OrderDetailSubscriber. The cast in call assumes the argument is a dn.
 */
class OrderDetailAction implements OnSubscribe {
    final UserRepository service;
    final String orderId;

    OrderDetailAction(UserRepository service, String orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void call(Object o) {
        fetchDetail((Subscriber<? super SimpleDataResponse>) o);
    }

    public void fetchDetail(final Subscriber<? super SimpleDataResponse> subscriber) {
        service.api.requestSmsCode(orderId).subscribe(new OrderDetailSubscriber(this, subscriber));
    }
}
