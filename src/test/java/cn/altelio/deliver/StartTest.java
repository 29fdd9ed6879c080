/*
 * Starts the launcher activity with no session and builds the screen it opens as a LoginActivity.
 * It then prints the server URL, the screen class and each visible text or hint as a screen dump,
 * and checks that the login fields and button are shown.
 */
package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.activity.SplashScreenActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The start: the launcher activity against the stand-in server, printing the screen it opens. */
public class StartTest extends ServerTest {
  @Test public void launcherOpensLoginWithoutSession() {
    SplashScreenActivity splash = start(SplashScreenActivity.class);
    Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
    // The build happens before the component assert so the dump prints even when the intent
    // targets another screen. The assert below still fails that case.
    Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    StringBuilder texts = new StringBuilder();
    collectTexts(screen.getWindow().getDecorView(), texts);
    System.out.println("Server: " + server.baseUrl() + "\nScreen: " + screen.getClass().getName() + texts);
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    for (int id : new int[] {R.id.login_username, R.id.login_password, R.id.login_button}) {
      assertTrue(screen.findViewById(id).isShown());
    }
  }

  private static void collectTexts(View view, StringBuilder out) {
    // A hidden view's whole subtree is skipped, so only what a user would see is printed.
    if (!view.isShown()) return;
    if (view instanceof TextView) {
      TextView t = (TextView) view;
      // An empty text falls back to the hint, so empty input fields still print their prompt.
      CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
      if (s != null && s.length() > 0) out.append("\n  ").append(s);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
    }
  }
}
