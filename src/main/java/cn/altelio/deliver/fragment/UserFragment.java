/*
 * Shows a courier's profile screen: it loads a summary through DeliverService into userInfo and
 * fills the name, site and attendance switch from it. A load starts from initView, from
 * pull-to-refresh, and from RefreshEvent types 1 and 4, all gated by the shouldLoad flag. Taps
 * open other activities or start request flows: change the site through a list dialog, log out
 * after a confirm dialog, or toggle attendance after a location fix. Each request does its work on
 * the io scheduler and delivers to an observer built with this fragment on the main thread, so
 * observers can touch views.
 */
package cn.altelio.deliver.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.activity.HistoryActivity;
import cn.altelio.deliver.activity.SignCalenderActivity;
import cn.altelio.deliver.activity.TodayDeliveryDataActivity;
import cn.altelio.deliver.activity.UpdataPasswordActivity;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.CourierStats;
import cn.altelio.deliver.model2.Warehouse;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

import java.util.List;

public class UserFragment extends BaseFragment {
    public static final String TAG = UserFragment.class.getSimpleName();


    @Bind(R.id.swipe_target)
    ScrollView scrollView;
    @Bind(R.id.fragment_user_delivery_swiptoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.fragment_userinfo_username)
    TextView username;
    @Bind(R.id.fragment_userinfo_shop_name)
    TextView shopname;
    @Bind(R.id.fragment_user_change_shop)
    LinearLayout change_shop_line;
    @Bind(R.id.fragment_userinfo_status_switch)
    SwitchCompat status_switch;

    //服务
    private UserRepository userRepository;
    /**
     * Starts true, so the loadUserInfo call made from initView sends the first request.
     */
    boolean shouldLoad = true;

    DeliverService userService;

    /**
     * Starts as an empty CourierStats so todayClinck and updateUserInfoView have an object to read
     * before any summary arrives.
     */
    CourierStats userInfo;

    public static Fragment newInstance(String pageName) {
        return new UserFragment();
    }

    @Override
    protected void handleEvent(RefreshEvent event) {
        // Only types 1 and 4 reload; View.post runs the RefreshRunnable later on the UI thread
        // instead of inside this handler.
        if (event.type == 1 || event.type == 4) {
            LogUtils.log("个人中心数据刷新");
            swipeToLoadLayout.post(new RefreshRunnable(this));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The services are created before loadUserInfo runs, since it calls userService right
        // away.
        userService = new DeliverService();
        userRepository = new UserRepository();
        userInfo = new CourierStats();
        initRefreshLayout();
        loadUserInfo();
    }

    @Override
    protected String getPageName() {
        return "个人中心fragment";
    }

    private void initRefreshLayout() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setOnRefreshListener(UserFragmentRefreshListener.create(this));
    }

    /**
     * Delegates to loadUserInfo, so it is subject to the same shouldLoad gate and may do nothing.
     */
    final void refreshUserInfo() {
        loadUserInfo();
    }

    /**
     * Only a call made while shouldLoad is true sends a request. It clears the flag first, so
     * repeated pull-to-refresh or events do not stack requests. Until the flag is set back to
     * true, later calls do nothing.
     */
    final void loadUserInfo() {
        if (shouldLoad) {
            shouldLoad = false;
            // The profile id and site id are read from AppConfig when the call is made, not stored
            // here.
            userService.getOrderSummary(AppConfig.profile.id, AppConfig.whId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(this));
        }
    }

    /**
     * Example: attendanceStatus "ON" checks the switch, while "OFF", any other text or null
     * unchecks it, since "ON".equals(null) is false; a null realName shows as the text "null".
     */
    final void updateUserInfoView() {
        username.setText("用户名：" + userInfo.realName);
        shopname.setText("归属站点：" + userInfo.whName);
        if ("ON".equals(userInfo.attendanceStatus)) {
            status_switch.setChecked(true);
        } else {
            status_switch.setChecked(false);
        }
    }

    //切换分拣站点
    @OnClick(R.id.fragment_user_change_shop)
    public void changeshop(View view) {
        LogUtils.log("显示切换门店弹框");
        loadShopList();
    }

    //退出登录
    @OnClick(R.id.fragment_userinfo_exit_login)
    public void exitLogin(View view) {
        LogUtils.log("点击显示退出登录弹框");
        showExitDialog();
    }

