package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.LoginResponse;
import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observable;

class LoginFunc implements rx.functions.Func1 {

    final UserRepository repository;
    final String oldPwd;
    final String newPwd;

    LoginFunc(UserRepository repository, String oldPwd, String newPwd) {
        this.repository = repository;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    public Object call(Object o) {
        return fetchLogin((AppCredential)o);
    }


    /**
     * Runs checkPasswordChange with the stored passwords, then resolveLogin. The fields of the
     * incoming credential are not read.
     */
    public Observable<LoginResult> fetchLogin(AppCredential credential) {
        return repository.checkPasswordChange(oldPwd, newPwd).flatMap(LoginResultFunc.of(this));
    }

    Observable resolveLogin(LoginResponse loginResponse) {
        LogUtils.log("网络请求登录 ret:" + loginResponse.ret);

        // A ret of 0 leads to requestPasswordChange with the returned username and password. Any other
        // value returns null.
        if (loginResponse.ret == 0) {
            return repository.requestPasswordChange(loginResponse.username, loginResponse.password);
        }else{
            return null;
        }

    }
}
