package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;
import cn.altelio.deliver.utils.SessionUtils;

import e.br;
import e.dn;

class AuthStatusAction implements br {

    final UserRepository api;

    AuthStatusAction(UserRepository api) {
        this.api = api;
    }

    @Override
    public void call(Object o) {
        emitAuthStatus((dn)o);
    }

    /**
     * Emits 1 when there is no user info or its id is null, and 2 otherwise.
     */
    public void emitAuthStatus(dn<? super StatusCode> subscriber) {
        if (SessionUtils.getUserInfo() == null || SessionUtils.getUserInfo().id == null) {
            subscriber.onNext(new StatusCode(1));
        } else {
            subscriber.onNext(new StatusCode(2));
        }
    }


}
