/*
 * Shows delivered orders in a RecyclerView, filling each row from a DeliveryPackage: codes,
 * status, receiver, time, address, a first-order marker and the delivery score. Tapping a row's
 * container opens the return and exchange screen for that order's id and exchange type. The list
 * from setOrders is held by reference, and a null list gives an item count of 0.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.model2.DeliveryPackage;
import cn.altelio.deliver.utils.LogUtils;

import cn.altelio.deliver.R;

import java.util.List;

public class MyDeliveryDataListOrderListAdapter extends RecyclerView.Adapter {
    private List<DeliveryPackage> orders;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((MyDeliveryDataListOrderListAdapter$MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setOrders(List<DeliveryPackage> orders) {
        this.orders = orders;
    }

    public MyDeliveryDataListOrderListAdapter$MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root gives the row no layout params from the parent, so
        // RecyclerView applies its own defaults.
        View itemView = View.inflate(parent.getContext(), R.layout.item_today_delivery_data_order_list, null);
        return new MyDeliveryDataListOrderListAdapter$MyViewHolder(this, itemView);
    }

    public void bindItem(MyDeliveryDataListOrderListAdapter$MyViewHolder holder, int position) {
        // Logs each bind with its position, for example "onBindViewHolder()3".
        LogUtils.log("onBindViewHolder()" + position);
        DeliveryPackage order = orders.get(position);
        holder.order_id.setText(order.refOrderCode);
        holder.status.setText(order.deliveryStatus);
        holder.name.setText(order.receiverName);
        holder.telphone.setTelePhoneTvText(order.receiverContact);
        holder.time.setText(order.updateTime);
        holder.adddr.setText(order.receiverAddress);
        holder.fadanId.setText(order.orderCode);
        // Only userOrderStatus 1 shows the first-order image. INVISIBLE keeps its space for other
        // values, so rows stay aligned.
        if (order.userOrderStatus == 1){
            holder.first_order_img.setVisibility(View.VISIBLE);
        }else{
            holder.first_order_img.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this row's order object, so the click opens the page for the order
        // bound at that moment.
        holder.totalView.setOnClickListener(view -> openReturnPage(order, view));
        // A score is drawn only when it is non-empty and not "-1". For example, "4" shows the bar
        // with 4 of 5 stars in whole steps, while "" or "-1" hides the bar and shows the no-rating
        // text. A non-numeric score makes parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(order.deliveryScore) && !"-1".equals(order.deliveryScore)) {
            holder.rating_bar.setVisibility(View.VISIBLE);
            holder.rating_no.setVisibility(View.GONE);
            holder.rating_bar.setNumStars(5);
            holder.rating_bar.setStepSize(1.0f);
            holder.rating_bar.setRating(Float.parseFloat(order.deliveryScore));
        }else{
            holder.rating_bar.setVisibility(View.GONE);
            holder.rating_no.setVisibility(View.VISIBLE);
        }
    }

    static void openReturnPage(DeliveryPackage order, View view) {
        // Only the order's id and exchange type are passed on, and the clicked view supplies the
        // context used to start the activity.
        ReturnChangeGoodsActivity.startWithOrder(view.getContext(), order.id, order.exchangeType);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }
}
