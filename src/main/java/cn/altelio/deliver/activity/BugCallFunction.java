/*
 * Shared, stateless Rx mapping function: call casts its input to String and returns whatever
 * BugActivity.timerOneSecond gives for that string.
 */
package cn.altelio.deliver.activity;

import rx.functions.Func1;

final class BugCallFunction implements Func1 {
  private static final BugCallFunction INSTANCE = new BugCallFunction();

  private BugCallFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object left) {
    return BugActivity.timerOneSecond((String) left);
  }
}
