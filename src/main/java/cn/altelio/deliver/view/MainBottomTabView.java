/*
 * Three-tab bottom bar that inflates its layout into itself, gives each direct child a
 * TabClickListener with its index, and offers methods to restyle tabs and show a hint badge.
 * updateTabState recolors text and swaps icons for the chosen index, while the badge group is
 * toggled by setHintImgVisiable and hidden when the first tab is selected. Views are looked up
 * once in initViews, so every other method relies on the constructor having run.
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.altelio.deliver.application.MyApplication;

import cn.altelio.deliver.R;

/**
 * 页面底部标签栏
 */
public class MainBottomTabView extends LinearLayoutCompat {

    private ImageView firstTabIcon;//待接配送订单列表
    private ImageView secondTabIcon;//在途配送列表
    private ImageView thirdTabIcon;//配送员个人信息
    /**
     * Container for the hint badge; hiding it hides the circle and the text inside together.
     */
    private RelativeLayout hintTotal;
    private CircleView hintImg;
    private TextView hintText;


    private TextView firstTabText;
    private TextView secondTabText;
    private TextView thirdTabText;
    /**
     * Set through setOnBottomNavigatorViewItemClickListener; package-private, so other classes in
     * this package can read it.
     */
    BottomNavigatorItemClickListener listener;

    public MainBottomTabView(Context context) {
        this(context, null);
    }

    public MainBottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so every creation path inflates and wires the same
     * way.
     */
    public MainBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Inflating with this as root attaches the layout's views as children of this bar, which
        // the loop below walks.
        inflate(context, R.layout.layout_bottom_navigator, this);
        // Must follow inflate, since findViewById only finds views once they are attached.
        initViews();

        // Index i is the direct child's position, so the leftmost child gets 0, the next 1, and so
        // on.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setOnClickListener(new TabClickListener(this,i));
        }
    }

    private void initViews() {
        firstTabIcon = (ImageView) findViewById(R.id.layout_bottom_navigator_first_iv);
        secondTabIcon = (ImageView) findViewById(R.id.layout_bottom_navigator_second_iv);
        thirdTabIcon = (ImageView) findViewById(R.id.layout_bottom_navigator_third_iv);

        firstTabText = (TextView) findViewById(R.id.layout_bottom_navigator_first_tv);
        secondTabText = (TextView) findViewById(R.id.layout_bottom_navigator_second_tv);
        thirdTabText = (TextView) findViewById(R.id.layout_bottom_navigator_third_tv);
        hintTotal = (RelativeLayout) findViewById(R.id.layout_bottom_navigator_hint_total);
        hintImg = (CircleView) findViewById(R.id.layout_bottom_navigator_hint_img);
        hintText = (TextView) findViewById(R.id.layout_bottom_navigator_hint_tv);
        // Badge size and color are fixed here; the color comes from the application instance's
        // resources.
        hintImg.setCircleRadius(5.5f);
        hintImg.setCircleColor(MyApplication.getInstance().getResources().getColor(R.color.red));


    }

    /***
     * 设置消息提示显示隐藏
     */
    public void setHintImgVisiable(int visibility){
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the whole badge group.
        hintTotal.setVisibility(visibility);
    }
    /**
     * Only changes the badge text; it does not make the badge visible.
     */
    public void setHintTv(String string){hintText.setText(string);}

    /**
     * 根据当前的位置更新tab的选中标志
     */
    public void updateTabState(int position) {


        // First resets all three tabs to the unselected color and icon, then highlights only the
        // one at position. Any position other than 0, 1 or 2 leaves every tab unselected.
        firstTabText.setTextColor(getResources().getColor(R.color.gray_color_B));
        secondTabText.setTextColor(getResources().getColor(R.color.gray_color_B));
        thirdTabText.setTextColor(getResources().getColor(R.color.gray_color_B));

        firstTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wait_deliver_bottom_icon));
        secondTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.on_deliver_bottom_icon));
        thirdTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.userinfo_bottom_icon));

        if (position == 0) {
            // Selecting the first tab also hides the badge; positions 1 and 2 leave its visibility
            // unchanged.
            hintTotal.setVisibility(View.INVISIBLE);
            firstTabText.setTextColor(getResources().getColor(R.color.subject_color));
            firstTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.wait_deliver_selected_bottom_icon));
        } else if (position == 1) {
            secondTabText.setTextColor(getResources().getColor(R.color.subject_color));
            secondTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.on_deliver_selected_bottom_icon));
        } else if (position == 2) {
            thirdTabText.setTextColor(getResources().getColor(R.color.subject_color));
            thirdTabIcon.setImageDrawable(getResources().getDrawable(R.mipmap.userinfo_bottom_selected_icon));

        }

    }

    /**
     * 递归设置选中状态，并为图标着色
     */
    private void applySelectedState(View view, boolean isSelect) {
        // Groups mark themselves and then recurse into every child, so a whole subtree ends up
        // with the same selected flag.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            viewGroup.setSelected(isSelect);
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                applySelectedState(child, isSelect);
            }
        } else {
            view.setSelected(isSelect);
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // mutate gives this ImageView its own drawable state, so the tint does not spread
                // to other views sharing the resource; a drawable must already be set.
                Drawable drawable = imageView.getDrawable().mutate();
                if (isSelect) {
                    // SRC_ATOP paints the color only over the icon's opaque pixels, keeping its
                    // shape.
                    drawable.setColorFilter(getResources().getColor(R.color.subject_color), PorterDuff.Mode.SRC_ATOP);
                } else {
                    drawable.setColorFilter(getResources().getColor(R.color.colorTabNormal), PorterDuff.Mode.SRC_ATOP);
                }


            }
        }
    }


    /**
     * Replaces any listener set before.
     */
    public void setOnBottomNavigatorViewItemClickListener(BottomNavigatorItemClickListener listener) {
        this.listener = listener;
    }
}
