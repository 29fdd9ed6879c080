package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.DeliveryWaveData;

import cn.altelio.deliver.R;

import rx.Observer;
import rx.Subscriber;

class WaveInfoSubscriber implements Observer {
    final WaveInfoAction parent;
    final Subscriber subscriber;
    WaveInfoSubscriber(WaveInfoAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }
    @Override
    public void onNext(Object data) {
        handleWaveInfo((BaseResponse<DeliveryWaveData>) data);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Transport errors pass through unchanged.
     */
    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    /**
     * A false result gives a generic server error text from resources. The response itself
     * supplies nothing to the message, and completion is never forwarded.
     */
    public void handleWaveInfo(BaseResponse<DeliveryWaveData> response) {
        if (response.result) {
            subscriber.onNext(response.content);
        }
        else {
            subscriber.onError(new Throwable(MyApplication.getInstance().getString(R.string.server_execption)));
        }
    }
}
