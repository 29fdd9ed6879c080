/*
 * Adapts LoginFunc.resolveLogin to Func1 so that fetchLogin can pass it to flatMap; each
 * LoginResponse is forwarded unchanged to the owner.
 */
package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.LoginResponse;

final class LoginResultFunc implements rx.functions.Func1 {

    private final LoginFunc owner;

    private LoginResultFunc(LoginFunc owner) {
        this.owner = owner;
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static rx.functions.Func1 of(LoginFunc owner) {
        return instance(owner);
    }

    private static rx.functions.Func1 instance(LoginFunc owner) {
        return new LoginResultFunc(owner);
    }

    @Override
    public Object call(Object o) {
        return owner.resolveLogin((LoginResponse) o);
    }
}
