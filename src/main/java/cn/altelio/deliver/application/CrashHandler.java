/*
 * Uncaught-exception handler that wraps the handler that was the default before it. On a crash it
 * logs the message, starts an ExitNoticeThread toast and waits two seconds. It then schedules
 * SplashScreenActivity to launch one second later through AlarmManager, passes the exception to
 * the previous handler, and calls the application's exitApp. For a null throwable with a previous
 * handler present, it only delegates.
 */
package cn.altelio.deliver.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.altelio.deliver.activity.SplashScreenActivity;
import cn.altelio.deliver.utils.LogUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	public static final String TAG = "CatchExcep";
	private Thread.UncaughtExceptionHandler defaultHandler;

    BaseApplication application;
    public CrashHandler(BaseApplication application)
	{      
        // Read before this instance is installed as the default, so it holds the prior handler
        // rather than this one.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }  
    
	@Override
	/**  
	 * 这个uncaughtException继承与UncaughtExceptionHandler类中的uncaughtException()  
	 * throwable继承Exception，即作为异常处理
	 */ 
	public void uncaughtException(Thread thread, Throwable ex) 
	{  
		if ((!handleException(ex)) && (this.defaultHandler != null))
		{
			this.defaultHandler.uncaughtException(thread, ex);
		}
		else
		{
			try
			{
				// Blocks the crashing thread for two seconds, during which the toast thread
				// started in handleException can run.
				Thread.sleep(2000L);
			}
			catch (InterruptedException e)
			{
				Log.e(TAG, "error:", e);
			}
			Intent intent = new Intent(this.application.getApplicationContext(), SplashScreenActivity.class);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
			// updates its extras.
			PendingIntent restartIntent = PendingIntent.getActivity(this.application.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager mgr = (AlarmManager)this.application.getSystemService(Context.ALARM_SERVICE);
			// The RTC alarm fires at wall-clock now plus one second and relaunches the app at the
			// splash screen after this process is gone.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis()+1000L, restartIntent);

			this.defaultHandler.uncaughtException(thread, ex);

			this.application.exitApp();
		}
	}

	/**
	 * 方法说明：处理异常，截获异常 <br>
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			LogUtils.log("Throwable == null");
			return false;
		}
		final String msg = ex.getMessage();
		LogUtils.log(msg);
		// A throwable that is not null is always treated as handled, so uncaughtException takes
		// the restart path.
		new ExitNoticeThread(this).start();
		return true;

	}
}
