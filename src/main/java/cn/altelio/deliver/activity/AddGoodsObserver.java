package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.WaitDeliveryResult;
import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

/**
 * ScanerActivity - 添加请求的Observer
 * 处理添加结果并播放对应提示音
 */
class AddGoodsObserver implements Observer {
    final ScanerActivity activity;

    AddGoodsObserver(ScanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleAddResult((BaseResponse<WaitDeliveryResult>) object);
    }

    @Override
    public void onCompleted() {
        LogUtils.log("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("onError()");
        activity.showTip("添加失败");
        // Plays the same fail sound as a rejected add in handleAddResult.
        activity.soundPool.play(activity.soundMap.get(ScanerActivity.SOUND_FAIL), 1, 1, 0, 0, 1);
    }

    public void handleAddResult(BaseResponse<WaitDeliveryResult> result) {
        LogUtils.log("onNext()");
        // Success plays the success sound and resets input only while the manual input line is
        // visible. Failure clears the input, plays the fail sound and shows the server's
        // remark.
        if (result.result) {
            activity.soundPool.play(activity.soundMap.get(ScanerActivity.SOUND_SUCCESS), 1, 1, 0, 0, 1);
            activity.showTip("添加成功");
            if (activity.edit_input_line.getVisibility() == View.VISIBLE) {
                activity.resetInput();
            }
        } else {
            activity.inputEdit.setText("");
            activity.soundPool.play(activity.soundMap.get(ScanerActivity.SOUND_FAIL), 1, 1, 0, 0, 1);
            activity.showTip(result.remark);
        }
    }
}
