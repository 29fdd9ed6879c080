package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import e.br;
import e.dn;

class OrderInfoAction implements br {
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
        fetchOrderInfo((dn<? super SimpleDataResponse>) t);
    }

    /**
     * Sends the four strings to getOrderInfo. OrderInfoSubscriber then turns retCode into data or
     * an ApiException.
     */
    public void fetchOrderInfo(final dn<? super SimpleDataResponse> subscriber) {
        owner.api.getOrderInfo(orderId, userId, remark, phone).b(new OrderInfoSubscriber(this, subscriber));
    }
}
