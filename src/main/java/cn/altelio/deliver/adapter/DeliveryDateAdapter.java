/*
 * Binds the time ranges of one DeliveryTimeSection into list rows, each showing "start-end" and
 * marked checked when its formatted time equals the selected date string. setTimeSlot refills the
 * backing list from the section's items, and setSelectedDate stores the match key and asks the
 * list to redraw. getView reuses inflated rows through a DeliveryDateViewHolder kept as each row's
 * tag.
 */
package cn.altelio.deliver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.altelio.deliver.R;

import cn.altelio.deliver.model.DeliveryTimeSection;
import cn.altelio.deliver.model.DeliveryTimeSectionItem;
import cn.altelio.deliver.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDateAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * setTimeSlot refills this list in place rather than replacing it.
     */
    List<DeliveryTimeSectionItem> dates=new ArrayList<>();
    DeliveryTimeSection timeSlot;
    /**
     * Must stay non-null, because getView calls equals on it for every row.
     */
    String selectedDate="";
    public DeliveryDateAdapter(Context context)
    {
        this.context=context;
        inflater=LayoutInflater.from(this.context);
    }
    @Override
    public int getCount() {
        return dates==null?0:dates.size();
    }

    public void setSelectedDate(String date)
    {
        selectedDate=date;
        // Makes the list rebind its visible rows so the checkmark moves to the newly matching row.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryDateViewHolder viewHolder;
        // Only new rows are inflated and searched for their two child views; recycled rows carry
        // their holder as the tag.
        if (null==convertView)
        {
            viewHolder=new DeliveryDateViewHolder(this);
            convertView=inflater.inflate(R.layout.item_translate_time_item,null);
            viewHolder.dateView=(TextView)convertView.findViewById(R.id.item_translate_time_date_tv);
            viewHolder.checkedView=(ImageView)convertView.findViewById(R.id.item_translate_time_checked_iv);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder=(DeliveryDateViewHolder) convertView.getTag();
        }
        viewHolder.dateView.setText(dates.get(position).getStartTime() + "-" + dates.get(position).getEndTime());
        // Selection is matched by the formatted time string, not by position, so it carries over
        // when setTimeSlot swaps sections, as long as the strings match.
        if (selectedDate.equals(dates.get(position).getFormatTime())) {
            viewHolder.checkedView.setImageResource(R.mipmap.checkout_payment_chose);
            viewHolder.dateView.setTextColor(context.getResources().getColor(R.color.red_color));
        }
        else {
            // Both branches set the image and the text color, because a recycled row may still
            // show the previous row's selected look.
            viewHolder.checkedView.setImageResource(R.color.whiter_color);
            viewHolder.dateView.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }
        LogUtils.log("-----刷新了配送时间右边类目-----");
        return convertView;
    }

    public void setTimeSlot(DeliveryTimeSection section)
    {
        this.timeSlot=section;
        // The section and its items list must be non-null. Unlike setSelectedDate, this does not
        // call notifyDataSetChanged, so the caller has to trigger the redraw.
        dates.clear();
        dates.addAll(this.timeSlot.items);
    }
}
