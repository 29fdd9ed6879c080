/*
 * A reusable title bar. It inflates a layout with a left scan image, a centred title and a right
 * click area, binds those views into its fields through FragmentCommentTitleView$$ViewBinder, and
 * then attaches click listeners that each receive this view. The host sets the title text and the
 * left-click callback afterwards, through setTitleMessage() and setOnLeftClickListener().
 */
package cn.altelio.deliver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.R;

/**
 * comment title for those fragments ,which need the scan layout ,give this layout a title text message,
 * and set a {@link ViewClickCallback} through setOnLeftClickListener()
 */
public class FragmentCommentTitleView extends LinearLayout {

    @Bind(R.id.layout_fragment_comment_title_right_line)
    RelativeLayout rightLine;

    @Bind(R.id.layout_fragment_comment_title_center_tv)
    TextView titleTv;

    @Bind(R.id.layout_fragment_comment_title_left_line)
    ImageView scan;

    /**
     * Only stored here. It stays null until setOnLeftClickListener() is called, which can happen
     * at any time after construction.
     */
    ViewClickCallback leftClickListener;

    public FragmentCommentTitleView(Context context) {
        super(context);
        initView(context);
        bindClickListeners();
    }

    public FragmentCommentTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        bindClickListeners();
    }

    public FragmentCommentTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        bindClickListeners();
    }

    private void initView(Context context) {
        LinearLayout layout = (LinearLayout) inflate(context, R.layout.layout_fragment_common_title, null);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Passes the inflated child as the lookup root, so the ids are searched inside that layout
        // and not in this view.
        ButterKnife.bind(this, layout);
    }

    /**
     * This must follow initView, because rightLine and scan stay null until ButterKnife.bind has run.
     */
    private void bindClickListeners() {
        rightLine.setOnClickListener(new CommentTitleClickListener(this));
        scan.setOnClickListener(new ScanActivityClickListener(this));
    }

    public void setTitleMessage(String title) {
        this.titleTv.setText(title);
    }

    public void setOnLeftClickListener(ViewClickCallback leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

}
