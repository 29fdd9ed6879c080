/*
 * Answers requests for two known script bundles from a cache in the app's files directory and
 * keeps that cache current. A matching request starts an asynchronous conditional download and at
 * once returns the copy already on disk, so a freshly fetched script is served only on a later
 * request. The Last-Modified value of each file, kept through SessionUtils, goes out as
 * If-Modified-Since. Only a 200 reply rewrites the file and that value, and a failed write clears
 * both.
 */
package cn.altelio.deliver.jsbridge;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import okhttp3.ResponseBody;

import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public class H5JsCacheHelper {
    /**
     * Each URL fragment is paired with the local file name below it, which keys both the cached
     * file and its stored modify time.
     */
    public static String BUILT = "all.built.min.js";
    public static String BUILT_NAME = "built.js";

    public static String CMS = "cms.min.js";
    public static String CMS_NAME = "cms.js";

    /**
     * BUILT is tested first, so a URL holding both fragments counts as the built bundle, and other
     * URLs get null. Because the download is asynchronous, a request made before any file exists
     * returns null.
     */
    public static WebResourceResponse interceptorUrl(String url) {
        WebResourceResponse response = null;
        if (url.contains(BUILT)) {
            LogUtils.log("url.contains("+BUILT+")");
            downloadJs(url,BUILT_NAME);
            return get(BUILT_NAME);
        } else if (url.contains(CMS)) {
            LogUtils.log("url.contains("+CMS+")");
            downloadJs(url,CMS_NAME);
            return get(CMS_NAME);
        }
        return response;
    }

    /**
     * 获取本地缓存的js
     */
    private static WebResourceResponse get(String name) {
        WebResourceResponse response = null;
        File file = new File(MyApplication.getInstance().getApplicationContext().getFilesDir(), "/js_cache/" + name);
        if (file != null && !file.exists()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (is != null) {
            // The stream stays open and passes to the response, whose reader consumes it.
            response = new WebResourceResponse("text/javascript", "UTF-8", is);
        } else {
            LogUtils.log("is==null");
        }
        return response;
    }

    private static void downloadJs(String url, final String name) {
        //截取拿到字符串的位置
        int index = url.indexOf("/", 10);
        LogUtils.log("index:" + index);
        // The trailing slash is kept because Retrofit refuses a base URL that does not end in one.
        String host = url.substring(0, index + 1);
        LogUtils.log("host:" + host);

        String port = url.substring(index + 1);
        LogUtils.log("port:"+port);

        H5JSDownLoadApi api = new Retrofit.Builder().baseUrl(host).addConverterFactory(GsonConverterFactory.create()).build().create(H5JSDownLoadApi.class);
        // With a stored time the server may reply 304 Not Modified, which skips the write below
        // and leaves the cache as is.
        String header = getModifyTime(name);
        LogUtils.log("If-Modified-Since:" + header);
        LogUtils.log("If-Modified-Since:" + SessionUtils.getBuiltModifyTime());
        Call<ResponseBody> call = api.download(header, port);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogUtils.log("header:"+response.headers().toString());
                LogUtils.log("code:"+response.code());
                // Only code 200 writes; 304 and all other codes go straight to cancel, with the
                // file and stored time untouched.
                if (TextUtils.equals("200", response.code() + "")) {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        LogUtils.log(MyApplication.getInstance().getApplicationContext().getFilesDir()+"");
                        File file_data = new File(MyApplication.getInstance().getApplicationContext().getFilesDir(), "/js_cache/");
                        if (!file_data.exists()) {
                            LogUtils.log("file_data is not exists");
                            file_data.mkdirs();
                        } else {
                            LogUtils.log("file_data is exists");
                        }
                        // Written beside the cached script and renamed over it, so a page
                        // reading the cache never meets a half-written file.
                        File file_js = new File(MyApplication.getInstance().getApplicationContext().getFilesDir(), "/js_cache/" + name + ".tmp");
                        fos = new FileOutputStream(file_js);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte[] buffer = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks, flushing after each, until read returns -1
                        // at the end of the body.
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);// 将流写入文件
                            fos.flush();
                        }
                        fos.close();
                        bis.close();
                        is.close();
                        file_js.renameTo(new File(file_data, name));
                        // The time is stored after the rename, so it matches the file in the
                        // cache; OkHttp returns null when the header is absent.
                        String value = response.headers().get("Last-Modified");
                        LogUtils.log("last_modified_time:"+value);
                        setModifyTime(name,value);

                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtils.log("js包下载失败…………………………");
                        response.body().close();
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // Clearing the time makes the next request fetch in full, rather than get
                        // a 304 that would leave no file after the delete below.
                        setModifyTime(name,"");
                        File file_js = new File(MyApplication.getInstance().getApplicationContext().getFilesDir(), "/js_cache/" + name);
                        //如果不是第一次下载，说明之前有缓存文件，但下载失败，删除旧文件
                        if (file_js.exists()) {
                            file_js.getAbsoluteFile().delete();
                        }

                    }

                }
                call.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.log("onFailure");
                call.cancel();
            }
        });
    }

    /**
     * Writes the value to the SessionUtils slot of the matching file name; any other name is
     * ignored.
     */
    static void setModifyTime(String name, String value) {
        if (TextUtils.equals(BUILT_NAME, name)) {
            LogUtils.log("保存built的修改时间"+"  value:"+value);
            SessionUtils.setBuiltModifyTime(value);
        } else if (TextUtils.equals(CMS_NAME, name)) {
            LogUtils.log("保存cms的修改时间"+"  value:"+value);
            SessionUtils.setCmsModifyTime(value);
        }
    }

    /**
     * Reads the stored time for either known name, or returns an empty string for any other.
     */
    private static String getModifyTime(String name) {
        String value = "";
        if (TextUtils.equals(BUILT_NAME, name)) {
            LogUtils.log("获取built的修改时间");
            value = SessionUtils.getBuiltModifyTime();
        } else if (TextUtils.equals(CMS_NAME, name)) {
            LogUtils.log("获取cms的修改时间");
            value = SessionUtils.getCmsModifyTime();
        }
        return value;
    }

    /**
     * Each method resolves its path against the base URL the api was built with and sends its
     * first argument as the If-Modified-Since header.
     */
    public interface H5JSDownLoadApi {

        @GET("{port}")
        Call<ResponseBody> download(@Header("If-Modified-Since") String If_Modified_Since, @Path("port") String port);

        @GET("{port}")
        Observable<ResponseBody> downloadByRxjava(@Header("If-Modified-Since") String If_Modified_Since, @Path("port") String port);

    }
}
