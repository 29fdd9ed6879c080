/*
 * Turns an Observer's callbacks into three hooks: each onNext value goes to onSuccess, a
 * ConnectException goes to onNetworkError after a log line, and any other error goes to onFailure;
 * onCompleted does nothing.
 */
package cn.altelio.deliver.api.net;

import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

import java.net.ConnectException;

@Deprecated
public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only ConnectException and its subclasses take the network branch; UnknownHostException
        // and SocketTimeoutException are not subclasses, so they reach onFailure.
        if (e instanceof ConnectException) {
            LogUtils.log("当前无网络，请连接网络");
            onNetworkError(e);
        } else {

            onFailure(e);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 成功后的操作，子类必须实现
     */
    protected abstract void onSuccess(T t);

    /**
     * 网络连接错误后的操作，子类必须实现
     */
    protected abstract void onNetworkError(Throwable e);

    /**
     * 其他错误后的操作，子类必须实现
     */
    protected abstract void onFailure(Throwable e);

}
