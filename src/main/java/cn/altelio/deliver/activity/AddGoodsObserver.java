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
        // Uses the same index 2 sound as a rejected add in handleAddResult.
        activity.soundPool.play((Integer) activity.soundIds.get(2), 1, 1, 0, 0, 1);
    }

    public void handleAddResult(BaseResponse<WaitDeliveryResult> result) {
        LogUtils.log("onNext()");
        // Success plays the sound at index 1 and resets input only while the manual input line is
        // visible. Failure clears the input, plays the index 2 sound and shows the server's
        // remark.
        if (result.result) {
            activity.soundPool.play((Integer) activity.soundIds.get(1), 1, 1, 0, 0, 1);
            activity.showTip("添加成功");
            if (activity.edit_input_line.getVisibility() == View.VISIBLE) {
                activity.resetInput();
            }
        } else {
            activity.inputEdit.setText("");
            activity.soundPool.play((Integer) activity.soundIds.get(2), 1, 1, 0, 0, 1);
            activity.showTip(result.remark);
        }
    }
}
