package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaveResult;

import rx.Observer;
import rx.Subscriber;

class DeliveryListSubscriber implements Observer {
    final DeliveryRepository owner;
    final Subscriber subscriber;

    DeliveryListSubscriber(DeliveryRepository owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object response) {
        handleSubmitResult((BaseResponse<WaveResult>) response);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    /**
     * Content is emitted only when result is true. Otherwise the server's remark becomes the error
     * message, and completion is not forwarded.
     */
    public void handleSubmitResult(BaseResponse<WaveResult> response) {
        if (response.result) {
            subscriber.onNext(response.content);
        }
        else {
            subscriber.onError(new Throwable(response.remark));
        }
    }
}
