package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

/**
 * Maps each StatusCode through UserRepository.handleStatus with the stored service.
 */
final class MapFunc implements e.d.ab {
    private final UserRepository service;

    private MapFunc(UserRepository service) {
        this.service = service;
    }

    public static e.d.ab create(UserRepository service) {
        return new MapFunc(service);
    }

    private static e.d.ab createLazy(UserRepository service) {
        return new MapFunc(service);
    }

    @Override
    public Object call(Object object) {
        return UserRepository.handleStatus(service, (StatusCode)object);
    }
}
