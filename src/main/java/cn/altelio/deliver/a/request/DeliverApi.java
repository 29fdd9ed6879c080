/*
 * Wraps the delivery-side server calls. Each method stamps the current time and builds a JSON body
 * from the logged-in user id, the warehouse id in AppConfig and its own arguments, then signs it
 * and sends it with the session through getApiService. The timestamp is split on spaces and its
 * first two pieces go as the first and last arguments of buildSign. The whole timestamp, the
 * signature and the body go in that order into buildRequestMap. Every reply then passes through a
 * new SessionCheckFunc; the three paged queries first map through a function that records whether
 * the call was the first page, using the static mark methods at the end.
 */
package cn.altelio.deliver.a.request;

import cn.altelio.deliver.api.net.BaseApi;
import cn.altelio.deliver.api.net.SessionCheckFunc;
import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.DeliveryPageResult;
import cn.altelio.deliver.model2.DeliveryWaveData;
import cn.altelio.deliver.model2.PackageDetailResult;
import cn.altelio.deliver.model2.SystemConfig;
import cn.altelio.deliver.model2.WaitDeliveryPageResult;
import cn.altelio.deliver.model2.WaitDeliveryResult;
import cn.altelio.deliver.model2.WaveResult;
import cn.altelio.deliver.model.order.DifferOrderRequest;
import cn.altelio.deliver.model.order.OrderBatchRequest;
import cn.altelio.deliver.model.order.OrderRef;
import cn.altelio.deliver.model.order.SkuPickCount;
import cn.altelio.deliver.model.order.WaveOrderRequest;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.DateUtils;

import com.google.gson.Gson;

import rx.Observable;

import java.util.List;

/**
 * 配送api
 */

public class DeliverApi extends BaseApi {

    /**
     * 默认每页的条数
     */
    public static final int DEFAULT_PAGE_SIZE = 100;

    /**
     * 分页加载订单数据
     *
     * @param startPage        当前页
     * @param searchKeywords   搜索关键字
     * @param isFisrtRequest   是否为第一页的标志
     */
    public Observable<BaseResponse<WaitDeliveryPageResult>> loadWaitDeliveryPage(long startPage, final boolean isFisrtRequest, String searchKeywords) {
        // The split uses each space and only the first two pieces are read; a timestamp with no
        // space leaves no nonceStr[1], and reading it throws ArrayIndexOutOfBoundsException.
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // buildJsonBody takes alternating key and value arguments; numbers are turned into strings
        // first, so page 3 is sent as "3" and the page size as "100".
        String body = buildJsonBody("userId", userInfo.id, "whId", AppConfig.whId,
                "currentPage", startPage + "", "pageSize", DEFAULT_PAGE_SIZE + "", "searchKeywords", searchKeywords);

        // The signature covers exactly the body string sent next, so the body must not change
        // after signing.
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        // The first-page flag is stamped on the content before SessionCheckFunc receives the
        // response.
        return getApiService().queryWaitDeliveryPackages(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(FirstRequestFlagAction.create(isFisrtRequest))
                .map(new SessionCheckFunc(this));
    }



    //获取待配送订单
    public Observable<BaseResponse<WaitDeliveryPageResult>> loadWavePage(long currentPage, final boolean isFisrtRequest, String searchKeywords) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Wave paging sends its own page size of 10, with waveId and hasCompleted left empty.
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "waveId", "",//波次号
                "hasCompleted", "",
                "currentPage", currentPage + "",//当前第几页
                "pageSize", 10 + "",//每页的条目数
                "searchKeywords", searchKeywords
        );

        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        // FirstRequestFlagFunction routes the flag through markFirstPageLoaded rather than
        // markFirstPage.
        return getApiService().queryWavePackages(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(FirstRequestFlagFunction.create(isFisrtRequest))
                .map(new SessionCheckFunc(this));
    }



