package cn.altelio.deliver.a.repository;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Holds UserRepository.validateRegister until call runs. The four strings and then the isChecked and
 * hasAgreement flags are passed in constructor order, followed by the subscriber, so the compiler would not catch
 * two swapped booleans.
 */
final class ActionWithFlags implements OnSubscribe {
    private final String username;
    private final String password;
    private final String confirmPwd;
    private final String code;
    private final boolean isChecked;
    private final boolean hasAgreement;

    private ActionWithFlags(String username, String password, String confirmPwd, String code, boolean isChecked, boolean hasAgreement) {
        this.username = username;
        this.password = password;
        this.confirmPwd = confirmPwd;
        this.code = code;
        this.isChecked = isChecked;
        this.hasAgreement = hasAgreement;
    }

    public static OnSubscribe create(String username, String password, String confirmPwd, String code, boolean isChecked, boolean hasAgreement) {
        return new ActionWithFlags(username, password, confirmPwd, code, isChecked, hasAgreement);
    }

    @Override
    public void call(Object object) {
        UserRepository.validateRegister(username, password, confirmPwd, code, isChecked, hasAgreement, (Subscriber)object);
    }
}
