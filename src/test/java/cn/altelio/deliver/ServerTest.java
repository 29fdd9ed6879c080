package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.activity.WebActivity;
import cn.altelio.deliver.application.BaseApplication;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.SessionUtils;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.StandInServer;

/**
 * Runs a test under Robolectric against the stand-in server (stubs/server), which is started once
 * on 127.0.0.1 and reset to its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
  public static final String COURIER = "13800000000";
  public static final String PASSWORD = "123456";
  protected static StandInServer server;

  @Before public void resetServer() throws Exception {
    if (server == null) {
      server = new StandInServer(0).start();
      System.setProperty("deliver.baseUrl", server.baseUrl());
    }
    server.reset();
    AppConfig.reloadProfile();
    AppConfig.reloadWhId();
    BaseApplication.finishAllActivities();
    // Butterknife blocks clicks until its re-enable runs on the main looper, which a test may end before.
    java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.set(null, true);
    // Screens of earlier tests stay registered on the default EventBus; each test gets a new one.
    java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
  }

  /** Runs the main looper until cond holds, while the app's background calls reach the server. */
  public static void waitFor(BooleanSupplier cond) {
    long end = System.currentTimeMillis() + 20000;
    while (true) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      if (cond.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /** Logs in through LoginActivity as a courier does, and waits for what login leaves behind. */
  public static void login(String user, String pwd) {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.login_username)).setText(user);
    ((EditText) activity.findViewById(R.id.login_password)).setText(pwd);
    activity.findViewById(R.id.login_button).performClick();
    waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    waitFor(() -> AppConfig.whId != null);
  }

  /** The device has a GPS fix (the location stand-in reports it) and the location permission. */
  public static void locate() {
    android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    fix.setLongitude(116.41);
    fix.setLatitude(39.91);
    Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
        .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
  }

  public static <T extends Activity> T start(Class<T> cls) {
    return Robolectric.buildActivity(cls).setup().get();
  }
}
