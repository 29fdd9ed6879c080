/*
 * Holds one package's full detail: money, status, order codes, receiver, SKU lines, pickup lines,
 * system configs and pushed messages. refreshData copies a newly fetched result into this
 * instance. It keeps the same packageDetails, pickupDetails and missReasonDataList objects and
 * rebuilds the miss reasons from the pickDifferReason config. The miss-reason helpers work on that
 * list: resetMissResonSelectState clears every check and setMissReasonSelected checks one.
 * checkoutIsMiss reads the pickup lines and setDefaultPickGoodsList writes them.
 */
package cn.altelio.deliver.model2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackageDetailResult extends BaseResponse<PackageDetailResult> {
    public String goodsMoney;

    public String lastUpdateTime;

    public String deliveryTime;

    public String deliveryMoney;

    public String fadanID;

    public String packageStatus;

    /**
     * 物流id
     */
    public String mailNo;

    /**
     * 用户订单的订单编号
     */
    public String orderCode;

    public String refOrderCode;

    public String orderType;
    public List<SystemConfig> systemConfigs;

    /**
     * 缺件原因列表
     */
    public List<ReasonItem> missReasonDataList;

    /**
     * 预计送达时间
     */
    public String expArriveTime;
    public String expArriveFinishTime;
    /**
     * 包裹错误原因
     */
    public String errorReason;
    /**
     * 用户订单状态
     */
    public String userOrderStatus;
    /**
     * 包裹详情数据
     */
    public List<SkuDetail> packageDetails;
    /**
     * 商品详情数据
     */
    public List<SkuDeliveryItem> pickupDetails;
    public boolean isMiss = false;

    /**
     * -1 means no miss reason is chosen; refreshData sets it back to -1.
     */
    public int selectedMissReasonPosition = -1;

    public long exchangeType;

    public String pickupCode;
    /**
     * 取货状态
     */
    public String pickupStatus;
    /**
     * 收件人名字
     */
    public String receiverName;
    /**
     * 收件人电话
     */
    public String reveiverContact;
    /**
     * 收件人地址
     */
    public String address;
    /**
     * 购买时间
     */
    public String buyTime;

    /**
     * 消息ID
     */
    public String msgId;
    public ArrayList<PushMessage> messageList;


    public String orderId;

    public PackageDetailResult() {
        isMiss = false;
        selectedMissReasonPosition = -1;

        packageDetails = new ArrayList<SkuDetail>();
        pickupDetails = new ArrayList<SkuDeliveryItem>();

        missReasonDataList = new ArrayList<ReasonItem>();
    }

    //返回未阅读的消息数据
    public ArrayList<PushMessage> getUnReadMessageList() {

        // Works on a shallow clone, so messageList itself is left intact; messageList must be
        // non-null. Walking from the last index down keeps unvisited indexes valid after each
        // remove. Example: read, unread, read leaves a one-item list with the unread message.
        ArrayList<PushMessage> arrayList = new ArrayList<PushMessage>();
        arrayList = (ArrayList<PushMessage>) messageList.clone();

        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (arrayList.get(i).isRead) {
                //如果已读就在列表中删除
                arrayList.remove(i);
            }
        }

        return arrayList;
    }


    /**
     * Joins the msgId of every unread message with ", " by taking ArrayList.toString and cutting
     * off its brackets. Example: unread m1 and m2 give "m1, m2"; no unread messages give an empty
     * string.
     */
    public String getMsgIds() {

        ArrayList<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < messageList.size(); i++) {
            //已读的就不发送了
            if (!messageList.get(i).isRead) {
                arrayList.add(messageList.get(i).msgId);
            }
        }

        String tmp = arrayList.toString();
        //去掉首尾括号
        tmp = tmp.substring(1, tmp.length() - 1);

        return tmp;
    }


    /**
     * Copies the fetched fields from newPackageData. packageDetails, pickupDetails and
     * missReasonDataList are refilled in place, so references already handed out see the new
     * content. systemConfigs and messageList become shared with newPackageData. isMiss is not
     * touched.
     */
    public void refreshData(PackageDetailResult newPackageData) {
        goodsMoney = newPackageData.goodsMoney;
        lastUpdateTime = newPackageData.lastUpdateTime;
        deliveryTime = newPackageData.deliveryTime;
        deliveryMoney = newPackageData.deliveryMoney;
        packageStatus = newPackageData.packageStatus;
        mailNo = newPackageData.mailNo;
        fadanID = newPackageData.fadanID;
        orderCode = newPackageData.orderCode;
        refOrderCode = newPackageData.refOrderCode;
        errorReason = newPackageData.errorReason;
        orderType = newPackageData.orderType;
        expArriveTime = newPackageData.expArriveTime;
        expArriveFinishTime = newPackageData.expArriveFinishTime;
        userOrderStatus = newPackageData.userOrderStatus;
        packageDetails.clear();
        packageDetails.addAll(newPackageData.packageDetails);
        systemConfigs = newPackageData.systemConfigs;
        exchangeType = newPackageData.exchangeType;
        orderId = newPackageData.orderId;
        pickupCode = newPackageData.pickupCode;
        pickupStatus = newPackageData.pickupStatus;
        pickupDetails.clear();
        pickupDetails.addAll(newPackageData.pickupDetails);

        missReasonDataList.clear();
        // Runs after systemConfigs is assigned because it reads that field. The added items are
        // the same ReasonItem objects as in the matching config.
        missReasonDataList.addAll(getErrorReasonList(systemConfigs, SystemConfig.PICK_DIFFER_REASON));

        receiverName = newPackageData.receiverName;
        reveiverContact = newPackageData.reveiverContact;
        address = newPackageData.address;
        buyTime = newPackageData.buyTime;

        selectedMissReasonPosition = -1;
        msgId = newPackageData.msgId;
        messageList = newPackageData.messageList;
    }

    /**
     * Returns the configDatas list itself of the last config whose name equals filterString. With
     * null reasonData or no match it returns a new empty list.
     */
    public List<ReasonItem> getErrorReasonList(List<SystemConfig> reasonData, String filterString) {
        List<ReasonItem> errorReasonList = new ArrayList<ReasonItem>();
        if (reasonData != null) {
            for (SystemConfig config : reasonData) {
                if (TextUtils.equals(filterString, config.configName)) {
                    errorReasonList = config.configDatas;
                }
            }
        }
        return errorReasonList;
    }


    public List<ReasonItem> getMissReasonDataList() {
        return missReasonDataList;
    }

    public List<SkuDeliveryItem> getPickupDetails() {
        return pickupDetails;
    }

    /**
     * isMiss ends true when at least one pickup line is marked missing, otherwise false.
     */
    public void checkoutIsMiss() {
        isMiss = false;
        if (pickupDetails != null) {
            for (SkuDeliveryItem i : pickupDetails) {
                if (i.isMiss) {
                    isMiss = true;
                }
            }
        }
    }

    public void resetMissResonSelectState() {
        Iterator<ReasonItem> it = missReasonDataList.iterator();
        while (it.hasNext()) {
            ReasonItem missReason = it.next();
            missReason.isChecked = false;
        }
    }

    /**
     * Checks the reason at position and records it; positions at or past the list size change
     * nothing. Other checks stay set, so resetMissResonSelectState has to run first to keep one
     * reason checked.
     */
    public void setMissReasonSelected(int position) {
        if (position < missReasonDataList.size()) {
            missReasonDataList.get(position).isChecked = true;
            selectedMissReasonPosition = position;
        }
    }

    /**
     * Fills each pickup line's actual quantity with its planned quantity.
     */
    public void setDefaultPickGoodsList() {
        if (pickupDetails != null) {
            for (SkuDeliveryItem i : pickupDetails) {
                i.actQty = i.planQty;
            }
        }
    }
}
