/*
 * Receives the sign-in data response for the calendar; success and error both hide the progress
 * indicator first. A successful response is stored in signDataStore, and if it has at least one
 * sign-in day those days go to setSignDates. A failed result, a null or empty day list, or an
 * error all call refreshView instead.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.SignInData;
import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

/**
 * SignCalenderActivity - 签到数据Observer
 * 处理签到数据请求的结果
 */
class SignCalendarDataObserver implements Observer {
    final SignCalenderActivity activity;

    SignCalendarDataObserver(SignCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handleSignInData((BaseResponse<SignInData>) object);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        LogUtils.log("onError()" + e.toString());
        activity.refreshView();
    }

    public void handleSignInData(BaseResponse<SignInData> result) {
        activity.hideProgress();
        LogUtils.log("onNext()");
        if (result.result) {
            activity.signDataStore = result.content;
            LogUtils.log(activity.signDataStore.toString());
            // The null check runs before size(), so a missing list falls through to refreshView.
            if (activity.signDataStore.signInDays != null && activity.signDataStore.signInDays.size() > 0) {
                activity.setSignDates(activity.signDataStore.signInDays);
            } else {
                activity.refreshView();
            }
        } else {
            activity.refreshView();
        }
    }
}
