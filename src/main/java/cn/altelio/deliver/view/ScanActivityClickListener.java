/*
 * On click, opens ScanerActivity through NavigationUtils with the clicked view's context, so it
 * starts from whatever screen hosts the title.
 */
package cn.altelio.deliver.view;

import android.view.View;

import cn.altelio.deliver.activity.ScanerActivity;
import cn.altelio.deliver.utils.NavigationUtils;

class ScanActivityClickListener implements View.OnClickListener {
    final FragmentCommentTitleView titleView;

    ScanActivityClickListener(FragmentCommentTitleView fragmentCommentTitleView) {
        this.titleView = fragmentCommentTitleView;
    }

    @Override
    public void onClick(View v) {
        NavigationUtils.startActivity(v.getContext(), ScanerActivity.class);
    }
}
