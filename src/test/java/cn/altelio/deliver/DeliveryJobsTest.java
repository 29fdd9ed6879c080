/*
 * Runs the courier's delivery jobs through the main screen's two order lists, its tabs and the
 * scanner, and checks both the rows drawn and the order state the server keeps. Activities are
 * built through open, which records each controller so that close can destroy every screen after
 * the test and unregister it from the shared EventBus. A list is read through its RecyclerView:
 * count gives the adapter's total, while rows and row read only the rows drawn on the 480 by 2000
 * dp screen set by the qualifier. Order state is read and edited under a lock on the server state.
 */
package cn.altelio.deliver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import cn.altelio.deliver.activity.MainActivity;
import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.activity.ScanerActivity;
import cn.altelio.deliver.adapter.TabPagerAdapter;
import cn.altelio.deliver.fragment.FragmentPagerSwitcher;
import cn.altelio.deliver.fragment.OnDeliveryFragment;
import cn.altelio.deliver.fragment.UserFragment;
import cn.altelio.deliver.fragment.WaitDeliveryFragment;
import cn.altelio.deliver.model.event.Counter;
import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.view.ScanGoodsListDialog;
import de.greenrobot.event.EventBus;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import qrcode.QRCodeView;

/** The delivery jobs of the main screen, run from their screens against the stand-in server. */
@Config(qualifiers = "w480dp-h2000dp")
public class DeliveryJobsTest extends ServerTest {
  /**
   * Holds each controller that open builds, in order, so that close can destroy every screen the
   * test made.
   */
  private final List<ActivityController<?>> opened = new ArrayList<>();

  /**
   * Runs after each test; listCountdownsStopWithTheMainScreen also calls it directly and then
   * clears the list, so nothing is destroyed twice.
   */
  @After public void close() {
    // Destroying unregisters the screens from the shared EventBus.
    for (ActivityController<?> c : opened) c.pause().stop().destroy();
  }

