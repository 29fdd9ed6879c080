package cn.altelio.deliver.api.net;

import b.ax;
import b.ay;
import b.bn;
import b.bs;

import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import java.io.IOException;

/**
 * <p>
 * 发送参数的时候给服务器加上cookie 属性
 */
@Deprecated
public class CookieInterceptor implements ax {


    @Override public bs a(ay chain) throws IOException {
        bn requestBuilder = chain.a().f();
        // Logs only whether a session id exists; the id itself never reaches the log.
        LogUtils.log("session_id:" + (SessionUtils.getSessionId() != null ? "***" : "null"));
        requestBuilder.b("Cookie", "SESSION_COOKIE_PLACEHOLDER");
        bn builder = requestBuilder;

        return chain.a(builder.d());
    }
}
