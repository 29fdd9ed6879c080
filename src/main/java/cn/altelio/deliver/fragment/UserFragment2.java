/*
 * Shows a courier's statistics page: user name, assigned site, an attendance switch, and
 * per-period scores, rankings and order counts, with three tabs selecting the period type.
 * initView creates the services and an empty CourierStats, sets up pull-to-refresh and starts the
 * first loadData. Every request runs on the io scheduler, and its result is delivered on the main
 * thread to an observer object constructed with this fragment. currentType is shared by the tab
 * clicks, refresh, the ranking links and the order-detail link, and shouldLoad decides whether a
 * statistics request may start. Further actions here switch site through a list dialog, log out
 * after confirmation, open the password screen and toggle attendance after a location lookup.
 */
package cn.altelio.deliver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.altelio.deliver.activity.ScoreRankingActivity;
import cn.altelio.deliver.activity.TodayDeliveryDataActivity;
import cn.altelio.deliver.activity.UpdataPasswordActivity;
import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

import java.util.List;

public class UserFragment2 extends BaseFragment {

    public static final String TAG = UserFragment2.class.getSimpleName();
    /**
     * Period codes sent as the type argument of getStatistics and ScoreRankingActivity.start;
     * currentType is only ever assigned one of these three and starts at TYPE_YD.
     */
    private static final String TYPE_YD = "YD";
    private static final String TYPE_CM = "CM";
    private static final String TYPE_LM = "LM";
    public static Fragment newInstance(String type) {
        return new UserFragment2();
    }

    String currentType = TYPE_YD;
    DeliverService dataService;
    private UserRepository userRepository;
    /**
     * Gate for loadData: it is cleared before a statistics request starts, and while it is false,
     * calls from initView, refresh or a tab click return without sending anything.
     */
    boolean shouldLoad = true;

    /**
     * Starts as an empty CourierStats from initView; updateViews and deliveryOrderCountsClick read
     * its fields.
     */
    CourierStats userInfo;

