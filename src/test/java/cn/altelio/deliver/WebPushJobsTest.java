/*
 * Robolectric tests that drive the delivery app's web shell, photo upload, push receiver and
 * notice polling against the test server inherited from ServerTest, which also supplies server,
 * login and waitFor. The page helper acts as the page's script bridge: it sends a JSON prompt
 * naming a method with its argument types and values through the WebView's chrome client, then
 * parses the answer. The app answers the page by loading javascript: URLs, so most checks read the
 * WebView's last loaded URL. Push tests broadcast JPush intents and follow the started activities
 * from splash to main to web. Server state is shared with the server's thread, so the tests lock
 * it while they change or count it.
 */
package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import cn.altelio.deliver.activity.MainActivity;
import cn.altelio.deliver.activity.SplashScreenActivity;
import cn.altelio.deliver.activity.WebActivity;
import cn.altelio.deliver.application.BaseApplication;
import cn.altelio.deliver.jsbridge.H5JsCacheHelper;
import cn.altelio.deliver.service.WaitDeliverUpdataService;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.UrlConstants;
import cn.jpush.android.api.JPushInterface;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import server.State;

/** J6 web shell, J7 photo upload, push and notice polling (J29 crash restart: AppStartTest); then the JS cache and cold-start push rules. */
public class WebPushJobsTest extends ServerTest {
  /**
   * The link path is relative; the tests expect the app to open it under UrlConstants.baseUrl.
   */
  private static final String PUSH_EXTRA = "{\"link_path\":\"dist/index.html#/notice\"}";

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /**
   * setup() runs the activity through create, start and resume, so the WebView exists and its
   * first URL is loaded before a test reads it.
   */
  private static WebActivity web(String url) {
    return Robolectric.buildActivity(WebActivity.class,
        new Intent(app(), WebActivity.class).putExtra(WebActivity.URL_KEY, url)).setup().get();
  }

  /** The page's call into the app: the prompt the injected bridge sends, answered by the chrome client. */
  private static JSONObject page(WebView view, String method, Object... args) throws Exception {
    // Each argument gets a type tag: String gives "string", Integer gives "number", and anything
    // else, such as a JSONObject, gives "object". For example ("T900", 1) gives
    // ["string","number"].
    JSONArray types = new JSONArray(), values = new JSONArray();
    for (Object a : args) {
      types.put(a instanceof String ? "string" : a instanceof Integer ? "number" : "object");
      values.put(a);
    }
    // The receiver does nothing. The answer is read from the result right after onJsPrompt
    // returns, so the chrome client must confirm it synchronously.
    JsPromptResult result = new JsPromptResult(r -> {});
    shadowOf(view).getWebChromeClient().onJsPrompt(view, view.getUrl(),
        new JSONObject().put("method", method).put("types", types).put("args", values).toString(), "", result);
    return new JSONObject(result.getStringResult());
  }

