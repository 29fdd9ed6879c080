package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaveResult;

import e.bv;
import e.dn;

class DeliveryWaveSubscriber implements bv {
    final DeliveryRepository owner;
    final dn subscriber;

    DeliveryWaveSubscriber(DeliveryRepository owner, dn subscriber) {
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
