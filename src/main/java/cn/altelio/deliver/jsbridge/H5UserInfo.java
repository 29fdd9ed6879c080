/*
 * Serializable holder of a session id, a user type and a device type fixed to Android; the
 * one-argument constructor leaves userType null.
 */
package cn.altelio.deliver.jsbridge;

import java.io.Serializable;

/**
 * 用户基本信息实体类
 */
public class H5UserInfo implements Serializable {

    public String sessionId;
    public String userType;
    public String device_type = "Android";

    public H5UserInfo(String sessionId, String userType) {
        this.sessionId = sessionId;
        this.userType = userType;
    }

    public H5UserInfo(String sessionId) {
        this.sessionId = sessionId;
    }
}
