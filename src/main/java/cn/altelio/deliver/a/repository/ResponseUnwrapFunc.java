package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.BaseResponse;

/**
 * Holds no state, so one shared instance serves every caller. Each BaseResponse goes to
 * logoutIfFailed.
 */
final class ResponseUnwrapFunc implements rx.functions.Func1 {
    private static final ResponseUnwrapFunc INSTANCE = new ResponseUnwrapFunc();

    private ResponseUnwrapFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return UserRepository.logoutIfFailed((BaseResponse)object);
    }
}
