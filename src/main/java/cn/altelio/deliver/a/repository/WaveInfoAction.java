package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.DeliveryWaveData;

import e.br;
import e.dn;

/**
 * Looks up the current delivery wave through api.handleSessionExpired and reports it via
 * WaveInfoSubscriber.
 */
class WaveInfoAction implements br {
    final DeliveryRepository owner;

    WaveInfoAction(DeliveryRepository owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object t) {
        loadWaveInfo((dn<? super DeliveryWaveData>) t);
    }
    public void loadWaveInfo(dn<? super DeliveryWaveData> subscriber) {
        owner.api.handleSessionExpired().b(new WaveInfoSubscriber(this, subscriber));
    }
}
