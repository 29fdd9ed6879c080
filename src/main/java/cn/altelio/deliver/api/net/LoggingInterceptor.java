package cn.altelio.deliver.api.net;

import b.ax;
import b.ay;
import b.az;
import b.bs;
import b.bv;

import cn.altelio.deliver.utils.LogUtils;

import java.io.IOException;
import java.util.Locale;

public class LoggingInterceptor implements ax {
    @Override public bs a(ay chain) throws IOException {
        LogUtils.log("okhttp3——>request:" +chain.a().toString());
        long t1 = System.nanoTime();
        bs response = null;
            response = chain.a(chain.a());
        long t2 = System.nanoTime();
        LogUtils.log("okhttp3——>" +String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.a().a(), (t2 - t1) / 1e6d, response.g()));
        // 读取返回数据并打印
        az mediaType=response.h().contentType();
        String bodyString=response.h().string();
        LogUtils.log("okhttp3——>response body:");
        LogUtils.logBody(bodyString);

        //返回response
        bs newResponse=response.i().a(bv.create(mediaType,bodyString)).a();
        return newResponse;
    }
}
