/*
 * Hosts the main screen, where a bottom tab bar and a fragment switcher show one tab's fragment in
 * a container. onCreate sets up push, inflates the layout, registers with the default EventBus,
 * builds the switcher and restores its saved position, hooks tab clicks and starts
 * WaitDeliverUpdataService. Bus events either set the tab bar's badge from a notice count or
 * switch tabs by index. onResume consumes a stored push URL and routes it. A second back press
 * within 2000 ms ends the process.
 */
package cn.altelio.deliver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.altelio.deliver.adapter.TabPagerAdapter;
import cn.altelio.deliver.fragment.FragmentPagerSwitcher;
import cn.altelio.deliver.model2.NoticeListResult;
import cn.altelio.deliver.model2.SkuDetail;
import cn.altelio.deliver.model.event.Counter;
import cn.altelio.deliver.push.JpushService;
import cn.altelio.deliver.service.WaitDeliverUpdataService;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.PushRouter;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.view.MainBottomTabView;
import cn.altelio.deliver.view.ScanGoodsListDialog;

import cn.altelio.deliver.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_UNUSED = 0;
    private EventBus eventBus;

    private FragmentPagerSwitcher fragmentController;

    @Bind(R.id.main_bottom_tab_view)
    MainBottomTabView mainBottomTabView;

    /**
     * Static, so the time is shared by every instance and survives activity recreation within the
     * process. The start value 0 makes the first press always show the hint.
     */
    private static long lastBackPressTime = 0;
    private JpushService jpushService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jpushService = new JpushService(this);
        jpushService.init();
        // 初始化views
        setContentView(R.layout.activity_main);
        eventBus = EventBus.getDefault();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // initViews must run first, because it binds mainBottomTabView and creates
        // fragmentController, which initBottomTab and selectTab both use.
        initViews(savedInstanceState);
        initBottomTab();
        // Uses whatever position the switcher reports after restoreState, so the tab bar and the
        // fragment start on the same index.
        selectTab(fragmentController.getCurrentPosition());
        startUpdateService();
    }

    @Override
    protected void onDestroy() {
        LogUtils.log("onDestroy()");
        super.onDestroy();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JpushService.isEnabled = true;
        String url = SessionUtils.getPushUrl();
        LogUtils.log("根据极光推送唤起APP的URL:" + url);
        // The stored URL is cleared before routing, so the same push is not routed again on the
        // next resume.
        SessionUtils.setPushUrl("");

        // 打开推送页面
        PushRouter.route(this, url);
    }

    @Subscribe
    public void onAllocCountUpdate(NoticeListResult event) {
        LogUtils.log("定时刷新通知MainActivity");
        //分配提示
        if (event.allocToMeCount == 0) {
            mainBottomTabView.setHintImgVisiable(View.INVISIBLE);
        } else {
            mainBottomTabView.setHintImgVisiable(View.VISIBLE);
            mainBottomTabView.setHintTv(event.allocToMeCount + "");
        }
    }

    @Subscribe
    public void onTabEvent(Counter event) {
        selectTab(event.count);
    }

    private void startUpdateService() {
        //开启定时更新待配送订单服务
        Intent intent = new Intent(this, WaitDeliverUpdataService.class);
        startService(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the switcher's state, so restoreState in initViews can bring back the same
        // position after recreation.
        fragmentController.saveState(outState);
    }

    private void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        fragmentController = new FragmentPagerSwitcher(getSupportFragmentManager(),
                new TabPagerAdapter(), R.id.main_fragment_container);
        // The default is set before restoreState runs on the bundle, which is null on a fresh
        // start.
        fragmentController.setDefaultPosition(0);
        fragmentController.restoreState(savedInstanceState);
    }

    private void initBottomTab() {
        if (mainBottomTabView != null) {
            mainBottomTabView.setOnBottomNavigatorViewItemClickListener(
                    new MainItemClickListener(this));
        }
    }

    // ****** tab的切换 ******
    void selectTab(int index) {
        // Both calls take the same index, so the shown fragment and the highlighted tab stay in
        // step.
        fragmentController.switchTo(index);
        mainBottomTabView.updateTabState(index);
    }
    // tab切换end

    @OnClick(R.id.to_bug)
    public void toBug(View v) {
        // Builds 50 sample items, e.g. index 0 gets count 2 and name 茄子0, and index 49 gets count
        // 51.
        ArrayList<SkuDetail> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            SkuDetail detail = new SkuDetail();
            detail.count = (i+2);
            detail.skuName = "茄子" + i;
            list.add(detail);
        }
        if (list != null && list.size() > 0) {
            final ScanGoodsListDialog scanGoodsListDialog = new ScanGoodsListDialog(MainActivity.this,
                    list);
            scanGoodsListDialog.show();

            // The callback is attached after show() and receives the dialog itself along with the
            // activity.
            scanGoodsListDialog
                    .setCallback(new MainScanDialogListener(this,
                            scanGoodsListDialog));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only ACTION_DOWN of the back key is handled here, and it returns true in both branches,
        // so the default back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            //每次点击时间间隔大于2000毫秒时，更新时间戳
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // A press more than 2000 ms after the last one only shows the hint and restarts
                // the window. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and
                // 3 s show the hint twice.
                ToastUtils2.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            result = true;
        } else {
            // Any other key or action falls through to the default handling.
            result = super.onKeyDown(keyCode, event);

        }
        return result;
    }
}
