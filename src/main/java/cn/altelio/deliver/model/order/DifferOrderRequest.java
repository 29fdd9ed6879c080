/*
 * Serializable request body holding user, warehouse and order ids, a position as map type plus
 * longitude and latitude, an exchange type, a list of SkuPickCount entries and a reason code with
 * text. mapType is a String here, while LocationResult holds an int. The constructor copies each
 * argument into the field of the same name.
 */
package cn.altelio.deliver.model.order;

import java.io.Serializable;
import java.util.List;

public class DifferOrderRequest implements Serializable {
    public String userId;
    public String whId;
    public String orderId;
    public String mapType;
    public String longitude;
    public String latitude;
    public String exchangeType;
    public List<SkuPickCount> pickDetails;
    public String differReasonCode;
    public String differReason;

    public DifferOrderRequest(String userId, String whId, String orderId, String mapType, String longitude, String latitude, String exchangeType, List<SkuPickCount> pickDetails, String differReasonCode, String differReason) {
        this.userId = userId;
        this.whId = whId;
        this.orderId = orderId;
        this.mapType = mapType;
        this.longitude = longitude;
        this.latitude = latitude;
                this.exchangeType = exchangeType;
        this.pickDetails = pickDetails;
        this.differReasonCode = differReasonCode;
        this.differReason = differReason;
    }
}
