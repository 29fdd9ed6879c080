/*
 * Fills the three view fields of a FragmentCommentTitleView from a view hierarchy, and clears them
 * again. bind() looks up each id inside source, casts the result to the field's type and assigns
 * it. The quoted field label is used in the error reported when a view is missing or has the wrong
 * type. unbind() sets the same three fields back to null.
 */
package cn.altelio.deliver.view;

import android.view.View;

import cn.altelio.deliver.R;

/**
 * Binds the views annotated in {@link FragmentCommentTitleView}.
 */
public class FragmentCommentTitleView$$ViewBinder<T extends cn.altelio.deliver.view.FragmentCommentTitleView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_fragment_comment_title_right_line, "field 'rightLine'");
        target.rightLine = finder.castView(view, R.id.layout_fragment_comment_title_right_line, "field 'rightLine'");
        view = finder.findRequiredView(source, R.id.layout_fragment_comment_title_center_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.layout_fragment_comment_title_center_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.layout_fragment_comment_title_left_line, "field 'scan'");
        target.scan = finder.castView(view, R.id.layout_fragment_comment_title_left_line, "field 'scan'");
    }

    @Override
    public void unbind(T target) {
        target.rightLine = null;
        target.titleTv = null;
        target.scan = null;
    }
}
