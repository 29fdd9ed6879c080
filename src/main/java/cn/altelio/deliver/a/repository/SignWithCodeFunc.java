package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;

import rx.Observable;

/**
 * Like SignFunc, but calls detainPackage, where location comes before timeFrom and timeTo.
 * Keep that argument order when editing.
 */
class SignWithCodeFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String orderCode;
    final String reasonCode;
    final String exchangeType;
    final String reason;
    final String timeFrom;
    final String timeTo;

    SignWithCodeFunc(DeliveryRepository owner, String orderCode, String reasonCode, String exchangeType, String reason, String timeFrom, String timeTo) {
        this.owner = owner;
        this.orderCode = orderCode;
        this.reasonCode = reasonCode;
        this.exchangeType = exchangeType;
        this.reason = reason;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    @Override
    public Object call(Object location) {
        return detainAt((LocationResult) location);
    }
    public Observable<BaseResponse> detainAt(LocationResult location) {
        return owner.api.detainPackage(orderCode, reasonCode, exchangeType, reason, location, timeFrom, timeTo);
    }
}
