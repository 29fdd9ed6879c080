package cn.altelio.deliver.a.repository;

import android.text.TextUtils;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.ToastUtils;

import rx.Observable;

import java.util.List;

class SignAndLocateFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String orderId;
    final String exchangeType;
    final List products;
    final String reasonId;
    final String reason;

    SignAndLocateFunc(DeliveryRepository owner, String orderId, String exchangeType, List products, String reasonId, String reason) {
        this.owner = owner;
        this.orderId = orderId;
        this.exchangeType = exchangeType;
        this.products = products;
        this.reasonId = reasonId;
        this.reason = reason;
    }

    @Override
    public Object call(Object location) {
        return signAtLocation((LocationResult) location);
    }
    /**
     * A longitude of exactly "000" is shown as a location failure, yet the report is still
     * submitted with that location. Both branches report the signing as succeeded; only the
     * location part of the message differs.
     */
    public Observable<BaseResponse> signAtLocation(LocationResult location) {
        if (TextUtils.equals("000", location.longitude)) {
            ToastUtils.showToast("签收成功", "定位失败");
        }
        else {
            ToastUtils.showToast("签收成功", "定位成功");
        }
        return owner.api.signPackage(orderId, exchangeType, products, reasonId, reason, location);
    }
}
