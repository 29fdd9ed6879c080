/*
 * Lists delivery time sections by their date and highlights the one at selectedIndex. The selected
 * row gets a white background with its vertical marker hidden; every other row gets a gray
 * background with the marker shown. setItems replaces the backing list, setSelectedIndex moves the
 * highlight and redraws, and getView reuses rows through a TimeSlotViewHolder kept as each row's
 * tag.
 */
package cn.altelio.deliver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.altelio.deliver.R;

import cn.altelio.deliver.model.DeliveryTimeSection;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    List<DeliveryTimeSection> items=new ArrayList<>();
    public TimeSlotAdapter(Context context)
    {
        this.context=context;
        inflater=LayoutInflater.from(this.context);
    }
    /**
     * Selection is by position and starts at the first row. An index outside 0 to count-1
     * highlights no row.
     */
    int selectedIndex=0;
    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    /**
     * Only this setter redraws; setItems does not.
     */
    public void setSelectedIndex(int index){selectedIndex=index;notifyDataSetChanged();}

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeSlotViewHolder viewHolder;
        if (convertView==null)
        {
            viewHolder=new TimeSlotViewHolder(this);
            convertView=inflater.inflate(R.layout.item_translate_time, null);
            viewHolder.rootLayout=(RelativeLayout) convertView.findViewById(R.id.item_translate_time_rel);
            viewHolder.nameView=(TextView) convertView.findViewById(R.id.item_translate_time_name_tv);
            viewHolder.verticalView=(ImageView) convertView.findViewById(R.id.item_translate_time_vertical_iv);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder=(TimeSlotViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(items.get(position).date);
        // Both branches reset the background and the marker visibility, since recycled rows keep
        // whatever the previous binding set.
        if (position==selectedIndex)
        {
            viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.whiter_color));
            viewHolder.verticalView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
            viewHolder.verticalView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setItems(List<DeliveryTimeSection> sections)
    {
        // A null argument is ignored and the current items are kept. selectedIndex is left as it
        // is in either case.
        if(sections!=null)
        {
            items.clear();
            items.addAll(sections);
        }
    }
}
