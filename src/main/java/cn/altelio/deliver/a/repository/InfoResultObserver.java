/*
 * Handles the password-change reply for InfoFetchAction, turning a successful BaseResponse into
 * its LoginResult content and any failure into an ApiException for the subscriber.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.AppConfig;

import rx.Observer;
import rx.Subscriber;

class InfoResultObserver implements Observer {

    final InfoFetchAction parent;
    final Subscriber subscriber;


    InfoResultObserver(InfoFetchAction parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(Object o) {
        handlePasswordChange((BaseResponse) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // A transport failure becomes code 3 with a fixed network message, and the subscriber is
        // then unsubscribed.
        subscriber.onError(new ApiException("网络异常", 3));
        subscriber.unsubscribe();
    }

    public void handlePasswordChange(BaseResponse<LoginResult> result) {
        if (result.result) {
            // Profile and warehouse id are reloaded before the result is emitted, so subscribers
            // see the fresh AppConfig values.
            AppConfig.reloadProfile();
            AppConfig.reloadWhId();
            subscriber.onNext(result.content);
        } else {
            // A rejected change becomes code 4, with the server's remark as the message.
            subscriber.onError(new ApiException(result.remark, 4));
        }
    }

}
