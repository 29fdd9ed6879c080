package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

import e.br;
import e.dn;

class ValueEmitAction implements br {

    final UserRepository api;
    final StatusCode value;
    ValueEmitAction(UserRepository api,StatusCode value) {
        this.api = api;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        emitValue((dn)o);
    }


    /**
     * Every subscriber receives the same StatusCode instance that was passed to the constructor.
     */
    public void emitValue(dn<? super StatusCode> subscriber) {
        subscriber.onNext(value);
    }
}
