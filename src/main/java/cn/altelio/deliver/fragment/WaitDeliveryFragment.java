/*
 * Shows the list of packages waiting for delivery, with pull-to-refresh, load-more paging, a
 * keyword search bar, select-all and a start-delivery button. List and selection state live in a
 * WaitDeliveryState presenter; loadData fetches pages through DeliveryRepository, and refreshView
 * redraws the title, notice hint, empty-list header and select-all controls from that state. The
 * onDuty flag decides whether the start button sends a location-based start-work request or
 * submits the listed orders, and also which empty view is shown. A 24-hour countdown timer ticking
 * every second runs from initView until onDestroyView, while handleEvent and onNoticeEvent react
 * to refresh and notice events.
 */
package cn.altelio.deliver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.altelio.deliver.adapter.WaitDeliveryOrderAdapter;
import cn.altelio.deliver.a.repository.DeliveryRepository;
import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.model.store.WaitDeliveryState;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.FragmentCommentTitleView;
import cn.altelio.deliver.view.RadiusButton;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

public class WaitDeliveryFragment extends BaseFragment {

    public static final String TAG = WaitDeliveryFragment.class.getSimpleName();
    private LinearLayout emptyWaitView;
    private LinearLayout emptyEndView;
    @Bind(R.id.fragment_wait_delivery_select_all_line)
    LinearLayout selectAllLine;
    /*全选或全不选 字样*/
    @Bind(R.id.fragment_wait_delivery_select_all_tv)
    TextView selectAllTv;
    /*全选 图片*/
    @Bind(R.id.fragment_wait_delivery_select_all_img)
    ImageView selectAllImg;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_wait_delivery_swiptoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /*开始配送*/
    @Bind(R.id.fragment_wait_delivery_to_start_deliver)
    RadiusButton startButton;


    @Bind(R.id.hint_tv)
    TextView hinttv;
    @Bind(R.id.hint_line)
    LinearLayout hintLine;
    @Bind(R.id.fragment_wait_delivery_title)
    FragmentCommentTitleView title;
    @Bind(R.id.fragment_wait_delivery_search_rel)
    RelativeLayout mSearchTitle_rel;
    @Bind(R.id.fragment_wait_delivery_search_close_iv)
    ImageView mSearchClose_iv;
    @Bind(R.id.fragment_wait_delivery_search_edit)
    EditText mSearchText_edit;
    @Bind(R.id.fragment_wait_delivery_search_clear_text_iv)
    ImageView mSearchClear_iv;
    @Bind(R.id.fragment_wait_delivery_search_ok_tv)
    TextView mSearchOk_tv;
    WaitDeliveryOrderAdapter orderAdapter;
    WaitDeliveryState presenter;
    /**
     * Keyword sent with every list request; clearSearch resets it to empty at the start of each
     * pull-to-refresh.
     */
    String searchKeyword = "";
    /**
     * 是否是全部提交
     */
    boolean deliverAll = false;
    /**
     * Created in initPresenter and used for both page loading and order submission.
     */
    private DeliveryRepository deliveryRequest;
    /**
     * Created and started in initView through startCountDown and cancelled in onDestroyView.
     */
    private WaitDeliveryCountdownTimer countDownTimer;
    /**
     * Not assigned in this class after its initial false; onRefresh, refreshView and
     * startDeliveryOnClick read it to choose their behaviour.
     */
    boolean onDuty = false;
    /**
     * Replaced on every loadAttendanceStatus call.
     */
    DeliverService deliverService;

    /**
     * 生成一个新的 待配送的Fragment
     */
    public static Fragment newInstance(String pageName) {
        // pageName is ignored; each call returns a new fragment in its default state.
        return new WaitDeliveryFragment();
    }

    @Override
    protected void handleEvent(RefreshEvent event) {
        // Only event types 1 and 2 reload the attendance status, and the order list is not reloaded
        // here. SwitchStoreObserver posts type 1 after a store switch.
        if (event.type == 1 || event.type == 2) {
            LogUtils.log("待配送订单列表刷新刷新");
            loadAttendanceStatus();
        }
    }

    /**
     * Only the first notice's text is shown; a null or empty list hides the hint line through
     * showHint.
     */
    @de.greenrobot.event.Subscribe
    public void onNoticeEvent(NoticeListResult noticeResult) {
        LogUtils.log("定时刷新通知fragment");
        if (noticeResult.notices != null && noticeResult.notices.size() > 0) {
            showHint(noticeResult.notices.get(0).noticeContent);
        } else {
            showHint("");
        }
    }

