package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.ResetPasswordResponse;

/**
 * Maps each ResetPasswordResponse through UserRepository.handleVerifyResult. CustomerFunc takes
 * the same type but calls handleResetCheck.
 */
final class CodeResultFunc implements rx.functions.Func1 {
    private final UserRepository service;

    private CodeResultFunc(UserRepository service) {
        this.service = service;
    }

    public static rx.functions.Func1 create(UserRepository service) {
        return new CodeResultFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleVerifyResult(service, (ResetPasswordResponse)object);
    }
}
