/*
 * Feeds a list of reasons into an AdapterView, drawing each reason as a RadiusButton whose text
 * and stroke colours show whether the reason is checked. getView reuses a recycled view through
 * the holder on its tag, or inflates a new one and builds a holder for it. Each bind gives the
 * button a new MissReasonClickListener carrying this adapter, the position and the reason. The
 * presenter and the visibility listener are held in fields here for other code to use.
 */
package cn.altelio.deliver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsPresenter;
import cn.altelio.deliver.model2.ReasonItem;

import cn.altelio.deliver.R;

import java.util.List;

public class MissReasonListAdapter extends BaseAdapter {
    private List<ReasonItem> reasons;
    ReturnChangeGoodsPresenter returnListener;
    VisibilityListener listener;

    public void setReasons(List<ReasonItem> reasons) {
        this.reasons = reasons;
    }

    public void setReturnListener(ReturnChangeGoodsPresenter returnListener) {
        this.returnListener = returnListener;
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With no list set the count is 0, so getView is never asked for a row.
        return reasons != null ? reasons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MissReasonListAdapter$MyViewHolder holder = null;
        if (convertView == null) {
            // A new view is inflated with no root only when there is nothing to recycle, and the
            // holder constructor tags it so the else branch can reuse it.
            convertView = View.inflate(parent.getContext(), R.layout.item_miss_reason_list, null);
            holder = new MissReasonListAdapter$MyViewHolder(this, convertView);
        } else {
            holder = (MissReasonListAdapter$MyViewHolder) convertView.getTag();
        }
        ReasonItem reason = reasons.get(position);
        holder.radiusButton.setText(reason.description);
        // The listener is replaced on every bind, so a recycled button always acts on the reason
        // now at this position.
        holder.radiusButton.setOnClickListener(new MissReasonClickListener(this, position, reason));
        // Both colours are set in each branch, so a recycled button never keeps the previous
        // item's checked look. Checked items use subject_color for text and stroke; unchecked
        // items use subject_text_color text with a gray stroke.
        if (reason.isChecked) {
            holder.radiusButton.setTextColor(parent.getResources().getColor(R.color.subject_color));
            holder.radiusButton.setStroke_color(parent.getResources().getColor(R.color.subject_color));
        } else {
            holder.radiusButton.setTextColor(parent.getResources().getColor(R.color.subject_text_color));
            holder.radiusButton.setStroke_color(parent.getResources().getColor(R.color.gray_color));
        }
        return convertView;
    }
}
