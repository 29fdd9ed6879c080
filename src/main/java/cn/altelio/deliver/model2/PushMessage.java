/*
 * One pushed message with id, title, body, priority and receive time. isRead is a local flag that
 * PackageDetailResult reads to pick out unread messages.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public final static String FLAG_MESSAGE_TYPE_1 = "整单退货";
    public final static String FLAG_MESSAGE_TYPE_2 = "催单通知";
    public final static String FLAG_MESSAGE_TYPE_3 = "更改配送时间";

    public String msgId;

    public String msgTitle;

    public String msgBody;

    public long priority;
    //收到消息的时间
    public String initTime;

    //本地存储消息是否读取过
    public boolean isRead;

}
