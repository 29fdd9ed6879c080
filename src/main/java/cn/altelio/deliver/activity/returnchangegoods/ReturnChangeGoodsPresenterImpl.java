/*
 * Presenter that owns the page's single PackageDetailResult and the two network clients. loadData
 * queries by message id when one is set and by order id otherwise, and RefreshSubscriber writes
 * the reply back into packageInfo. The fragment changes picked counts through updatePickupQty.
 * submitReturn checks the miss reason, then sends the counts with the locationError flag that
 * SubmitSubscriber sets from each outcome. All replies are observed on the Android main thread, so
 * the subscribers touch the view there.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.altelio.deliver.activity.DeliverFailActivity;
import cn.altelio.deliver.a.repository.DeliveryRepository;
import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.model.order.SkuPickCount;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.model2.SkuDeliveryItem;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;

import rx.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnChangeGoodsPresenterImpl implements ReturnChangeGoodsPresenter {
    /**
     * SubmitSubscriber sets this to true after a LOCATSHOP_FAIL error and back to false after any
     * reply, and the next submit sends it as isLocationError.
     */
    boolean locationError = false;
    @NonNull
    final ReturnChangeGoodsView view;
    /**
     * The one package object for the page. It is created here with the launch values, updated in
     * place by RefreshSubscriber, and handed out by getPackageInfo.
     */
    PackageDetailResult packageInfo;
    private DeliveryRepository returnApi;
    private DeliverApi queryApi;


    /**
     * Only seeds packageInfo with the launch values; nothing is fetched until loadData runs.
     * Coming from ReturnChangeGoodsActivity, either packageId or msgId is null, depending on which
     * starter opened the page.
     */
    public ReturnChangeGoodsPresenterImpl(@NonNull ReturnChangeGoodsView view, @NonNull String packageId, long packageType, @NonNull String msgId) {
        this.view = view;
        returnApi = new DeliveryRepository();
        queryApi = new DeliverApi();
        packageInfo = new PackageDetailResult();
        packageInfo.orderId = packageId;
        packageInfo.exchangeType = packageType;
        packageInfo.msgId = msgId;
    }

    @Override
    public void run() {

    }

    /**
     * 加载包裹详情
     */
    @Override
    public void loadData() {

        // RefreshSubscriber hides this loading view again on either a reply or an error.
        view.showLoading();

        // 没有消息id时按订单查询，否则按消息查询
        if (TextUtils.isEmpty(packageInfo.msgId)) {
            queryApi
                    .getPackageDetails(packageInfo.orderId, packageInfo.exchangeType)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(newRefreshSubscriber());
        } else {
            queryApi
                    .getMessageDetail(packageInfo.msgId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(newRefreshSubscriber());
        }
    }

    /**
     * Each load gets its own subscriber, bound to this presenter.
     */
    private Observer<BaseResponse<PackageDetailResult>> newRefreshSubscriber() {
        return new RefreshSubscriber(this);
    }

    /**
     * 提交回传内容
     */
    @Override
    public void submitReturn() {
        // Both stay empty when nothing is missing, so the submit then sends empty miss fields.
        String missReasonCode = "";
        String missReasonText = "";
        if (packageInfo.isMiss) {
            // A negative position means no reason was picked, so the submit stops here with a
            // toast and no request is made.
            if (packageInfo.selectedMissReasonPosition < 0) {
                view.showToast("未选择缺失原因");
                return;
            }

            // Joining the selected entry's code with "" gives text that can be compared with "-1"
            // below.
            missReasonCode = "" + packageInfo.missReasonDataList.get(packageInfo.selectedMissReasonPosition).code;
            // "-1" 表示选择了其他原因，需要手动填写
            if (TextUtils.equals("-1", missReasonCode)) {
                LogUtils.log("缺失原因选择其他");
                // Only the "other" choice reads the free-text field; for any other code
                // missReasonText stays empty.
                missReasonText = view.getMissReasonText();
                if (TextUtils.isEmpty(missReasonText)) {
                    view.showToast("请填写缺失原因");
                    return;
                }
            }
        }

        //开始请求数据
        submitToServer(packageInfo.orderId, packageInfo.exchangeType + "", toSkuQuantities(packageInfo.pickupDetails), missReasonCode + "", missReasonText, locationError);
    }

    @Override
    public void openFailPage(int type, final Context context) {
        //启动异常页面的下一步操作
        final Bundle bundle = new Bundle();
        // The order id, exchange type and buy time are sent whatever the type.
        bundle.putInt(DeliverFailActivity.TYPE_KEY, type);
        bundle.putString(DeliverFailActivity.PACKAGE_ID_KEY, packageInfo.orderId);
        bundle.putLong(DeliverFailActivity.EXCHANGE_TYPE_KEY, packageInfo.exchangeType);
        bundle.putString(DeliverFailActivity.BUY_TIME_KEY, packageInfo.buyTime);
        // 1：拒收原因，2：滞留原因
        switch (type) {
            // Only these two types attach a reason list, taken from systemConfigs under
            // "refuseReason" or "detainedReason". Any other type opens the page without
            // ERROR_ITEM_LIST_KEY.
            case DeliverFailActivity.TYPE_DELIVER_FAIL:
                bundle.putSerializable(DeliverFailActivity.ERROR_ITEM_LIST_KEY, (Serializable) packageInfo.getErrorReasonList(packageInfo.systemConfigs, "refuseReason"));
                break;
            case DeliverFailActivity.TYPE_DETAIN:
                bundle.putSerializable(DeliverFailActivity.ERROR_ITEM_LIST_KEY, (Serializable) packageInfo.getErrorReasonList(packageInfo.systemConfigs, "detainedReason"));
                break;
        }
        NavigationUtils.startActivity(context, DeliverFailActivity.class, bundle);

    }

    /**
     * Maps each picked item to a SkuPickCount of its skuId and actQty, keeping order and
     * duplicates. An empty list gives an empty list.
     */
    private List<SkuPickCount> toSkuQuantities(List<SkuDeliveryItem> pickupDetails) {
        final List<SkuPickCount> skuQuantities = new ArrayList<>();
        for (final SkuDeliveryItem detail : pickupDetails) {
            skuQuantities.add(new SkuPickCount(detail.skuId, detail.actQty));
        }
        return skuQuantities;
    }

    private void submitToServer(
            String packageId,
            String packageType,
            List<SkuPickCount> skuQuantities,
            String missCodeString,
            String missTextString,
            boolean isLocationError) {

        // SubmitSubscriber hides this loading view on both success and error.
        view.showLoading();

        // The reply is observed on the main thread because SubmitSubscriber updates the view and,
        // on success, calls loadData.
        returnApi.signDeliveryWithLocation(packageId, packageType, skuQuantities, missCodeString, missTextString, isLocationError)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SubmitSubscriber(ReturnChangeGoodsPresenterImpl.this));
    }

    /**
     * Called by RefreshSubscriber just before bindPackageData, with the refreshed packageInfo.
     */
    void renderPackage(PackageDetailResult packageInfo) {
        view.showPackageDetail(packageInfo);
    }


    /**
     * 更新item 数量
     */
    @Override
    public void updatePickupQty(long skuId, int num) {
        // Every item with this skuId gets the picked count, not just the first.
        for (SkuDeliveryItem skuDeliveryItem : packageInfo.getPickupDetails()) {
            if (skuId == skuDeliveryItem.skuId) {
                skuDeliveryItem.setActQty(num);
            }
        }
        // checkoutIsMiss runs after the counts change and before isMiss is read. The bottom area
        // is VISIBLE only while isMiss is true and GONE otherwise.
        packageInfo.checkoutIsMiss();
        if (packageInfo.isMiss) {
            view.setBottomVisibility(View.VISIBLE);
        } else {
            view.setBottomVisibility(View.GONE);
        }
    }


    /**
     * Returns the live object, not a copy, so a caller's changes to it are what the next submit
     * reads.
     */
    @Override
    public PackageDetailResult getPackageInfo() {
        return packageInfo;
    }


    /**
     * 回传消息已读状态
     *
     * @param msgId 消息id
     */
    void markMessagesRead(String msgId) {
        // An empty or null id string skips the request entirely.
        if (!TextUtils.isEmpty(msgId)) {
            queryApi.readMessages(msgId)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .unsubscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MessageSubscriber(this));
        }
    }
}
