package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class OrderInfoAction implements OnSubscribe {
    final UserRepository owner;
    final String userCode;
    final String pwd;
    final String repeatPwd;
    final String code;

    OrderInfoAction(UserRepository owner, String userCode, String pwd, String repeatPwd, String code) {
        this.owner = owner;
        this.userCode = userCode;
        this.pwd = pwd;
        this.repeatPwd = repeatPwd;
        this.code = code;
    }

    @Override
    public void call(Object t) {
        register((Subscriber<? super SimpleDataResponse>) t);
    }

    /**
     * Sends the four strings to register. OrderInfoSubscriber then turns retCode into data or
     * an ApiException.
     */
    public void register(final Subscriber<? super SimpleDataResponse> subscriber) {
        owner.api.register(userCode, pwd, repeatPwd, code).subscribe(new OrderInfoSubscriber(this, subscriber));
    }
}
