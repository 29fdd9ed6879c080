package cn.altelio.deliver.a.repository;

import cn.altelio.deliver.a.request.DeliverApi;
import cn.altelio.deliver.location.LocationHelper;
import cn.altelio.deliver.location.LocationResult;
import cn.altelio.deliver.model2.BaseResponse;
import cn.altelio.deliver.model2.DeliveryWaveData;
import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.model2.WaitDeliveryPageResult;
import cn.altelio.deliver.model2.WaveResult;
import cn.altelio.deliver.model.order.OrderRef;
import cn.altelio.deliver.model.order.SkuPickCount;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRepository {

    DeliverApi api;

    public DeliveryRepository() {
        api = new DeliverApi();
    }

    /**
     * A fresh load always asks for page 1 and ignores offset. For example, offset 40 with isFresh
     * true still requests 1.
     */
    public Observable<BaseResponse<WaitDeliveryPageResult>> loadDeliveryList(long offset, boolean isFresh, String searchKeyword) {
        return isFresh ? api.loadWaitDeliveryPage(1L, isFresh, searchKeyword) : api.loadWaitDeliveryPage(offset, isFresh, searchKeyword);
    }

    /**
     * Same paging rule as loadDeliveryList, but through api.loadWavePage.
     */
    public Observable<BaseResponse<WaitDeliveryPageResult>> loadDeliveryItems(long offset, boolean isFresh, String searchKeyword) {
        return isFresh ? api.loadWavePage(1L, isFresh, searchKeyword) : api.loadWavePage(offset, isFresh, searchKeyword);
    }

    /**
     * Runs in three steps: obtain a location, look up the current delivery wave, then submit the
     * selected orders either by wave or as a plain list. hasNet goes only to
     * LocationHelper.observeLocation.
     */
    public Observable<WaveResult> submitOrders(final List<WaitDeliveryOrder> orders, final boolean hasNet) {
        return LocationHelper.observeLocation(hasNet)
                .observeOn(Schedulers.io())
                .flatMap(new DeliveryListFunc(this, orders));
    }

    /**
     * Arguments go to SignAndLocateFunc in this order. hasNet goes only to observeLocation.
     */
    public Observable<BaseResponse> signDeliveryWithLocation(final String orderId, final String exchangeType, final List<SkuPickCount> products, final String reasonId, final String reason, final boolean hasNet) {
        return LocationHelper.observeLocation(hasNet).observeOn(Schedulers.io()).flatMap(new SignAndLocateFunc(this, orderId, exchangeType, products, reasonId, reason));
    }

    public Observable<BaseResponse> refuseOrder(final String orderCode, final String reasonCode, final String exchangeType, final String reason, final boolean hasNet) {
        return LocationHelper.observeLocation(hasNet).observeOn(Schedulers.io()).flatMap(new SignFunc(this, orderCode, reasonCode, exchangeType, reason));
    }

    public Observable<BaseResponse> detainOrder(final String orderCode, final String reasonCode, final String exchangeType, final String reason, final String timeFrom, final String timeTo, final boolean hasNet) {
        return LocationHelper.observeLocation(hasNet).observeOn(Schedulers.io()).flatMap(new SignWithCodeFunc(this, orderCode, reasonCode, exchangeType, reason, timeFrom, timeTo));
    }

    /**
     * The wave lookup runs first. WaveCodeFunc then picks the submission path from its result.
     */
    public Observable<WaveResult> submitOrdersAtLocation(final List<WaitDeliveryOrder> pickingOrders, LocationResult currentLocation) {
        return fetchDeliveryWave().flatMap(new WaveCodeFunc(this, pickingOrders, currentLocation));
    }

    /**
     * Keeps only orders with isSelected set, in input order. An empty or fully unselected list
     * gives an empty result, which is still submitted.
     */
    final List<OrderRef> selectedOrderItems(final List<WaitDeliveryOrder> waitDeliveryOrders) {
        List<OrderRef> selectedOrderRefs = new ArrayList();
        for (WaitDeliveryOrder waitDeliveryOrder : waitDeliveryOrders) {
            if (waitDeliveryOrder.isSelected) {
                // Both values become strings by concatenation, as OrderRef takes them.
                OrderRef orderRef = new OrderRef(waitDeliveryOrder.exchangeType + "", waitDeliveryOrder.orderId + "");
                selectedOrderRefs.add(orderRef);
            }
        }
        return selectedOrderRefs;
    }

    public Observable<DeliveryWaveData> fetchDeliveryWave() {
        return Observable.create(new WaveInfoAction(this));
    }

    public Observable<WaveResult> submitOrdersAsync(final List<OrderRef> list, LocationResult currentLocation) {
        return Observable.create(DeliveryListAction.create(this, list, currentLocation));
    }

    public Observable<WaveResult> submitWaveOrders(String deliveryWaveCode, List<OrderRef> list, LocationResult currentLocation) {
        return Observable.create(DeliveryWaveAction.create(this, deliveryWaveCode, list, currentLocation));
    }

    void submitOrdersCallback(final List list, LocationResult currentLocation, final Subscriber subscriber) {
        api.startDelivery(list, currentLocation).subscribe(new DeliveryListSubscriber(this, subscriber));
    }

    final void submitWaveOrdersCallback(final String deliveryWaveCode, List<OrderRef> list, LocationResult currentLocation, final Subscriber subscriber) {
        api.addToDeliveryWave(deliveryWaveCode, list, currentLocation).subscribe(new DeliveryWaveSubscriber(this, subscriber));
    }
}
