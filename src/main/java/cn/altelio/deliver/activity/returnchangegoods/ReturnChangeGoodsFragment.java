/*
 * Shows the detail of one package and drives its sign, fail and retention actions, acting as the
 * passive view for ReturnChangeGoodsPresenter across exchange types 0 to 3. The presenter must
 * arrive through accept before the view is created, because onViewCreated calls loadData and
 * onResume calls run on it. The presenter then calls showPackageDetail, which builds the list
 * adapters once from its package info and fills the text fields. It also calls bindPackageData,
 * which picks titles, button labels and panel visibility from the exchange type and status code.
 * Because that step uses the pickup adapter, it has to follow showPackageDetail.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.activity.DeliverFailActivity;
import cn.altelio.deliver.activity.MessageActivity;
import cn.altelio.deliver.adapter.MessageAdapter;
import cn.altelio.deliver.adapter.MissReasonListAdapter;
import cn.altelio.deliver.adapter.OrderDetailGoodListAdapter;
import cn.altelio.deliver.adapter.PickupGoodsListAdapter;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.utils.DensityUtils;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.Preconditions;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.ConfirmDialog;
import cn.altelio.deliver.view.DeliverBillView;
import cn.altelio.deliver.view.FullyLinearLayoutManager;
import cn.altelio.deliver.view.ListViewForScrollView;
import cn.altelio.deliver.view.LoadingDialog;
import cn.altelio.deliver.view.RadiusButton;
import cn.altelio.deliver.view.RecyclerViewForScrollView;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;

import cn.altelio.deliver.R;

public class ReturnChangeGoodsFragment extends Fragment implements ReturnChangeGoodsView {
    /**
     * Set only through accept and null until then; every handler below dereferences it without a
     * check.
     */
    ReturnChangeGoodsPresenter presenter;
    /**
     * Shared by showToast, so repeated messages reuse one dialog and its single confirm listener.
     */
    ConfirmDialog alertDialog = null;
    protected LoadingDialog loadingDialog;


    @Bind(R.id.fragment_returnchange_goods_swipetoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.fragment_returnchange_goods_title)
    CommonTitle commonTitle;

    @Bind(R.id.fragment_returnchange_goods_pickup_goodsList_line)
    LinearLayout pickupGoodsListLine;
    @Bind(R.id.fragment_returnchange_goods_pickup_goodsList)
    ListViewForScrollView pickupGoodsList;

    @Bind(R.id.fragment_returnchange_goods_goodsList_line)
    LinearLayout goodsListLine;
    @Bind(R.id.fragment_returnchange_goods_goodsList)
    ListViewForScrollView goodsList;
    /**
     * Created once in setupAdapters and kept afterwards. applyPickupStatus calls
     * pickupGoodsAdapter, so it is null and unusable until a detail has been shown.
     */
    private PickupGoodsListAdapter pickupGoodsAdapter;
    private OrderDetailGoodListAdapter orderDetailGoodsAdapter;


    @Bind(R.id.fragment_returnchange_goods_missreason__line)
    LinearLayout missReasonLine;
    @Bind(R.id.fragment_returnchange_goods_missreason_list)
    GridView missReasonList;
    private MissReasonListAdapter missReasonAdapter;
    @Bind(R.id.fragment_returnchange_goods_missreason_other_line)
    RelativeLayout missReasonOtherLine;
    @Bind(R.id.fragment_returnchange_goods_missreason_other_msg)
    EditText missReasonOtherEt;

    @Bind(R.id.fragment_returnchange_goods_over_time_line)
    LinearLayout overTimeLine;
    @Bind(R.id.fragment_returnchange_goods_over_time)
    TextView overTime;

    @Bind(R.id.fragment_returnchange_goods_action_line)
    LinearLayout actionLine;

    @Bind(R.id.fragment_returnchange_goods_normal_action_line)
    LinearLayout normalActionLine;

    @Bind(R.id.fragment_returnchange_goodd_deliver_bill)
    DeliverBillView deliverBillView;

    @Bind(R.id.fragment_returnchange_goods_order_id)
    TextView orderId;
    @Bind(R.id.fragment_returnchange_goods_mai_order_id)
    TextView maiOrderId;

    @Bind(R.id.fragment_returnchange_goods_fahuo_order_id)
    TextView fahuoOrderId;
    @Bind(R.id.fragment_returnchange_goods_pickup_order_id)
    TextView pickupOrderId;

    @Bind(R.id.fragment_returnchange_goods_fail_reason_line)
    LinearLayout failReasonLine;
    @Bind(R.id.fragment_returnchange_goods_fail_reason_title)
    TextView failReasonTitle;
    @Bind(R.id.fragment_returnchange_goods_fail_reason_tv)
    TextView failReasonTv;

    @Bind(R.id.fragment_returnchange_goods_action_delivery_success)
    RadiusButton pickUpSuccessButton;
    @Bind(R.id.fragment_returnchange_goods_action_delivery_fail)
    RadiusButton pickUpFailButton;


    @Bind(R.id.fragment_returnchange_goods_message_tv)
    TextView messageLabel;
    @Bind(R.id.fragment_returnchange_goods_message_list)
    RecyclerViewForScrollView recyclerViewMessageList;
    private MessageAdapter messageAdapter;
    /**
     * Last result given to showPackageDetail. toMessageList reads its messageList and does nothing
     * while this is null.
     */
    private PackageDetailResult returnOrder;

    public ReturnChangeGoodsFragment() {

    }

    public static ReturnChangeGoodsFragment newInstance() {

        return new ReturnChangeGoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.log("onCreateView()");
        return inflater.inflate(R.layout.fragment_returnchange_goods, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.log("onViewCreated()");
        // Binding has to precede initData, since setRefreshListener uses swipeToLoadLayout and the
        // presenter's callbacks write into the bound views.
        ButterKnife.bind(this, view);
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which comes right after onViewCreated has
        // already called loadData.
        presenter.run();
    }

    private void initData(Bundle savedInstanceState) {
        setRefreshListener();
        presenter.loadData();
    }

    private void setRefreshListener() {
        swipeToLoadLayout.setOnRefreshListener(new LoadMoreListener(this));
    }

    /**
     * Each adapter is built only on the first call. Later calls neither replace it nor hand it new
     * lists, so new data reaches the lists only through the objects given here plus the
     * notifyDataSetChanged calls in showPackageDetail. The presenter is registered as callback for
     * pickup items and miss reasons, and the adapter's visibility listener drives
     * missReasonOtherLine.
     */
    private void setupAdapters() {
        if (orderDetailGoodsAdapter == null) {
            orderDetailGoodsAdapter = new OrderDetailGoodListAdapter();
            orderDetailGoodsAdapter.setGoodList(presenter.getPackageInfo().packageDetails);
            goodsList.setAdapter(orderDetailGoodsAdapter);
        }

        if (pickupGoodsAdapter == null) {
            pickupGoodsAdapter = new PickupGoodsListAdapter();
            pickupGoodsAdapter.setReturnCallback(presenter);
            pickupGoodsAdapter.setGoodList(presenter.getPackageInfo().getPickupDetails());
            pickupGoodsList.setAdapter(pickupGoodsAdapter);
        }

        if (missReasonAdapter == null) {
            missReasonAdapter = new MissReasonListAdapter();
            missReasonAdapter.setReturnListener(presenter);
            missReasonAdapter.setReasons(presenter.getPackageInfo().getMissReasonDataList());
            missReasonAdapter.setListener(this::setMissReasonOtherVisibility);
            missReasonList.setAdapter(missReasonAdapter);
            missReasonList.setOnItemClickListener(this::onMissReasonItemClick);
        }
    }

    private void setMissReasonOtherVisibility(int visibility) {
        missReasonOtherLine.setVisibility(visibility);
    }

    /**
     * Keeps a single reason selected: it clears every selection in the package info, marks the
     * tapped position, then redraws the grid.
     */
    final void onMissReasonItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtils.log("缺失原因被点击：" + position);

        presenter.getPackageInfo().resetMissResonSelectState();
        presenter.getPackageInfo().setMissReasonSelected(position);
        missReasonAdapter.notifyDataSetChanged();
    }

    /**
     * 动态更新缺失原因的高度
     */
    private void updateMissReasonGridHeight() {
        if (missReasonList != null) {
            // Row count is the reason count divided by three, rounded up, at 49dp per row. For
            // example, 7 reasons give 7/3 = 2 with remainder 1, so 3 rows and 147dp converted to
            // pixels; an empty list gives height 0.
            int line = presenter.getPackageInfo().getMissReasonDataList().size() / 3;
            if (presenter.getPackageInfo().getMissReasonDataList().size() % 3>0){line++;}
            LogUtils.log("line number:"+line);
            missReasonList.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(getContext(),
                            49 * line)));
        }
    }

    @Override
    public void accept(@NonNull ReturnChangeGoodsPresenter presenter) {
        if (presenter != null) {
            this.presenter = Preconditions.checkNotNull(presenter);
        }
    }

    @Override
    public void showPackageDetail(PackageDetailResult result) {
        this.returnOrder = result;

        //清除状态
        missReasonOtherLine.setVisibility(View.GONE);
        // Each new detail hides the miss-reason panels and clears the typed reason.
        // setBottomVisibility is the only other place that changes missReasonLine.
        missReasonLine.setVisibility(View.GONE);
        missReasonOtherEt.setText("");


        //根据数据配值adapter
        setupAdapters();
        updateMissReasonGridHeight();

        //更新列表
        orderDetailGoodsAdapter.notifyDataSetChanged();
        pickupGoodsAdapter.notifyDataSetChanged();
        missReasonAdapter.notifyDataSetChanged();

        //绑定其他状态
        String expTime = result.expArriveTime.split(" ")[1] + " 一 " + result.expArriveFinishTime.split(" ")[1];
        deliverBillView.setBillInfo(expTime, result.address, result.receiverName, result.reveiverContact);
        orderId.setText("订单号：" + result.refOrderCode);
        maiOrderId.setText("运单号：" + result.mailNo);
        fahuoOrderId.setText("发货单号：" + result.orderCode);
        pickupOrderId.setText("取货单号：" + result.pickupCode);
        overTime.setText(result.lastUpdateTime);
        failReasonTv.setText(result.errorReason);

        // The message list is set up only once, and only by the first result that has unread
        // messages. Later results do not hand the adapter their unread list.
        if (messageAdapter == null && result.getUnReadMessageList().size() > 0) {
            recyclerViewMessageList.setLayoutManager(new FullyLinearLayoutManager(getContext()));

            messageAdapter = new MessageAdapter();
            messageAdapter.setMessages(result.getUnReadMessageList());
            recyclerViewMessageList.setAdapter(messageAdapter);


            messageAdapter.notifyDataSetChanged();
        }
        // Visibility depends on the whole messageList, not the unread list shown inline. It is
        // only ever set visible here, so a later empty list leaves the label as it was.
        if (result.messageList.size() > 0) {
            messageLabel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setBottomVisibility(int visibility) {
        // Affects only the miss-reason panel; the action button rows are set by the status
        // handlers.
        missReasonLine.setVisibility(visibility);
    }

    @Override
    public void stopRefreshing() {
        // Only stops the pull-to-refresh indicator. The loading dialog is shown by showLoading
        // instead.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void bindPackageData(PackageDetailResult result) {
        // For exchange types 2 and 3 this reaches applyPickupStatus, which calls
        // pickupGoodsAdapter. It therefore needs a prior showPackageDetail.
        applyExchangeType(result);
    }


    @Override
    public void showToast(String msg) {
        if (alertDialog == null) {
            alertDialog = new ConfirmDialog(getContext());
            // The listener is attached once when the dialog is created; later calls only replace
            // the message text.
            alertDialog.setPositiveButton("确定", this::onAlertConfirmClick);
        }
        alertDialog.setMessage(msg);
        alertDialog.show();
    }

    void onAlertConfirmClick(View view) {
        alertDialog.dismiss();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        // isAttached keeps show from running on a detached fragment. A dialog that is already
        // showing is not shown again, so repeated showLoading calls stack nothing.
        if (!loadingDialog.isShowing() && isAttached()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && isAttached()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getMissReasonText() {
        // Trimmed, so input made only of whitespace comes back as an empty string.
        return missReasonOtherEt.getText().toString().trim();
    }

    @Override
    public boolean isAttached() {
        // True while the fragment is attached. showLoading and hideLoading check it, so the loading
        // dialog is only touched while getContext is non-null.
        return isAdded();
    }


    @OnClick(R.id.fragment_returnchange_goods_normal_delivery_success)
    public void normalSignPackage(View v) {
        // Both success buttons open the same confirm dialog; nothing is submitted until its
        // positive button is pressed.
        showConfirmDeliverDialog();
    }

    @OnClick(R.id.fragment_returnchange_goods_normal_delivery_fail)
    public void normalfailPackage(View v) {
        presenter.openFailPage(DeliverFailActivity.TYPE_DELIVER_FAIL, getContext());
    }

    @OnClick(R.id.fragment_returnchange_goods_normal_delivery_retention)
    public void normalRetentionPackage(View v) {
        // Retention opens the same fail page as the fail buttons, distinguished only by
        // TYPE_DETAIN.
        presenter.openFailPage(DeliverFailActivity.TYPE_DETAIN, getContext());
    }

    @OnClick(R.id.fragment_returnchange_goods_action_delivery_success)
    public void signPackage(View v) {
        showConfirmDeliverDialog();
    }

    @OnClick(R.id.fragment_returnchange_goods_action_delivery_fail)
    public void failPackage(View v) {
        // Passes the same type as normalfailPackage; TYPE_DETAIN is used only for retention.
        presenter.openFailPage(DeliverFailActivity.TYPE_DELIVER_FAIL, getContext());
    }

    @OnClick(R.id.fragment_returnchange_goods_message_tv)
    public void toMessageList(View v) {
        if (returnOrder != null) {
            Bundle bundle = new Bundle();
            // Sends the whole messageList as a Serializable extra, not just the unread list bound
            // inline.
            bundle.putSerializable(MessageActivity.EXTRA_MESSAGE_LIST, returnOrder.messageList);
            NavigationUtils.startActivity(getContext(), MessageActivity.class, bundle);
        }
    }

    //应用退货型态
    private void applyExchangeType(PackageDetailResult result) {
        // Types 0 and 1 show the ordinary goods list and take panel state from packageStatus. Type
        // 2 shows only pickup goods and hides the shipment number, while type 3 shows both lists;
        // both take state from pickupStatus and relabel the action buttons. Any other type changes
        // nothing, so the layout's defaults remain.
        if (result.exchangeType == 0 || result.exchangeType == 1) {
            if (result.exchangeType == 0) {
                commonTitle.setTitleMessage("订单详情页");
            } else if (result.exchangeType == 1) {
                commonTitle.setTitleMessage("只换货详情页");
            }
            pickupGoodsListLine.setVisibility(View.GONE);
            goodsListLine.setVisibility(View.VISIBLE);
            pickupOrderId.setVisibility(View.GONE);
            //应用配送状态
            applyPackageStatus(result);
        } else if (result.exchangeType == 2) {
            commonTitle.setTitleMessage("退货详情页");
            pickUpSuccessButton.setText("退货成功");
            pickUpFailButton.setText("退货失败");
            pickupGoodsListLine.setVisibility(View.VISIBLE);
            goodsListLine.setVisibility(View.GONE);
            pickupOrderId.setVisibility(View.VISIBLE);
            fahuoOrderId.setVisibility(View.GONE);
            applyPickupStatus(result);
        } else if (result.exchangeType == 3) {
            commonTitle.setTitleMessage("退换货详情页");
            pickUpSuccessButton.setText("退换货成功");
            pickUpFailButton.setText("退换货失败");
            pickupGoodsListLine.setVisibility(View.VISIBLE);
            goodsListLine.setVisibility(View.VISIBLE);
            pickupOrderId.setVisibility(View.VISIBLE);
            applyPickupStatus(result);
        }
    }

    private void applyPackageStatus(PackageDetailResult result) {
        // Codes are compared as strings, and an unlisted code leaves every panel's visibility
        // unchanged. Only 810 shows normalActionLine. 805 and 810 also call
        // setDefaultPickGoodsList on the result before display.
        switch (result.packageStatus) {
            case "803":
            case "830":
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.VISIBLE);
                failReasonLine.setVisibility(View.VISIBLE);

                break;
            case "805":
                result.setDefaultPickGoodsList();
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.GONE);
                failReasonLine.setVisibility(View.GONE);
                break;
            case "810":
                result.setDefaultPickGoodsList();
                normalActionLine.setVisibility(View.VISIBLE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.GONE);
                failReasonLine.setVisibility(View.GONE);
                break;
            case "815":
            case "820":
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.VISIBLE);
                failReasonLine.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void applyPickupStatus(PackageDetailResult result) {
        // Only 800 shows actionLine with the success and fail buttons. 300, 820 and the
        // 900/830/810 group lock pickup item clicks through setForbidClick(true), which nothing
        // here sets back to false.
        switch (result.pickupStatus) {
            case "300":
                result.setDefaultPickGoodsList();
                pickupGoodsAdapter.setForbidClick(true);
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.GONE);
                failReasonLine.setVisibility(View.GONE);
                break;
            case "800":
                result.setDefaultPickGoodsList();
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.VISIBLE);
                overTimeLine.setVisibility(View.GONE);
                failReasonLine.setVisibility(View.GONE);
                break;
            case "820":
                pickupGoodsAdapter.setForbidClick(true);
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.VISIBLE);
                // 820 shows the failure panel only when errorReason has text, retitling it first.
                // No other branch touches failReasonTitle.
                if (!TextUtils.isEmpty(result.errorReason)) {
                    failReasonTitle.setText("取货商品缺失原因");
                    failReasonLine.setVisibility(View.VISIBLE);
                } else {
                    failReasonLine.setVisibility(View.GONE);
                }
                break;
            case "900":
            case "830":
            case "810":
                pickupGoodsAdapter.setForbidClick(true);
                normalActionLine.setVisibility(View.GONE);
                actionLine.setVisibility(View.GONE);
                overTimeLine.setVisibility(View.VISIBLE);
                failReasonLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    private void showConfirmDeliverDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage("确认送达？");
        // A new dialog is built each time, and both lambdas capture it, so each button dismisses
        // the dialog it belongs to.
        dialog.setPositiveButton("确认", view -> onConfirmDeliver(dialog, view));
        dialog.setNegativeButton("取消", view -> dismissDialog(dialog, view));
        dialog.show();
    }

    final void onConfirmDeliver(ConfirmDialog dialog, View view) {
        // Logs the tap, then submits through the presenter; the dialog is dismissed only after
        // submitReturn returns.
        ToastUtils.onEvent("点击确认送达", "OrderDetailActivity");
        presenter.submitReturn();
        dialog.dismiss();
    }

    /**
     * Static because it needs nothing from the fragment; the view argument exists only to fit the
     * click-listener lambda.
     */
    static void dismissDialog(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

}
