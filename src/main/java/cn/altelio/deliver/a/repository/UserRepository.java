/*
 * Builds the RxJava observables behind login, registration, password reset and change, logout and
 * the startup checks, backed by the DeliverService held in the api field. The static validate
 * methods take a Subscriber and either raise an ApiException for the first failing rule, then
 * unsubscribe, or emit a response object with ret 0. The handle methods need that ret 0 before
 * they start the next observable, which flatMap steps then join into one stream. Static bridge
 * methods at the end let the package's helper classes reach the private handlers. Observables made
 * with Observable.create do no work until subscribed.
 */
package cn.altelio.deliver.a.repository;

import android.text.TextUtils;

import cn.altelio.deliver.api.net.ApiException;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.model.LoginResponse;
import cn.altelio.deliver.model.ResetPasswordResponse;
import cn.altelio.deliver.model.StatusCode;
import cn.altelio.deliver.model2.AppCredential;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CompanyResponse;
import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.model2.SimpleDataResponse;
import cn.altelio.deliver.model.order.UploadImageData;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observable;
import rx.Subscriber;

public class UserRepository {

    /**
     * Package-private so the OnSubscribe helpers in this package can reach it as repository.api.
     */
    DeliverService api = new DeliverService();

    /**
     * 查询仓库状态，保存仓库id
     * @param userId 用户id
     * @param password 未使用
     * @return 状态码
     */
    public Observable<StatusCode> queryWarehouseStatus(String userId, String password) {
        // Only userId reaches WarehouseInitAction; nothing is requested until the observable is
        // subscribed.
        return Observable.create(new WarehouseInitAction(this, userId));
    }

    private Observable<LoginResponse> checkLoginInput(String username, String password){
        // Logs the username and whether TextUtils sees it as empty (null or length 0) before the
        // check observable is built.
        LogUtils.log("username:"+username);
        LogUtils.log(TextUtils.isEmpty(username)+"");
        return Observable.create(RequestAction.create(username, password));
    }

    /**
     * Checks run in order and only the first failure is reported, followed by unsubscribe. For
     * example, username "abc" with password "12345" passes both empty checks and fails on length 5
     * < 6 with code C. A password of six or more characters emits a LoginResponse with ret 0.
     */
    static void validateLogin(String username, String password, Subscriber subscriber) {
        if (TextUtils.isEmpty(username)) {
            subscriber.onError(new ApiException("手机号不能为空", ApiException.LOGIN_INPUT_CHEXKOUT_ERROR_A));
            subscriber.unsubscribe();
        } else if (TextUtils.isEmpty(password)) {
            subscriber.onError(new ApiException("密码不能为空", ApiException.LOGIN_INPUT_CHEXKOUT_ERROR_B));
            subscriber.unsubscribe();
        } else if (password.length() < 6) {
            subscriber.onError(new ApiException("密码格式错误，请输入正确密码", ApiException.LOGIN_INPUT_CHEXKOUT_ERROR_C));
            subscriber.unsubscribe();
        } else {
            subscriber.onNext(new LoginResponse(0, "", username, password));
        }
    }

    /**
     * Shakes hands first (or reuses the stored key), then reads the login state through
     * ResultMapFunc and MapFunc: with a stored user, fetches the warehouse status and saves its whId.
     */
    public Observable<StatusCode> fetchInitialData() {

        return
                shakeHands()
                .flatMap(ResultMapFunc.create(this))
                .flatMap(MapFunc.create(this));
    }




    /**
     * The user argument is not read; the result comes only from AuthStatusAction.
     */
    private Observable handleUserInfo(AppCredential user) {
        return emitLoginStatus();
    }

    private Observable handleStatus(StatusCode status) {
        // Status 1 emits the status itself, and status 2 fetches the warehouse status with the stored
        // user id.
        if (status.getValue() == StatusCode.NOT_LOGGED_IN) {
            return Observable.create(new ValueEmitAction(this, status));
        } else if (status.getValue() == StatusCode.LOGGED_IN) {
            return queryWarehouseStatus(SessionUtils.getUser().id, SessionUtils.getPassword());
        }
        // Any other status value yields null.
        return null;
    }

    private Observable<StatusCode> emitLoginStatus() {
        return Observable.create(new AuthStatusAction(this));
    }