    /**
     * A null or empty notice hides the hint line; otherwise the text is set before the line is
     * made visible.
     */
    private void showHint(String notice) {
        if (TextUtils.isEmpty(notice)) {
            hintLine.setVisibility(View.GONE);
        } else {
            hinttv.setText(notice);
            hintLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_delivery;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.log("onCreate()");
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: the presenter must exist before the adapter receives it, and the adapter
     * must exist before the RecyclerView is given it. refreshView returns at once while the
     * presenter's list is still null.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.log("afterCreate()");
        initPresenter();
        initAdapter();
        initRecyclerView();
        startCountDown();
        refreshView();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer created in initView is stopped with the view so it does not keep ticking after
        // the view is destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected String getPageName() {
        return "待配送fragment";
    }

    private void initPresenter() {
        presenter = new WaitDeliveryState();
        presenter.setWaitDeliveryFragment(this);
        deliveryRequest = new DeliveryRepository();


    }

    private void initAdapter() {
        orderAdapter = new WaitDeliveryOrderAdapter(WaitDeliveryOrderAdapter.MODE_NORMAL);
        orderAdapter.setPresenter(presenter);
        emptyWaitView = (LinearLayout) View.inflate(getContext(), R.layout.layout_empty_wait_delivery, null);
        emptyEndView = (LinearLayout) View.inflate(getContext(), R.layout.layout_empty_end_delivery, null);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        swipeToLoadLayout.setOnRefreshListener(WaitDeliveryRefreshAction.create(this));
        swipeToLoadLayout.setOnLoadMoreListener(WaitDeliveryLoadMoreAction.create(this));
        // Posting to the layout queues the runnable on the UI thread, so it runs after initView
        // returns rather than during it.
        swipeToLoadLayout.post(WaitDeliveryRefreshRunnable.create(this));
        recyclerView.setOnScrollListener(new WaitDeliveryScrollListener(this));

    }

    /**
     * Pull-to-refresh clears any search first, so every refresh loads with an empty keyword;
     * loadData(true) marks the request as a refresh, not a next page.
     */
    final void onRefresh() {
        LogUtils.log("界面刷新");
        clearSearch();
        loadData(true);
        // The attendance status is not reloaded once onDuty is set.
        if (!onDuty) {
            loadAttendanceStatus();
        }
    }

    /**
     * When the presenter reports every page loaded, no request is sent, so the load-more indicator
     * has to be stopped here.
     */
    final void onLoadMore() {
        LogUtils.log("界面加载更多数据");
        if (!presenter.isLoadOver()) {
            loadData(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
            Toast.makeText(getContext(), "数据已加载完", Toast.LENGTH_SHORT).show();
        }
    }

    final void startRefreshing() {
        swipeToLoadLayout.setRefreshing(true);
    }

    private void startCountDown() {
        // The total is 1000*60*60*24 = 86,400,000 ms, which is 24 hours, with a tick every 1000
        // ms.
        countDownTimer = new WaitDeliveryCountdownTimer(this, 1000 * 60 * 60 * 24, 1000);

        countDownTimer.start();

    }


    /**
     * UI刷新主方法
     */
    final void refreshView() {
        // Until the presenter has a list, nothing is redrawn and the title, hint and header keep
        // their current state.
        if (presenter.waitDeliveryPackages == null) {
            return;
        }

        // For example, three waiting packages give the title 新任务(3).
        title.setTitleMessage("新任务(" + presenter.waitDeliveryPackages.size() + ")");
        // 隐藏显示著名栏
        if (presenter.noticeMsg != null && presenter.noticeMsg.size() > 0) {
            showHint(presenter.noticeMsg.get(0).noticeContent);
        } else {
            showHint("");
        }

        if (presenter.waitDeliveryPackages.size() == 0) {
            LogUtils.log("等于0");

            // INVISIBLE hides the select-all bar but keeps its space in the layout.
            selectAllLine.setVisibility(View.INVISIBLE);

            // Clearing the header first makes the next check always true, so the empty view is
            // re-chosen on every call: emptyEndView when onDuty, otherwise emptyWaitView.
            orderAdapter.setHeaderView(null);

            if (orderAdapter.getHeaderView() == null) {
                if (onDuty) {
                    orderAdapter.setHeaderView(emptyEndView);
                } else {
                    orderAdapter.setHeaderView(emptyWaitView);

                }

            }

        } else if (presenter.waitDeliveryPackages.size() > 0) {
            LogUtils.log("大于0");
            selectAllLine.setVisibility(View.VISIBLE);
            // When packages are present, any empty-view header is removed so only the orders show.
            if (orderAdapter.getHeaderView() != null) {

                orderAdapter.setHeaderView(null);
                LogUtils.log("waitDeliveryOrderAdapter.getHeaderView()!=null");

            } else {
                LogUtils.log("waitDeliveryOrderAdapter.getHeaderView()==null");
            }


        }

        // The whole list is redrawn on each call, followed by the select-all icon and label.
        orderAdapter.notifyDataSetChanged();
        updateSelectAllView();
    }

    /**
     * 准备数据请求
     *
     * @param isPullToRefresh 是否是刷新动作还是加载更多动作
     */
    void loadData(boolean isPullToRefresh) {
        // The page number comes from presenter.currentPage. Because of observeOn, the observer's
        // callbacks run on the main thread.
        showProgress();

        deliveryRequest
                .loadDeliveryList(presenter.currentPage, isPullToRefresh, searchKeyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WaitDeliveryPackagesObserver(this));
    }

    public void initListeners() {


        // The title's left button and the close icon get separate listeners, so opening and
        // closing the search bar are handled apart.
        title.setOnLeftClickListener(new WaitDeliverySearchListener(this));
        mSearchClose_iv.setOnClickListener(new WaitDeliveryRefreshClickListener(this));
        mSearchClear_iv.setOnClickListener(new SearchClearClickListener(this));


        mSearchOk_tv.setOnClickListener(new SearchClickListener(this));
        mSearchText_edit.setOnEditorActionListener(new SearchEditorActionListener(this));
        mSearchText_edit.addTextChangedListener(new SearchTextWatcher(this));


    }

    final void showSearchKeyboard() {
        // Both keyboard helpers make the field focusable first; the input method manager is then
        // asked to show or hide the keyboard for it.
        mSearchText_edit.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText_edit, InputMethodManager.SHOW_FORCED);
    }

    final void hideSearchKeyboard() {
        mSearchText_edit.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchText_edit.getWindowToken(), 0);
    }

