/*
 * On click, posts RefreshEvent(3) on EventBus's default instance, then finishes
 * DeliverFailActivity and closes the ConfirmDialog, in that order, with the activity and dialog
 * given at construction.
 */
package cn.altelio.deliver.activity;

import android.view.View;

import cn.altelio.deliver.model.event.RefreshEvent;
import cn.altelio.deliver.view.ConfirmDialog;

class DeliverFailDismissClickListener implements View.OnClickListener {
	final DeliverFailActivity activity;

	final ConfirmDialog dialog;

	DeliverFailDismissClickListener(DeliverFailActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		de.greenrobot.event.EventBus.getDefault().post(new RefreshEvent(3));
		activity.finish();
		dialog.close();
	}
}
