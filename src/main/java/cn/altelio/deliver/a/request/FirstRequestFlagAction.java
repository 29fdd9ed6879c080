package cn.altelio.deliver.a.request;

import cn.altelio.deliver.model2.BaseResponse;

import e.d.ab;

/**
 * Keeps the flag from loadFirstPage's call time and stamps it on that response's content.
 */
final class FirstRequestFlagAction implements ab {
  private final boolean firstRequestFlag;

  private FirstRequestFlagAction(boolean firstRequestFlag) {
    this.firstRequestFlag = firstRequestFlag;
  }

  public static ab create(boolean firstRequestFlag) {
    return new FirstRequestFlagAction(firstRequestFlag);
  }

  @Override
  public Object call(Object obj) {
    return DeliverApi.markFirstPage(firstRequestFlag, (BaseResponse) obj);
  }

}
