package cn.altelio.deliver.api.net;

import rx.Observer;

@Deprecated
public interface ApiObserver<T> extends Observer<T> {


    /**
     * Redeclares onNext and onError from Observer without changing their signatures.
     */
    @Override
    void onNext(T t);

    @Override
    void onError(Throwable e);
}
