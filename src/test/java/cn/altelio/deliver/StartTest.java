package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.activity.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test public void launcherOpensLoginWithoutSession() {
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }
}
