/*
 * Container holding one full-size, clickable TextView with a selector background, vertical
 * centering, orange text and size 15; clicks go to a TelePhoneClickListener given this view, and
 * setTelePhoneTvText only sets that inner text.
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.altelio.deliver.R;

public class TelePhoneTextView extends RelativeLayout {

     TextView textView;

    public TelePhoneTextView(Context context) {
        super(context);
        initView(context);
    }

    public TelePhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TelePhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor, so each creation path builds the same single child; calling
     * it again would add a second TextView.
     */
    private void initView(Context context){

        textView = new TextView(context);
        addView(textView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_layout_bg));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(context.getResources().getColor(R.color.orange_text_color));
        // The plain setTextSize overload takes scaled pixels, so 15 follows the user's font size
        // setting.
        textView.setTextSize(15);
        textView.setOnClickListener(new TelePhoneClickListener(this));
    }

    public void setTelePhoneTvText(String text){
        textView.setText(text);
    }

}
