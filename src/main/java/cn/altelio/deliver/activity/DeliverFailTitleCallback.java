/*
 * Adapts the title bar's selection listener to DeliverFailActivity: create wraps the activity, and
 * each onTitleSelected event reaches onTitleRightClick with the same CommonTitle.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

final class DeliverFailTitleCallback implements CommonTitleSelectListener {
  private final DeliverFailActivity activity;

  private DeliverFailTitleCallback(DeliverFailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static CommonTitleSelectListener create(DeliverFailActivity activity) {
    return new DeliverFailTitleCallback(activity);
  }

  @Override
  public void onTitleSelected(CommonTitle title) {
    // Forwards the chosen title into the activity's onTitleRightClick; nothing
    // is handled here.
    activity.onTitleRightClick(title);
  }
}
