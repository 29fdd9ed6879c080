/*
 * Emits the login state as a StatusCode each time it is subscribed, deciding from the session user
 * info alone, with no network call.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;
import cn.altelio.deliver.utils.SessionUtils;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class AuthStatusAction implements OnSubscribe {

    final UserRepository repository;

    AuthStatusAction(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Object o) {
        emitAuthStatus((Subscriber)o);
    }

    public void emitAuthStatus(Subscriber<? super StatusCode> subscriber) {
        // A missing user info and a user info without an id both count as logged out; only a
        // non-null id yields LOGGED_IN.
        if (SessionUtils.getUserInfo() == null || SessionUtils.getUserInfo().id == null) {
            subscriber.onNext(new StatusCode(StatusCode.NOT_LOGGED_IN));
        } else {
            subscriber.onNext(new StatusCode(StatusCode.LOGGED_IN));
        }
    }


}
