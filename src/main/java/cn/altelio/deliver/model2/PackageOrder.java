/*
 * Deprecated summary of one package order: codes, receiver details, purchase and expected arrival
 * times, an address point and remaining time. The one-argument constructor sets only remaintime;
 * the other leaves every field at its default.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

@Deprecated
public class PackageOrder implements Serializable {

    public long id;
    public String orderCode;
    public String packageCode;
    public String mailNo;
    public String receiverName;
    public String reveiverContact;
    public String address;
    public String buyTime;
    //预计到达时间
    public String expArriveTime;
    //订单剩余时间
    public long remaintime;


    public String addressPoint;

    public PackageOrder(long remaintime) {
        this.remaintime = remaintime;
    }

    public PackageOrder() {

    }

    public String refOrderCode;
}
