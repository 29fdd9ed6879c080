package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class OrderRemarkAction implements OnSubscribe {
    final UserRepository owner;
    final String userCode;
    final String pwd;
    final String repeatPwd;
    final String code;

    OrderRemarkAction(UserRepository owner, String userCode, String pwd, String repeatPwd, String code) {
        this.owner = owner;
        this.userCode = userCode;
        this.pwd = pwd;
        this.repeatPwd = repeatPwd;
        this.code = code;
    }

    @Override
    public void call(Object t) {
        resetPassword((Subscriber<? super SimpleDataResponse>) t);
    }

    /**
     * Sends userCode, pwd, repeatPwd and code to resetPassword. ApiResultObserver receives this
     * action and the subscriber passed in.
     */
    public void resetPassword(Subscriber<? super SimpleDataResponse> subscriber) {
        owner.api.resetPassword(userCode, pwd, repeatPwd, code).subscribe(new ApiResultObserver(this, subscriber));
    }

}
