package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaveResult;

import rx.Observer;
import rx.Subscriber;

class DeliveryWaveSubscriber implements Observer {
    final DeliveryRepository owner;
    final Subscriber subscriber;

    DeliveryWaveSubscriber(DeliveryRepository owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object response) {
        handleWaveSubmitResult((BaseResponse<WaveResult>) response);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    /**
     * Same rule as DeliveryListSubscriber. A true result emits content, and a false one turns
     * remark into the error text.
     */
    public void handleWaveSubmitResult(BaseResponse<WaveResult> response) {
        if (response.result) {
            subscriber.onNext(response.content);
        }
        else {
            subscriber.onError(new Throwable(response.remark));
        }
    }
}
