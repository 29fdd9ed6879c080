/*
 * Deprecated response carrying only a user status string.
 */
package cn.altelio.deliver.model2;

/**
 * 用户状态查询
 */
@Deprecated
public class UserStatusResult extends BaseResponse<UserStatusResult> {
    public String userStatus;
}
