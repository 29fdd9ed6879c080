package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaitDeliveryResult;
import cn.altelio.deliver.utils.LogUtils;

import rx.Observer;

class ScanResultObserver implements Observer {
  final ScanerActivity activity;

  ScanResultObserver(ScanerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object object) {
    handleScanResult((BaseResponse<WaitDeliveryResult>) object);
  }

  @Override
  public void onCompleted() {
    LogUtils.log("onCompleted");
  }

  @Override
  public void onError(Throwable throwable) {
    LogUtils.log("onError()");
    activity.showMessage("添加失败");
    // soundMap must already hold SOUND_FAIL when a failure arrives, or unboxing the null id throws.
    // Loop 0 plays it once at full volume.
    activity.soundPool.play(activity.soundMap.get(ScanerActivity.SOUND_FAIL), 1.0F, 1.0F, 0, 0, 1.0F);
  }

  public void handleScanResult(BaseResponse<WaitDeliveryResult> response) {
    LogUtils.log("onNext()");
    // Only a successful result hides the progress; a rejected scan clears the input, plays the fail
    // sound and shows the server remark instead.
    if (response.result) {
      activity.hideProgress();
      activity.onPackageAdded(response.content);
    } else {
      activity.inputEdit.setText("");
      activity.soundPool.play(activity.soundMap.get(ScanerActivity.SOUND_FAIL), 1.0F, 1.0F, 0, 0, 1.0F);
      activity.showMessage(response.remark);
    }
  }
}
