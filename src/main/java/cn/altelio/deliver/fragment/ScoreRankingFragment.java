/*
 * Shows a score ranking list for AppConfig.profile.id and AppConfig.whId, narrowed by the ranking
 * type and period given to the constructor. Each load calls DeliverService.getScoreRanking on the
 * io scheduler and hands the result to ScoreRankingSubscriber on the main thread. Pull-to-refresh
 * reloads, load-more only stops its spinner, and RefreshEvent types 1 and 4 post a reload onto the
 * swipe layout.
 */
package cn.altelio.deliver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;

import cn.altelio.deliver.adapter.ScoreRankingAdapter2;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.model2.CarrierScore;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.view.FullyLinearLayoutManager;
import cn.altelio.deliver.view.RecyclerViewForScrollView;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class ScoreRankingFragment extends BaseFragment {


    @Bind(R.id.fagment_score_ranking_swiptoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.fragment_score_ranking_list)
    RecyclerViewForScrollView recyclerView;


    private DeliverService rankingService;

    ScoreRankingAdapter2 adapter;

    private ArrayList<CarrierScore> rankings;

    private String rankingType;

    String rankingPeriod;

    /**
     * Type and period are fixed for the life of the instance and sent with every load.
     */
    public ScoreRankingFragment(String rankingType, String period) {
        this.rankingType = rankingType;
        this.rankingPeriod = period;
    }

    @Override
    protected void handleEvent(RefreshEvent event) {
        if (event.type == 1 || event.type == 4) {
            LogUtils.log("数据刷新");
            // The reload runs later, on the layout's message queue, through post.
            swipeToLoadLayout.post(new ScoreRankingRefreshRunnable(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_ranking;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        rankingService = new DeliverService();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        initListeners();
        loadRanking();
    }

    private void initListeners() {
        // Clears any load-more state up front.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setOnRefreshListener(this::reloadData);
        // Load-more only stops its own spinner, since this fragment never requests further pages.
        swipeToLoadLayout.setOnLoadMoreListener(this::stopLoadingMore);
    }

    final void reloadData() {
        loadRanking();
    }

    final void stopLoadingMore() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected String getPageName() {
        return "站点排行";
    }

    private void loadRanking() {
        // AppConfig.profile must already be set, because its id is read directly.
        rankingService.getScoreRanking(AppConfig.profile.id, AppConfig.whId, rankingType, rankingPeriod)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ScoreRankingSubscriber(this));
    }

}
