package cn.altelio.deliver.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message dialog with a positive button and an optional negative button. The content is built
 * here in the constructor, so setMessage may come before show(), and a caller may replace the
 * whole content with setContentView (the shop list does). The buttons only call their listener;
 * the caller dismisses the dialog. Without setNegativeButton only the positive button shows.
 */
public class ConfirmDialog extends Dialog {

    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));

        messageView = new TextView(context);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    /** Same as show(). */
    public void showDialog() {
        show();
    }

    /** Same as dismiss(). */
    public void dismissDialog() {
        dismiss();
    }

    /** Same as dismiss(). */
    public void close() {
        dismiss();
    }
}
