/*
 * Switches to waybill type 30 when its title tab is selected. It logs the click, stores "30"
 * through SessionUtils, calls PtUbossJsInterface.setWaybill on the activity's jsWebView, and then
 * highlights tab 30 in the title view.
 */
package cn.altelio.deliver.activity;

import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.view.CommonTitle;
import cn.altelio.deliver.view.CommonTitleSelectListener;

/**
 * WebActivity - Tab30监听
 */
class WebSetWaybill30Listener implements CommonTitleSelectListener {
    final WebActivity activity;

    WebSetWaybill30Listener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(CommonTitle title) {
        LogUtils.log("点击了30");
        SessionUtils.setWaybillType("30");
        PtUbossJsInterface.setWaybill(activity.jsWebView);
        activity.altelioTitleView.selectTab30();
    }
}
