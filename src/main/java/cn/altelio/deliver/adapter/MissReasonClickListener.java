/*
 * Handles a tap on a miss-reason row. It makes that position the selected reason in the package
 * info, redraws the list, and tells the adapter's VisibilityListener to show or hide its target
 * depending on the reason code.
 */
package cn.altelio.deliver.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.altelio.deliver.model2.ReasonItem;

class MissReasonClickListener implements View.OnClickListener {
    final MissReasonListAdapter adapter;
    final int position;
    final ReasonItem reason;

    MissReasonClickListener(MissReasonListAdapter adapter, int position, ReasonItem reason) {
        this.adapter = adapter;
        this.position = position;
        this.reason = reason;
    }

    @Override
    public void onClick(View v) {
        // The reset runs before setMissReasonSelected, so the new position is applied last.
        // notifyDataSetChanged then redraws every row to show it.
        adapter.returnListener.getPackageInfo().resetMissResonSelectState();
        adapter.returnListener.getPackageInfo().setMissReasonSelected(position);
        adapter.notifyDataSetChanged();

        // Code "-1" reports VISIBLE, and any other code, null included, reports GONE. With no
        // listener set, only the selection changes.
        if (TextUtils.equals(reason.code, "-1")) {
            if(adapter.listener != null){
                adapter.listener.onVisibilityChanged(View.VISIBLE);
            }
        } else {
            if(adapter.listener != null){
                adapter.listener.onVisibilityChanged(View.GONE);
            }
        }
    }
}
