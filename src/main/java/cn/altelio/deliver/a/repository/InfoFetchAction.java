package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.AppConfig;

import e.br;
import e.dn;

class InfoFetchAction implements br {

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
        fetchInfo((dn)o);
    }

    /**
     * Sends the current profile id and session key from AppConfig along with the stored key and
     * value.
     */
    public void fetchInfo(dn<? super LoginResult> subscriber) {
        api.api.changePassword(AppConfig.profile.id, AppConfig.sessionKey, key, value).b(new InfoResultObserver(this, subscriber));

    }

}
