/*
 * Forwards each selection of the title's back entry to the web activity's goBackOrFinish, passing
 * nothing from the title itself.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * WebActivity - BtnBack监听
 */
class WebBackListener implements CommonTitleSelectListener {
    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(CommonTitle title) {
        activity.goBackOrFinish();
    }
}
