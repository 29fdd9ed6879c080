/*
 * Lists push messages in a RecyclerView, and each row shows a message's title, time and body. The
 * background colour reflects the read state, and the title colour is picked by matching the title
 * text against fixed strings. The list passed to setMessages is kept by reference in a public
 * field. With no list set, the item count is 0, so bindItem is never called.
 */
package cn.altelio.deliver.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.altelio.deliver.application.MyApplication;
import cn.altelio.deliver.model2.PushMessage;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Public and held by reference, so code outside the adapter can change the list; the view only
     * reflects those changes once the adapter is notified.
     */
    public ArrayList<PushMessage> messages;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((MessageAdapter$MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setMessages(ArrayList<PushMessage> messages) {
        this.messages = messages;
    }

    public MessageAdapter$MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, and the field is overwritten on every row
        // creation.
        inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_message_list, parent, false);
        return new MessageAdapter$MyViewHolder(this, itemView);
    }

    public void bindItem(MessageAdapter$MyViewHolder holder, int position) {
        // position is below getItemCount, which returns 0 while messages is null, so the list is
        // non-null here.
        PushMessage message = messages.get(position);
        // Unread messages get the yellow background; a recycled row of a read one gets the
        // layout's white back.
        if (!message.isRead) {
            holder.message_list.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.bg_yellow));
        } else {
            holder.message_list.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.whiter_color));
        }
        String msgTitle = message.msgTitle;
        holder.title.setText(msgTitle);
        holder.init_time.setText(message.initTime);
        holder.details.setText(message.msgBody);
        // Green is the default for any title not listed below, and the title colour is set on
        // every bind so a recycled row never keeps the colour of its previous message.
        int titleColor = R.color.google_green;
        // The exact title "整单退货" turns red and "催单通知" turns yellow. "更改配送时间" selects green, the
        // same as the default.
        if ("整单退货".equals(msgTitle)) {
            titleColor = R.color.red;
        } else if ("催单通知".equals(msgTitle)) {
            titleColor = R.color.google_yellow;
        }else if ("更改配送时间".equals(msgTitle)){
            titleColor = R.color.google_green;
        }
        holder.title.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), titleColor));
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }
}
