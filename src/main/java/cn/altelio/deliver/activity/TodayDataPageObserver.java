/*
 * Merges one page of delivery data into the activity's deliveryData and redraws. Every outcome
 * first hides progress and stops the refresh animation. On success, the page counter advances,
 * packages and waves are appended and the paging totals are copied; a failed result changes
 * nothing else, and errors are only logged.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.DeliveryPageResult;
import cn.altelio.deliver.utils.LogUtils;
import rx.Observer;

/**
 * TodayDeliveryDataActivity - 配送分页数据Observer
 * 处理分页数据请求的结果
 */
class TodayDataPageObserver implements Observer {
    final TodayDeliveryDataActivity activity;

    TodayDataPageObserver(TodayDeliveryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object object) {
        handlePageResult((BaseResponse<DeliveryPageResult>) object);
    }

    @Override
    public void onCompleted() {
        LogUtils.log("onCompleted()");
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.stopRefreshing();
        LogUtils.log("onError()" + e.toString());
    }

    public void handlePageResult(BaseResponse<DeliveryPageResult> result) {
        activity.hideProgress();
        activity.stopRefreshing();
        if (result.result) {
            DeliveryPageResult content = result.content;
            // Clearing before appending makes a first request replace the list rather than extend
            // it.
            if (content.isFirstRequest) {
                activity.deliveryData.clear();
            }
            activity.deliveryData.currentPage++;
            activity.deliveryData.deliveryPackages.addAll(content.deliveryPackages);
            activity.deliveryData.deliveryWaves.addAll(content.deliveryWaves);
            activity.deliveryData.refreshData(
                    content.totalCount, content.pageSize, content.currentPage,
                    content.totalPage, content.totalDocCount);
            // A page with fewer than 10 packages marks the end: for example 7 sets isLoadOver,
            // while 10 leaves loading open.
            if (content.deliveryPackages.size() < 10) {
                activity.deliveryData.isLoadOver = true;
            }
            activity.refreshDataView();
        }
    }
}
