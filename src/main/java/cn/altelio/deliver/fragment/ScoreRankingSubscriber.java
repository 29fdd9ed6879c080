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
        fragment.swipeToLoadLayout.setRefreshing(false);
    }

    public void handleRankingResult(BaseResponse<ArrayList<CarrierScore>> response) {
        LogUtils.log("onNext()");
        fragment.swipeToLoadLayout.setRefreshing(false);
        if (response != null && response.result) {
            ArrayList<CarrierScore> lists = response.content;
            CarrierScore rankBean = new CarrierScore();
            rankBean.rank = "站点排名";
            rankBean.carrierName = "骑手姓名";
            if (fragment.rankingPeriod.equals("1")) {
                rankBean.avgDeliveryTimeScore = "顾客评分";
            } else if (fragment.rankingPeriod.equals("2")) {
                rankBean.avgDeliveryTimeScore = "配送准时率";
            } else if (fragment.rankingPeriod.equals("3")) {
                rankBean.avgDeliveryTimeScore = "平均配送时长";
            }
            lists.add(0, rankBean);
            fragment.adapter = new ScoreRankingAdapter2();
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.setData(fragment. getContext(), lists);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
