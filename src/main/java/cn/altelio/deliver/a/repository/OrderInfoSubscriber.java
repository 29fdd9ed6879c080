package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.DataResponse;
import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observer;
import rx.Subscriber;

class OrderInfoSubscriber implements Observer {
    final OrderInfoAction parent;
    final Subscriber subscriber;

    OrderInfoSubscriber(OrderInfoAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object response) {
        handleRegisterResult((DataResponse<SimpleDataResponse>) response);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every transport failure becomes ApiException code 3 and the original cause is dropped.
        subscriber.onError(new ApiException("网络异常", 3));
        subscriber.unsubscribe();
    }

    /**
     * Only retCode "0" counts as success. Any other code expects msgs to hold at least one entry,
     * which becomes the code 4 error text.
     */
    public void handleRegisterResult(DataResponse<SimpleDataResponse> response) {
        if (response.meta.retCode.equals("0")) {
            subscriber.onNext(response.data);
        } else {
            subscriber.onError(new ApiException(response.meta.msgs.get(0), 4));
        }
    }
}
