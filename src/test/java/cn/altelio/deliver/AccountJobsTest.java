/*
 * Drives the account screens from their own views under Robolectric and checks both what the
 * screen shows and what the server stores: sessions, password hashes and SMS codes. Each job types
 * into fields with type, taps views with performClick, and then waits on the asynchronous replies
 * through waitFor, nextStarted or submit, which poll until the expected activity start or dialog
 * appears. The dialog helpers walk a dialog's view tree to find its message and buttons by their
 * text. Where a job edits the server state, as in j8b and j28, it does so under a lock on that
 * state.
 */
package cn.altelio.deliver;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.altelio.deliver.activity.LoginActivity;
import cn.altelio.deliver.activity.MainActivity;
import cn.altelio.deliver.activity.RegisterActivity;
import cn.altelio.deliver.activity.UpdataPasswordActivity;
import cn.altelio.deliver.activity.WebActivity;
import cn.altelio.deliver.jsbridge.JSWebView;
import cn.altelio.deliver.jsbridge.PtUbossJsInterface;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.utils.SessionUtils;
import cn.altelio.deliver.utils.UrlConstants;
import cn.altelio.deliver.view.ConfirmDialog;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** Account jobs: login, typed address, register, reset, change password, logout, session expiry. */
public class AccountJobsTest extends ServerTest {
  /**
   * Eleven digits starting with 1, so it passes the phone check that rejects the three cases in
   * smsCodeNeedsAValidPhoneThenWaits60Seconds.
   */
  private static final String NEW_PHONE = "13912345678";

  /**
   * The token the client keeps must map to the logged-in profile's id in the server's session
   * table, and the key for signed calls must be stored once login returns.
   */
  @Test public void j1LoginStoresSessionUserAndKey() {
    login(COURIER, PASSWORD);
    assertEquals(server.state().sessions.get(SessionUtils.getToken()), AppConfig.profile.id);
    assertEquals("1", AppConfig.whId);
    assertNotNull(SessionUtils.getPrivateKey());
  }

  /**
   * A typed address opens WebActivity with the address passed on unchanged; browsing without login
   * opens the bidding page and finishes the login screen.
   */
  @Test public void j2TypedAddressAndBrowseWithoutLogin() {
    LoginActivity login = start(LoginActivity.class);
    type(login, R.id.login_url, "http://example.test/page");
    login.findViewById(R.id.login_button_url).performClick();
    assertEquals("http://example.test/page", nextStarted(WebActivity.class).getStringExtra(WebActivity.URL_KEY));
    login.findViewById(R.id.login_button_notlogin).performClick();
    assertEquals(UrlConstants.biddingUrl, nextStarted(WebActivity.class).getStringExtra(WebActivity.URL_KEY));
    assertTrue(login.isFinishing());
  }

  @Test public void j3RegisterWithSmsCode() {
    RegisterActivity reg = openRegister(R.id.login_register, NEW_PHONE);
    type(reg, R.id.register_password_et, "abcdef");
    type(reg, R.id.register_confirm_password_et, "abcdef");
    reg.findViewById(R.id.register_agreement_rb).performClick();
    idle(); // the debounced buttons take the next tap
    reg.findViewById(R.id.register_btn).performClick();
    nextStarted(LoginActivity.class);
    assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    // The server stores the MD5 hex of the password, and md5 hashes with the server's own
    // function, so the two can be compared directly.
    assertEquals(md5("abcdef"), server.state().userByCode(NEW_PHONE).pwd);
  }

  @Test public void j4ResetForgottenPassword() {
    // The forgot-password entry reuses RegisterActivity, and the reset goes through without the
    // agreement tap that j3 makes.
    RegisterActivity reg = openRegister(R.id.login_forget_password, COURIER);
    type(reg, R.id.register_password_et, "654321");
    type(reg, R.id.register_confirm_password_et, "654321");
    reg.findViewById(R.id.register_btn).performClick();
    nextStarted(LoginActivity.class);
    assertEquals("重置密码成功，请登录", ShadowToast.getTextOfLatestToast());
    assertEquals(md5("654321"), server.state().userByCode(COURIER).pwd);
  }

