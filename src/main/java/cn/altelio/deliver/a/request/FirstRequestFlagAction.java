package cn.altelio.deliver.a.request;

import cn.altelio.deliver.model2.BaseResponse;

import rx.functions.Func1;

/**
 * Keeps the flag from loadWaitDeliveryPage's call time and stamps it on that response's content.
 */
final class FirstRequestFlagAction implements Func1 {
  private final boolean firstRequestFlag;

  private FirstRequestFlagAction(boolean firstRequestFlag) {
    this.firstRequestFlag = firstRequestFlag;
  }

  public static Func1 create(boolean firstRequestFlag) {
    return new FirstRequestFlagAction(firstRequestFlag);
  }

  @Override
  public Object call(Object obj) {
    return DeliverApi.markFirstPage(firstRequestFlag, (BaseResponse) obj);
  }

}
