package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.LoginResponse;

/**
 * Maps each LoginResponse through UserRepository.handleLoginResult with the stored service.
 */
final class ServiceMapFunc implements e.d.ab {
    private final UserRepository service;

    private ServiceMapFunc(UserRepository service) {
        this.service = service;
    }

    public static e.d.ab create(UserRepository service) {
        return new ServiceMapFunc(service);
    }

    private static e.d.ab createLazy(UserRepository service) {
        return new ServiceMapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleLoginResult(service, (LoginResponse)object);
    }
}