  <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
    // setup takes the activity through create, start and resume, so its fragments and first
    // requests are under way when it returns.
    ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
    opened.add(c);
    return c.get();
  }

  /** Logs in, gives the device a GPS fix (or none) and opens the main screen. */
  MainActivity main(String user, boolean fix) {
    // fix chooses whether locate() gives a position; without it only the location permission is
    // granted, and no position is set.
    login(user, PASSWORD);
    if (fix) {
      locate();
    } else {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    return open(MainActivity.class, null);
  }

  static Fragment tab(MainActivity main, String tag) {
    // Looks a fragment up by the tag the main screen adds it under; the result is null when no
    // fragment has that tag.
    return main.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /** Opens the on-delivery tab by its bottom tab. */
  static Fragment onDeliveryTab(MainActivity main) {
    ((View) main.findViewById(R.id.layout_bottom_navigator_second_tv).getParent()).performClick();
    // The tab is made by the click, so the test waits until its fragment exists and has a view.
    waitFor(() -> tab(main, OnDeliveryFragment.TAG) != null && tab(main, OnDeliveryFragment.TAG).getView() != null);
    return tab(main, OnDeliveryFragment.TAG);
  }

  static RecyclerView list(Fragment f) {
    return (RecyclerView) f.getView().findViewById(R.id.swipe_target);
  }

  static int count(Fragment f) {
    // The adapter's total, which counts the orders that are not drawn as well.
    return list(f).getAdapter().getItemCount();
  }

  /** The text of view id in each row the list shows. */
  static List<String> rows(Fragment f, int id) {
    // Only children the RecyclerView has laid out are read, so rows below the screen are left out.
    RecyclerView rv = list(f);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView t = (TextView) rv.getChildAt(i).findViewById(id);
      if (t != null) out.add(t.getText().toString());
    }
    return out;
  }

  /** The row view of the list that shows text in view id. */
  static View row(Fragment f, int id, String text) {
    RecyclerView rv = list(f);
    for (int i = 0; i < rv.getChildCount(); i++) {
      TextView t = (TextView) rv.getChildAt(i).findViewById(id);
      if (t != null && t.getText().toString().equals(text)) return rv.getChildAt(i);
    }
    // The message lists the texts that were drawn, to show what was on screen instead.
    throw new AssertionError("no row " + text + " in " + rows(f, id));
  }

  static String status(long orderId) {
    // Reads under the lock on the state, the same lock the tests hold when they write it.
    synchronized (server.state()) {
      return server.state().order(orderId).packageStatus;
    }
  }

  static View find(View v, String text) {
    // Only a shown view with the exact text matches; the walk is depth-first and stops at the
    // first match.
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Clicks the button of the dialog shown last. */
  static void clickDialog(String button) {
    Dialog d = ShadowDialog.getLatestDialog();
    // The latest dialog must still be showing; a button that is missing makes find return null,
    // and the click then fails the test.
    assertTrue(d.isShowing());
    find(d.getWindow().getDecorView(), button).performClick();
  }

  static String text(Fragment f, int id) {
    return ((TextView) f.getView().findViewById(id)).getText().toString();
  }

  // ---- J9 (the badge: WebPushJobsTest.pollingShowsBadgeAndNoticeBar) ----
  @Test public void tabsSwitchByClickAndCounter() {
    MainActivity main = main(COURIER, true);
    assertTrue(onDeliveryTab(main).isVisible());
    assertTrue(tab(main, WaitDeliveryFragment.TAG).isHidden());
    // A Counter event with 2 switches the main screen to the user tab at index 2 and hides the
    // on-delivery tab.
    EventBus.getDefault().post(new Counter(2));
    waitFor(() -> tab(main, UserFragment.TAG) != null && tab(main, UserFragment.TAG).isVisible());
    assertTrue(tab(main, OnDeliveryFragment.TAG).isHidden());
    // A tab made anew replaces its fragment with a new one that is shown.
    Fragment user = tab(main, UserFragment.TAG);
    // A second switcher over the same fragment manager, told to make position 2 anew, must replace
    // the user fragment and not reuse it.
    new FragmentPagerSwitcher(main.getSupportFragmentManager(), new TabPagerAdapter(), R.id.main_fragment_container).setCurrentPosition(2, true);
    // Commits the queued transaction at once, so the lookup below sees the new fragment.
    main.getSupportFragmentManager().executePendingTransactions();
    assertNotNull(tab(main, UserFragment.TAG));
    assertNotSame(user, tab(main, UserFragment.TAG));
    assertTrue(tab(main, UserFragment.TAG).isVisible());
  }

  // ---- J10 ----
  @Test public void pendingListRefreshesSearchesAndCloses() {
    MainActivity main = main(COURIER, true);
    Fragment wait = tab(main, WaitDeliveryFragment.TAG);
    // The courier has six pending orders, and the title repeats that count.
    waitFor(() -> count(wait) == 6);
    assertEquals("新任务(6)", text(wait, R.id.layout_fragment_comment_title_center_tv));
    assertEquals("R5001", rows(wait, R.id.item_wait_delivery_order_id).get(0));
    assertEquals("今天有雨，请注意安全驾驶", text(wait, R.id.hint_tv));
    wait.getView().findViewById(R.id.layout_fragment_comment_title_right_line).performClick();
    assertTrue(wait.getView().findViewById(R.id.fragment_wait_delivery_search_rel).isShown());
    EditText edit = (EditText) wait.getView().findViewById(R.id.fragment_wait_delivery_search_edit);
    // A search by phone number narrows the list to its single order.
    edit.setText("13900005003");
    wait.getView().findViewById(R.id.fragment_wait_delivery_search_ok_tv).performClick();
    waitFor(() -> count(wait) == 1);
    assertEquals(List.of("R5003"), rows(wait, R.id.item_wait_delivery_order_id));
    wait.getView().findViewById(R.id.fragment_wait_delivery_search_clear_text_iv).performClick();
    assertEquals("", edit.getText().toString());
    edit.setText("东直门");
    // The IME search action runs the search as the OK button does, here by address.
    edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    waitFor(() -> rows(wait, R.id.item_wait_delivery_order_id).equals(List.of("R5006")));
    // Closing the search reloads the full list and hides the search bar.
    wait.getView().findViewById(R.id.fragment_wait_delivery_search_close_iv).performClick();
    waitFor(() -> count(wait) == 6);
    assertEquals(View.GONE, wait.getView().findViewById(R.id.fragment_wait_delivery_search_rel).getVisibility());
  }

  // ---- J11 ----
  @Test public void clockInSetsAttendanceOn() {
    MainActivity main = main("13800000001", true);
    Fragment wait = tab(main, WaitDeliveryFragment.TAG);
    TextView button = (TextView) wait.getView().findViewById(R.id.fragment_wait_delivery_to_start_deliver);
    // User 1002 first sees the clock-in label; after the tap the button becomes the start-delivery
    // button and the server marks attendance on.
    waitFor(() -> button.getText().toString().equals("开工"));
    button.performClick();
    waitFor(() -> button.getText().toString().equals("开始配送"));
    synchronized (server.state()) {
      assertEquals("ON", server.state().attendanceToday(server.state().user("1002")));
    }
  }

  // ---- J12 ----
  @Test public void startDeliveryOfOneSelectedOrderAddsItToTheOpenWave() {
    MainActivity main = main(COURIER, true);
    Fragment wait = started(main);
    selectNone(wait);
    // Starting from none selected, only R5002 is picked.
    row(wait, R.id.item_wait_delivery_order_id, "R5002").findViewById(R.id.item_wait_delivery_order_select_img).performClick();
    wait.getView().findViewById(R.id.fragment_wait_delivery_to_start_deliver).performClick();
    clickDialog("确认");
    waitFor(() -> count(wait) == 5);
    assertFalse(rows(wait, R.id.item_wait_delivery_order_id).contains("R5002"));
    synchronized (server.state()) {
      // The started order moves to 810 and joins wave 1, the open wave, while the unselected R5001
      // stays at 805.
      assertEquals("810", server.state().order(5002).packageStatus);
      assertEquals(1, server.state().order(5002).waveId);
      assertEquals("805", server.state().order(5001).packageStatus);
    }
    copies(5001, 5200, 30); // more orders than rows drawn, all shown selected
    swipe(wait, R.id.fragment_wait_delivery_swiptoloadlayout).setRefreshing(true);
    // 30 copies plus the 5 orders left make 35.
    waitFor(() -> count(wait) == 35);
    // The label offers to select none, so all 35 are selected, including the rows never drawn.
    assertEquals("全不选", text(wait, R.id.fragment_wait_delivery_select_all_tv));
    wait.getView().findViewById(R.id.fragment_wait_delivery_to_start_deliver).performClick();
    clickDialog("确认");
    waitFor(() -> "810".equals(status(5001)));
    synchronized (server.state()) {
      // No pending order of courier 1001 at warehouse 1 remains, so the start covered every
      // selected order, drawn or not.
      assertTrue(server.state().orders.stream().noneMatch(o -> "805".equals(o.packageStatus) && "1001".equals(o.courierId) && "1".equals(o.whId)));
    }
  }

  /** Adds n copies of an order, under the ids from firstId on. */
  static void copies(long of, long firstId, int n) {
    synchronized (server.state()) {
      // A JSON round trip through Gson gives each copy its own fields, so setting its id leaves
      // the original order untouched.
      com.google.gson.Gson gson = new com.google.gson.Gson();
      for (int i = 0; i < n; i++) {
        server.state().orders.add(gson.fromJson(gson.toJson(server.state().order(of)), server.State.Order.class));
        // The copy just added is the last element and gets id firstId plus i; for example,
        // copies(5001, 5200, 30) gives ids 5200 to 5229.
        server.state().orders.get(server.state().orders.size() - 1).orderId = firstId + i;
      }
    }
  }

  /** The pending list of a courier at work, once loaded. */
  static Fragment started(MainActivity main) {
    Fragment wait = tab(main, WaitDeliveryFragment.TAG);
    // Six loaded orders together with the start-delivery label mean the courier is at work and the
    // list is ready.
    waitFor(() -> count(wait) == 6 && text(wait, R.id.fragment_wait_delivery_to_start_deliver).equals("开始配送"));
    return wait;
  }

  /** Every order starts selected; a tap of the select-all icon selects none. */
  static void selectNone(Fragment wait) {
    wait.getView().findViewById(R.id.fragment_wait_delivery_select_all_img).performClick();
    // The label changes to the select-all text once nothing is selected.
    waitFor(() -> text(wait, R.id.fragment_wait_delivery_select_all_tv).equals("全选"));
  }

  // ---- J13 ----
  @Test public void onDeliveryListLoadsAndSearches() {
    MainActivity main = main(COURIER, true);
    Fragment on = onDeliveryTab(main);
    waitFor(() -> count(on) == 4);
    assertEquals("在途中(4)", text(on, R.id.layout_fragment_comment_title_center_tv));
    // The rows are drawn as R5011, R5014, R5012, R5013, so the list is not sorted by order code.
    assertEquals(List.of("R5011", "R5014", "R5012", "R5013"), rows(on, R.id.item_on_delivery_order_id));
    on.getView().findViewById(R.id.layout_fragment_comment_title_right_line).performClick();
    ((EditText) on.getView().findViewById(R.id.fragment_on_delivery_search_edit)).setText("灯市口");
    // A search by address narrows the list to the one order there.
    on.getView().findViewById(R.id.fragment_on_delivery_search_ok_tv).performClick();
    waitFor(() -> count(on) == 1);
    assertEquals(List.of("R5012"), rows(on, R.id.item_on_delivery_order_id));
  }

  // ---- J14 ----
  @Test public void confirmDeliveredFromTheListSignsNormalAndExchangeOrders() {
    MainActivity main = main(COURIER, true);
    Fragment on = onDeliveryTab(main);
    waitFor(() -> count(on) == 4);
    for (String code : new String[] {"R5011", "R5014"}) {
      row(on, R.id.item_on_delivery_order_id, code).findViewById(R.id.item_on_delivery_order_confirm_deliver_success).performClick();
      clickDialog("确认");
      // Each confirmed order leaves the list once the server reply comes back.
      waitFor(() -> !rows(on, R.id.item_on_delivery_order_id).contains(code));
    }
    assertEquals("820", status(5011));
    assertEquals("820", status(5014));
    // R5012 is not signed from the list: the tap opens ReturnChangeGoodsActivity, and its status
    // stays 810.
    row(on, R.id.item_on_delivery_order_id, "R5012").findViewById(R.id.item_on_delivery_order_confirm_deliver_success).performClick();
    // Read without waiting, so the detail screen is started at once on the tap.
    Intent detail = shadowOf(main).getNextStartedActivity();
    assertEquals(ReturnChangeGoodsActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("810", status(5012));
  }

  // ---- J20 ----
  @Test public void scannedAndTypedOrdersJoinTheCouriersList() {
    MainActivity main = main(COURIER, true);
    Fragment wait = tab(main, WaitDeliveryFragment.TAG);
    waitFor(() -> count(wait) == 6);
    // The left title button starts the scanner, which Robolectric only records, so the scanner is
    // built from that intent below.
    wait.getView().findViewById(R.id.layout_fragment_comment_title_left_line).performClick();
    Intent scan = shadowOf(main).getNextStartedActivity();
    assertEquals(ScanerActivity.class.getName(), scan.getComponent().getClassName());
    // Camera permission is granted before the scanner is built.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ScanerActivity scanner = open(ScanerActivity.class, scan);
    ((QRCodeView) scanner.findViewById(R.id.layout_scaner_content)).onDecoded("YT0000005061");
    // A decoded code leads to a ScanGoodsListDialog, and its OK adds the order to the courier.
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanGoodsListDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_scan_goods_list_ok_btn).performClick();
    waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) scanner.findViewById(R.id.layout_scaner_edit)).setText("13900005062");
    scanner.findViewById(R.id.layout_scaner_edit_input_confirm).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanGoodsListDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_scan_goods_list_ok_btn).performClick();
    // Both adds show the same text, so the second one is told apart by a toast count of 2.
    waitFor(() -> ShadowToast.shownToastCount() == 2);
    assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    synchronized (server.state()) {
      assertEquals("1001", server.state().order(5061).courierId);
      assertEquals("1001", server.state().order(5062).courierId);
    }
    swipe(wait, R.id.fragment_wait_delivery_swiptoloadlayout).setRefreshing(true);
    // After a refresh the list holds the 6 orders plus the 2 added ones.
    waitFor(() -> count(wait) == 8);
  }

  // ---- rules ----

  /** A page shorter than the page size ends paging; a refresh asks for page 1 again. */
  @Test public void pagingStopsOnAShortPageAndAFreshLoadAsksForPageOne() {
    // Eight copies of an on-delivery order, under ids 5100 to 5107, give that list 12 orders with
    // the 4 it already had.
    copies(5011, 5100, 8);
    MainActivity main = main(COURIER, true);
    Fragment wait = started(main);
    swipe(wait, R.id.fragment_wait_delivery_swiptoloadlayout).setLoadingMore(true);
    // The pending list has 6 orders, fewer than a page, so loading more only reports that
    // everything is loaded.
    waitFor(() -> "数据已加载完".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(6, count(wait));
    Fragment on = onDeliveryTab(main);
    // The first page holds 10 of the 12 on-delivery orders.
    waitFor(() -> count(on) == 10);
    swipe(on, R.id.fragment_on_delivery_swiptoloadlayout).setLoadingMore(true);
    // The next page brings the last 2; being short, it ends paging.
    waitFor(() -> count(on) == 12);
    // Clears the toasts, so the wait below needs a new done toast.
    ShadowToast.reset();
    swipe(on, R.id.fragment_on_delivery_swiptoloadlayout).setLoadingMore(true);
    waitFor(() -> "数据已加载完".equals(ShadowToast.getTextOfLatestToast()));
    swipe(on, R.id.fragment_on_delivery_swiptoloadlayout).setRefreshing(true);
    // A refresh asks for page 1 again, so the list drops back to 10.
    waitFor(() -> count(on) == 10);
  }

  /**
   * Without a fix the start fails with a location error; the retry sends the "000" fallback. With
   * nothing selected the server refuses; with no open wave the orders start a new one.
   */
  @Test public void startDeliveryRetriesWithoutLocationRefusesNoSelectionAndOpensANewWave() {
    synchronized (server.state()) {
      // With every on-delivery order marked 820, the courier has no open wave.
      for (long id = 5011; id <= 5014; id++) server.state().order(id).packageStatus = "820";
    }
    MainActivity main = main(COURIER, false);
    Fragment wait = started(main);
    View start = wait.getView().findViewById(R.id.fragment_wait_delivery_to_start_deliver);
    start.performClick();
    clickDialog("确认");
    // The first try fails and shows the location error in a dialog.
    waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开始配送失败\n原因：无法获取定位信息，请重试") != null);
    clickDialog("确定");
    selectNone(wait);
    start.performClick();
    clickDialog("确认");
    // With nothing selected the server refuses the start, and R5001 stays pending at 805.
    waitFor(() -> "开始配送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("805", status(5001));
    // A second tap on the select-all icon selects every order again.
    wait.getView().findViewById(R.id.fragment_wait_delivery_select_all_img).performClick();
    waitFor(() -> text(wait, R.id.fragment_wait_delivery_select_all_tv).equals("全不选"));
    start.performClick();
    clickDialog("确认");
    waitFor(() -> count(wait) == 1 && "开始配送成功".equals(ShadowToast.getTextOfLatestToast()));
    synchronized (server.state()) {
      // All six started orders share the one wave opened by this start.
      long wave = server.state().order(5001).waveId;
      assertTrue(wave > 6);
      for (long id = 5001; id <= 5006; id++) {
        assertEquals("810", server.state().order(id).packageStatus);
        assertEquals(wave, server.state().order(id).waveId);
      }
    }
  }

  /** Once the main screen is gone, the countdowns of both lists tick no more. */
  @Test public void listCountdownsStopWithTheMainScreen() throws Exception {
    MainActivity main = main(COURIER, true);
    Fragment wait = started(main);
    Fragment on = onDeliveryTab(main);
    waitFor(() -> count(on) == 4);
    // The pending list's orders are read from its presenter field and the on-delivery list's from
    // its deliveryStore field.
    WaitDeliveryOrder w = firstOrder(wait, "presenter"), o = firstOrder(on, "deliveryStore");
    // Destroys the main screen now; the list is cleared so that @After does not destroy it a
    // second time.
    close();
    opened.clear();
    long wLeft = w.remainTime, oLeft = o.remainTime;
    // Three seconds of main-thread time pass; a countdown that was still running would lower
    // remainTime.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(wLeft, w.remainTime);
    assertEquals(oLeft, o.remainTime);
  }

  /** The first order in the list a fragment keeps in its field store. */
  @SuppressWarnings("unchecked")
  static WaitDeliveryOrder firstOrder(Fragment f, String store) throws Exception {
    // getDeclaredField finds only fields declared in the fragment's own class, not in its
    // superclasses, and setAccessible opens a private one.
    java.lang.reflect.Field field = f.getClass().getDeclaredField(store);
    field.setAccessible(true);
    Object s = field.get(f);
    // The store's order list is a public field read through getField, and the method returns its
    // first element.
    return ((List<WaitDeliveryOrder>) s.getClass().getField("waitDeliveryPackages").get(s)).get(0);
  }

  static cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout swipe(Fragment f, int id) {
    // Both lists sit in a SwipeToLoadLayout, and the tests start a refresh or a page load through
    // setRefreshing(true) or setLoadingMore(true) on it, as a swipe would.
    return (cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout) f.getView().findViewById(id);
  }
}
