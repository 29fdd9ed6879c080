package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Starts the SMS code request for phone and reports the outcome through
 * OrderDetailSubscriber. The cast in call assumes the argument is a Subscriber.
 */
class OrderDetailAction implements OnSubscribe {
    final UserRepository service;
    final String phone;

    OrderDetailAction(UserRepository service, String phone) {
        this.service = service;
        this.phone = phone;
    }

    @Override
    public void call(Object o) {
        requestSmsCode((Subscriber<? super SimpleDataResponse>) o);
    }

    public void requestSmsCode(final Subscriber<? super SimpleDataResponse> subscriber) {
        service.api.requestSmsCode(phone).subscribe(new OrderDetailSubscriber(this, subscriber));
    }
}
