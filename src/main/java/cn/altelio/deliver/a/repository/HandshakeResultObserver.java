/*
 * Receives the sign-info handshake reply for HandshakeAction, persists the credential into
 * SessionUtils on success and reports the outcome to the waiting subscriber.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observer;
import rx.Subscriber;

class HandshakeResultObserver implements Observer {

    final HandshakeAction parent;
    final Subscriber subscriber;


    HandshakeResultObserver(HandshakeAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object o) {
        handleHandshake((BaseResponse) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.log(throwable.toString());
        // A transport failure uses FIRST_HAND_ERROR_A and a reply with result false uses
        // FIRST_HAND_ERROR_B, so the caller can tell the two cases apart.
        subscriber.onError(new ApiException("服务器异常", ApiException.FIRST_HAND_ERROR_A));

    }

    public void handleHandshake(BaseResponse<AppCredential> result) {
        if (result.result) {
            // The key is stored only after passing through DeliverService.decryptKey, and the app
            // id is stored as a string built from the number.
            SessionUtils.setPrivateKey(DeliverService.decryptKey(result.content.privateKey));
            SessionUtils.setAppId(result.content.appId + "");
            // refreshSession runs after both values are saved and before the subscriber hears of
            // the success.
            parent.repository.api.refreshSession();
            subscriber.onNext(result.content);
        } else {
            subscriber.onError(new ApiException("首次握手失败", ApiException.FIRST_HAND_ERROR_B));
        }

    }

}
