package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.AppConfig;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class InfoFetchAction implements OnSubscribe {

    final UserRepository api;
    final String key;
    final String value;

    InfoFetchAction(UserRepository api, String key, String value) {
        this.api = api;
        this.key = key;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        fetchInfo((Subscriber)o);
    }

    /**
     * Sends the current profile id and session key from AppConfig along with the stored key and
     * value.
     */
    public void fetchInfo(Subscriber<? super LoginResult> subscriber) {
        api.api.changePassword(AppConfig.profile.id, AppConfig.sessionKey, key, value).subscribe(new InfoResultObserver(this, subscriber));

    }

}