    /**
     * When isPhone is true, mailNo carries the phone number. Both look the package up by scan
     * (allocPackageByScan); confirmAllocPackage is the later confirm of the found package.
     */
    public Observable<BaseResponse<WaitDeliveryResult>> getWaybillByMailNo(String mailNo, boolean isPhone) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        String json = buildJsonBody(
                "userId", userInfo.id,
                "mailNo", mailNo,
                "whId", AppConfig.whId
        );
        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        // Both branches call allocPackageByScan with the same map, so isPhone does not change the
        // request sent.
        if (isPhone) {
            return getApiService().allocPackageByScan(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                    .map(new SessionCheckFunc(this));
        }else{
            return getApiService().allocPackageByScan(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                    .map(new SessionCheckFunc(this));
        }
    }

    /** 确认分配包裹: the package found by getWaybillByMailNo joins the courier's list. */
    public Observable<BaseResponse<WaitDeliveryResult>> confirmAllocPackage(String mailNo) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Carries the same three fields as getWaybillByMailNo; buildRequestMap gets them as
        // separate arguments instead of an array, in the same order.
        String json = buildJsonBody("userId", userInfo.id, "mailNo", mailNo, "whId", AppConfig.whId);
        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        return getApiService().confirmAllocPackage(session, buildRequestMap(timeStamp, sign, json))
                .map(new SessionCheckFunc(this));
    }



    public Observable<BaseResponse<DeliveryWaveData>> getDeliveringWave() {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Only the user and warehouse ids are sent.
        String json = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId);

        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        return getApiService().queryDeliveryingWave(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                .map(new SessionCheckFunc(this));
    }


    /**
     * Sends waveCode and the order list with the current location in a WaveOrderRequest.
     */
    public Observable<BaseResponse<WaveResult>> addToDeliveryWave(String waveCode
            , List<OrderRef> items, LocationResult result) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Location fields are read from result, with mapType turned into a string, so result must
        // be non-null.
        WaveOrderRequest request = new WaveOrderRequest(userInfo.id,
                AppConfig.whId, waveCode, items, result.mapType + "",
                result.longitude, result.latitude);

        // Gson serializes the request object once, and that same string is both signed and sent.
        String json = new Gson().toJson(request);
        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        return getApiService().addToDeliveryWave(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                .map(new SessionCheckFunc(this));
    }


    /**
     * 批量提交订单
     *
     * @param orderCodes 订单编号
     * @param result     定位结果
     */
    public Observable<BaseResponse<WaveResult>> startDelivery(List<OrderRef> orderCodes, LocationResult result) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Same shape as addToDeliveryWave without a wave code.
        OrderBatchRequest request = new OrderBatchRequest(userInfo.id, AppConfig.whId,
                orderCodes, result.mapType + "", result.longitude, result.latitude);

        String json = new Gson().toJson(request);
        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        return getApiService().startDelivery(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                .map(new SessionCheckFunc(this));
    }


    /**
     * 订单上报接口
     *
     * @param orderId  订单ID
     * @param exchangeType 变更类型
     * @param products 商品数量
     * @param reasonId 原因ID
     * @param reason   原因描述
     * @param result   定位结果
     */
    public Observable<BaseResponse> signPackage(String orderId, String exchangeType, List<SkuPickCount> products, String reasonId, String reason, LocationResult result) {
        // Besides the order and location, the request carries the exchange type, the per-SKU
        // counts and the reason id and text.
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");


        // Arguments follow the DifferOrderRequest constructor order: ids, order, location, then
        // exchange type, products and reason.
        DifferOrderRequest request = new DifferOrderRequest(userInfo.id, AppConfig.whId,
                orderId, result.mapType + "", result.longitude, result.latitude,
                exchangeType, products, reasonId, reason);
        String json = new Gson().toJson(request);
        String sign = buildSign(nonceStr[0], json, privateKey, nonceStr[1]);
        return getApiService().signPackage(session, buildRequestMap(new String[]{timeStamp, sign, json}))
                .map(new SessionCheckFunc(this));
    }



