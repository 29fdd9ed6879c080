package cn.altelio.deliver.a.repository;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Holds UserRepository.validateLogin until call runs. Both strings are passed in the order given
 * to create.
 */
final class RequestAction implements OnSubscribe {
    private final String username;
    private final String password;

    private RequestAction(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public static OnSubscribe create(String username, String password) {
        return new RequestAction(username, password);
    }

    @Override
    public void call(Object object) {
        UserRepository.validateLogin(username, password, (Subscriber)object);
    }
}
