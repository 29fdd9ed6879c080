/*
 * Holds the button of one miss-reason grid or list item for a BaseAdapter; it is not a
 * RecyclerView holder, so it keeps itself on the view's tag.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.view.RadiusButton;

import cn.altelio.deliver.R;

class MissReasonListAdapter$MyViewHolder {
    final MissReasonListAdapter adapter;
    @Bind(R.id.item_miss_reason_list_button) RadiusButton radiusButton;

    public MissReasonListAdapter$MyViewHolder(MissReasonListAdapter adapter, View convertView) {
        this.adapter = adapter;
        ButterKnife.bind(this, convertView);
        // Storing the holder as the view's tag is what lets getView fetch it back when the view is
        // recycled.
        convertView.setTag(this);
    }
}