    @OnClick(R.id.fragment_user_updata_pwd)
    public void updataPwdClinck(View view) {
        LogUtils.log("修改密码");
        NavigationUtils.startActivity(getContext(), UpdataPasswordActivity.class);
    }

    @OnClick(R.id.fragment_user_today)
    public void todayClinck(View view) {
        LogUtils.log("今日战绩");
        Bundle bundle = new Bundle();
        // The count is turned into text by concatenation, for example 12 becomes "12"; time_type
        // is also passed as the string "1".
        bundle.putString("today_total_delivery_count", userInfo.totalPerDay + "");
        bundle.putString("time_type", "1");
        NavigationUtils.startActivityWithExtras(getContext(), TodayDeliveryDataActivity.class, bundle);
    }

    @OnClick(R.id.fragment_user_history)
    public void historyClinck(View view) {
        LogUtils.log("历史战绩");
        NavigationUtils.startActivity(getContext(), HistoryActivity.class);
    }

    @OnClick(R.id.fragment_user_checking)
    public void checkingClinck(View view) {
        LogUtils.log("考勤管理");
        NavigationUtils.startActivity(getContext(), SignCalenderActivity.class);
    }


    // 网络加载和处理事件

    //-----------开始加载店铺列表--------------
    private void loadShopList() {
        // Shows progress before the warehouse list request; the list reaches UserListObserver on
        // the main thread.
        showProgress();
        userService.getWarehouseList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserListObserver(this));
    }

    //提交切换店铺
    private void switchShop(String warehouseId) {
        showProgress();
        userService.switchWarehouse(warehouseId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SwitchStoreObserver(this, warehouseId));
    }

    //退出
    private void logout() {

        showProgress();
        userRepository.logOut()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LogoutObserver(this));
    }

    //-----------------对话框处理------------------
    //显示退出登录对话框
    private void showExitDialog() {
        // The positive button's listener gets both this fragment and the dialog, so it can run
        // onExitConfirm; the negative one gets only the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage("确定退出当账号?");
        dialog.setCancelable(true);
        dialog.setPositiveButton("确定", UserFragmentDialogClickListener.create(this, dialog));
        dialog.setNegativeButton("取消", UserFragmentStaticClickListener.create(dialog));
        dialog.show();
    }

    /**
     * Logout is subscribed before the dismiss, and dismissing the dialog does not unsubscribe it.
     */
    final void onExitConfirm(ConfirmDialog dialog, View view) {
        logout();
        dialog.dismiss();
    }

    /**
     * Static because cancelling needs only the dialog, not any fragment state.
     */
    static void dismissDialog(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    //显示切换门店弹出框
    void showShopDialog(List<Warehouse> warehouses) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        // Names are added in list order, so an adapter position equals the index in warehouses,
        // which onShopItemClick relies on.
        for (Warehouse shopinfo :
                warehouses) {
            adapter.add(shopinfo.whName);
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(UserFragmentItemClickListener.create(this, warehouses, dialog));
        dialog.setCancelable(true);
        dialog.setContentView(listView);
        dialog.show();
    }

    final void onShopItemClick(List warehouses, ConfirmDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log("点击位置:" + position);
        // Example: a tap at position 2 takes warehouses.get(2), and an id of 15 becomes the string
        // "15" for switchShop.
        switchShop("" + ((Warehouse) warehouses.get(position)).id);
        dialog.dismiss();
    }

    /**
     * As a CompoundButton, the switch flips its checked state before this click handler runs, so
     * it already shows the new state while the request is pending.
     */
    @OnClick(R.id.fragment_userinfo_status_switch)
    public void onClinckStatusSwitch(View view) {
        toggleAttendance();
    }

    //-------上班开关------
    private void toggleAttendance() {
        showProgress();
        // The location step and request run off the main thread, and StatusResultObserver receives
        // the response on the main thread.
        fetchAttendanceStatus()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StatusResultObserver(this));
    }

    /**
     * Each emission from the location stream is mapped by StatusLocationFunc into a request
     * observable; observeOn io keeps that mapping off the thread the location arrives on.
     */
    public rx.Observable<BaseResponse> fetchAttendanceStatus() {
        return LocationHelper.observeLocation(true)
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new StatusLocationFunc(this));
    }


}
