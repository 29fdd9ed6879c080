package cn.altelio.deliver.api.net;

import b.bd;
import b.bf;
import b.b.a_2;
import b.b.b_2;

import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.UrlConstants;

import com.google.b.k;
import com.google.b.t;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private Retrofit retrofit;
    private ApiService apiService;
    private static final int TIMEOUT_SECONDS = 5;

    RetrofitClient() {
        String mHost = UrlConstants.baseUrl;

        retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(mHost)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public void resetBaseUrl(String url){
        LogUtils.log( "刷新HostUrl的地址："+url);
        retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.INSTANCE;
    }

    //http请求
    public ApiService getApiService() {
        return apiService;
    }

    private static bd createHttpClient(){
        a_2 ifc = new a_2();
        ifc.a(b_2.BODY);
        return new bf()
                .a(new LoggingInterceptor())
                .a(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .c();
    }

    private static k createGson(){
        return new t()
                .c()
                .j();
    }
}
