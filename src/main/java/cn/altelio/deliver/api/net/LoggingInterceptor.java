/*
 * Logs each request, its round-trip time in milliseconds measured with System.nanoTime, and the
 * response headers and body, then hands the response on.
 */
package cn.altelio.deliver.api.net;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cn.altelio.deliver.utils.LogUtils;

import java.io.IOException;
import java.util.Locale;

public class LoggingInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        LogUtils.log("okhttp3——>request:" +chain.request().toString());
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        LogUtils.log("okhttp3——>" +String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        // 读取返回数据并打印
        MediaType mediaType=response.body().contentType();
        // string() reads and closes the one-shot body, so the returned response gets a new body
        // built from the same text and media type. Without that, later readers would find the body
        // already consumed. The whole body is held in memory.
        String bodyString=response.body().string();
        LogUtils.log("okhttp3——>response body:");
        LogUtils.logBody(bodyString);

        //返回response
        return response.newBuilder().body(ResponseBody.create(mediaType,bodyString)).build();
    }
}
