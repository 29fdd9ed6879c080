/*
 * Switches to waybill type 40 when its title tab is selected. It logs the click, stores "40"
 * through SessionUtils, calls PtUbossJsInterface.setWaybill on the activity's jsWebView, and then
 * highlights tab 40 in the title view.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * WebActivity - Tab40监听
 */
class WebSetWaybill40Listener implements CommonTitleSelectListener {
    final WebActivity activity;

    WebSetWaybill40Listener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(CommonTitle title) {
        LogUtils.log("点击了40");
        SessionUtils.setWaybillType("40");
        PtUbossJsInterface.setWaybill(activity.jsWebView);
        activity.altelioTitleView.selectTab40();
    }
}
