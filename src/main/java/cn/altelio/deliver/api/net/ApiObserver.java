package cn.altelio.deliver.api.net;

import e.bv;

@Deprecated
public interface ApiObserver<T> extends bv<T> {


    /**
     * Redeclares onNext and onError from bv without changing their signatures.
     */
    @Override
    void onNext(T t);

    @Override
    void onError(Throwable e);
}
