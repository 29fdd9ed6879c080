/*
 * Caches the root layout, date text and vertical marker of one TimeSlotAdapter row, kept as the
 * row tag.
 */
package cn.altelio.deliver.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TimeSlotViewHolder
{
    final TimeSlotAdapter adapter;

    TimeSlotViewHolder(TimeSlotAdapter adapter)
    {
        this.adapter = adapter;
    }

    RelativeLayout rootLayout;
    TextView nameView;
    ImageView verticalView;
}
