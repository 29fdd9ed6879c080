package cn.altelio.deliver.a.repository;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Holds UserRepository.validatePasswordChange until call runs. Both strings are passed in the
 * order given to create.
 */
final class PairAction implements OnSubscribe {
    private final String oldPwd;
    private final String newPwd;

    private PairAction(String oldPwd, String newPwd) {
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    public static OnSubscribe create(String oldPwd, String newPwd) {
        return new PairAction(oldPwd, newPwd);
    }

    @Override
    public void call(Object object) {
        UserRepository.validatePasswordChange(oldPwd, newPwd, (Subscriber)object);
    }
}
