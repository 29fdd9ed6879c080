package cn.altelio.deliver.activity;

import cn.altelio.deliver.adapter.OnReasonChosenListener;

final class DeliverFailAdapterCallback implements OnReasonChosenListener {
  private final DeliverFailActivity activity;

  private DeliverFailAdapterCallback(DeliverFailActivity activity) {
    this.activity = activity;
  }

  public static OnReasonChosenListener create(DeliverFailActivity activity) {
    return new DeliverFailAdapterCallback(activity);
  }

  @Override
  public void onSelected(int visibility, String code) {
    // Passes the free-text row's visibility and the chosen reason code straight to the activity's
    // setReasonCode without any checks.
    activity.setReasonCode(visibility, code);
  }
}
