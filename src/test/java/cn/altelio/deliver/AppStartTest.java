/*
 * Checks that the app's crash handler schedules SplashScreenActivity through AlarmManager and
 * still hands the crash on to the handler set before it.
 */
package cn.altelio.deliver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import cn.altelio.deliver.activity.SplashScreenActivity;
import cn.altelio.deliver.application.MyApplication;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  /** J29: the crash handler the app installs schedules SplashScreenActivity and passes the crash on. */
  @Test public void crashSchedulesRestart() {
    // The default handler is global to the JVM, so it is saved here and put back in finally.
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    List<Throwable> passedOn = new ArrayList<>();
    try {
      // Installed first, so that the app's handler installed next passes the crash on to this
      // recorder.
      Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
      MyApplication.getInstance().setupExceptionHandler();
      RuntimeException crash = new RuntimeException("crash");
      long at = System.currentTimeMillis();
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

      assertEquals(List.of(crash), passedOn);
      ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager)
          RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
      // The restart is due at least one second after the crash.
      assertTrue(alarm.getTriggerAtMs() >= at + 1000);
      assertEquals(SplashScreenActivity.class.getName(),
          shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
  }
}
