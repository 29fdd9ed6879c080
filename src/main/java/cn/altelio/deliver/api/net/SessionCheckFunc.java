/*
 * Rx map step for signed calls that acts on certain failed replies and returns every reply
 * unchanged.
 */
package cn.altelio.deliver.api.net;

import android.text.TextUtils;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.functions.Func1;

/**
 * check session
 */
public class SessionCheckFunc<T> implements Func1<BaseResponse<T>, BaseResponse<T>> {

    final BaseApi api;

    public SessionCheckFunc(final BaseApi api) {
        this.api = api;
    }

    @Override
    public BaseResponse<T> call(BaseResponse<T> response) {
        LogUtils.log("拦截请求结果");
        // Only failures trigger action. resultCode "-1" logs the user out through
        // handleSessionExpired, and "signError" also clears the stored private key first. Any
        // other failure, and every success, passes through untouched.
        if (!response.result) {
            if (TextUtils.equals(response.resultCode,"-1")){
                LogUtils.log( "Session过期");
                api.handleSessionExpired();
            }else if (TextUtils.equals(response.resultCode,"signError")){
                LogUtils.log( "签名错误");
                // The server no longer knows the key: the next login shakes hands again.
                SessionUtils.setPrivateKey(null);
                api.handleSessionExpired();
            }
        }
        return response;
    }
}
