package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.DeliveryWaveData;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Looks up the current delivery wave through api.getDeliveringWave and reports it via
 * WaveInfoSubscriber.
 */
class WaveInfoAction implements OnSubscribe {
    final DeliveryRepository owner;

    WaveInfoAction(DeliveryRepository owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object t) {
        loadWaveInfo((Subscriber<? super DeliveryWaveData>) t);
    }
    public void loadWaveInfo(Subscriber<? super DeliveryWaveData> subscriber) {
        owner.api.getDeliveringWave().subscribe(new WaveInfoSubscriber(this, subscriber));
    }
}
