/*
 * Receives the server's reply to a picture upload started from WebActivity. On success it calls c
 * on the activity's avi, logs the result, hands result.path to the web page through
 * PtUbossJsInterface.setUploadPictures and stores its string form with
 * SessionUtils.saveUploadPaths. On failure it calls avi.c, dismisses the progress dialog, casts
 * the throwable to ApiException and shows its message in an alert.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model.order.UploadImageData;
import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;
import rx.Observer;

/**
 * 上传图片的服务端响应。
 */

class UploadSubscriber implements Observer
{

    final WebActivity activity;

    UploadSubscriber(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object)
    {
        this.handleUploadResult((UploadImageData) object);
    }

    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable throwable)
    {
        activity.avi.c();
        activity.progressDialog.dismiss();
        ApiException apiException = (ApiException) throwable;
        LogUtils.log(apiException.getRx_type() + "");
        activity.showAlert(apiException.getRx_message());
    }

    /**
     * 处理上传图片的请求完成后对JS的回调。
     *
     * @param result 通过网络请求得到的结果。
     */
    public void handleUploadResult(UploadImageData result)
    {
        activity.avi.c();
        LogUtils.log("---" + result.toString());
        PtUbossJsInterface.setUploadPictures(activity.jsWebView, result.path);
        SessionUtils.saveUploadPaths(result.path.toString());
    }

}