    /**
     * setText("") also notifies the SearchTextWatcher added in initListeners.
     */
    public void clearSearch() {
        searchKeyword = "";
        mSearchText_edit.setText("");
        mSearchTitle_rel.setVisibility(View.GONE);
        hideSearchKeyboard();
    }

    /**
     * Both indicators are stopped because a finished request may have come from either a refresh
     * or a load-more.
     */
    final void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    @OnClick(R.id.fragment_wait_delivery_test)
    public void onTestClick(View v) {
        LogUtils.log("test1");
    }


    /**
     * 全选或者去全选
     */
    @OnClick(R.id.fragment_wait_delivery_select_all_img)
    public void selectAll(View view) {
        LogUtils.log("全选或非全选动作");
        // Flips the selection for the whole list based on presenter.isAllSelect, then redraws the
        // rows and the select-all controls.
        if (presenter.isAllSelect) {
            presenter.selectAll(false);
        } else {
            presenter.selectAll(true);
        }

        orderAdapter.notifyDataSetChanged();
        updateSelectAllView();
    }

    /**
     * 开始配送点击事件
     */
    @OnClick(R.id.fragment_wait_delivery_to_start_deliver)
    public void startDeliveryOnClick(View view) {

        ToastUtils.show("点击开始配");

        // Before onDuty is set, starting goes through the location check in startWork. After
        // it, the user confirms and submits, or sees a dialog when the list is empty or null.
        if (!onDuty) {
            startWork();
        } else {
            if (presenter.waitDeliveryPackages != null && presenter.waitDeliveryPackages.size() > 0) {
                showConfirmDialog();
            } else {
                showDialog("无待配送订单");
            }
        }
    }


    public void updateSelectAllView() {
        // When everything is selected, the icon shows the selected state and the label offers 全不选;
        // otherwise it offers 全选.
        if (presenter.isAllSelect) {
            selectAllImg.setImageDrawable(getResources().getDrawable(R.mipmap.wait_order_selected));
            selectAllTv.setText("全不选");
        } else {
            selectAllImg.setImageDrawable(getResources().getDrawable(R.mipmap.wait_order_unselect));
            selectAllTv.setText("全选");
        }

    }


    /**
     * 提交选中订单的确认窗口
     */
    public void showConfirmDialog() {
        // The dialog is passed to both button listeners so that either can dismiss it.
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage("确认开始配送？");
        dialog.setPositiveButton("确认", WaitDeliveryClickListener.create(this,dialog));
        dialog.setNegativeButton("取消", WaitDeliveryStaticClickListener.create(dialog));
        dialog.show();
    }
    final void confirmDelivery(ConfirmDialog dialog,View v){
        // The submission starts before the dialog closes; its result arrives later through
        // StartDeliveryObserver.
        deliverSelected();
        dialog.dismiss();
    }
    static void dismissDialog(ConfirmDialog dialog,View v){
        dialog.dismiss();
    }


    /**
     * 提交配送选中的订单
     */
    private void deliverSelected() {
        // The full presenter.waitDeliveryPackages list is passed together with deliverAll, and
        // submitOrders works out which orders go out.
        showProgress();
        deliveryRequest
                .submitOrders(presenter.waitDeliveryPackages, deliverAll)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StartDeliveryObserver(this));
    }

    private void loadAttendanceStatus() {
        // A new DeliverService is created on every call and kept in deliverService.
        deliverService = new DeliverService();
        // Uses the profile id and the current AppConfig.whId, which SwitchStoreObserver reloads
        // before it posts its refresh event.
        deliverService.getOrderSummary(AppConfig.profile.id, AppConfig.whId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WaitDeliveryStatusObserver(this));
    }

    /**
     * 提交开始配送订单
     */
    private void startWork() {
        // Progress is shown before the location-based request is built, and
        // StartDeliveryStatusObserver receives the result on the main thread.
        showProgress();
        requestStartWork()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StartDeliveryStatusObserver(this));
    }

    public rx.Observable<BaseResponse> requestStartWork() {
        // Takes the location stream from LocationHelper, moves further work onto the io scheduler
        // and flat-maps each emitted location into the start-work request built by
        // LocationRequestFunc.
        return LocationHelper.observeLocation(true)
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(new LocationRequestFunc(this));
    }


}
