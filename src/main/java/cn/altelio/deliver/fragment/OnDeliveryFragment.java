/*
 * Shows the in-transit delivery list: a pull-to-refresh, load-more RecyclerView fed by
 * DeliveryRepository.loadDeliveryItems, whose results go to OnDeliveryPackagesObserver, while
 * refreshUi renders what PagingState holds. A keyword search bar narrows reloads. A countdown
 * timer runs from view creation until onDestroyView. EventBus events reload the list, update the
 * notice banner, or open a confirm-delivery dialog that can lead to signDelivery. Setup order
 * matters: initStore must come before initAdapter, because the adapter takes the store's package
 * list.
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

import cn.altelio.deliver.adapter.OnDeliveryOrderAdapter;
import cn.altelio.deliver.a.repository.DeliveryRepository;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.model.order.SkuPickCount;
import cn.altelio.deliver.model.store.PagingState;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.FragmentCommentTitleView;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

import de.greenrobot.event.Subscribe;

import java.util.List;

public class OnDeliveryFragment extends BaseFragment implements View.OnClickListener {


    public static final String TAG = OnDeliveryFragment.class.getSimpleName();
    @Bind(R.id.hint_line)
    LinearLayout hintLine;
    @Bind(R.id.hint_tv)
    TextView hinttv;

    @Bind(R.id.fragment_on_delivery_search_close_iv)
    ImageView mSearchClose_iv;
    @Bind(R.id.fragment_on_delivery_search_ok_tv)
    TextView mSearchOk_tv;
    @Bind(R.id.fragment_on_delivery_search_clear_text_iv)
    ImageView mSearchTextClear_iv;
    @Bind(R.id.fragment_on_delivery_search_edit)
    EditText mSearchText_edit;
    @Bind(R.id.fragment_on_delivery_search_rel)
    RelativeLayout mSearchTitle_rel;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_on_delivery_swiptoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.fragment_on_delivery_title)
    FragmentCommentTitleView title;

    OnDeliveryOrderAdapter adapter;
    /**
     * Holds the current page, the package list handed to the adapter, and the notice messages.
     */
    PagingState deliveryStore;
    private DeliveryRepository deliveryApi;
    private OnDeliveryCountdownTimer refreshTimer;
    private LinearLayout emptyView;

    /**
     * An empty string means no filter. The value is passed to every loadData call.
     */
    String searchKeyword = "";
    /**
     * Sent as-is with each sign-off request.
     */
    boolean allowLocationFallback = false;

    public OnDeliveryFragment() {
    }

    /**
     * pageName is not used, so every call returns a fresh fragment in its default state.
     */
    public static Fragment newInstance(String pageName) {
        return new OnDeliveryFragment();
    }

    @Override
    protected void handleEvent(RefreshEvent event) {
        // Only event types 1 and 3 reload, and they always reload with isRefresh set to true.
        if (event.type == 1 || event.type == 3) {
            LogUtils.log("正在配送订单列表刷新");
            loadData(true);
        }
    }

    @Subscribe
    public void onNoticeEvent(NoticeListResult noticeResult) {
        LogUtils.log("定时刷新通知fragment");
        // Only the first notice is shown. A null or empty list hides the banner.
        if (noticeResult.notices != null && noticeResult.notices.size() > 0) {
            showHint(noticeResult.notices.get(0).noticeContent);
        } else {
            showHint("");
        }
    }

    @Subscribe
    public void onConfirmEvent(WaitDeliveryOrder order) {
        showConfirmDialog(order);
    }

    private void showHint(String hintStr) {
        // Empty text hides the whole banner line rather than showing a blank one.
        if (TextUtils.isEmpty(hintStr)) {
            hintLine.setVisibility(LinearLayout.GONE);
        } else {
            hinttv.setText(hintStr);
            hintLine.setVisibility(LinearLayout.VISIBLE);
        }
    }

    private void showConfirmDialog(WaitDeliveryOrder order) {
        // A new dialog is built for each event, apart from the base class's messageDialog, so that
        // its buttons can carry this order.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());

        confirmDialog.setMessage("确认送达？");

        confirmDialog.setPositiveButton("确认",
                new ConfirmDeliveryClickListener(this, order, confirmDialog));

        confirmDialog.setNegativeButton("取消",
                new ConfirmDialogDismissListener(this, confirmDialog));

        confirmDialog.showDialog();
    }

    /**
     * Submits the delivery sign-off for orderNo, passing the current allowLocationFallback flag.
     * The result goes to ConfirmDeliveryObserver.
     */
    final void signDelivery(String orderNo, String scanCode, List<SkuPickCount> skuPickCount, String deliveryImage) {
        showProgress();
        // The request runs on the io scheduler, and ConfirmDeliveryObserver receives the result on
        // the main thread.
        deliveryApi.signDeliveryWithLocation(orderNo, scanCode, skuPickCount, "", deliveryImage, allowLocationFallback)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmDeliveryObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_delivery;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.log("onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Runs once per new view. The steps build on each other: the store, then the adapter,
        // listeners, timer, first render, first load, and finally the search bindings.
        LogUtils.log("afterCreate()");
        initStore();
        initAdapter();
        initListeners();
        initTimer();
        refreshUi();
        loadData(true);
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer started in initTimer once the view is gone. The next view creates a new
        // one.
        refreshTimer.cancel();
    }

    @Override
    protected String getPageName() {
        return "正在配送fragment";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.log("onSaveInstanceState");
    }

    private void initStore() {
        deliveryStore = new PagingState();
        deliveryApi = new DeliveryRepository();
    }

    private void initAdapter() {
        adapter = new OnDeliveryOrderAdapter(getContext());
        adapter.setOrders(deliveryStore.waitDeliveryPackages);
        // Inflated without a parent and set as the adapter header, where it serves as the
        // empty-state view.
        emptyView = (LinearLayout) View.inflate(getContext(), R.layout.layout_empty_on_delivery, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The empty view starts out shown, and refreshUi removes it once packages exist.
        adapter.setHeaderView(emptyView);
    }

    private void initListeners() {
        swipeToLoadLayout.setOnRefreshListener(this::onRefresh);
        swipeToLoadLayout.setOnLoadMoreListener(this::onLoadMore);
        // setOnScrollListener replaces any earlier scroll listener rather than adding another one.
        recyclerView.setOnScrollListener(new OnDeliveryScrollListener(this));
    }

    final void onRefresh() {
        LogUtils.log("界面刷新");
        // Pull-to-refresh also clears any active search, so the refreshed list is unfiltered.
        resetSearch();
        loadData(true);
    }

    final void onLoadMore() {
        LogUtils.log("界面加载更多数据");
        // When the store reports no more pages, no request is made, so the spinner is stopped here
        // and a toast is shown.
        if (!deliveryStore.isLoadOver()) {
            loadData(false);
        } else {
            swipeToLoadLayout.setLoadingMore(false);
            Toast.makeText(getContext(), "数据已加载完", Toast.LENGTH_SHORT).show();
        }
    }

    private void initTimer() {
        // Runs for 86400000 ms (24 hours) and ticks every 1000 ms.
        refreshTimer = new OnDeliveryCountdownTimer(this, 86400000L, 1000L);
        refreshTimer.start();
    }

    final void refreshUi() {
        // A null list is only logged, and the UI is left as it was.
        if (deliveryStore.waitDeliveryPackages == null) {
            LogUtils.log("onDeliveryFragmentStore.waitDeliveryPackages==null");
        } else {
            // The title carries the count, so 3 packages give 在途中(3).
            title.setTitleMessage("在途中(" + deliveryStore.waitDeliveryPackages.size() + ")");
            if (deliveryStore.noticeMsg != null && deliveryStore.noticeMsg.size() > 0) {
                showHint(deliveryStore.noticeMsg.get(0).noticeContent);
            } else {
                showHint("");
            }
            // The header view doubles as the empty state. It is added when the list is empty and
            // removed when it is not, and it is checked first so an unchanged header is not set
            // again.
            if (deliveryStore.waitDeliveryPackages.size() == 0) {
                if (adapter.getHeaderView() == null) {
                    adapter.setHeaderView(emptyView);
                }
            } else if (deliveryStore.waitDeliveryPackages.size() > 0) {
                if (adapter.getHeaderView() != null) {
                    adapter.setHeaderView(null);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    void loadData(boolean isRefresh) {
        showProgress();
        // Reads the store's currentPage as it stands and passes isRefresh and the keyword along.
        // The work and the unsubscribe run on io, and delivery happens on the main thread.
        deliveryApi.loadDeliveryItems(deliveryStore.currentPage, isRefresh, searchKeyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OnDeliveryPackagesObserver(this));
    }

    public void bindListeners() {

        title.setOnLeftClickListener(new OnDeliverySearchListener(this));
        mSearchClose_iv.setOnClickListener(this);
        mSearchTextClear_iv.setOnClickListener(this);
        mSearchOk_tv.setOnClickListener(this);
        mSearchText_edit.addTextChangedListener(new SearchTextWatcher(this));
        mSearchText_edit.setOnEditorActionListener(new OnDeliverySearchEditorListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing the search bar clears the keyword and then reloads the unfiltered list.
            case R.id.fragment_on_delivery_search_close_iv:
                resetSearch();
                loadData(true);
                break;
            // Clearing empties the keyword and the text but does not reload.
            case R.id.fragment_on_delivery_search_clear_text_iv:
                searchKeyword = "";
                mSearchText_edit.setText("");
                break;
            case R.id.fragment_on_delivery_search_ok_tv:
                // Reads searchKeyword, not the EditText text. With an empty keyword the button
                // does nothing.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    hideKeyboard();
                    loadData(true);
                }
                break;
        }
    }

    final void showKeyboard() {
        mSearchText_edit.setFocusable(true);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.showSoftInput(mSearchText_edit, InputMethodManager.SHOW_FORCED);
    }

    final void hideKeyboard() {
        mSearchText_edit.setFocusable(true);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchText_edit.getWindowToken(), 0); // 隐藏软件盘
    }

    /**
     * Clears the keyword and the text, collapses the search bar and hides the keyboard, but does
     * not reload. Callers call loadData themselves.
     */
    public void resetSearch() {
        searchKeyword = "";
        mSearchText_edit.setText("");
        mSearchTitle_rel.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Stops both the refresh and the load-more spinner, since either one may be active.
     */
    final void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

}
