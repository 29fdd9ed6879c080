/*
 * Forwards a click to the title view's left click callback, read at click time, so a callback set
 * after construction still fires; with none set, nothing happens.
 */
package cn.altelio.deliver.view;

import android.view.View;

class CommentTitleClickListener implements View.OnClickListener {
    final FragmentCommentTitleView titleView;

    CommentTitleClickListener(FragmentCommentTitleView fragmentCommentTitleView) {
        this.titleView = fragmentCommentTitleView;
    }

    @Override
    public void onClick(View v) {
        if(titleView.leftClickListener!=null){
            titleView.leftClickListener.onViewClick(v);
        }
    }
}
