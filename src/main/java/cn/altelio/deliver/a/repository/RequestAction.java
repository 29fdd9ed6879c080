package cn.altelio.deliver.a.repository;

import e.br;
import e.dn;

/**
 * Holds UserRepository.validateLogin until call runs. Both strings are passed in the order given
 * to create.
 */
final class RequestAction implements br {
    private final String orderId;
    private final String userId;

    private RequestAction(String orderId, String userId) {
        this.orderId = orderId;
        this.userId = userId;
    }

    public static br create(String orderId, String userId) {
        return new RequestAction(orderId, userId);
    }

    private static br createLazy(String orderId, String userId) {
        return new RequestAction(orderId, userId);
    }

    @Override
    public void call(Object object) {
        UserRepository.validateLogin(orderId, userId, (dn)object);
    }
}
