/*
 * Login response carrying the session id, user status, current warehouse id, user details and one
 * WarehouseBrief in whList. toString falls back on the default toString of LoginUser and
 * WarehouseBrief.
 */
package cn.altelio.deliver.model2;

/**
 * 登录验证成功返回的用户数据
 */
public class LoginResult extends BaseResponse<BaseResponse> {
    public String jsessionid;
    public String userStatus;
    public long currentWhId;
    public LoginUser userInfo;
    public WarehouseBrief whList;

    @Override
    public String toString() {
        return "LoginData{" +
                "jsessionid='" + jsessionid + '\'' +
                ", userStatus='" + userStatus + '\'' +
                ", currentWhId=" + currentWhId +
                ", userInfo=" + userInfo +
                ", whList=" + whList +
                '}';
    }

}
