package cn.altelio.deliver.a.repository;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Holds UserRepository.validatePasswordChange until call runs. Both strings are passed in the
 * order given to create.
 */
final class PairAction implements OnSubscribe {
    private final String orderId;
    private final String userId;

    private PairAction(String orderId, String userId) {
        this.orderId = orderId;
        this.userId = userId;
    }

    public static OnSubscribe create(String orderId, String userId) {
        return new PairAction(orderId, userId);
    }

    private static OnSubscribe createLazy(String orderId, String userId) {
        return new PairAction(orderId, userId);
    }

    @Override
    public void call(Object object) {
        UserRepository.validatePasswordChange(orderId, userId, (Subscriber)object);
    }
}
