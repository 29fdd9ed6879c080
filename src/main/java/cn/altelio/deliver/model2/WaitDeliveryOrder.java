/*
 * One order awaiting delivery: type and delivery mode, remaining time and its colour, message type
 * and priority, expected arrival window, receiver and address details, and order codes. It also
 * holds string and int constants for message types, colours and order flags. getFlagOrderType
 * turns a userOrderStatus string into one of the FLAG_ORDER_TYPE values.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WaitDeliveryOrder implements Serializable {

    /**
     * The same three strings as the PushMessage message type constants.
     */
    public static final String FLAG_MESSAGE_TYPE_1 = "整单退货";
    public static final String FLAG_MESSAGE_TYPE_2 = "催单通知";
    public static final String FLAG_MESSAGE_TYPE_3 = "更改配送时间";
    /**
     * Values returned by getFlagOrderType, with NORMAL (0) when no flag matches.
     */
    public static final int FLAG_ORDER_TYPE_NORMAL = 0;
    public static final int FLAG_ORDER_TYPE_FIRST = 1;
    public static final int FLAG_ORDER_TYPE_VIP = 2;
    public static final int FLAG_ORDER_TYPE_WOUND = 3;
    public static final String GREEN = "green";
    public static final String RED = "red";
    public static final String YELLOW = "yellow";
    public static final String ONE_HOUR = "ONE_HOUR";


    public static final String EXO = "EXO";
    public static final String POS = "POS";
    public static final String B2C = "B2C";

    public static final String ORDER = "ORDER";

    /**
     * disMode : 配送方式
     */

    public String orderType;

    public String disMode;

    /**
     * remainColor : red / yellow / green
     * messageType : 消息类型
     */
    public String remainColor;

    public long remainTime;

    public String messageType;

    public boolean isSelected = false;

    public String expArriveTime;

    public String expArriveFinishTime;

    public long isDetained;

    public long isVip;

    public String orderDistance;

    public long exchangeType;

    public String refOrderCode;

    public String packageStatus;

    public String userOrderStatus;

    public long orderId;
    public String orderCode;
    public String mailNo;

    public String receiverName;

    public String reveiverContact;

    public String packageCode;

    public String buyTime;

    public long messagePriority;

    public String address;

    public String addressPoint;

    public String pickupCode;

    public String orderSeq;

    public static final String ACTIVE = "ACTIVE";
    public static final String UNACTIVE = "UNACTIVE";

    // userOrderStatus is a ";"-separated list; the first matching flag in order 1, 2, 3 wins
    public static int getFlagOrderType(String userOrderStatus) {
        // The map serves as a set of tokens, and "have" only marks presence. Tokens must match
        // exactly, so " 2" with a space is not found. Examples: "3;1" gives FLAG_ORDER_TYPE_FIRST,
        // "2;3" gives FLAG_ORDER_TYPE_VIP and "" gives FLAG_ORDER_TYPE_NORMAL. A null argument
        // throws NullPointerException from split.
        int ret = FLAG_ORDER_TYPE_NORMAL;

        String[] copyArr = userOrderStatus.split(";");
        Map<String, String> copyMap = new HashMap<String, String>();
        for (int i = 0; i < copyArr.length; i++) {
            copyMap.put(copyArr[i], "have");
        }

        if (copyMap.get("1") != null) {
            ret = FLAG_ORDER_TYPE_FIRST;
        } else if (copyMap.get("2") != null) {
            ret = FLAG_ORDER_TYPE_VIP;
        } else if (copyMap.get("3") != null) {
            ret = FLAG_ORDER_TYPE_WOUND;
        }

        return ret;
    }
}
