/*
 * Shows a courier's statistics for one period at a time and links to ranking and detail pages.
 * Tapping the YD, CM or LM tab stores the type in selectedType and calls loadStats. loadStats
 * cancels any request still in flight, runs the statistics call on the io scheduler and hands
 * results on the main thread to a HistorySubscriber built with this activity. refreshTabs and
 * bindStats turn selectedType and the stats field into tab styling and text; they are
 * package-private, so other classes in the package can call them. The metric rows open
 * ScoreRankingActivity, or a delivery detail page, for the currently selected type.
 */
package cn.altelio.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.CommonTitle;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    /**
     * Extra keys used by start. The type constants below are the values selectedType can hold,
     * compared with equals in refreshTabs and deliveryOrderCountsClick.
     */
    private static final String timeRangeKey = "TIME_RANGE_KEY";
    private static final String typeKey = "TYPE_KEY";
    private static final String ydType = "YD";
    private static final String cmType = "CM";
    private static final String lmType = "LM";
    
    @Bind(R.id.activity_history_title) CommonTitle title;
    @Bind(R.id.fragment_userinfo_yd) TextView yd;
    @Bind(R.id.fragment_userinfo_cm) TextView cm;
    @Bind(R.id.fragment_userinfo_lm) TextView lm;

    @Bind(R.id.fragment_userinfo_customer_score) TextView customerScore;
    @Bind(R.id.fragment_userinfo_customer_score_rank) TextView customerScoreRank;
    @Bind(R.id.fragment_userinfo_ontime_rate) TextView ontimeRate;
    @Bind(R.id.fragment_userinfo_ontime_rate_rank) TextView ontimeRateRank;
    @Bind(R.id.fragment_userinfo_avg_delivery_time) TextView avgDeliveryTime;
    @Bind(R.id.fragment_userinfo_avg_delivery_time_rank) TextView avgDeliveryTimeRank;
    @Bind(R.id.fragment_userinfo_delivery_order_counts_tv) TextView deliveryOrderCountsTv;
    @Bind(R.id.fragment_userinfo_delivery_order_counts) TextView deliveryOrderCounts;
    @Bind(R.id.fragment_userinfo_delivery_order_count_rank) TextView deliveryOrderCountRank;
    @Bind(R.id.fragment_userinfo_ontime_order_counts) TextView ontimeOrderCounts;
    @Bind(R.id.fragment_userinfo_delay_order_counts) TextView delayOrderCounts;
    @Bind(R.id.fragment_userinfo_abnormal_order_counts) TextView abnormalOrderCounts;
    @Bind(R.id.fragment_userinfo_fail_order_counts) TextView failOrderCounts;

    /**
     * Starts at the YD type, so the first load in onCreate is for YD.
     */
    private String selectedType = ydType;
    /**
     * Becomes false as soon as a request is started. It is package-private, so it can be reset
     * from outside this class.
     */
    boolean requestIdle = true;
    private DeliverService deliveryApi;
    private UserRepository userApi;
    /**
     * Subscription of the latest request. loadStats cancels it if the request is still marked in
     * flight, and onDestroy cancels it when the screen goes away.
     */
    private rx.Subscription statsRequest;
    
    private ArrayList<String> items = new HistoryTitleList(this);

    /**
     * Puts the period and type under the two extra keys and starts the screen from the given
     * context. onCreate begins from the YD default of selectedType.
     */
    public static void start(Context context, String timeRange, String type) {
        Intent starter = new Intent(context, HistoryActivity.class);
        starter.putExtra(timeRangeKey, timeRange);
        starter.putExtra(typeKey, type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because ButterKnife.bind looks up the bound
        // views in the content view and fails on any required view that is missing.
        setContentView(R.layout.activity_history);
        initView();
        deliveryApi = new DeliverService();
        userApi = new UserRepository();
        // Creating stats before any result arrives means a tap on deliveryOrderCountsClick before
        // the first response reads totalPerDay from an object, not from null.
        stats = new CourierStats();
        loadStats(selectedType);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a response that arrives after destruction from reaching the
        // subscriber that holds this activity.
        super.onDestroy();
        if (statsRequest != null) {
            statsRequest.unsubscribe();
        }
    }

    private void initView(){
        ButterKnife.bind(this);
        // title can only be used after the bind call above has filled it in.
        title.setTitleMessage("历史战绩");
    }

    /**
     * The requestIdle flag keeps one request in flight at a time. A tab tapped while one is in
     * flight drops that request and asks for its own period.
     */
    private void loadStats(String type) {
        // Example: the user taps CM while the YD request is still pending. requestIdle is false,
        // so the YD subscription is cancelled and the flag reset, and the block below then starts
        // the CM request. After this first block requestIdle is always true, so the second check
        // always passes.
        if (!requestIdle) {
            statsRequest.unsubscribe();
            requestIdle = true;
        }
        if (requestIdle) {
            requestIdle = false;
            // The request is built from AppConfig.profile.id, AppConfig.whId and the period type.
            // subscribeOn moves the network work to the io scheduler, and observeOn delivers
            // results on the main thread, where views may be touched.
            statsRequest = deliveryApi.getStatistics(
                    AppConfig.profile.id,
                    AppConfig.whId,
                    type)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HistorySubscriber(this));
            
        }
    }

    /**
     * Resets all three tabs to the default colour at size 16, then recolours and enlarges only the
     * tab matching selectedType to 20. A bare number in setTextSize is taken as scaled pixels.
     * Example: with CM selected, cm ends yellow at 20 while yd and lm stay at the default 16; a
     * type matching none of the three leaves every tab at the default.
     */
    final void refreshTabs() {
        final int defaultColor = getResources().getColor(R.color.subject_text_color);
        final int selectColor = getResources().getColor(R.color.google_yellow);

        yd.setTextColor(defaultColor);
        cm.setTextColor(defaultColor);
        lm.setTextColor(defaultColor);
        yd.setTextSize(16);
        cm.setTextSize(16);
        lm.setTextSize(16);

        if (selectedType.equals(ydType)) {
            yd.setTextColor(selectColor);
            yd.setTextSize(20);
        } else if (selectedType.equals(cmType)) {
            cm.setTextColor(selectColor);
            cm.setTextSize(20);
        } else if (selectedType.equals(lmType)) {
            lm.setTextColor(selectColor);
            lm.setTextSize(20);
        }
    }

    CourierStats stats;

    /**
     * Fills every metric view from stats, showing 0 for a missing value. customerScore also falls
     * back to 0 on an empty string via TextUtils.isEmpty; the other values fall back only on null.
     * Units are added only when a value is present: onTimeRate 95 shows 95%, avgDeliveryTime 30
     * shows 30分钟, and null shows a bare 0. Each rank line is prefixed with 排名, so a null rank
     * reads 排名0.
     */
    final void bindStats() {
        customerScore.setText(TextUtils.isEmpty(stats.customerScore) ? "0" : stats.customerScore);
        String rank = stats.customerScoreRank == null ? "0" : "" + stats.customerScoreRank;
        customerScoreRank.setText("排名" + rank);

        String rate = stats.onTimeRate == null ? "0" : stats.onTimeRate + "%";
        ontimeRate.setText(rate);
        rank = stats.onTimeRateRank == null ? "0" : "" + stats.onTimeRateRank;
        ontimeRateRank.setText("排名" + rank);

        String delivery = stats.avgDeliveryTime == null ? "0" : stats.avgDeliveryTime + "分钟";
        avgDeliveryTime.setText(delivery);
        rank = stats.avgDeliveryTimeRank == null ? "0" : "" + stats.avgDeliveryTimeRank;
        avgDeliveryTimeRank.setText("排名" + rank);

        // The order counts are joined to the 单 suffix directly, with no null fallback.
        deliveryOrderCounts.setText(stats.deliveryOrderCounts + "单");
        rank = stats.deliveryOrderCountRank == null ? "0" : "" + stats.deliveryOrderCountRank;
        deliveryOrderCountRank.setText("排名" + rank);

        ontimeOrderCounts.setText(stats.onTimeOrderCounts + "单");
        delayOrderCounts.setText(stats.delayOrderCounts + "单");
        abnormalOrderCounts.setText(stats.abnormalOrderCounts + "单");
        failOrderCounts.setText(stats.failOrderCounts + "单");
    }

    @OnClick(R.id.fragment_userinfo_yd)
    public void ydClick(View view) {
        // selectedType is set before loading, so later ranking and detail taps use the tab just
        // chosen.
        selectedType = ydType;
        loadStats(selectedType);
    }

    @OnClick(R.id.fragment_userinfo_cm)
    public void cmClick(View view) {
        selectedType = cmType;
        loadStats(selectedType);
    }

    @OnClick(R.id.fragment_userinfo_lm)
    public void lmClick(View view) {
        selectedType = lmType;
        loadStats(selectedType);
    }

    @OnClick(R.id.fragment_userinfo_customer_score_ll)
    public void customerScoreClick(View view) {
        // Each metric row passes the current tab type and its own code string to
        // ScoreRankingActivity.
        ScoreRankingActivity.start(this, selectedType, "1");
    }

    @OnClick(R.id.fragment_userinfo_ontime_rate_ll)
    public void ontimeRateClick(View view) {
        ScoreRankingActivity.start(this, selectedType, "2");
    }

    @OnClick(R.id.fragment_userinfo_avg_delivery_time_ll)
    public void avgDeliveryTimeClick(View view) {
        ScoreRankingActivity.start(this, selectedType, "3");
    }

    @OnClick(R.id.fragment_userinfo_delivery_order_counts_ll)
    public void deliveryOrderCountsClick(View view) {
        // Detail is offered only for the YD type, which opens the detail page with the yesterday
        // time type. For CM or LM, a toast says that only yesterday's detail can be queried. The
        // total is passed as a string built from stats.totalPerDay.
        if (selectedType.equals(ydType)) {
            Bundle bundle = new Bundle();
            bundle.putString(TodayDeliveryDataActivity.KEY_TOTAL_COUNT, "" + stats.totalPerDay);
            bundle.putString(TodayDeliveryDataActivity.KEY_TIME_TYPE, TodayDeliveryDataActivity.TIME_TYPE_YESTERDAY);
            NavigationUtils.startActivity(this, TodayDeliveryDataActivity.class, bundle);
        } else {
            ToastUtils2.show("只能查询昨天数据明细");
        }
    }
}