    private Observable<AppCredential> shakeHands() {
        return Observable.create(new HandshakeAction(this));
    }

    public Observable<BaseResponse> logOut() {
        // Each reply passes through the shared ResponseUnwrapFunc instance.
        return api.logOut().map(ResponseUnwrapFunc.getInstance());
    }

    /**
     * Calls SessionUtils.clear() only when result is true and returns the same response either
     * way, so it can sit inside a map step.
     */
    static BaseResponse logoutIfFailed(BaseResponse response) {
        if (response.result) {
            SessionUtils.clear();
        }
        return response;
    }

    public Observable<LoginResult> changePassword(String oldPwd, String newPwd) {
        // The handshake runs first and its credential is handed to LoginFunc, which also holds
        // both passwords.
        return shakeHands().flatMap(new LoginFunc(this, oldPwd, newPwd)
        );
    }



    final Observable<LoginResponse> checkPasswordChange(String oldPwd, String newPwd){
        // Masks both passwords in the log.
        LogUtils.log("oldPwd:***  newPwd:***");
        return Observable.create(PairAction.create(oldPwd, newPwd));
    }



    /**
     * Same ordering as validateLogin with codes 1 to 3. The length rule covers both passwords, so
     * old "123456" with new "abc" fails with code 3. On success the LoginResponse carries oldPwd
     * in its username slot and newPwd in its password slot.
     */
    static void validatePasswordChange(String oldPwd, String newPwd, Subscriber subscriber) {
        if (TextUtils.isEmpty(oldPwd)) {
            subscriber.onError(new ApiException("旧密码不能为空", 1));
            subscriber.unsubscribe();
        } else if (TextUtils.isEmpty(newPwd)) {
            subscriber.onError(new ApiException("新密码不能为空", 2));
            subscriber.unsubscribe();
        } else if (oldPwd.length() < 6 || newPwd.length() < 6) {
            subscriber.onError(new ApiException("密码格式错误，请输入正确密码", 3));
            subscriber.unsubscribe();
        } else {
            subscriber.onNext(new LoginResponse(0, "", oldPwd, newPwd));
        }
    }

    public Observable<LoginResult> requestPasswordChange(String oldPwd, String newPwd) {
        return Observable.create(new InfoFetchAction(this,oldPwd,newPwd));
    }

    public Observable<CompanyResponse> loginAndSync(String username, String password) {
        // flatMap only hands ServiceMapFunc the items that the input check emits, so an error from
        // that check ends the stream without reaching it.
        return checkLoginInput(username, password).flatMap(ServiceMapFunc.create(this));
    }

    /**
     * Only a response with ret 0 leads to loginByCredentials; any other ret returns null.
     */
    private Observable handleLoginResult(LoginResponse response) {
        LogUtils.log("网络请求登录 ret:"+response.ret);
        if (response.ret == 0) { //密码校验成功
            return loginByCredentials(response.username, response.password);
        }
        return null;
    }

    public Observable<CompanyResponse> loginByCredentials(String username, String password) {
        // The request runs per subscription through LoginOnSubscribe and LoginSubscriber, which
        // map server codes to ApiException.
        return Observable.create(new LoginOnSubscribe(this, username, password));
    }

    public Observable<SimpleDataResponse> fetchUserData() {
        // UserInfoOnSubscribe sends api.logout() for this observable, with replies translated by
        // UserInfoSubscriber.
        return Observable.create(new UserInfoOnSubscribe(this));
    }


    public Observable<SimpleDataResponse> requestSmsCode(String phone) {
        return Observable.create(new OrderDetailAction(this, phone));
    }


    public Observable<SimpleDataResponse> register(String username, String password, String confirmPwd, String code,
                                           boolean isChecked) {
        // hasAgreement is true here, so registration also needs isChecked.
        return checkRegisterInput(username, password, confirmPwd, code, isChecked, true)
        .flatMap(CodeResultFunc.create(this));
    }

    /**
     * ret 0 hands the response's userCode, pwd, repeatPwd and code to registerInternal; other
     * values return null.
     */
    private Observable handleVerifyResult(ResetPasswordResponse response) {//验证码是否有效
        LogUtils.log("网络请求登录 ret:"+response.ret);
        if (response.ret == 0) { //密码校验成功
            return registerInternal(response.userCode, response.pwd, response.repeatPwd, response.code);
        }
        return null;
    }


