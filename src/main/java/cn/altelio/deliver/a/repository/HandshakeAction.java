/*
 * Supplies the app credential needed before other requests. A stored private key and app id are
 * emitted directly; otherwise the sign-info handshake runs, and HandshakeResultObserver stores its
 * result and emits it.
 */
package cn.altelio.deliver.a.repository;

import android.text.TextUtils;

import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class HandshakeAction implements OnSubscribe {

    final UserRepository repository;

    HandshakeAction(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object o) {
        performHandshake((Subscriber)o);
    }

    public void performHandshake(Subscriber<? super AppCredential> subscriber) {
        String pk = SessionUtils.getPrivateKey();
        long appId = SessionUtils.getAppId();
        // Both parts must be present: an empty key, or an app id of 0 or less, forces a new
        // handshake even if the other value is stored.
        if (!TextUtils.isEmpty(pk) && appId > 0) {
            LogUtils.log("已有首次握手");
            subscriber.onNext(new AppCredential(appId, pk));
        } else {
            LogUtils.log("未进行有首次握手");
            repository.api.getSignInfo().subscribe(new HandshakeResultObserver(this, subscriber));
        }
    }
}
