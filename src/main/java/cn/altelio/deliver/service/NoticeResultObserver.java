package cn.altelio.deliver.service;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.utils.LogUtils;

import de.greenrobot.event.EventBus;
import rx.Observer;

/**
 * WaitDeliverUpdataService - posts the notices of a successful poll; failures are only logged and
 * the next tick tries again.
 */
class NoticeResultObserver implements Observer {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.log("获取配送通知失败:" + throwable.toString());
    }

    @Override
    public void onNext(Object object) {
        handleNotices((BaseResponse) object);
    }

    public void handleNotices(BaseResponse<NoticeListResult> response) {
        if (response.result && response.content != null) {
            EventBus.getDefault().post(response.content);
        } else {
            LogUtils.log("获取配送通知:" + response.remark);
        }
    }
}