    private Observable<ResetPasswordResponse> checkRegisterInput(String username, String password, String confirmPwd, String code,
                                                        boolean isChecked, boolean hasAgreement){
        LogUtils.log("username:"+username);
        LogUtils.log(TextUtils.isEmpty(username)+"");
        return Observable.create(ActionWithFlags.create(username, password, confirmPwd, code, isChecked, hasAgreement));

    }

    /**
     * Rules run in this order and the first failure wins: username, password presence, length of
     * at least 6, match with confirmPwd, code presence, then the agreement, which only counts when
     * hasAgreement is true. For example, "abcdef" with confirm "abcdeg" fails on the match with
     * code 2. Several rules share code 2, so only the message tells them apart.
     */
    static void validateRegister(String username, String password, String confirmPwd, String code,
                                 boolean isChecked, boolean hasAgreement, Subscriber subscriber) {
        if (TextUtils.isEmpty(username)) {
            subscriber.onError(new ApiException("用户名不能为空", 1));
            subscriber.unsubscribe();
        } else if (TextUtils.isEmpty(password)) {
            subscriber.onError(new ApiException("密码不能为空", 2));
            subscriber.unsubscribe();
        } else if (password.length() < 6) {
            subscriber.onError(new ApiException("密码格式错误，请输入正确密码", 3));
            subscriber.unsubscribe();
        } else if(!password.equals(confirmPwd)) {
            subscriber.onError(new ApiException("两次输入密码不一致", 2));
            subscriber.unsubscribe();
        } else if(TextUtils.isEmpty(code)) {
            subscriber.onError(new ApiException("验证码不能为空", 2));
            subscriber.unsubscribe();
        } else if(!isChecked&&hasAgreement) {
            subscriber.onError(new ApiException("请同意《用户协议》", 2));
            subscriber.unsubscribe();
        } else {
            // Arguments go in the order read back later as userCode, pwd, repeatPwd and code.
            subscriber.onNext(new ResetPasswordResponse(0, "", username, password,confirmPwd,code));
        }
    }



    public Observable<SimpleDataResponse> registerInternal(String userName, String password, String confirmPwd, String code) {
       // OrderInfoAction holds all four values until subscription.
       return Observable.create(new OrderInfoAction(this,userName, password,confirmPwd,code));
    }


    public Observable<SimpleDataResponse> resetPassword(String userName, String password, String confirmPwd, String code) {
        // Passes false for both flags, so the agreement rule never fires for a reset.
        return checkRegisterInput(userName, password, confirmPwd, code, false, false)
                .flatMap(CustomerFunc.create(this));
    }

    /**
     * ret 0 goes on to requestPasswordReset; anything else yields null.
     */
    private Observable handleResetCheck(ResetPasswordResponse response) {//验证码是否有效
        LogUtils.log("网络请求登录 ret:"+response.ret);
        if (response.ret == 0) { //密码校验成功
            return requestPasswordReset(response.userCode, response.pwd, response.repeatPwd, response.code);
        }
        return null;
    }


    public Observable<SimpleDataResponse> requestPasswordReset(String userName, String password, String confirmPwd, String code) {
        // OrderRemarkAction keeps the four values for when the observable is subscribed.
        return Observable.create(new OrderRemarkAction(this,userName, password,confirmPwd,code));
    }




    public Observable<UploadImageData> uploadSignature(String transBillId, String source) {
        // ApiQueryAction receives the bill id and source; its work runs on subscription.
        return Observable.create(new ApiQueryAction(this,transBillId,source));
    }

    /**
     * These static bridges give the package's helper classes access to the private handlers, each
     * forwarding to the given repository instance.
     */
    static Observable handleUserInfo(UserRepository repository, AppCredential user) {
        return repository.handleUserInfo(user);
    }

    static Observable handleStatus(UserRepository repository, StatusCode status) {
        return repository.handleStatus(status);
    }

    static Observable handleLoginResult(UserRepository repository, LoginResponse response) {
        return repository.handleLoginResult(response);
    }

    static Observable handleVerifyResult(UserRepository repository, ResetPasswordResponse response) {
        return repository.handleVerifyResult(response);
    }

    static Observable handleResetCheck(UserRepository repository, ResetPasswordResponse response) {
        return repository.handleResetCheck(response);
    }
}
