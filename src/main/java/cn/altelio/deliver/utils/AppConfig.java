/*
 * Static copies of profile, whId and deviceKey are read from SessionUtils once, at class
 * initialisation; each reload method re-reads only its own field, which otherwise keeps that first
 * value.
 */
package cn.altelio.deliver.utils;

import cn.altelio.deliver.model2.LoginUser;

public class AppConfig {
    public static LoginUser profile;
    public static String whId;
    public static String deviceKey;

    static{
        profile = SessionUtils.getProfile();
        whId = SessionUtils.getWhId();
        deviceKey = SessionUtils.getDeviceKey();
    }

    public static void reloadProfile() {
        profile = SessionUtils.getProfile();
    }
    public static void reloadWhId() {
        whId = SessionUtils.getWhId();
    }
    public static void reloadDeviceKey() {
        deviceKey = SessionUtils.getDeviceKey();
    }
}