  @Test public void j5ChangePasswordFromUserCentre() {
    login(COURIER, PASSWORD);
    Activity main = userCentre();
    main.findViewById(R.id.fragment_user_updata_pwd).performClick();
    // nextStarted yields only the intent, because Robolectric records activity starts without
    // launching them, so the screen is built from that intent here.
    UpdataPasswordActivity upd = Robolectric.buildActivity(UpdataPasswordActivity.class,
        nextStarted(UpdataPasswordActivity.class)).setup().get();
    type(upd, R.id.updata_old_password, PASSWORD);
    type(upd, R.id.updata_new_password, "abc123");
    upd.findViewById(R.id.updata_ok_btn).performClick();
    nextStarted(LoginActivity.class);
    assertEquals(md5("abc123"), server.state().userByCode(COURIER).pwd);
    // A successful change also ends the local session, so the user has to log in again.
    assertNull(SessionUtils.getToken());
  }

  @Test public void j8aLogoutFromWebBridge() {
    login(COURIER, PASSWORD);
    WebActivity web = start(WebActivity.class);
    // The bridge call asks for a logout as the web page would, and it shows a confirm dialog that
    // the next line accepts.
    PtUbossJsInterface.clickLogout((JSWebView) web.findViewById(R.id.pt_web_activity_jswebview));
    click(ShadowDialog.getLatestDialog(), "确定");
    nextStarted(LoginActivity.class);
    // Logging out from the web screen also finishes that screen.
    assertTrue(web.isFinishing());
    assertNull(SessionUtils.getToken());
  }

  @Test public void j8bLogoutFromUserCentre() {
    synchronized (server.state()) { server.state().user("1001").whId = "2"; } // the first courier works at 城西仓
    login(COURIER, PASSWORD);
    String session = SessionUtils.getToken();
    Activity main = userCentre();
    main.findViewById(R.id.fragment_userinfo_exit_login).performClick();
    click(ShadowDialog.getLatestDialog(), "确定");
    nextStarted(LoginActivity.class);
    // Logout removes the session on the server as well as the local token.
    assertFalse(server.state().sessions.containsKey(session));
    assertNull(SessionUtils.getToken());
    login("13800000001", PASSWORD); // the next courier, who lacks the first one's warehouse
    Activity next = userCentre();
    // The user info loads asynchronously, so the test waits for the second courier's name before
    // it reads the warehouse line, which must show his own warehouse and not the first courier's.
    waitFor(() -> text(next, R.id.fragment_userinfo_username).equals("用户名：李四"));
    assertEquals("归属站点：城东仓", text(next, R.id.fragment_userinfo_shop_name));
  }

  @Test public void j28WrongSignSendsUserToLogin() {
    login(COURIER, PASSWORD);
    // With the stored key replaced, the next signed request carries a wrong signature, and the
    // server rejects it.
    SessionUtils.setPrivateKey("tampered");
    UpdataPasswordActivity upd = changePassword(PASSWORD, "abc123");
    nextStarted(LoginActivity.class);
    assertTrue(upd.isFinishing());
    assertNull(SessionUtils.getToken());
    // The rejected call must leave the stored password hash as it was.
    assertEquals(md5(PASSWORD), server.state().userByCode(COURIER).pwd);
    login(COURIER, PASSWORD); // shakes hands again, so signed calls go through
    // The key arrives only after the login call returns, so the retry waits for it before it sends
    // a signed request.
    waitFor(() -> SessionUtils.getPrivateKey() != null);
    changePassword(PASSWORD, "abc123");
    nextStarted(LoginActivity.class);
    assertEquals(md5("abc123"), server.state().userByCode(COURIER).pwd);
  }

  @Test public void j28UnknownSessionSendsUserToLogin() {
    synchronized (server.state()) { server.state().user("1001").whId = "2"; }
    login(COURIER, PASSWORD);
    // With the session table emptied, the server treats the client's token as unknown on its next
    // call.
    synchronized (server.state()) { server.state().sessions.clear(); }
    changePassword(PASSWORD, "abc123");
    nextStarted(LoginActivity.class);
    assertNull(SessionUtils.getToken());
    // Both the token and the cached login user are cleared, so nothing of the first courier
    // carries over to the next login.
    assertNull(SessionUtils.getLoginUser());
    login("13800000001", PASSWORD); // the next courier gets his own warehouse, not 城西仓
    Activity next = userCentre();
    waitFor(() -> text(next, R.id.fragment_userinfo_shop_name).equals("归属站点：城东仓"));
  }

