/*
 * Runs the base setup and publishes itself as the static instance, then installs CrashHandler.
 * After that it initializes the toast utility, LeakCanary, Bugly with automatic upgrade checks,
 * and JPush with debug mode off.
 */
package cn.altelio.deliver.application;

import cn.jpush.android.api.JPushInterface;
import cn.altelio.deliver.utils.ToastUtils;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;

/**
 * Application类实现
 */
public class MyApplication extends BaseApplication
{
	public static MyApplication instance;
	public static MyApplication getInstance()
	{
		return instance;
	}

	@Override
	protected String computeProcessName()
	{
		// Returns null, so BaseApplication.getProcessName yields null.
		return null;
	}

	@Override
	protected void onExit()
	{
		// Delegates to exitApp, which finishes all activities and kills the process.
		exitApp();
	}

   @Override
	public void onCreate()
	{
		super.onCreate();
		// Set only after super.onCreate, so getInstance returns null while the base setup runs.
		instance=this;
		setupExceptionHandler();
        ToastUtils.init(this);

        com.squareup.leakcanary.LeakCanary.install(this);
        initBugly();
		// 开启debug模式，Applition中初始化之前
		JPushInterface.setDebugMode(isJPushDebug());

		// 初始化JPush
		JPushInterface.init(this);
	}

	//jPush是否开启debug调试
	public static boolean isJPushDebug()
	{
		return false;
	}

    private void initBugly() {
        Beta.autoCheckUpgrade = true;
		BuglyStrategy strategy = new BuglyStrategy();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
