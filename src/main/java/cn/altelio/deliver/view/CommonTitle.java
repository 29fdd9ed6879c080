package cn.altelio.deliver.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.altelio.deliver.R;

/**
 * Title bar of the inner screens (layout_common_title): back button on the left, title text or
 * the two waybill tabs in the middle, a text or image button on the right and a bottom line.
 * <p>
 * Back finishes the host Activity unless setBackOnClickListener replaced it. The right button
 * area shows nothing until setBtnRightText or setBtnRightImage fills it; setBtnRightVisibility
 * shows or hides the whole area. The tabs are hidden until setTabVisibility(VISIBLE).
 */
public class CommonTitle extends FrameLayout {

    private ImageButton ibLeft;
    private TextView tvTitle;
    private View tabGroup;
    private TextView tab30;
    private TextView tab40;
    private RelativeLayout rlRightbtn;
    private TextView tvRight;
    private ImageButton ibRight;
    private View bottomLine;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_common_title, this);
        ibLeft = (ImageButton) findViewById(R.id.ibLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tab30 = (TextView) findViewById(R.id.tab_30);
        tab40 = (TextView) findViewById(R.id.tab_40);
        tabGroup = (View) tab30.getParent();
        rlRightbtn = (RelativeLayout) findViewById(R.id.rlRightbtn);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ibRight = (ImageButton) findViewById(R.id.ibRight);
        bottomLine = findViewById(R.id.bottom_line);
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private View.OnClickListener forward(final CommonTitleSelectListener listener) {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleSelected(CommonTitle.this);
            }
        };
    }

    public void setTitleMessage(String title) {
        tvTitle.setText(title);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    /** Shows or hides the back button. */
    public void setIBBack(int visibility) {
        ibLeft.setVisibility(visibility);
    }

    /** Replaces the default back action (finish the Activity). */
    public void setBackOnClickListener(CommonTitleSelectListener listener) {
        ibLeft.setOnClickListener(forward(listener));
    }

    public void setBtnRightVisibility(int visibility) {
        rlRightbtn.setVisibility(visibility);
    }

    /** Makes the right button an image button; the area's own visibility is left as it is. */
    public void setBtnRightImage(int resId) {
        ibRight.setImageResource(resId);
        ibRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    /** Makes the right button a text button; the area's own visibility is left as it is. */
    public void setBtnRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        ibRight.setVisibility(View.GONE);
    }

    public void setBtnRightOnClickListener(CommonTitleSelectListener listener) {
        View.OnClickListener click = forward(listener);
        tvRight.setOnClickListener(click);
        ibRight.setOnClickListener(click);
    }

    /** Shows the waybill tabs in place of the title text, or hides them again. */
    public void setTabVisibility(int visibility) {
        tabGroup.setVisibility(visibility);
        tvTitle.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void setTab_30ClickListener(CommonTitleSelectListener listener) {
        tab30.setOnClickListener(forward(listener));
    }

    public void setTab_40ClickListener(CommonTitleSelectListener listener) {
        tab40.setOnClickListener(forward(listener));
    }

    public void selectTab30() {
        markTab(tab30, true);
        markTab(tab40, false);
    }

    public void selectTab40() {
        markTab(tab30, false);
        markTab(tab40, true);
    }

    private void markTab(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.subject_color : R.color.subject_text_color));
    }
}