  // ---- rules and error paths ----

  @Test public void loginRejectsEmptyShortAndWrongPassword() {
    // The checks run in this order: empty phone, empty password, password format (five characters
    // fail, six pass), then the server's credential check.
    LoginActivity login = start(LoginActivity.class);
    assertEquals("手机号不能为空", submit(login, R.id.login_button));
    type(login, R.id.login_username, COURIER);
    assertEquals("密码不能为空", submit(login, R.id.login_button));
    type(login, R.id.login_password, "12345");
    assertEquals("密码格式错误，请输入正确密码", submit(login, R.id.login_button));
    assertEquals("", text(login, R.id.login_password)); // a format error clears the password
    type(login, R.id.login_password, "654321");
    assertEquals("用户名或密码错误", submit(login, R.id.login_button));
    // A wrong password reported by the server keeps what was typed, unlike a format error.
    assertEquals("654321", text(login, R.id.login_password));
    // None of the failed attempts may leave a session behind.
    assertNull(SessionUtils.getToken());
  }

  @Test public void smsCodeNeedsAValidPhoneThenWaits60Seconds() {
    LoginActivity login = start(LoginActivity.class);
    login.findViewById(R.id.login_register).performClick();
    RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
        nextStarted(RegisterActivity.class)).setup().get();
    View getCode = reg.findViewById(R.id.register_get_verification_code_acb);
    // Each case is refused on the device: an empty field, ten digits, and eleven digits starting
    // with 2.
    String[][] cases = {{"", "请输入手机号"}, {"1391234567", "请输入正确的手机号"}, {"23912345678", "请输入正确的手机号"}};
    for (String[] c : cases) {
      type(reg, R.id.register_phone_et, c[0]);
      getCode.performClick();
      idle();
      assertEquals(c[1], ShadowToast.getTextOfLatestToast());
      // A refused number leaves the button clickable, so no countdown has started.
      assertTrue(getCode.isClickable());
    }
    // None of the refused numbers reached the server.
    assertTrue(server.state().smsCodes.isEmpty());
    type(reg, R.id.register_phone_et, NEW_PHONE);
    getCode.performClick();
    // The tap locks the button at once, before the server replies.
    assertFalse(getCode.isClickable());
    waitFor(() -> server.state().lastSmsCode(NEW_PHONE) != null);
    // 30 s here plus 31 s below makes 61 s, past the 60 s countdown; after the first 30 s alone
    // the button must still be locked.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertFalse(getCode.isClickable());
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    assertTrue(getCode.isClickable()); // the 60 s countdown ends and a code may be asked again
    assertEquals("重新发送验证码", text(reg, R.id.register_get_verification_code_acb));
  }

  @Test public void registerRejectsMismatchMissingCodeNoAgreementAndWrongCode() {
    RegisterActivity reg = openRegister(R.id.login_register, NEW_PHONE);
    type(reg, R.id.register_password_et, "abcdef");
    type(reg, R.id.register_confirm_password_et, "abcdeg");
    assertEquals("两次输入密码不一致", submit(reg, R.id.register_btn));
    type(reg, R.id.register_confirm_password_et, "abcdef");
    // The real code typed by openRegister is kept, so that a code certain to differ can be chosen
    // below.
    String code = text(reg, R.id.register_verification_code_et);
    type(reg, R.id.register_verification_code_et, "");
    assertEquals("验证码不能为空", submit(reg, R.id.register_btn));
    // The typed code always differs from the real one: 000000, unless the real code is 000000, in
    // which case 111111.
    type(reg, R.id.register_verification_code_et, code.equals("000000") ? "111111" : "000000");
    // The agreement check comes before the server checks the code, so the wrong code is reported
    // only once the box is ticked.
    assertEquals("请同意《用户协议》", submit(reg, R.id.register_btn));
    reg.findViewById(R.id.register_agreement_rb).performClick();
    assertEquals("验证码错误", submit(reg, R.id.register_btn));
    // None of the refused attempts creates the user.
    assertNull(server.state().userByCode(NEW_PHONE));
  }

  @Test public void changePasswordRejectsEmptyShortAndWrongOldPassword() {
    login(COURIER, PASSWORD);
    UpdataPasswordActivity upd = start(UpdataPasswordActivity.class);
    assertEquals("旧密码不能为空", submit(upd, R.id.updata_ok_btn));
    type(upd, R.id.updata_old_password, PASSWORD);
    // A five-character new password fails the same format check as at login.
    type(upd, R.id.updata_new_password, "abc12");
    assertEquals("密码格式错误，请输入正确密码", submit(upd, R.id.updata_ok_btn));
    type(upd, R.id.updata_old_password, "999999");
    type(upd, R.id.updata_new_password, "abc123");
    // The server refuses a wrong old password, and the session stays open.
    assertEquals("原密码错误", submit(upd, R.id.updata_ok_btn));
    assertEquals(md5(PASSWORD), server.state().userByCode(COURIER).pwd);
    assertNotNull(SessionUtils.getToken());
  }

  // ---- helpers ----

  /** Taps the button, waits for the screen's alert, closes it with its button and returns its message. */
  private static String submit(Activity a, int button) {
    idle(); // the debounced buttons take the next tap
    a.findViewById(button).performClick();
    // Only a ConfirmDialog that is showing counts as the alert.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
    Dialog alert = ShadowDialog.getLatestDialog();
    // The message is taken as the first TextView that the depth-first walk in collect meets.
    String message = textViews(alert).get(0).getText().toString();
    click(alert, "确定");
    // The button must close the alert, so that the next submit waits for a fresh one.
    assertFalse(alert.isShowing());
    return message;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * entry is the login screen's register button or its forgot-password button; both lead to
   * RegisterActivity.
   */
  private static RegisterActivity openRegister(int entry, String phone) {
    LoginActivity login = start(LoginActivity.class);
    login.findViewById(entry).performClick();
    RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class,
        nextStarted(RegisterActivity.class)).setup().get();
    type(reg, R.id.register_phone_et, phone);
    View getCode = reg.findViewById(R.id.register_get_verification_code_acb);
    getCode.performClick();
    assertFalse(getCode.isClickable());
    // The server records the code it sends, and the test types that code in as a user would.
    waitFor(() -> server.state().lastSmsCode(phone) != null);
    type(reg, R.id.register_verification_code_et, server.state().lastSmsCode(phone));
    return reg;
  }

  /**
   * Taps OK without waiting for the reply and returns the screen, so that callers can check
   * whether it finished.
   */
  private static UpdataPasswordActivity changePassword(String oldPwd, String newPwd) {
    UpdataPasswordActivity upd = start(UpdataPasswordActivity.class);
    type(upd, R.id.updata_old_password, oldPwd);
    type(upd, R.id.updata_new_password, newPwd);
    upd.findViewById(R.id.updata_ok_btn).performClick();
    return upd;
  }

  /** Opens MainActivity and its user tab by the bottom tab. */
  private static Activity userCentre() {
    MainActivity main = start(MainActivity.class);
    ((ViewGroup) main.findViewById(R.id.main_bottom_tab_view)).getChildAt(2).performClick();
    // Runs the pending main-thread work, so the user tab is on screen before callers look up its
    // views.
    idle();
    return main;
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Waits for the next started activity, checks its class and returns its intent. */
  static Intent nextStarted(Class<? extends Activity> cls) {
    // Started activities queue on the application's shadow instead of launching, so this polls
    // until one is queued.
    org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
    waitFor(() -> app.peekNextStartedActivity() != null);
    // getNextStartedActivity removes the intent from the queue, so each call sees the next start.
    Intent next = app.getNextStartedActivity();
    // A start of any other activity fails the test instead of being skipped.
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return next;
  }

  static void click(Dialog dialog, String label) {
    // contentEquals compares the label with the view's CharSequence text; a dialog with no such
    // view fails with an AssertionError.
    textViews(dialog).stream().filter(t -> label.contentEquals(t.getText())).findFirst()
        .orElseThrow(() -> new AssertionError("no " + label)).performClick();
  }

  static List<TextView> textViews(Dialog dialog) {
    List<TextView> out = new ArrayList<>();
    collect(dialog.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View v, List<TextView> out) {
    // Depth-first, with each parent before its children, so the list follows the order of the view
    // tree.
    if (v instanceof TextView) out.add((TextView) v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  static void idle() {
    // Runs only the tasks already due on the main looper; delayed ones, such as the SMS countdown,
    // need idleFor.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  static String md5(String s) {
    return StandInServer.md5Hex(s.getBytes(StandardCharsets.UTF_8));
  }
}