    @Bind(R.id.fragment_user_delivery_swiptoloadlayout)SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)ScrollView scrollView;

    @Bind(R.id.fragment_userinfo_username) TextView username;
    @Bind(R.id.fragment_userinfo_shop_name) TextView shopname;
    @Bind(R.id.fragment_user_change_shop) LinearLayout change_shop_line;
    @Bind(R.id.fragment_userinfo_status_switch) SwitchCompat status_switch;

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void handleEvent(RefreshEvent event) {
        // Only event types 1 and 4 refresh this page; other types are ignored. Posting to
        // swipeToLoadLayout queues the runnable on the main thread, so it runs after handleEvent
        // returns rather than inline.
        if(event.type == 1 || event.type == 4){
            LogUtils.log("个人中心数据刷新");
            swipeToLoadLayout.post(new UserFragment2RefreshRunnable(this));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The service, repository and empty stats object are created before loadData, which uses
        // dataService at once. The empty userInfo lets updateViews run before any response, and
        // its null checks then show 0.
        dataService = new DeliverService();
        userRepository = new UserRepository();
        userInfo = new CourierStats();
        initSwipeLayout();
        loadData(currentType);
    }

    @Override
    protected String getPageName() {
        return "个人中心fragment";
    }


    private void initSwipeLayout(){
        // Load-more is switched off, so the pull-down refresh listener is the only gesture
        // handled.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setOnRefreshListener(UserFragment2RefreshAction.create(this));
    }

    /**
     * 数据刷新
     */
    void refresh(){
        // Reloads the current tab under the same shouldLoad gate, so it does nothing while that
        // flag is false.
        loadData(currentType);
    }

    /**
     * 加载数据
     */
    void loadData(String type){
        // The flag is cleared before subscribing, so a second call in the same main-thread turn
        // cannot start a duplicate request. The call runs on io and the observer gets its result
        // on the main thread, where views may be touched.
        if(shouldLoad) {
            shouldLoad = false;
            dataService.getStatistics(AppConfig.profile.id, AppConfig.whId, type)
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RefreshResultObserver(this));
        }
    }

    void updateViews(){
        username.setText("用户名：" + userInfo.realName);
        shopname.setText("归属站点：" + userInfo.whName);
        // Calling equals on the constant means a null attendanceStatus simply leaves the switch
        // unchecked; only the exact string ON checks it.
        if("ON".equals(userInfo.attendanceStatus)){
            status_switch.setChecked(true);
        }else{
            status_switch.setChecked(false);
        }
        // An empty or null score shows 0. Rates and times get their unit only when present:
        // onTimeRate 95 shows 95%, while null shows a bare 0. Ranks show 排名 followed by the rank,
        // or 排名0 when null.
        customerScore.setText(TextUtils.isEmpty(userInfo.customerScore) ? "0" : userInfo.customerScore);
        customerScoreRank.setText("排名" + (userInfo.customerScoreRank == null ? "0" : "" + userInfo.customerScoreRank));
        ontimeRate.setText(userInfo.onTimeRate == null ? "0" : userInfo.onTimeRate + "%");
        ontimeRateRank.setText("排名" + (userInfo.onTimeRateRank == null ? "0" : "" + userInfo.onTimeRateRank));
        avgDeliveryTime.setText(userInfo.avgDeliveryTime == null ? "0" : userInfo.avgDeliveryTime + "分钟");
        avgDeliveryTimeRank.setText("排名" + (userInfo.avgDeliveryTimeRank == null ? "0" : "" + userInfo.avgDeliveryTimeRank));
        // Order counts are concatenated as they are with 单 appended, with no null fallback.
        deliveryOrderCounts.setText(userInfo.deliveryOrderCounts + "单");
        deliveryOrderCountRank.setText("排名" + (userInfo.deliveryOrderCountRank == null ? "0" : "" + userInfo.deliveryOrderCountRank));
        ontimeOrderCounts.setText(userInfo.onTimeOrderCounts + "单");
        delayOrderCounts.setText(userInfo.delayOrderCounts + "单");
        abnormalOrderCounts.setText(userInfo.abnormalOrderCounts + "单");
        failOrderCounts.setText(userInfo.failOrderCounts + "单");
    }

    @OnClick(R.id.fragment_userinfo_yd)
    public void ydClick(View view){
        // currentType changes even when the gate drops the request, so later ranking and detail
        // clicks already use the new period.
        currentType = TYPE_YD;
        loadData(currentType);
    }

    @OnClick(R.id.fragment_userinfo_cm)
    public void cmClick(View view){
        currentType = TYPE_CM;
        loadData(currentType);
    }

    @OnClick(R.id.fragment_userinfo_lm)
    public void lmClick(View view){
        currentType = TYPE_LM;
        loadData(currentType);
    }

    @OnClick(R.id.fragment_userinfo_customer_score_ll)
    public void customerScoreClick(View view){
        // Each metric row opens the ranking screen for the current period; the rows differ only in
        // the fixed code passed as the third argument.
        ScoreRankingActivity.start(getContext(), currentType, "1");
    }

    @OnClick(R.id.fragment_userinfo_ontime_rate_ll)
    public void ontimeRateClick(View view){
        ScoreRankingActivity.start(getContext(), currentType, "2");
    }

    @OnClick(R.id.fragment_userinfo_avg_delivery_time_ll)
    public void avgDeliveryTimeClick(View view){
        ScoreRankingActivity.start(getContext(), currentType, "3");
    }

    @OnClick(R.id.fragment_userinfo_delivery_order_counts_ll)
    public void deliveryOrderCountsClick(View view){
        // Order detail opens only for TYPE_YD; the other tabs show a toast instead. totalPerDay is
        // passed as a string under the key today_total_delivery_count.
        if(currentType.equals(TYPE_YD)) {
            Bundle bundle = new Bundle();
            bundle.putString("today_total_delivery_count", userInfo.totalPerDay + "");
            NavigationUtils.startActivity(getContext(), TodayDeliveryDataActivity.class, bundle);
        }else{
            ToastUtils2.show("只能查询昨天数据明细");
        }
    }

    @OnClick(R.id.fragment_user_change_shop)
    public void changeshop(View v){
        LogUtils.log("显示切换门店弹框");
        loadShopList();
    }

    @OnClick(R.id.fragment_userinfo_exit_login)
    public void exitLogin(View v){
        LogUtils.log("点击显示退出登录弹框");
        showLogoutDialog();
    }

    @OnClick(R.id.fragment_user_updata_pwd)
    public void updataPwdClinck(View v){
        LogUtils.log("修改密码");
        NavigationUtils.startActivity(getContext(), UpdataPasswordActivity.class);
    }

    private void loadShopList(){
        // Progress is shown before the warehouse list request, whose result goes to
        // ListResultObserver on the main thread.
        showProgress();
        dataService.getWarehouseList()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListResultObserver(this));
    }

    private void changeShop(String shopId){
        showProgress();
        // shopId is also handed to the observer, so the chosen site is available to it when the
        // switch result arrives.
        dataService.switchWarehouse(shopId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SwitchShopResultObserver(this, shopId));
    }

    private void logout(){
        showProgress();
        userRepository.logOut()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LogoutResultObserver(this));
    }

    private void showLogoutDialog(){
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage("确定退出当账号?");
        dialog.setCancelable(true);
        // The confirm listener is built from this fragment and the dialog, the cancel listener
        // from the dialog alone, matching the instance onLogoutConfirm and the static
        // dismissDialog below.
        dialog.setPositiveButton("确定", UserFragment2ClickListener.create(this, dialog));
        dialog.setNegativeButton("取消", UserFragment2StaticClickListener.create(dialog));
        dialog.show();
    }

    final void onLogoutConfirm(ConfirmDialog dialog, View view){
        // logout runs first, so its progress indicator is already showing when the dialog closes.
        logout();
        dialog.dismiss();
    }

    static void dismissDialog(ConfirmDialog dialog, View view){
        dialog.dismiss();
    }

    void showShopDialog(final List<Warehouse> shopList){
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        // Rows are added in shopList order, so a row position is also the index into shopList that
        // onShopSelected uses; an empty list gives an empty dialog.
        for(Warehouse shop : shopList){
            adapter.add(shop.whName);
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(UserFragment2ItemClickListener.create(this, shopList, dialog));
        dialog.setCancelable(true);
        dialog.setContentView(listView);
        dialog.show();
    }

    final void onShopSelected(List shopList, ConfirmDialog dialog, AdapterView<?> parent, View view, int position, long id){
        LogUtils.log("点击位置:" + position);
        // Tapping row 2 sends the id of shopList.get(2), turned into a string, to changeShop; the
        // cast is needed because shopList arrives as a raw List.
        changeShop(((Warehouse) shopList.get(position)).id + "");
        dialog.dismiss();
    }

    final void updateTypeTabs(){
        // All three tabs are reset to the default color at 16sp, and then only the one matching
        // currentType gets the checked color at 20sp. For CM, cm is highlighted while yd and lm
        // stay plain, and a value matching no tab highlights none.
        int defaultColor = getResources().getColor(R.color.subject_text_color);
        int checkedColor = getResources().getColor(R.color.google_yellow);

        yd.setTextColor(defaultColor);
        cm.setTextColor(defaultColor);
        lm.setTextColor(defaultColor);
        yd.setTextSize(16f);
        cm.setTextSize(16f);
        lm.setTextSize(16f);

        if(currentType.equals(TYPE_YD)){
            yd.setTextColor(checkedColor);
            yd.setTextSize(20f);
        }else if(currentType.equals(TYPE_CM)){
            cm.setTextColor(checkedColor);
            cm.setTextSize(20f);
        }else if(currentType.equals(TYPE_LM)){
            lm.setTextColor(checkedColor);
            lm.setTextSize(20f);
        }
    }


    @OnClick(R.id.fragment_userinfo_status_switch)
    public void onClinckStatusSwitch(View v){
        toggleAttendance();
    }

    private void toggleAttendance(){
        // Attendance is not flipped here; the location-then-status chain runs behind a progress
        // indicator, and in this class setChecked is called only from updateViews, based on
        // attendanceStatus.
        showProgress();
        fetchAttendanceStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReceiveResultObserver(this));
    }

    /**
     * Begins with LocationHelper.observeLocation(true); the BaseResponse comes from the
     * StatusLocationFunc2 step.
     */
    public rx.Observable<BaseResponse> fetchAttendanceStatus(){
        // observeOn(io) moves emissions onto the io scheduler before flatMap, so
        // StatusLocationFunc2 runs there on whatever thread the location arrives; toggleAttendance
        // then moves the final result to the main thread.
        return LocationHelper.observeLocation(true)
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new StatusLocationFunc2(this));
    }

}
