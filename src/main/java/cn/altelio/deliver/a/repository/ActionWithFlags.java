package cn.altelio.deliver.a.repository;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Holds UserRepository.validateRegister until call runs. The four strings and then the offline and
 * force flags are passed in constructor order, followed by the dn, so the compiler would not catch
 * two swapped booleans.
 */
final class ActionWithFlags implements OnSubscribe {
    private final String waveCode;
    private final String orderId;
    private final String userId;
    private final String remark;
    private final boolean offline;
    private final boolean force;

    private ActionWithFlags(String waveCode, String orderId, String userId, String remark, boolean offline, boolean force) {
        this.waveCode = waveCode;
        this.orderId = orderId;
        this.userId = userId;
        this.remark = remark;
        this.offline = offline;
        this.force = force;
    }

    public static OnSubscribe create(String waveCode, String orderId, String userId, String remark, boolean offline, boolean force) {
        return new ActionWithFlags(waveCode, orderId, userId, remark, offline, force);
    }

    private static OnSubscribe createLazy(String waveCode, String orderId, String userId, String remark, boolean offline, boolean force) {
        return new ActionWithFlags(waveCode, orderId, userId, remark, offline, force);
    }

    @Override
    public void call(Object object) {
        UserRepository.validateRegister(waveCode, orderId, userId, remark, offline, force, (Subscriber)object);
    }
}
