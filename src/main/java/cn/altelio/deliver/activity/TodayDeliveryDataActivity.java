/*
 * Lists the user's delivery packages for today or yesterday, page by page, with refresh, load-more
 * and keyword search. The intent supplies the time type, which sets a date range and a title
 * label. It also supplies a total count, which is shown in the title until data arrives. The
 * adapter is given deliveryData's package list once. loadData requests deliveryData.currentPage
 * with the date range and the current keyword. refreshDataView then switches between list and
 * empty view, updates the title count and notifies the adapter. stopRefreshing ends both the
 * refresh and load-more indicators.
 */
package cn.altelio.deliver.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.adapter.MyDeliveryDataListOrderListAdapter;
import cn.altelio.deliver.model2.DeliveryPageResult;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodayDeliveryDataActivity extends BaseActivity {
    public static final String KEY_TOTAL_COUNT = "today_total_delivery_count";
    public static final String KEY_TIME_TYPE = "time_type";
    public static final String TIME_TYPE_TODAY = "1";//今日
    public static final String TIME_TYPE_YESTERDAY = "2";//昨日

    @Bind(R.id.layout_today_delivery_data_search_rel) RelativeLayout mSearchTitle_rel;
    @Bind(R.id.layout_today_delivery_data_search_close_iv) ImageView mSearchClose_iv;
    @Bind(R.id.layout_today_delivery_data_search_edit) EditText mSearchText_edit;
    @Bind(R.id.fragment_today_delivery_search_clear_text_iv)ImageView mSearchTextClear_iv;
    @Bind(R.id.layout_today_delivery_data_search_ok_tv) TextView mSearchOk_tv;

    @Bind(R.id.today_delivery_data_swiptoloadlayout) SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target) RecyclerView recyclerView;
    @Bind(R.id.layout_today_delivery_data_title) CommonTitle title;
    @Bind(R.id.layout_empty_today_delivery_data_content) LinearLayout empty_view;//空布局
    private MyDeliveryDataListOrderListAdapter adapter;
    DeliveryPageResult deliveryData;
    String searchKeyword = "";
    private String dayLabel = "";//今日或昨日
    private String startDate;//开始时间
    private String endDate;//结束时间
    private DeliverApi deliveryApi;//配送数据

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initViews must come first: it sets the layout and binds the views that the listener and
        // adapter setup then use.
        initViews();
        initListeners();
        initAdapter();
        initRefreshListeners();
        // Posted to the view's message queue, so the runnable runs on the main thread after
        // onCreate returns, not during it.
        swipeToLoadLayout.post(TodayDataRefreshRunnable.create(this));
    }

    final void startRefresh() {
        swipeToLoadLayout.setRefreshing(true);
    }

    private void initViews() {
        setContentView(R.layout.layout_today_delivery_data);
        ButterKnife.bind(this);
        deliveryApi = new DeliverApi();
        deliveryData = new DeliveryPageResult();
        // Only the first title uses this count; refreshDataView later replaces it with
        // deliveryData.totalCount.
        deliveryData.totoalPackagesCount = getIntent().getStringExtra(KEY_TOTAL_COUNT);
        String timeType = getIntent().getStringExtra(KEY_TIME_TYPE);
        // formatDate subtracts its argument from now, so a negative offset moves forward: today
        // gives start = today and end = tomorrow, and yesterday gives start = yesterday and end =
        // today. Any other type leaves both dates null and the label empty.
        if(TIME_TYPE_TODAY.equals(timeType)){
            startDate = formatDate(0);
            endDate = formatDate(-DateUtils.DAY_IN_MILLIS);
            dayLabel = "今日";
        } else if(TIME_TYPE_YESTERDAY.equals(timeType)){
            startDate = formatDate(DateUtils.DAY_IN_MILLIS);
            endDate = formatDate(0);
            dayLabel = "昨日";
        }
        title.setTitleMessage(dayLabel+"配送数据("+deliveryData.totoalPackagesCount+")");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void initListeners(){
        title.setBtnRightVisibility(View.VISIBLE);
        title.setBtnRightImage(R.mipmap.search_open_img_bg);
        title.setBtnRightOnClickListener(new TodayDataSearchOpenListener(this));
        mSearchClose_iv.setOnClickListener(new TodayDataRetryClickListener(this));
        mSearchTextClear_iv.setOnClickListener(new TodayDataClearSearchListener(this));
        mSearchOk_tv.setOnClickListener(new TodayDataSearchSubmitListener(this));
        mSearchText_edit.setOnEditorActionListener(new TodayDataEditorActionListener(this));

        mSearchText_edit.addTextChangedListener(new TodayDataSearchTextWatcher(this));//实现实时监听
    }

    final void showKeyboard()
    {
        mSearchText_edit.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard does
        // through the text box's window token.
        imm.showSoftInput(mSearchText_edit, InputMethodManager.SHOW_FORCED);
    }

    final void hideKeyboard()
    {
        mSearchText_edit.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchText_edit.getWindowToken(), 0);
    }

    /**
     * Resets all search state, so onRefresh always reloads with no keyword and with the search bar
     * hidden.
     */
    public void clearSearch()
    {
        searchKeyword = "";
        mSearchText_edit.setText("");
        mSearchTitle_rel.setVisibility(View.GONE);
        hideKeyboard();
    }

    private String formatDate(long relativeMills) {
        // For example, relativeMills = DAY_IN_MILLIS gives the moment 24 hours before now,
        // formatted as yyyy-MM-dd in the device time zone, which is yesterday's date.
        Date date = new Date(System.currentTimeMillis()-relativeMills);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void initAdapter() {
        adapter = new MyDeliveryDataListOrderListAdapter();
        // After this, refreshDataView only calls notifyDataSetChanged and never passes a new list
        // to the adapter.
        adapter.setOrders(deliveryData.deliveryPackages);
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshListeners() {
        swipeToLoadLayout.setOnRefreshListener(TodayDataRefreshListener.create(this));
        swipeToLoadLayout.setOnLoadMoreListener(TodayDataLoadMoreListener.create(this));
    }

    final void onRefresh() {
        // Clears the keyword first so the refreshed page is unfiltered, then loads with isRefresh
        // true.
        clearSearch();
        loadData(true);
    }

    final void onLoadMore() {
        // Once deliveryData reports that loading is over, no request is made; both indicators stop
        // and a completion toast is shown instead.
        if (!deliveryData.isLoadOver) {
            loadData(false);
        } else {
            stopRefreshing();
            ToastUtils2.showToast("数据加载完成");
        }
    }

    /**
     * 取历史配送数据列表
     */
    void loadData(boolean isRefresh) {
        showProgress();
        // The page number goes as a string, and the response is handled on the main thread by
        // TodayDataPageObserver.
        deliveryApi.getHistoryOrders(deliveryData.currentPage+"",isRefresh,startDate,endDate,searchKeyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TodayDataPageObserver(this));
    }

    final void refreshDataView() {
        // An empty package list hides the whole refresh container and shows the empty layout, but
        // the title count and the adapter are still updated.
        if(deliveryData.deliveryPackages.size()==0){
            empty_view.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }else {
            empty_view.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
        title.setTitleMessage(dayLabel+"配送数据("+deliveryData.totalCount+")");
        adapter.notifyDataSetChanged();
    }

    final void stopRefreshing() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
