package cn.altelio.deliver.activity;

import e.d.ab;

/**
 * BugActivity - 单参数函数，转发给 BugActivity.timerThreeSeconds
 */
final class BugDecodeFunc implements ab {
    /**
     * Holds no state, so one shared instance serves every caller. A non-String argument throws
     * ClassCastException.
     */
    private static final BugDecodeFunc INSTANCE = new BugDecodeFunc();

    private BugDecodeFunc() {}

    public static ab getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        String str = (String) arg;
        return BugActivity.timerThreeSeconds(str);
    }
}
