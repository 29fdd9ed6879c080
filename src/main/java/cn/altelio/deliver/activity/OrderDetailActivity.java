/*
 * Shows one package's details and offers delivered, failed and detained actions. onCreate puts the
 * intent's package id and exchange type into a fresh PackageDetailResult, attaches a goods adapter
 * and a pull-to-refresh listener, then fetches details. The fetch runs on an io thread and hands
 * results to OrderDetailResultObserver on the main thread. refreshStatusViews chooses which action
 * rows show from the status code and fills the text fields. The fail and detain buttons open
 * DeliverFailActivity with the package id, exchange type and a mode, while the success button asks
 * for confirmation first.
 */
package cn.altelio.deliver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.adapter.OrderDetailGoodListAdapter;
import cn.altelio.deliver.a.repository.DeliveryRepository;
import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.OrderStatus;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.ListViewForScrollView;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

@Deprecated
public class OrderDetailActivity extends BaseActivity {

    /**
     * Keys the launching intent fills. A missing type falls back to 0 in initData.
     */
    public static final String EXTRA_PACKAGE_ID = "package_id_key";
    public static final String EXTRA_PACKAGE_TYPE = "package_type_key";

    @Bind(R.id.layout_order_detail_swiptoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.layout_order_detail_title)
    CommonTitle title;
    @Bind(R.id.layout_order_detail_status)
    TextView status;
    @Bind(R.id.layout_order_detail_order_id)
    TextView orderId;
    @Bind(R.id.layout_order_detail_fadan_id)
    TextView fadanId;
    @Bind(R.id.layout_order_detail_delivery_id)
    TextView deliveryId;
    @Bind(R.id.layout_order_detail_time)
    TextView deliveryTime;
    @Bind(R.id.layout_order_detail_delivery_fail_reason)
    TextView deliveryFailReason;
    @Bind(R.id.layout_order_detail_action_line)
    LinearLayout actionLine;
    @Bind(R.id.layout_order_detail_fail_reason_line)
    LinearLayout failreasonLine;
    @Bind(R.id.layout_order_detail_time_line)
    LinearLayout deliveryTimeLine;
    @Bind(R.id.layout_order_detail_first_order_img)
    ImageView firstOrderimg;
    @Bind(R.id.layout_order_detail_goodlist)
    ListViewForScrollView goodsList;

    private OrderDetailGoodListAdapter goodsAdapter;

    private DeliverApi orderApi;
    private DeliveryRepository unusedHelper;

    private boolean loaded = false;

    /**
     * Created in initData with only orderId and exchangeType set. refreshStatusViews,
     * showOrderInfo and the action methods read whatever this holds when they run.
     */
    PackageDetailResult orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and binding must come first, because initRefreshListener and initData use
        // swipeToLoadLayout and goodsList.
        setContentView(R.layout.layout_order_detail);
        ButterKnife.bind(this);
        orderApi = new DeliverApi();
        unusedHelper = new DeliveryRepository();
        title.setTitleMessage("订单详情");
        initRefreshListener();
        // 2.初始化数据
        initData();
        showProgress();

        loadOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the screen is returned to, the work is posted to the layout's message queue rather
        // than run inline.
        swipeToLoadLayout.post(OrderDetailRunnable.create(this));
    }

    private void initRefreshListener() {
        swipeToLoadLayout.setOnRefreshListener(OrderDetailRefreshListener.create(this));
    }

    /**
     * Package-private so the separate listener, runnable and observer classes, which are created
     * with this activity, can call back into it.
     */
    final void startRefreshing() {
        swipeToLoadLayout.setRefreshing(true);
    }

    final void reload() {
        loadOrderDetail();
    }

    private void initData() {
        // 2.1初始化数据
        orderDetail = new PackageDetailResult();
        orderDetail.orderId = getIntent().getStringExtra(EXTRA_PACKAGE_ID);
        // getLongExtra returns 0 when the extra is absent, so a missing type is sent to the
        // request as 0.
        orderDetail.exchangeType = getIntent().getLongExtra(EXTRA_PACKAGE_TYPE, 0);

        goodsAdapter = new OrderDetailGoodListAdapter();
        // The adapter starts with whatever packageDetails a fresh PackageDetailResult holds, and
        // refreshStatusViews later hands it the current list.
        goodsAdapter.setGoodList(orderDetail.packageDetails);
        goodsList.setAdapter(goodsAdapter);
    }

    private void loadOrderDetail() {
        // Subscription and unsubscription run on the io scheduler, and the observer is called on
        // the main thread, so it may touch views.
        orderApi
                .getPackageDetails(orderDetail.orderId, orderDetail.exchangeType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderDetailResultObserver(this));
    }

    final void refreshStatusViews() {

        //根据返回的状态门店刷新三个button的状态和可见性
        switch (orderDetail.packageStatus) {
            // Only 810 shows the action row. 803 and 830 show the failure-reason row instead, 805,
            // 815 and 820 hide both, and any other code leaves visibility unchanged. A null
            // packageStatus makes the string switch throw NullPointerException.
            case "805":
                actionLine.setVisibility(View.GONE);
                failreasonLine.setVisibility(View.GONE);
                break;
            case "810":
                actionLine.setVisibility(View.VISIBLE);
                failreasonLine.setVisibility(View.GONE);
                break;
            case "815":
            case "820":
                actionLine.setVisibility(View.GONE);
                failreasonLine.setVisibility(View.GONE);
                break;
            case "803":
            case "830":
                actionLine.setVisibility(View.GONE);
                failreasonLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Adapter data and the text fields are refreshed on every call, whatever the status.
        goodsAdapter.setGoodList(orderDetail.packageDetails);
        goodsAdapter.notifyDataSetChanged();
        showOrderInfo();
    }

    private void showOrderInfo() {
        //刷新界面
        status.setText(OrderStatus.getStatusText(orderDetail.packageStatus));
        orderId.setText("订单号：" + orderDetail.refOrderCode);
        fadanId.setText("发单号：" + orderDetail.orderCode);
        deliveryId.setText("运单号：" + orderDetail.mailNo);
        // TextUtils.equals treats null and "ONE_HOUR" as different, so a missing orderType hides
        // the time row.
        if (TextUtils.equals(orderDetail.orderType, "ONE_HOUR")) {
            deliveryTimeLine.setVisibility(View.VISIBLE);
            // Takes the second space-separated token of each time, e.g. "day 10:00" and "day
            // 11:00" give "10:00 一 11:00". A value with no space throws
            // ArrayIndexOutOfBoundsException.
            deliveryTime.setText(orderDetail.expArriveTime.split(" ")[1] + " 一 " + orderDetail.expArriveFinishTime.split(" ")[1]);
        } else {
            deliveryTimeLine.setVisibility(View.GONE);
        }
        deliveryFailReason.setText(orderDetail.errorReason);
    }

    @OnClick(R.id.layout_order_detail_action_delivery_fail)
    public void deliveryFail() {
        openDeliverFailPage(DeliverFailActivity.TYPE_DELIVER_FAIL);
    }

    @OnClick(R.id.layout_order_detail_action_retention)
    public void retention() {
        openDeliverFailPage(DeliverFailActivity.TYPE_DETAIN);
    }

    /**
     * Both failure buttons share this method and differ only in the mode constant. The package id
     * and exchange type go along so the next screen addresses the same package.
     */
    private void openDeliverFailPage(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(DeliverFailActivity.TYPE_KEY, type);
        bundle.putString(DeliverFailActivity.PACKAGE_ID_KEY, orderDetail.orderId);
        bundle.putLong(DeliverFailActivity.EXCHANGE_TYPE_KEY, orderDetail.exchangeType);
        NavigationUtils.startActivity(this, DeliverFailActivity.class, bundle);
    }

    @OnClick(R.id.layout_order_detail_action_delivery_success)
    public void deliverySuccess() {
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("确认送达？");
        // The positive button leads to onConfirmDelivery with this activity and the dialog, while
        // the negative button only dismisses.
        dialog.setPositiveButton("确认", OrderDetailItemClickListener.create(this, dialog));
        dialog.setNegativeButton("取消", OrderDetailStaticClickListener.create(dialog));
        dialog.show();
    }

    final void onConfirmDelivery(ConfirmDialog dialog, View v) {
        ToastUtils.logEvent("点击确认送达", "OrderDetailActivity");
        // Submission starts before the dialog closes.
        submitDelivery();
        dialog.dismiss();
    }

    /**
     * Static because closing the dialog needs no activity state.
     */
    static void dismissDialog(ConfirmDialog dialog, View v) {
        dialog.dismiss();
    }

    private void submitDelivery() {
        showProgress();
    }
}
