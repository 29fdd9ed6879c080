package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;

import rx.Observable;

/**
 * Waits for a location, then sends a return order through refusePackage. The four strings keep
 * the order they had in refuseOrder.
 */
class SignFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String orderCode;
    final String reasonCode;
    final String exchangeType;
    final String reason;

    SignFunc(DeliveryRepository owner, String orderCode, String reasonCode, String exchangeType, String reason) {
        this.owner = owner;
        this.orderCode = orderCode;
        this.reasonCode = reasonCode;
        this.exchangeType = exchangeType;
        this.reason = reason;
    }

    @Override
    public Object call(Object location) {
        return refuseAt((LocationResult) location);
    }
    public Observable<BaseResponse> refuseAt(LocationResult location) {
        return owner.api.refusePackage(orderCode, reasonCode, exchangeType, reason, location);
    }
}
