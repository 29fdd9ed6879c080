/*
 * Sign-in response carrying ids and the sign-in days as a list of strings.
 */
package cn.altelio.deliver.model2;

import java.util.List;

/**
 * 签到的返回数据实体
 */
public class SignInData extends BaseResponse<SignInData> {
    public String id;
    public String whId;
    public List<String> signInDays;
}