  /**
   * Package and category are both the app's own, so the broadcast goes to the app's receiver the
   * same way a push does.
   */
  private static Intent pushOpened() {
    return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
        .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, PUSH_EXTRA);
  }

  @Test public void webShellBridgeTitleTabsAndBack() throws Exception {
    // This is changed under the state lock before login, so the login reply already carries the
    // driver flag.
    synchronized (server.state()) { server.state().user("1001").isDriver = "y"; } // carrier and driver: roles 3040
    login(COURIER, PASSWORD);
    WebActivity web = web(UrlConstants.biddingUrl);
    WebView view = (WebView) web.findViewById(R.id.pt_web_activity_jswebview);
    ShadowWebView sv = shadowOf(view);
    WebChromeClient chrome = sv.getWebChromeClient();
    assertEquals(UrlConstants.biddingUrl, sv.getLastLoadedUrl());
    // A progress update makes the shell load a script that contains w.app=o;. After that the last
    // loaded URL is no longer the page URL, which is why only containment is checked.
    chrome.onProgressChanged(view, 50);
    assertTrue(sv.getLastLoadedUrl(), sv.getLastLoadedUrl().contains("w.app=o;"));

    // Besides answering code 200, getUserInfo pushes the session's user JSON into the page through
    // setUserInfo. The next assertion checks that JSON.
    assertEquals(200, page(view, "getUserInfo").getInt("code"));
    assertEquals("javascript:var android_data =" + SessionUtils.getUserInfoJson() + ";setUserInfo(android_data)",
        sv.getLastLoadedUrl());
    assertTrue(SessionUtils.getUserInfoJson().contains(SessionUtils.getToken()));

    // With isSearch true the right-hand button shows. Clicking it hands 1 to the page's
    // clickSearch.
    page(view, "setTitleType", new JSONObject().put("isReturn", false).put("isSearch", true));
    assertTrue(web.findViewById(R.id.rlRightbtn).isShown());
    web.findViewById(R.id.ibRight).performClick();
    assertEquals("javascript:var android_data =1;clickSearch(android_data)", sv.getLastLoadedUrl());

    // This title shows the tabs, and tab_40 passes its number 40 to setWaybill.
    chrome.onReceivedTitle(view, "运单");
    assertTrue(web.findViewById(R.id.tab_40).isShown());
    web.findViewById(R.id.tab_40).performClick();
    assertEquals("javascript:var userType =40;setWaybill(userType)", sv.getLastLoadedUrl());

    // Two history entries let the WebView go back. Under the detail title, a back press calls
    // goBack once and does not leave the screen.
    sv.pushEntryToHistory(UrlConstants.biddingUrl);
    sv.pushEntryToHistory(UrlConstants.biddingUrl + "/detail");
    chrome.onReceivedTitle(view, "运单详情");
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertEquals(1, sv.getGoBackInvocations());
    // Back under the list title is different. The first press only shows the toast and keeps the
    // activity. The second press finishes it and kills the process.
    chrome.onReceivedTitle(view, "运单");
    web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    assertFalse(web.isFinishing());
    web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertTrue(web.isFinishing());
    assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

    // A title that arrives after the page is gone changes nothing.
    ActivityController<WebActivity> closed = Robolectric.buildActivity(WebActivity.class,
        new Intent(app(), WebActivity.class).putExtra(WebActivity.URL_KEY, UrlConstants.biddingUrl)).setup();
    WebView closedView = (WebView) closed.get().findViewById(R.id.pt_web_activity_jswebview);
    // This test has no assertion. It fails only if onReceivedTitle throws once the activity is
    // destroyed.
    closed.pause().stop().destroy();
    shadowOf(closedView).getWebChromeClient().onReceivedTitle(closedView, "运单");
  }

  @Test public void pagePhotosAreUploadedAndHandedBack() throws Exception {
    login(COURIER, PASSWORD);
    // This earlier page stays alive but stopped behind the new one. The loop below checks that it
    // does not answer the same bridge call.
    Robolectric.buildActivity(WebActivity.class, new Intent(app(), WebActivity.class)
        .putExtra(WebActivity.URL_KEY, UrlConstants.biddingUrl)).setup().pause().stop(); // the home page, behind
    WebActivity web = web(UrlConstants.transportUrl);
    WebView view = (WebView) web.findViewById(R.id.pt_web_activity_jswebview);
    // The call takes one string and one number. The uploaded path comes back as
    // /upload/T900/1.jpg.
    page(view, "getUploadPictures", "T900", 1);
    Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // This drains any other activities started for a result. A second picker here would mean the
    // stopped page handled the prompt too.
    for (ShadowActivity.IntentForResult r; (r = shadowOf(web).getNextStartedActivityForResult()) != null; ) {
      assertNotEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction()); // the page behind opens no picker
    }

    // A real 4x4 PNG is written so the upload has image bytes to read.
    File photo = new File(app().getCacheDir(), "photo.png");
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFF3366CC);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    // The upload finishes off the main thread, so the test polls until the page callback is
    // loaded.
    waitFor(() -> shadowOf(view).getLastLoadedUrl().contains("setUploadPictures"));
    assertEquals("javascript:var android_data =[\"/upload/T900/1.jpg\"];setUploadPictures(android_data)",
        shadowOf(view).getLastLoadedUrl());
    synchronized (server.state()) { assertTrue(server.state().uploads.containsKey("/upload/T900/1.jpg")); }
  }

  @Test public void pushOpensMainRoutesLinkAndMessagesNotify() {
    // With no session, opening a push starts the splash screen.
    app().sendBroadcast(pushOpened()); // nobody logged in: the splash screen, which opens Login
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(SplashScreenActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    login(COURIER, PASSWORD);
    app().sendBroadcast(pushOpened());
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    // Building MainActivity with the opened intent makes it start WebActivity at the push link.
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, opened).setup();
    MainActivity main = screen.get();
    Intent page = shadowOf(main).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
    assertEquals(UrlConstants.baseUrl + "dist/index.html#/notice", page.getStringExtra(WebActivity.URL_KEY));

    app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app().getPackageName())
        .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, "有新的配送任务"));
    shadowOf(Looper.getMainLooper()).idle();
    NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    // The message text becomes the content of notification id 1.
    assertEquals("有新的配送任务", shadowOf(shadowOf(nm).getNotification(1)).getContentText());
    String channel = shadowOf(nm).getNotification(1).getChannelId(); // Android 8+ drops a notification without one
    assertTrue(channel != null && nm.getNotificationChannel(channel) != null);
    screen.destroy(); // leaves the shared EventBus
  }

  @Test public void pollingShowsBadgeAndNoticeBar() {
    login(COURIER, PASSWORD);
    // Robolectric only records the service intent, so the test builds the polling service itself
    // from that intent.
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = screen.get();
    Intent service = shadowOf(app()).getNextStartedService();
    assertEquals(WaitDeliverUpdataService.class.getName(), service.getComponent().getClassName());
    long mine;
    // The expected badge is the count of orders for courier 1001 in warehouse 1 with package
    // status 805. It is counted under the lock.
    synchronized (server.state()) {
      mine = server.state().orders.stream()
          .filter(o -> "1001".equals(o.courierId) && "1".equals(o.whId) && "805".equals(o.packageStatus)).count();
    }
    ServiceController<WaitDeliverUpdataService> poller =
        Robolectric.buildService(WaitDeliverUpdataService.class, service).create();
    View badge = main.findViewById(R.id.layout_bottom_navigator_hint_total);
    waitFor(() -> badge.getVisibility() == View.VISIBLE);
    // The poller is stopped once the badge shows, so it cannot change the views while they are
    // checked.
    poller.destroy();
    assertEquals(String.valueOf(mine), ((TextView) main.findViewById(R.id.layout_bottom_navigator_hint_tv)).getText().toString());
    assertEquals("今天有雨，请注意安全驾驶", ((TextView) main.findViewById(R.id.hint_tv)).getText().toString());
    assertTrue(main.findViewById(R.id.hint_line).isShown());
    screen.destroy();
  }

  // ---- rules ----

  @Test public void jsCacheRefetchesOnlyScriptsNewerThanItsLastModified() throws Exception {
    // This is the URL of the built script that the cache helper intercepts.
    String url = server.baseUrl() + "dist/js/" + H5JsCacheHelper.BUILT;
    assertNull(H5JsCacheHelper.interceptorUrl(url)); // nothing cached yet: the page loads it itself
    // The first miss fetches the script in the background. The test waits until its Last-Modified
    // time is stored in the session.
    waitFor(() -> !SessionUtils.getBuiltModifyTime().isEmpty());
    String first = SessionUtils.getBuiltModifyTime();
    State.Script sc = server.state().scripts.get(H5JsCacheHelper.BUILT);
    // The body changes but lastModified does not, so a conditional refetch must keep the cached
    // copy.
    synchronized (server.state()) { sc.body = "window.sameDate = true;"; }
    H5JsCacheHelper.interceptorUrl(url); // If-Modified-Since: 304, the cache stays
    // notModified counts 304 replies. Exactly one reply proves that one conditional request was
    // made.
    waitFor(() -> { synchronized (server.state()) { return sc.notModified == 1; } });
    assertTrue(read(H5JsCacheHelper.interceptorUrl(url).getData()).contains("standInBuilt"));

    // Moving lastModified forward makes the next request return the new body. The stored time then
    // differs from first.
    synchronized (server.state()) { sc.lastModified = State.now(); sc.body = "window.newBuilt = true;"; }
    H5JsCacheHelper.interceptorUrl(url);
    waitFor(() -> !first.equals(SessionUtils.getBuiltModifyTime()));
    assertEquals("window.newBuilt = true;", read(H5JsCacheHelper.interceptorUrl(url).getData()));
  }

  @Test public void pageNotFoundTitleLoadsTheErrorPage() {
    WebActivity web = web(UrlConstants.biddingUrl);
    WebView view = (WebView) web.findViewById(R.id.pt_web_activity_jswebview);
    // This not-found title swaps the page for the bundled protocol.html asset.
    shadowOf(view).getWebChromeClient().onReceivedTitle(view, "找不到网页");
    assertEquals("file:///android_asset/protocol.html", shadowOf(view).getLastLoadedUrl());
  }

  @Test public void pushWhileAppNotRunningOpensSplashWithLink() {
    login(COURIER, PASSWORD);
    BaseApplication.finishAllActivities(); // no screen open: the system starts the process for the broadcast
    app().sendBroadcast(pushOpened());
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(app()).getNextStartedActivity();
    assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    // The splash screen gets the push extra unchanged. It also carries FLAG_ACTIVITY_NEW_TASK, and
    // the relative link is saved in the session for routing after start.
    assertEquals(PUSH_EXTRA, opened.getStringExtra(JPushInterface.EXTRA_EXTRA));
    assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertEquals("dist/index.html#/notice", SessionUtils.getPushUrl());
    Robolectric.buildActivity(SplashScreenActivity.class, opened).setup(); // goes on as a warm start does
    Intent main = shadowOf(app()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // MainActivity reads the saved link and opens it under baseUrl, the same as for a warm start.
    Intent page = shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
    assertEquals(UrlConstants.baseUrl + "dist/index.html#/notice", page.getStringExtra(WebActivity.URL_KEY));
  }

  /**
   * This reads the whole stream, closes it and decodes it as UTF-8. transferTo requires Java 9 or
   * later.
   */
  private static String read(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    in.close();
    return out.toString(StandardCharsets.UTF_8);
  }
}
