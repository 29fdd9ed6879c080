/*
 * Emits one fixed StatusCode, given at construction, to every subscriber, so a known value can
 * enter an Observable chain the same way the other repository sources do.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class ValueEmitAction implements OnSubscribe {

    final UserRepository repository;
    final StatusCode value;
    ValueEmitAction(UserRepository repository,StatusCode value) {
        this.repository = repository;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        emitValue((Subscriber)o);
    }


    public void emitValue(Subscriber<? super StatusCode> subscriber) {
        subscriber.onNext(value);
    }
}
