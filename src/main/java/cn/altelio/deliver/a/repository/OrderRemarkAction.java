package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model2.SimpleDataResponse;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class OrderRemarkAction implements OnSubscribe {
    final UserRepository owner;
    final String orderId;
    final String userId;
    final String remark;
    final String phone;

    OrderRemarkAction(UserRepository owner, String orderId, String userId, String remark, String phone) {
        this.owner = owner;
        this.orderId = orderId;
        this.userId = userId;
        this.remark = remark;
        this.phone = phone;
    }

    @Override
    public void call(Object t) {
        submitOrderRemark((Subscriber<? super SimpleDataResponse>) t);
    }

    /**
     * Sends orderId, userId, remark and phone to submitRemark. ApiResultObserver receives this
     * action and the subscriber passed in.
     */
    public void submitOrderRemark(Subscriber<? super SimpleDataResponse> subscriber) {
        owner.api.resetPassword(orderId, userId, remark, phone).subscribe(new ApiResultObserver(this, subscriber));
    }

}
