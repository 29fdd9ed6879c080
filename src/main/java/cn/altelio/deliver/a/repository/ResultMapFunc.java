package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.AppCredential;

/**
 * Maps each AppCredential through UserRepository.handleUserInfo with the stored service. The input
 * must be an AppCredential.
 */
final class ResultMapFunc implements e.d.ab {
    private final UserRepository service;

    private ResultMapFunc(UserRepository service) {
        this.service = service;
    }

    public static e.d.ab create(UserRepository service) {
        return new ResultMapFunc(service);
    }

    private static e.d.ab createLazy(UserRepository service) {
        return new ResultMapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleUserInfo(service, (AppCredential)object);
    }
}
