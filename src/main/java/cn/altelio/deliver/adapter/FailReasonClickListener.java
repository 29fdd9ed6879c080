/*
 * Routes a click on a fail-reason row back to its DeliverFailReasonAdapter, passing the row
 * position fixed at creation and the clicked view.
 */
package cn.altelio.deliver.adapter;

import android.view.View;

final class FailReasonClickListener implements View.OnClickListener {
    private final DeliverFailReasonAdapter adapter;
    /**
     * Captured once at creation and not re-read on click, so it names the row as it was when the
     * listener was made.
     */
    private final int position;


    private FailReasonClickListener(DeliverFailReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(DeliverFailReasonAdapter adapter, int position) {
        return new FailReasonClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onReasonClicked(position,v);
    }
}
