package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.LoginResponse;

/**
 * Maps each LoginResponse through UserRepository.handleLoginResult with the stored service.
 */
final class ServiceMapFunc implements rx.functions.Func1 {
    private final UserRepository service;

    private ServiceMapFunc(UserRepository service) {
        this.service = service;
    }

    public static rx.functions.Func1 create(UserRepository service) {
        return new ServiceMapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleLoginResult(service, (LoginResponse)object);
    }
}
