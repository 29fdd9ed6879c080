package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;

import rx.Observable;

/**
 * Waits for a location, then sends a return order through submitReturnOrder. The four strings keep
 * the order they had in signOrder.
 */
class SignFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String orderId;
    final String operator;
    final String receiver;
    final String phone;

    SignFunc(DeliveryRepository owner, String orderId, String operator, String receiver, String phone) {
        this.owner = owner;
        this.orderId = orderId;
        this.operator = operator;
        this.receiver = receiver;
        this.phone = phone;
    }

    @Override
    public Object call(Object location) {
        return signOrderAt((LocationResult) location);
    }
    public Observable<BaseResponse> signOrderAt(LocationResult location) {
        return owner.api.submitReturnOrder(orderId, operator, receiver, phone, location);
    }
}
