package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model.StatusCode;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WarehouseStatusResult;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observer;
import rx.Subscriber;

class WarehouseSubscriber implements Observer {
    final WarehouseInitAction parent;
    final Subscriber subscriber;

    WarehouseSubscriber(WarehouseInitAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }
    @Override
    public void onNext(Object response) {
        handleWarehouse((BaseResponse<WarehouseStatusResult>) response);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged, then forwarded unchanged.
        LogUtils.log("onError" + e.toString());
        subscriber.onError(e);
    }

    /**
     * whId is saved to the session before StatusCode 2 is emitted, so anything reacting to that
     * status can already read it. A true result needs non-null content. A false result gets the
     * same code 3 error as a network failure.
     */
    public void handleWarehouse(BaseResponse<WarehouseStatusResult> response) {
        if (response.result) {
            LogUtils.log("初始化获取的WhId:" + response.content.whId);
            SessionUtils.saveWhId(response.content.whId);
            subscriber.onNext(new StatusCode(StatusCode.LOGGED_IN));
        }
        else {
            subscriber.onError(new ApiException("网络异常", 3));
        }
    }
}
