/*
 * Holds one message row's container and three text views, plus the owning adapter, with all view
 * fields filled by ButterKnife in the constructor.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.R;

public class MessageAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;
    @Bind(R.id.item_message_list) LinearLayout message_list;
    @Bind(R.id.item_message_list_title) TextView title;
    @Bind(R.id.item_message_list_init_time) TextView init_time;
    @Bind(R.id.item_message_list_details) TextView details;

    public MessageAdapter$MyViewHolder(MessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The fields must be bound here, before MessageAdapter.bindItem sets colours and text on
        // them.
        ButterKnife.bind(this, itemView);
    }
}
