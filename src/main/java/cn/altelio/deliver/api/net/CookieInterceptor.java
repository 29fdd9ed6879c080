/*
 * Copies each outgoing OkHttp request, logs only whether a session id is present, adds a Cookie
 * header with the same value every time and passes the copy down the chain.
 */
package cn.altelio.deliver.api.net;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import java.io.IOException;

/**
 * <p>
 * 发送参数的时候给服务器加上cookie 属性
 */
@Deprecated
public class CookieInterceptor implements Interceptor {


    @Override public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        LogUtils.log("session_id:" + (SessionUtils.getSessionId() != null ? "***" : "null"));
        // addHeader appends, so a request that already has a Cookie header, such as one from an
        // ApiService cookie argument, is sent with both.
        requestBuilder.addHeader("Cookie", "SESSION_COOKIE_PLACEHOLDER");

        return chain.proceed(requestBuilder.build());
    }
}
