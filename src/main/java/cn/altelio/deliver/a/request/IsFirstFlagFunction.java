/*
 * Holds the isFirstRequest value given to getHistoryOrders and, for each response, writes it onto
 * the response's DeliveryPageResult content through DeliverApi.markFirstItem.
 */
package cn.altelio.deliver.a.request;

import cn.altelio.deliver.model2.BaseResponse;

import rx.functions.Func1;

final class IsFirstFlagFunction implements Func1 {
  private final boolean firstRequestFlag;

  private IsFirstFlagFunction(boolean firstRequestFlag) {
    this.firstRequestFlag = firstRequestFlag;
  }

  public static Func1 create(boolean firstRequestFlag) {
    return new IsFirstFlagFunction(firstRequestFlag);
  }

  @Override
  public Object call(Object obj) {
    return DeliverApi.markFirstItem(firstRequestFlag, (BaseResponse) obj);
  }

}
