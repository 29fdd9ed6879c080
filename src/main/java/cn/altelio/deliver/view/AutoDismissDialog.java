/*
 * Dialog without a title that holds one padded TextView with the message. Each show() displays it
 * and starts a new AutoDismissTimer with the dismiss time and tick interval.
 */
package cn.altelio.deliver.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * Short message dialog that closes itself DISMISS_MILLIS after show(), through AutoDismissTimer.
 */
public class AutoDismissDialog extends Dialog {

    private static final long DISMISS_MILLIS = 2000;
    private static final long TICK_MILLIS = 1000;

    public AutoDismissDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp of padding converted to pixels.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        TextView messageView = new TextView(context);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(message);
        setContentView(messageView);
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show(), so the countdown begins once the dialog is visible.
        new AutoDismissTimer(this, DISMISS_MILLIS, TICK_MILLIS).start();
    }
}
