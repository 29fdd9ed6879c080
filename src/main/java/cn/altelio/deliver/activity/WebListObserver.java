package cn.altelio.deliver.activity;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * WebActivity - 字符串列表Observer
 * 按索引逐个交给 submitImage 处理
 */
class WebListObserver implements Observer {
    final WebActivity activity;

    WebListObserver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull Object object) {
        handleList((ArrayList<String>) object);
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void handleList(@NonNull ArrayList<String> uploadList) {
        // Images are submitted one by one in list order. An empty list submits nothing. Only onNext
        // acts in this observer.
        for (int i = 0; i < uploadList.size(); i++) {
            activity.submitImage(uploadList.get(i));
        }
    }
}
