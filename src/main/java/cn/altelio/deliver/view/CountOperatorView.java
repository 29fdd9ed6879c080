/*
 * A compound quantity stepper. It inflates a layout that holds a reduce button, a count text and
 * an add button, and gives each button's click area to a listener object that receives this view.
 * setMaxCount() sets both the cap and the shown count, so a new stepper starts at its maximum.
 * Button images are swapped to grey versions at the limits, either from a given count through
 * setButtonColorState() or all at once through resetButtonState() and setForbidClick().
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.altelio.deliver.R;

/**
 * 数量 操作view
 * if you try to set the number of this view,make sure to use setMaxCount()
 */
public class CountOperatorView extends LinearLayout
{

    /**
     * The current count
     */
    int count = 0;

    /**
     * The upper bound of the count.
     * Initialed by setMaxCount()
     */
    int maxCount = 0;

    /**
     * the ref of add button img view
     */
    private ImageView addImg;
    /**
     * the ref of reduce button img view
     */
    private ImageView reduceImg;
    /**
     * the click layout ref
     */
    private RelativeLayout addLine;
    /**
     * the click layout ref
     */
    private RelativeLayout reduceLine;

    private LinearLayout layout;
    private Context context;

    /**
     * The ref of the count textview
     */
    TextView countText;

    /**
     * Listener for count changes
     */
    CountChangeListener countChangeListener;

    /**
     * Set by setForbidClick(). No code in this class reads it; here it only decides which button
     * images are shown.
     */
    boolean forbidClick;

    public CountOperatorView(Context context)
    {
        super(context);
        initView(context);
        setListeners();
    }

    public CountOperatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
        setListeners();
    }

    public CountOperatorView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
        setListeners();
    }

    private void initView(Context context)
    {
        this.context = context;
        // Inflated with no parent, so the root's XML layout params are not applied. The
        // MATCH_PARENT params on the next line supply them instead.
        layout = (LinearLayout) inflate(context, R.layout.layout_count_operator_view, null);
        addView(layout, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

        addImg = (ImageView) layout.findViewById(R.id.layout_count_oprator_view_add_img);
        reduceImg = (ImageView) layout.findViewById(R.id.layout_count_oprator_view_reduce_img);
        addLine = (RelativeLayout) layout.findViewById(R.id.layout_count_oprator_view_add_line);
        reduceLine = (RelativeLayout) layout.findViewById(R.id.layout_count_oprator_view_reduce_line);
        countText = (TextView) layout.findViewById(R.id.layout_count_oprator_view_count);

    }

    private void setListeners()
    {
        // Must run after initView(), because reduceLine and addLine are only looked up there and
        // are null before it.
        reduceLine.setOnClickListener(new CountMinusClickListener(this));
        addLine.setOnClickListener(new CountPlusClickListener(this));

    }

    /**
     * Greys a button when the given count sits at its limit. With maxCount 5, a count of 5 greys
     * add, a count of 0 greys reduce, and a count of 3 leaves both active. If maxCount is 0, a
     * count of 0 greys both buttons.
     */
    final void setButtonColorState(int currentCount)
    {
        if (maxCount == currentCount)
        {
            addImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_gray));
        } else
        {
            addImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.add));
        }


        if (currentCount == 0)
        {
            reduceImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.reduce_gray));
        } else
        {

            reduceImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.reduce));
        }
    }

    /**
     * Reset the button images
     */
    public void resetButtonState()
    {
        // Matches the state right after setMaxCount(), where count equals maxCount: reduce is
        // still usable and add is already at its cap.
        reduceImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.reduce));
        //重置时的加号图片，应是灰色
        addImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_gray));

    }

    public void setForbidClick(boolean forbidClick)
    {
        this.forbidClick = forbidClick;
        if (forbidClick)
        {
            reduceImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.reduce_gray));
            addImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_gray));
        } else
        {
            // Lifting the ban restores only the reduce image. Add stays grey, the same as the
            // at-maximum state that setMaxCount() produces.
            reduceImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.reduce));
            addImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.add_gray));
        }
    }

    public void setCountChangeListener(CountChangeListener countChangeListener)
    {
        this.countChangeListener = countChangeListener;
    }

    public void setMaxCount(int maxCount)
    {
        this.maxCount = maxCount;
        // The count is reset to the new maximum, not clamped, so any earlier count is lost. The
        // button images are left as they were.
        this.count = maxCount;
        countText.setText(maxCount + "");
    }

    public int getCount()
    {
        return count;
    }
}
