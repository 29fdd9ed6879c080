package cn.altelio.deliver.a.request;

import cn.altelio.deliver.model2.BaseResponse;

import e.d.ab;

/**
 * Keeps the flag from loadPage's call time and stamps it on that response's content.
 */
final class FirstRequestFlagFunction implements ab {
  private final boolean firstRequestFlag;

  private FirstRequestFlagFunction(boolean firstRequestFlag) {
    this.firstRequestFlag = firstRequestFlag;
  }

  public static ab create(boolean firstRequestFlag) {
    return new FirstRequestFlagFunction(firstRequestFlag);
  }

  @Override
  public Object call(Object obj) {
    return DeliverApi.markFirstPageLoaded(firstRequestFlag, (BaseResponse) obj);
  }

}