    /**
     * @param orderCode    配送订单号
     * @param reasonCode   原因编码
     * @param exchangeType 变更类型
     * @param reason       原因描述
     * @param result       定位结果
     */
    public Observable<BaseResponse> refusePackage(String orderCode, String reasonCode, String exchangeType, String reason, LocationResult result) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // This is the same body as detainPackage, minus the two new arrival-time
        // fields.
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "orderId", orderCode,
                "exchangeType", exchangeType,
                "reasonCode", reasonCode,
                "reason", reason,
                "mapType", result.mapType + "",
                "longitude", result.longitude,
                "latitude", result.latitude
        );
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().refusePackage(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }


    public Observable<BaseResponse> detainPackage(String orderCode, String reasonCode, String exchangeType, String reason, LocationResult result,
                                                      String timeFrom, String timeTo) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Same fields as refusePackage plus the new arrival window, sent as the two strings given.
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "orderId", orderCode,
                "exchangeType", exchangeType,
                "reasonCode", reasonCode,
                "reason", reason,
                "mapType", result.mapType + "",
                "longitude", result.longitude,
                "latitude", result.latitude,
                "newArrivalTimeFrom", timeFrom,
                "newArrivalTimeTo", timeTo
        );
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().detainPackage(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }


    public Observable<BaseResponse> readMessages(String msgIds) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // msgIds is sent as one string, so it carries whatever id list the caller
        // built.
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "msgIds", msgIds
        );
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().readMessage(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }

    public Observable<BaseResponse<PackageDetailResult>> getMessageDetail(String msgId) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Looks the package up by message id rather than order id.
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "msgId", msgId
        );
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().queryPackageByMsg(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }

    public Observable<BaseResponse<PackageDetailResult>> getPackageDetails(String orderId, long type) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // The long type is sent as its decimal string under the key exchangeType, for example 2
        // becomes "2".
        String body = buildJsonBody(
                "userId", userInfo.id,
                "whId", AppConfig.whId,
                "orderId", orderId,
                "exchangeType", type + ""
        );
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().queryPackageDetails(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }


    /**
     * startTime and endTime go as fmTime and toTime, and the page size is fixed at 10.
     */
    public Observable<BaseResponse<DeliveryPageResult>> getHistoryOrders(String id, boolean isFirstRequest, String startTime, String endTime, String keyword) {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // On the first request the page is forced to "1" whatever id holds; otherwise id is sent
        // as the page number, so id "4" asks for page 4 of 10-row pages.
        id = isFirstRequest ? "1" : id;
        String body = buildJsonBody("userId", userInfo.id, "whId",
                AppConfig.whId, "fmTime", startTime, "toTime", endTime,
                "pageSize", "10", "currentPage", id, "searchKeywords", keyword);
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);

        // IsFirstFlagFunction writes isFirstRequest onto the DeliveryPageResult before the session
        // check.
        return getApiService().queryMyDeliveryPackages(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(IsFirstFlagFunction.create(isFirstRequest))
                .map(new SessionCheckFunc(this));
    }

    public Observable<BaseResponse<List<SystemConfig>>> getSystemConfig() {
        String timeStamp = DateUtils.getCurrentDateTime();
        String[] nonceStr = timeStamp.split(" ");
        // Sends only the user and warehouse ids; the reply carries a list of SystemConfig entries.
        String body = buildJsonBody("userId", userInfo.id,
                "whId", AppConfig.whId);
        String sign = buildSign(nonceStr[0], body, privateKey, nonceStr[1]);
        return getApiService().getSystemConfig(session, buildRequestMap(new String[]{timeStamp, sign, body}))
                .map(new SessionCheckFunc(this));
    }

    // 标记是否为首次请求，content 为空时补一个空结果用于携带该标记
    static BaseResponse markFirstPage(boolean flag, BaseResponse response) {
        // Present content must be a WaitDeliveryPageResult. Null content is replaced by a new
        // empty one just to carry the flag, so a call with flag true and no content still returns
        // content whose isFisrtRequest is true.
        if (response.content != null) {
            ((WaitDeliveryPageResult) response.content).isFisrtRequest = flag;
        } else {
            WaitDeliveryPageResult meta = new WaitDeliveryPageResult();
            meta.isFisrtRequest = flag;
            response.content = meta;
        }
        return response;
    }

    /**
     * Has the same rules as markFirstPage; it is reached through FirstRequestFlagFunction from
     * loadWavePage.
     */
    static BaseResponse markFirstPageLoaded(boolean flag, BaseResponse response) {
        if (response.content != null) {
            ((WaitDeliveryPageResult) response.content).isFisrtRequest = flag;
        } else {
            WaitDeliveryPageResult meta = new WaitDeliveryPageResult();
            meta.isFisrtRequest = flag;
            response.content = meta;
        }
        return response;
    }

    /**
     * Has no null branch, so content must be a non-null DeliveryPageResult; null content throws
     * NullPointerException and any other type throws ClassCastException.
     */
    static BaseResponse markFirstItem(boolean flag, BaseResponse response) {
        ((DeliveryPageResult) response.content).isFirstRequest = flag;
        return response;
    }
}
