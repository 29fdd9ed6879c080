/*
 * Runs a password change as an Observable source. Each subscription sends the stored old and new
 * passwords to the API, and InfoResultObserver refreshes AppConfig and emits the LoginResult or an
 * ApiException.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.LoginResult;
import cn.altelio.deliver.utils.AppConfig;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class InfoFetchAction implements OnSubscribe {

    final UserRepository repository;
    final String oldPwd;
    final String newPwd;

    InfoFetchAction(UserRepository repository, String oldPwd, String newPwd) {
        this.repository = repository;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    public void call(Object o) {
        changePassword((Subscriber)o);
    }

    /**
     * Sends the current profile id and warehouse id from AppConfig along with the stored oldPwd and
     * newPwd.
     */
    public void changePassword(Subscriber<? super LoginResult> subscriber) {
        // AppConfig.profile is read when the source is subscribed, not when it is constructed, so
        // it must be set by then or this line throws.
        repository.api.changePassword(AppConfig.profile.id, AppConfig.whId, oldPwd, newPwd).subscribe(new InfoResultObserver(this, subscriber));

    }

}
