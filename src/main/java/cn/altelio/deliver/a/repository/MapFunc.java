package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

/**
 * Maps each StatusCode through UserRepository.handleStatus with the stored service.
 */
final class MapFunc implements rx.functions.Func1 {
    private final UserRepository service;

    private MapFunc(UserRepository service) {
        this.service = service;
    }

    public static rx.functions.Func1 create(UserRepository service) {
        return new MapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleStatus(service, (StatusCode)object);
    }
}
