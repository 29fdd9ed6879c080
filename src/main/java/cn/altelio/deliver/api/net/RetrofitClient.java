/*
 * Holds one Retrofit instance and the ApiService created from it, on the base URL from
 * UrlConstants. The stack uses an OkHttp client that logs through LoggingInterceptor, Gson that
 * writes null fields, and the RxJava call adapter. resetBaseUrl rebuilds both for another host,
 * and getInstance returns the one instance kept by RetrofitClientHolder. BaseApi objects keep
 * their old ApiService until refreshSession reads it again.
 */
package cn.altelio.deliver.api.net;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.UrlConstants;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private Retrofit retrofit;
    private ApiService apiService;
    /**
     * Applied only as the connect timeout; read and write timeouts keep OkHttp's defaults.
     */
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

    /**
     * Later getApiService calls return the new service. Objects that already hold the previous one
     * keep sending to the old host.
     */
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

    private static OkHttpClient createHttpClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    private static Gson createGson(){
        return new GsonBuilder()
                .serializeNulls()
                .create();
    }
}
