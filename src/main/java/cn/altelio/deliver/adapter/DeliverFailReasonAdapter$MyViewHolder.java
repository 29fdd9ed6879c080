/*
 * Holds the views of one fail-reason row and a reference to the adapter that created it, with the
 * three view fields filled by ButterKnife when the holder is built.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.R;

public class DeliverFailReasonAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final DeliverFailReasonAdapter adapter;
    @Bind(R.id.item_deliver_fail_reason_list_checked_img) ImageView checked_img;
    @Bind(R.id.item_deliver_fail_reason_list_msg) TextView reason_msg;
    @Bind(R.id.item_deliver_fail_reason_list_line) LinearLayout item_line;

    public DeliverFailReasonAdapter$MyViewHolder(DeliverFailReasonAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding here, at creation, makes the fields ready before the adapter's bindItem writes
        // text, visibility and a click listener into them.
        ButterKnife.bind(this, itemView);
    }
}
