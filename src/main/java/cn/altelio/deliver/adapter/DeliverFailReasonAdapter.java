/*
 * Shows failure reasons as a single-choice RecyclerView list: each row shows a reason's
 * description and a check image when its isChecked flag is set. Tapping a row goes through
 * onReasonClicked, which sets isChecked on the reasons matching the tapped code, clears it on the
 * rest, rebinds every row, and then tells the listener the chosen code together with a visibility
 * value. The list given to setReasons is held by reference, so its flags change in place. With no
 * list set, the item count is 0 and no rows are bound.
 */
package cn.altelio.deliver.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.altelio.deliver.model2.ReasonItem;

import cn.altelio.deliver.R;

import java.util.List;

public class DeliverFailReasonAdapter extends RecyclerView.Adapter {
    private List<ReasonItem> reasons;
    private LayoutInflater inflater;
    private OnReasonChosenListener listener;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((DeliverFailReasonAdapter$MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setListener(OnReasonChosenListener listener) {
        this.listener = listener;
    }

    public void setReasons(List<ReasonItem> reasons) {
        this.reasons = reasons;
    }

    public DeliverFailReasonAdapter$MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each call, so the field always holds
        // the one used for the most recent row.
        inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemView = inflater.inflate(R.layout.item_deliver_fail_reason_list, parent, false);
        return new DeliverFailReasonAdapter$MyViewHolder(this, itemView);
    }

    public void bindItem(DeliverFailReasonAdapter$MyViewHolder holder, int position) {
        holder.reason_msg.setText(reasons.get(position).description);
        if (reasons.get(position).isChecked) {
            //如果选中
            holder.checked_img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the reason text does not
            // shift between checked and unchecked rows.
            holder.checked_img.setVisibility(View.INVISIBLE);
        }
        // The lambda captures the bind-time position. The click triggers notifyDataSetChanged,
        // which rebinds every row with fresh positions.
        holder.item_line.setOnClickListener(view -> onReasonClicked(position, view));

    }

    void onReasonClicked(int position, View view) {
        // Selection is by code, not position, so two reasons sharing a code would both be checked.
        selectReason(reasons.get(position).code);
        // Redrawing the whole list is what clears the check image on the previously chosen row.
        notifyDataSetChanged();
        // The code "-1" maps to VISIBLE and every other code to GONE. For example, tapping a row
        // with code "-1" calls onSelected(VISIBLE, "-1"), while code "3" calls onSelected(GONE,
        // "3").
        if(TextUtils.equals(reasons.get(position).code, "-1")){
            if (listener != null) listener.onSelected(View.VISIBLE, reasons.get(position).code);

        }else{
            if (listener != null) listener.onSelected(View.GONE, reasons.get(position).code);
        }

    }

    /**
     * TextUtils.equals treats two null codes as equal, so a null code checks every reason whose
     * code is also null.
     */
    private void selectReason(String code) {
        for (ReasonItem reason : reasons) {
            if (TextUtils.equals(reason.code, code)) {
                reason.isChecked = true;
            } else {
                reason.isChecked = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

}
