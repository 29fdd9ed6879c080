package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;

import rx.Observable;

/**
 * Like SignFunc, but calls submitReturnOrderWithTime, where location comes before code and remark.
 * Keep that argument order when editing.
 */
class SignWithCodeFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String orderId;
    final String operator;
    final String receiver;
    final String phone;
    final String code;
    final String remark;

    SignWithCodeFunc(DeliveryRepository owner, String orderId, String operator, String receiver, String phone, String code, String remark) {
        this.owner = owner;
        this.orderId = orderId;
        this.operator = operator;
        this.receiver = receiver;
        this.phone = phone;
        this.code = code;
        this.remark = remark;
    }

    @Override
    public Object call(Object location) {
        return signOrderWithCodeAt((LocationResult) location);
    }
    public Observable<BaseResponse> signOrderWithCodeAt(LocationResult location) {
        return owner.api.submitReturnOrderWithTime(orderId, operator, receiver, phone, location, code, remark);
    }
}
