package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * Calls ScanerActivity.handleTitleSelected with the selected title; create returns a new
 * instance on every call.
 */
final class ScanTitleListener implements CommonTitleSelectListener {
  private final ScanerActivity activity;

  private ScanTitleListener(ScanerActivity activity) {
    this.activity = activity;
  }

  public static CommonTitleSelectListener create(ScanerActivity activity) {
    return new ScanTitleListener(activity);
  }

  @Override
  public void onTitleSelected(CommonTitle commonTitle) {
    activity.handleTitleSelected(commonTitle);
  }
}
