package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.AppCredential;

/**
 * Maps each AppCredential through UserRepository.handleUserInfo with the stored service. The input
 * must be an AppCredential.
 */
final class ResultMapFunc implements rx.functions.Func1 {
    private final UserRepository service;

    private ResultMapFunc(UserRepository service) {
        this.service = service;
    }

    public static rx.functions.Func1 create(UserRepository service) {
        return new ResultMapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleUserInfo(service, (AppCredential)object);
    }
}
