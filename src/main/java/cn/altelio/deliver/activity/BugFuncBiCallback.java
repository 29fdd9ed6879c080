/*
 * A stateless singleton RxJava Func2 that casts both arguments to String and returns
 * BugActivity.concat(left, right), keeping the argument order.
 */
package cn.altelio.deliver.activity;

import rx.functions.Func2;

/**
 * BugActivity - 双参数函数，转发给 BugActivity.concat
 */
final class BugFuncBiCallback implements Func2 {
    private static final BugFuncBiCallback INSTANCE = new BugFuncBiCallback();

    private BugFuncBiCallback() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object left, Object right) {
        return BugActivity.concat((String) left, (String) right);
    }
}
