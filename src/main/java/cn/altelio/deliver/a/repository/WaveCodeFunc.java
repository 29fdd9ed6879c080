package cn.altelio.deliver.a.repository;

import android.text.TextUtils;

import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.DeliveryWaveData;
import cn.altelio.deliver.model2.WaveResult;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observable;

import java.util.List;

class WaveCodeFunc implements rx.functions.Func1 {
    final List orders;
    final LocationResult location;
    final DeliveryRepository owner;

    WaveCodeFunc(DeliveryRepository owner, List orders, LocationResult location) {
        this.owner = owner;
        this.orders = orders;
        this.location = location;
    }

    @Override
    public Object call(Object data) {
        return submitOrdersForWave((DeliveryWaveData) data);
    }

    /**
     * A null or empty deliveryWaveCode sends the selected orders as a plain list. Otherwise
     * deliveryWaveId, turned into a string, is passed as the wave code argument.
     */
    public Observable<WaveResult> submitOrdersForWave(DeliveryWaveData data) {
        LogUtils.log(data.toString());
        if (TextUtils.isEmpty(data.deliveryWaveCode)) {
            return owner.submitOrdersAsync(owner.selectedOrderItems(orders), location);
        }
        return owner.submitWaveOrders(data.deliveryWaveId + "", owner.selectedOrderItems(orders), location);
    }
}
