package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.model.StatusCode;

import cn.altelio.deliver.utils.AppConfig;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.schedulers.Schedulers;

class WarehouseInitAction implements OnSubscribe {
    final UserRepository owner;
    final String userName;

    WarehouseInitAction(UserRepository owner, String userName) {
        this.owner = owner;
        this.userName = userName;
    }

    @Override
    public void call(Object t) {
        fetchWarehouse((Subscriber<? super StatusCode>) t);
    }

    /**
     * The raw warehouse status never reaches the caller. WarehouseSubscriber reduces it to a
     * StatusCode.
     */
    public void fetchWarehouse(Subscriber<? super StatusCode> subscriber) {
        owner.api.getWarehouseInfo(userName, AppConfig.whId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarehouseSubscriber(this, subscriber));
    }
}
