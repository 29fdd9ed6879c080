/*
 * A stateless singleton RxJava Func1 that casts its one argument to String and returns
 * BugActivity.timerThreeSeconds applied to it.
 */
package cn.altelio.deliver.activity;

import rx.functions.Func1;

/**
 * BugActivity - 单参数函数，转发给 BugActivity.timerThreeSeconds
 */
final class BugDecodeFunc implements Func1 {
    private static final BugDecodeFunc INSTANCE = new BugDecodeFunc();

    private BugDecodeFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object right) {
        return BugActivity.timerThreeSeconds((String) right);
    }
}
