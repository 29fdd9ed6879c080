/*
 * Unwraps the upload-signature reply requested by ApiQueryAction. A retCode of "0" emits the
 * UploadImageData, anything else emits an ApiException with the first server message, and
 * transport errors emit a fixed network error.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model.order.UploadImageData;
import cn.altelio.deliver.model2.DataResponse;

import rx.Observer;
import rx.Subscriber;

class QueryResultObserver implements Observer {

    final ApiQueryAction parent;
    final Subscriber subscriber;


    QueryResultObserver(ApiQueryAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object o) {
        handleResult((DataResponse) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        subscriber.onError(new ApiException("网络异常", 3));
        subscriber.unsubscribe();
    }

    public void handleResult(DataResponse<UploadImageData> apiResult) {
        // retCode is compared as a string, so "0" succeeds while "00" or "1" fail; a failed reply
        // must carry at least one message for get(0).
        if (apiResult.meta.retCode.equals("0")) {
            subscriber.onNext(apiResult.data);
        } else {
            subscriber.onError(new ApiException(apiResult.meta.msgs.get(0), 4));
        }
    }

}
