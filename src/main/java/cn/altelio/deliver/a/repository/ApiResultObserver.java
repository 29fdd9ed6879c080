/*
 * Unwraps a DataResponse for the subscriber that OrderRemarkAction hands in. A retCode of "0"
 * passes the data on, any other code becomes an ApiException carrying the first server message,
 * and transport errors become a fixed network error.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observer;
import rx.Subscriber;

class ApiResultObserver implements Observer {
    final OrderRemarkAction service;
    final Subscriber subscriber;

    ApiResultObserver(OrderRemarkAction service, Subscriber subscriber) {
        this.service = service;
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
        // Code 3 is used for a transport failure here and code 4 in handleResult for a server-side
        // rejection, so callers can tell the two apart.
        subscriber.onError(new ApiException("网络异常", 3));
        subscriber.unsubscribe();

    }

    public void handleResult(DataResponse<SimpleDataResponse> apiResult) {
        if (apiResult.meta.retCode.equals("0")) {
            subscriber.onNext(apiResult.data);
        } else {
            subscriber.onError(new ApiException(apiResult.meta.msgs.get(0), 4));
        }
    }
}
