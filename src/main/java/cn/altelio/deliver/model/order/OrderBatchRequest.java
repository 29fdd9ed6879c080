/*
 * Serializable request body naming a user and warehouse, a list of OrderRef entries and one
 * position as map type, longitude and latitude strings. Each constructor argument goes to its own
 * field despite the reordered assignments.
 */
package cn.altelio.deliver.model.order;

import java.io.Serializable;
import java.util.List;

public class OrderBatchRequest implements Serializable {
    public String userId;
    public String whId;
    public List<OrderRef> orders;
    public String mapType;
    public String longitude;
    public String latitude;

    public OrderBatchRequest(String userId, String whId, List<OrderRef> orders, String mapType, String longitude, String latitude) {
        this.orders = orders;
        this.mapType = mapType;
        this.longitude = longitude;
        this.latitude = latitude;
        this.userId = userId;
        this.whId = whId;
    }
}
