package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.ResetPasswordResponse;

/**
 * Maps each ResetPasswordResponse through UserRepository.handleRegisterResult, not
 * handleVerifyResult as CodeResultFunc does.
 */
final class CustomerFunc implements e.d.ab {
    private final UserRepository service;

    private CustomerFunc(UserRepository service) {
        this.service = service;
    }

    public static e.d.ab create(UserRepository service) {
        return new CustomerFunc(service);
    }

    private static e.d.ab createLazy(UserRepository service) {
        return new CustomerFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleRegisterResult(service, (ResetPasswordResponse)object);
    }
}
