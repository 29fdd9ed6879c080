package cn.altelio.deliver.activity;

import rx.functions.Func1;

/**
 * Stateless shared instance; each item must be a String, which is passed to
 * BugActivity.timerOneSecond.
 */
final class BugLeftDurationFunc implements Func1 {
  private static final BugLeftDurationFunc INSTANCE = new BugLeftDurationFunc();

  private BugLeftDurationFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object left) {
    return BugActivity.timerOneSecond((String) left);
  }
}
