/*
 * Holds the views of one delivery order row: text views for codes, status, receiver name, time and
 * address, a phone view, a first-order image, a clickable container, and a rating bar with a
 * no-rating label. All are filled by ButterKnife in the constructor.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.view.TelePhoneTextView;

import cn.altelio.deliver.R;

public class MyDeliveryDataListOrderListAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final MyDeliveryDataListOrderListAdapter adapter;
    @Bind(R.id.item_today_delivery_data_order_list_id) TextView order_id;
    @Bind(R.id.item_today_delivery_data_order_list_status) TextView status;
    @Bind(R.id.item_today_delivery_data_order_list_name) TextView name;
    /**
     * A TelePhoneTextView, which the adapter fills through setTelePhoneTvText rather than setText.
     */
    @Bind(R.id.item_today_delivery_data_order_list_telphone) TelePhoneTextView telphone;
    @Bind(R.id.item_today_delivery_data_order_list_deliver_time) TextView time;
    @Bind(R.id.item_today_delivery_data_order_list_addr) TextView adddr;
    @Bind(R.id.item_today_delivery_data_order_list_fadan_id) TextView fadanId;
    @Bind(R.id.item_today_delivery_data_order_list_first_order_img) ImageView first_order_img;
    /**
     * The whole-row container that receives the click opening the return and exchange page.
     */
    @Bind(R.id.item_today_delivery_data_order_list_total) LinearLayout totalView;
    /**
     * Shown only when the order has a score; rating_no is shown otherwise.
     */
    @Bind(R.id.item_today_delivery_data_rating_bar) RatingBar rating_bar;
    @Bind(R.id.item_today_delivery_data_no_rating) TextView rating_no;

    public MyDeliveryDataListOrderListAdapter$MyViewHolder(MyDeliveryDataListOrderListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding at construction means every field is set before the adapter's bindItem touches
        // it.
        ButterKnife.bind(this, itemView);
    }
}
