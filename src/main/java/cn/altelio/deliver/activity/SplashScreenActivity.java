package cn.altelio.deliver.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.altelio.deliver.a.repository.UserRepository;
import cn.altelio.deliver.utils.LogUtils;
import cn.altelio.deliver.utils.NavigationUtils;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.ToastUtils;
import cn.altelio.deliver.utils.ToastUtils2;
import cn.altelio.deliver.utils.UrlConstants;

/**
 * Entry screen that routes on the stored session. With a token it opens a web page chosen by user
 * type, or MainActivity for an opened push; without one it opens login. Either way the screen
 * finishes.
 */
public class SplashScreenActivity extends BaseActivity {

  private UserRepository userRepository;
  private int permissionRequestCode = 100;
  private long unusedTime;
  private long startTime;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startTime = System.currentTimeMillis();
    checkLoginAndRoute();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only answers request code 100. Routing continues only if every result is
    // PackageManager.PERMISSION_GRANTED; an empty result array also counts as granted.
    if (requestCode == permissionRequestCode) {
      boolean result = true;
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          result = false;
        }
      }
      if (result) {
        LogUtils.log("返回结果：申请权限已全部授权成功");
        userRepository = new UserRepository();
        checkLoginAndRoute();
      } else {
        LogUtils.log("返回结果：申请权限未全部授权成功");
        ToastUtils2.showToast("必须打开权限");
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private void showDialog(String msg) {
    alertDialog.setPositiveButton("确定", new SplashSkipClickListener(this));
    alertDialog.setNegativeButton("取消",
        new SplashFinishClickListener(this));
    alertDialog.setMessage(msg);
    try {
      alertDialog.show();
    } catch (Exception e) {
      ToastUtils.showToast("显示dialog error(splash)");
    }
  }

  final void checkLoginAndRoute() {
    String token = SessionUtils.getToken();
    // A push opened on a cold start ends where a warm one does: MainActivity routes its link.
    if (!TextUtils.isEmpty(token) && getIntent().hasExtra(JPushInterface.EXTRA_EXTRA)) {
      goToMain();
      return;
    }
    if (!TextUtils.isEmpty(token) && token != null) {
      String url = UrlConstants.biddingUrl;
      String type = SessionUtils.getUserType();
      LogUtils.log("用户类型：" + type);
      // User type "40" gets the transport URL. Any other stored type, including none, is rewritten
      // as "30" and gets the bidding URL.
      if ("40".equals(type)) {
        url = UrlConstants.transportUrl;
        SessionUtils.setUserType("40");
      } else {
        SessionUtils.setUserType("30");
      }
      WebActivity.startWithBrowser(SplashScreenActivity.this.context, url, "示例配送");
    } else {
      NavigationUtils.startActivity(this, LoginActivity.class);
    }
    // Finishing in both branches keeps Back from returning to the splash screen.
    finish();
  }

  private void goToMain() {
    NavigationUtils.startActivity(this, MainActivity.class);
    finish();
  }

  private rx.Observable<String> delayedSplash(long delay) {
    return rx.Observable.create(new SplashDelayCallback(this,delay));
  }
}
