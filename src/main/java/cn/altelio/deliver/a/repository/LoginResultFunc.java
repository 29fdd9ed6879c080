package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.LoginResponse;

/**
 * Passes each LoginResponse to the owner's resolveLogin. of() always builds a new instance.
 */
final class LoginResultFunc implements e.d.ab {

    private final LoginFunc owner;

    private LoginResultFunc(LoginFunc owner) {
        this.owner = owner;
    }

    public static e.d.ab of(LoginFunc owner) {
        return instance(owner);
    }

    private static e.d.ab instance(LoginFunc owner) {
        return new LoginResultFunc(owner);
    }

    @Override
    public Object call(Object o) {
        return owner.resolveLogin((LoginResponse) o);
    }
}
