/*
 * Observer for the score ranking request that stops the fragment's pull-to-refresh spinner on both
 * error and result. On a successful response it shows the ranking list with a column title row on
 * top.
 */
package cn.altelio.deliver.fragment;

import cn.altelio.deliver.adapter.ScoreRankingAdapter2;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CarrierScore;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import rx.Observer;

import java.util.ArrayList;

class ScoreRankingSubscriber implements Observer {
    final ScoreRankingFragment fragment;

    ScoreRankingSubscriber(ScoreRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object baseResponse) {
        handleRankingResult((BaseResponse<ArrayList<CarrierScore>>) baseResponse);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("onError()" + e.toString());
        ToastUtils2.show("数据刷新失败");
        // Without this the spinner keeps turning after a failed refresh.
        fragment.swipeToLoadLayout.setRefreshing(false);
    }

    public void handleRankingResult(BaseResponse<ArrayList<CarrierScore>> response) {
        LogUtils.log("onNext()");
        fragment.swipeToLoadLayout.setRefreshing(false);
        if (response != null && response.result) {
            ArrayList<CarrierScore> scores = response.content;
            // The title row is a plain CarrierScore holding column names, station rank and rider
            // name, and it is inserted at index 0 of the received list itself.
            CarrierScore headerRow = new CarrierScore();
            headerRow.rank = "站点排名";
            headerRow.carrierName = "骑手姓名";
            // The third column title follows rankingPeriod: "1" gives customer rating, "2" on-time
            // rate and "3" average delivery time; any other value leaves it unassigned.
            if (fragment.rankingPeriod.equals("1")) {
                headerRow.avgDeliveryTimeScore = "顾客评分";
            } else if (fragment.rankingPeriod.equals("2")) {
                headerRow.avgDeliveryTimeScore = "配送准时率";
            } else if (fragment.rankingPeriod.equals("3")) {
                headerRow.avgDeliveryTimeScore = "平均配送时长";
            }
            scores.add(0, headerRow);
            // A new adapter replaces the old one on every successful result.
            fragment.adapter = new ScoreRankingAdapter2();
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.setData(fragment.getContext(), scores);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
