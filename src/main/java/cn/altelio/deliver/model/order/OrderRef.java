/*
 * Pairs a type string with an order id; OrderBatchRequest and WaveOrderRequest carry lists of
 * these.
 */
package cn.altelio.deliver.model.order;

import java.io.Serializable;

/**
 * description:批量拣货出货实体类
 */
public class OrderRef implements Serializable {
    public String type;
    public String orderId;//订单号

    public OrderRef(String type, String orderId) {
        this.type = type;
        this.orderId = orderId;

    }
}
