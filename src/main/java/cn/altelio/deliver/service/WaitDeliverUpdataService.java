package cn.altelio.deliver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 定时更新待配送订单: asks the server for the delivery notices on a fixed interval and posts each
 * NoticeListResult to EventBus, where MainActivity and the two order lists pick it up.
 */
public class WaitDeliverUpdataService extends Service {
    /** Seconds between two polls. */
    static final long POLL_INTERVAL_SECONDS = 60;

    private Subscription timer;
    private Subscription request;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once; further startService calls reach onStartCommand and leave the timer as it is.
        timer = Observable.interval(0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticePollAction(this));
    }

    /**
     * One tick. Skipped while nobody is logged in, since the request carries the user id.
     */
    void pollNotices() {
        DeliverService api = new DeliverService();
        if (api.userInfo == null) {
            LogUtils.log("未登录，跳过获取配送通知");
            return;
        }
        request = api.getDeliveryNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticeResultObserver());
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.unsubscribe();
        }
        if (request != null) {
            request.unsubscribe();
        }
        super.onDestroy();
    }
}
