package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class OrderInfoAction implements OnSubscribe {
    final UserRepository owner;
    final String orderId;
    final String userId;
    final String remark;
    final String phone;

    OrderInfoAction(UserRepository owner, String orderId, String userId, String remark, String phone) {
        this.owner = owner;
        this.orderId = orderId;
        this.userId = userId;
        this.remark = remark;
        this.phone = phone;
    }

    @Override
    public void call(Object t) {
        fetchOrderInfo((Subscriber<? super SimpleDataResponse>) t);
    }

    /**
     * Sends the four strings to getOrderInfo. OrderInfoSubscriber then turns retCode into data or
     * an ApiException.
     */
    public void fetchOrderInfo(final Subscriber<? super SimpleDataResponse> subscriber) {
        owner.api.register(orderId, userId, remark, phone).subscribe(new OrderInfoSubscriber(this, subscriber));
    }
}
