/*
 * Serializable request body shaped like OrderBatchRequest plus a wave id: user and warehouse ids,
 * the wave, the OrderRef list, and a position as map type, longitude and latitude strings. Each
 * constructor argument goes to the field of the same name.
 */
package cn.altelio.deliver.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * description：订单批量配送或取消实体类
 */
public class WaveOrderRequest implements Serializable {
    public String userId;
    public String whId;
    public String waveId;
    public List<OrderRef> orders;
    public String mapType;
    public String longitude;
    public String latitude;

    public WaveOrderRequest(String userId, String whId, String waveId, List<OrderRef> orders, String mapType, String longitude, String latitude) {
        this.orders = orders;
        this.mapType = mapType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.userId = userId;
        this.whId = whId;
        this.waveId = waveId;
    }
}
