/*
 * One package in a delivery listing, with its status, order codes, wave code, receiver details and
 * expected arrival window, mostly as strings. DeliveryWave groups these under a wave code.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class DeliveryPackage implements Serializable {

    public String deliveryStatus;

    //包裹id
    public String id;

    //配送量
    public String deliveryScore;

    public String orderCode;

    public String orderType;

    //更新时间
    public String updateTime;

    public long exchangeType;

    public String refOrderCode;

    public String deliveryWaveCode;

    public String finishTime;

    public String receiverName;

    public String receiverContact;

    public String receiverAddress;

    public long userOrderStatus;

    public String expArriveTime;

    public String expArriveFinishTime;

}
