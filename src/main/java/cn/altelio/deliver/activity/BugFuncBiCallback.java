package cn.altelio.deliver.activity;

import e.d.ac;

/**
 * BugActivity - 双参数函数，转发给 BugActivity.concat
 */
final class BugFuncBiCallback implements ac {
    /**
     * Stateless shared instance. Both arguments must be Strings, or the casts throw
     * ClassCastException.
     */
    private static final BugFuncBiCallback INSTANCE = new BugFuncBiCallback();

    private BugFuncBiCallback() {}

    public static ac getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object arg1, Object arg2) {
        String s1 = (String) arg1;
        String s2 = (String) arg2;
        return BugActivity.concat(s1, s2);
    }
}
