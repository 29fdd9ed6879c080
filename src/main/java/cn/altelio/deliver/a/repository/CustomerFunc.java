package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.ResetPasswordResponse;

/**
 * Maps each ResetPasswordResponse through UserRepository.handleResetCheck, not
 * handleVerifyResult as CodeResultFunc does.
 */
final class CustomerFunc implements rx.functions.Func1 {
    private final UserRepository service;

    private CustomerFunc(UserRepository service) {
        this.service = service;
    }

    public static rx.functions.Func1 create(UserRepository service) {
        return new CustomerFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleResetCheck(service, (ResetPasswordResponse)object);
    }
}
