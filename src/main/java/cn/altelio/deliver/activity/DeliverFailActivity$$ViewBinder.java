/*
 * Wires DeliverFailActivity's layout into its fields and click handlers. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. The
 * time-selection row and the bottom confirm button each get a debouncing listener that forwards
 * the click to the activity's selectTime or comfirmOnClick. unbind clears the view fields again
 * and leaves the listeners on their views.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.altelio.deliver.R;

public class DeliverFailActivity$$ViewBinder<T extends DeliverFailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_title, "field 'title'");
        target.title = finder.castView(view, R.id.layout_deliver_fail_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_title2, "field 'reasonPrompt'");
        target.reasonPrompt = finder.castView(view, R.id.layout_deliver_fail_title2, "field 'reasonPrompt'");
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_failmsg_list, "field 'recyclerViewForScrollView'");
        target.recyclerViewForScrollView = finder.castView(view, R.id.layout_deliver_fail_failmsg_list, "field 'recyclerViewForScrollView'");
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_edit_line, "field 'eidt_line'");
        target.eidt_line = finder.castView(view, R.id.layout_deliver_fail_edit_line, "field 'eidt_line'");
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_reason_msg, "field 'eidt_reason'");
        target.eidt_reason = finder.castView(view, R.id.layout_deliver_fail_reason_msg, "field 'eidt_reason'");
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_selected_time_tv, "field 'seletedTime'");
        target.seletedTime = finder.castView(view, R.id.layout_deliver_fail_selected_time_tv, "field 'seletedTime'");
        // One lookup serves both the seletedLine field and the selectTime click handler, which is
        // why the description names both.
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_seclect_time, "field 'seletedLine' and method 'selectTime'");
        target.seletedLine = finder.castView(view, R.id.layout_deliver_fail_seclect_time, "field 'seletedLine'");
        view.setOnClickListener(new DeliverFailActivity$$ViewBinder.SelectTimeClickListener(target));
        // The confirm button has no field; it is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.layout_deliver_fail_bottom_comfirm, "method 'comfirmOnClick'");
        view.setOnClickListener(new DeliverFailActivity$$ViewBinder.DeliverFailConfirmClickListener(target));
    }

    /**
     * Nulls only the seven view fields; the two click listeners stay on their views and still hold
     * a reference to target.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.reasonPrompt = null;
        target.recyclerViewForScrollView = null;
        target.eidt_line = null;
        target.eidt_reason = null;
        target.seletedTime = null;
        target.seletedLine = null;
    }

    /**
     * DebouncingOnClickListener calls doClick for a tap and ignores further taps until it is
     * re-enabled on the main thread, so a quick double tap opens the picker once.
     */
    static class SelectTimeClickListener extends DebouncingOnClickListener {
        private DeliverFailActivity target;

        SelectTimeClickListener(DeliverFailActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View clickedView) {
            target.selectTime(clickedView);
        }
    }

    /**
     * The same debouncing means two fast taps on confirm start one submit, not two.
     */
    static class DeliverFailConfirmClickListener extends DebouncingOnClickListener {
        private DeliverFailActivity target;

        DeliverFailConfirmClickListener(DeliverFailActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View clickedView) {
            target.comfirmOnClick(clickedView);
        }
    }
}
