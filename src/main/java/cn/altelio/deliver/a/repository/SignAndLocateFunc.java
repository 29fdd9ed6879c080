package cn.altelio.deliver.a.repository;

import android.text.TextUtils;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.ToastUtils;

import rx.Observable;

import java.util.List;

class SignAndLocateFunc implements rx.functions.Func1 {
    final DeliveryRepository owner;
    final String waveCode;
    final String userId;
    final List orders;
    final String remark;
    final String phone;

    SignAndLocateFunc(DeliveryRepository owner, String waveCode, String userId, List orders, String remark, String phone) {
        this.owner = owner;
        this.waveCode = waveCode;
        this.userId = userId;
        this.orders = orders;
        this.remark = remark;
        this.phone = phone;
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
        return owner.api.submitReport(waveCode, userId, orders, remark, phone, location);
    }
}
