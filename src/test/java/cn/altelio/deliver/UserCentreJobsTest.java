/*
 * Exercises the user-centre jobs from MainActivity's user tab and the screens it opens, against
 * the local server from ServerTest. userTab() logs in, stores the activity in main and returns the
 * tab's view. open() and j23 depend on that field, so userTab() runs first in those tests. Tests
 * that change server data do so while holding the state object's lock, before or while the app's
 * background calls read it. Every check of server-driven text polls with waitFor, because each
 * screen fills in only after its request returns.
 */
package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.altelio.deliver.activity.HistoryActivity;
import cn.altelio.deliver.activity.MainActivity;
import cn.altelio.deliver.activity.ScoreRankingActivity;
import cn.altelio.deliver.activity.SignCalenderActivity;
import cn.altelio.deliver.activity.TodayDeliveryDataActivity;
import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.fragment.UserFragment;
import cn.altelio.deliver.fragment.UserFragment2;
import cn.altelio.deliver.fragment.WaitDeliveryFragment;
import cn.altelio.deliver.utils.AppConfig;
import cn.altelio.deliver.view.swipetoloadlayout.SwipeToLoadLayout;
import java.time.LocalDate;
import java.time.YearMonth;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** The user-centre jobs J21–J27, each from its screen against the stand-in server. */
public class UserCentreJobsTest extends ServerTest {
  /**
   * Set by userTab() and by the UserFragment2 test. It is null until one of them runs.
   */
  private MainActivity main;

  /** Logs in and opens the user tab of MainActivity by its bottom tab. */
  private View userTab() {
    login(COURIER, PASSWORD);
    main = start(MainActivity.class);
    ((ViewGroup) main.findViewById(R.id.main_bottom_tab_view)).getChildAt(2).performClick();
    waitFor(() -> text(main, R.id.fragment_userinfo_username).endsWith("张三"));
    return main.getSupportFragmentManager().findFragmentByTag(UserFragment.TAG).getView();
  }

  private static String text(Activity a, int id) {
    return text(a.getWindow().getDecorView(), id);
  }

  /**
   * Returns "" when the id is absent, so a waitFor keeps polling while a view is not inflated yet
   * instead of throwing.
   */
  private static String text(View v, int id) {
    View t = v.findViewById(id);
    return t == null ? "" : ((TextView) t).getText().toString();
  }

  /** Taps a view of a screen and opens the activity it starts. */
  private static <T extends Activity> T open(Activity from, View tap, Class<T> cls) {
    tap.performClick();
    // The start may follow a server response rather than the tap itself, so the wait polls for it.
    waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(cls, next).setup().get();
  }

  /** Texts of one column of a ranking list (row 0 is the header). */
  private static String rankingColumn(View page, int column) {
    RecyclerView r = (RecyclerView) page.findViewById(R.id.fragment_score_ranking_list);
    StringBuilder s = new StringBuilder();
    // getChildCount counts only laid-out rows, header first. For example, the name column yields
    // "骑手姓名|李四|张三|".
    for (int i = 0; i < r.getChildCount(); i++) s.append(text(r.getChildAt(i), column).trim()).append('|');
    return s.toString();
  }

  @Test public void j21UserCentreShowsProfileAndPullRefreshes() {
    View tab = userTab();
    assertEquals("归属站点：城东仓", text(tab, R.id.fragment_userinfo_shop_name));
    assertTrue(((SwitchCompat) tab.findViewById(R.id.fragment_userinfo_status_switch)).isChecked());
    // The lock keeps the server's request handling from reading the user while it is being
    // changed.
    synchronized (server.state()) {
      server.state().user("1001").realName = "张三丰";
    }
    pullDown(tab.findViewById(R.id.fragment_user_delivery_swiptoloadlayout));
    waitFor(() -> text(tab, R.id.fragment_userinfo_username).equals("用户名：张三丰"));
  }

  /** A finger pulls the view down by three quarters of its height. */
  private static void pullDown(View v) {
    long t = SystemClock.uptimeMillis();
    // The gesture starts one eighth of the way down. Ten moves of 3/40 of the height each total
    // 3/4, with 10 ms apart, and the UP arrives at 110 ms at that same end point.
    float x = v.getWidth() / 2f, y = v.getHeight() / 8f;
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + v.getHeight() * i * 3 / 40f, 0));
    }
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + v.getHeight() * 3 / 4f, 0));
  }

  @Test public void j22WorkSwitchSendsStatusWithLocation() {
    // The status call carries the location, so a fix is set up before the tab opens.
    locate();
    View tab = userTab();
    SwitchCompat sw = (SwitchCompat) tab.findViewById(R.id.fragment_userinfo_status_switch);
    sw.performClick();
    waitFor(() -> "OFF".equals(server.state().user("1001").attendanceStatus));
    // The latest dialog is taken as the progress dialog of the call. It must close before the
    // switch state is checked.
    waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    assertFalse(sw.isChecked());
  }

  @Test public void j23SwitchWarehouseReloadsForTheNewOne() {
    View tab = userTab();
    WaitDeliveryFragment waits = (WaitDeliveryFragment) main.getSupportFragmentManager().findFragmentByTag(WaitDeliveryFragment.TAG);
    // The wait-delivery hint for warehouse 1 must load first, so that its change later shows a
    // reload.
    waitFor(() -> text(waits.getView(), R.id.hint_tv).contains("今天有雨"));
    tab.findViewById(R.id.fragment_user_change_shop).performClick();
    waitFor(() -> shopList() != null);
    ListView shops = shopList();
    assertEquals(2, shops.getCount());
    assertEquals("城西仓", shops.getAdapter().getItem(1));
    // Picking the second shop must change the whId both on the server and in AppConfig, and must
    // reload the hint for the new warehouse.
    shadowOf(shops).performItemClick(1);
    waitFor(() -> text(tab, R.id.fragment_userinfo_shop_name).equals("归属站点：城西仓"));
    assertEquals("2", server.state().user("1001").whId);
    assertEquals("2", AppConfig.whId);
    waitFor(() -> text(waits.getView(), R.id.hint_tv).contains("城西仓今日盘点"));
  }

  /** The list the latest dialog shows as its content, if any. */
  private static ListView shopList() {
    // Returns null when there is no dialog or its first content child is not a list, so waitFor
    // can poll for the shop dialog.
    View content = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    View list = content == null ? null : ((ViewGroup) content).getChildAt(0);
    return list instanceof ListView ? (ListView) list : null;
  }

  @Test public void j24TodaysOrdersSearchAndOpenDetail() {
    View tab = userTab();
    TodayDeliveryDataActivity today = open(main, tab.findViewById(R.id.fragment_user_today), TodayDeliveryDataActivity.class);
    assertEquals("2", today.getIntent().getStringExtra(TodayDeliveryDataActivity.KEY_TOTAL_COUNT));
    RecyclerView rows = (RecyclerView) today.findViewById(R.id.swipe_target);
    // The list shows 4 rows while the passed total extra is "2". The test asserts both values as
    // they are.
    waitFor(() -> rows.getAdapter().getItemCount() == 4);
    assertEquals("今日配送数据(4)", text(today, R.id.tvTitle));
    today.findViewById(R.id.ibRight).performClick();
    assertTrue(today.findViewById(R.id.layout_today_delivery_data_search_rel).isShown());
    ((EditText) today.findViewById(R.id.layout_today_delivery_data_search_edit)).setText(" R5022 ");
    today.findViewById(R.id.layout_today_delivery_data_search_ok_tv).performClick();
    waitFor(() -> rows.getAdapter().getItemCount() == 1);
    // The adapter count changes before layout. Waiting on the child count as well makes sure the
    // row view exists before it is read.
    waitFor(() -> rows.getChildCount() == 1);
    assertEquals("R5022", text(rows.getChildAt(0), R.id.item_today_delivery_data_order_list_id));
    rows.getChildAt(0).performClick();
    Intent detail = shadowOf(today).getNextStartedActivity();
    assertEquals(ReturnChangeGoodsActivity.class.getName(), detail.getComponent().getClassName());
    // Tapping the row opens the detail with the order id without the "R" prefix.
    assertEquals("5022", detail.getStringExtra(ReturnChangeGoodsActivity.orderIdKey));
    today.findViewById(R.id.fragment_today_delivery_search_clear_text_iv).performClick();
    assertEquals("", text(today, R.id.layout_today_delivery_data_search_edit));
    // Clearing the search brings back the full list of 4.
    waitFor(() -> rows.getAdapter().getItemCount() == 4);
  }

  @Test public void j25HistoryShowsYesterdayAndCardsOpenRankings() {
    View tab = userTab();
    // Yesterday's figures load when the history screen opens. The order count is polled because it
    // arrives last.
    HistoryActivity history = open(main, tab.findViewById(R.id.fragment_user_history), HistoryActivity.class);
    waitFor(() -> text(history, R.id.fragment_userinfo_delivery_order_counts).equals("2单"));
    assertEquals("4.0", text(history, R.id.fragment_userinfo_customer_score));
    assertEquals("排名2", text(history, R.id.fragment_userinfo_customer_score_rank));
    assertEquals("50.0%", text(history, R.id.fragment_userinfo_ontime_rate));
    assertEquals("40分钟", text(history, R.id.fragment_userinfo_avg_delivery_time));
    assertEquals("1单", text(history, R.id.fragment_userinfo_fail_order_counts));
    int[] cards = {R.id.fragment_userinfo_customer_score_ll, R.id.fragment_userinfo_ontime_rate_ll, R.id.fragment_userinfo_avg_delivery_time_ll};
    for (int i = 0; i < 3; i++) {
      history.findViewById(cards[i]).performClick();
      Intent ranking = shadowOf(history).getNextStartedActivity();
      assertEquals(ScoreRankingActivity.class.getName(), ranking.getComponent().getClassName());
      assertEquals("YD", ranking.getStringExtra("TIME_RANGE_KEY"));
      // The three cards map in order to TYPE_KEY "1", "2" and "3", all with period "YD".
      assertEquals("" + (i + 1), ranking.getStringExtra("TYPE_KEY"));
      waitFor(() -> true); // lets the debounced click listeners take taps again
    }
  }

  /** J26: the period of the History tab reaches every ranking page, each asking for its own figure. */
  @Test public void rankingPagesAskForTheTabsPeriod() {
    login(COURIER, PASSWORD);
    // Tapping CM and then calling LM while CM's request is in flight must end on LM's figure of 45
    // minutes. That figure then has to reach every ranking page.
    HistoryActivity history = start(HistoryActivity.class);
    waitFor(() -> text(history, R.id.fragment_userinfo_avg_delivery_time).equals("40分钟"));
    history.findViewById(R.id.fragment_userinfo_cm).performClick();
    history.lmClick(null); // the LM tap while CM's request is in flight
    waitFor(() -> text(history, R.id.fragment_userinfo_avg_delivery_time).equals("45分钟"));
    ScoreRankingActivity ranking = open(history, history.findViewById(R.id.fragment_userinfo_avg_delivery_time_ll), ScoreRankingActivity.class);
    ViewPager pager = (ViewPager) ranking.findViewById(R.id.vpMain);
    // The average-time card opens the pager on page 2.
    assertEquals(2, pager.getCurrentItem());
    String[] expected = {"顾客评分|4.8|4.0|", "配送准时率|100.0%|50.0%|", "平均配送时长|30分钟|45分钟|"};
    for (int i = 2; i >= 0; i--) {
      pager.setCurrentItem(i);
      // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming,
      // visited from page 2 down to page 0.
      View page = ranking.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpMain + ":" + i).getView();
      waitFor(() -> rankingColumn(page, R.id.item_score_ranking_list_rank2).equals("骑手姓名|李四|张三|"));
      assertEquals(expected[i], rankingColumn(page, R.id.item_score_ranking_list_rank3));
    }
  }

  /** UserFragment2's period tabs each load the figures of their own period. */
  @Test public void userFragment2PeriodTabsLoadTheirPeriod() {
    login(COURIER, PASSWORD);
    main = start(MainActivity.class);
    android.support.v4.app.Fragment stats = UserFragment2.newInstance("aa");
    // commitNow attaches the fragment synchronously, so getView() is non-null at once. The
    // argument "aa" is passed as is.
    main.getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, stats).commitNow();
    waitFor(() -> text(stats.getView(), R.id.fragment_userinfo_avg_delivery_time).equals("40分钟"));
    stats.getView().findViewById(R.id.fragment_userinfo_lm).performClick();
    waitFor(() -> text(stats.getView(), R.id.fragment_userinfo_avg_delivery_time).equals("45分钟"));
  }

  /** J27: a month asks for its first to its last day; a later month shows empty without asking. */
  @Test public void j27SignCalendarShowsEachMonthsSignedDays() {
    YearMonth now = YearMonth.now();
    State.User courier = server.state().user("1001");
    synchronized (server.state()) {
      // Three signed days are added: the last day of the previous month, the first day of this
      // month, and the first day of next month. Each month should count only its own.
      courier.attendanceDays.add(now.minusMonths(1).atEndOfMonth().toString());
      courier.attendanceDays.add(now.atDay(1).toString());
      courier.attendanceDays.add(now.plusMonths(1).atDay(1).toString());
    }
    View tab = userTab();
    SignCalenderActivity calendar = open(main, tab.findViewById(R.id.fragment_user_checking), SignCalenderActivity.class);
    // The expected count comes from the same list the server holds, via signedIn. The needed days
    // equal the month's length.
    waitFor(() -> text(calendar, R.id.sign_calendar_sign_duty_day_tv).equals(signedIn(courier, now) + "天"));
    assertEquals(now.lengthOfMonth() + "天", text(calendar, R.id.sign_calendar_need_duty_day_tv));
    assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(calendar, R.id.sign_calendar_card_current_day_tv));
    calendar.findViewById(R.id.sign_calendar_card_left_iv).performClick();
    YearMonth last = now.minusMonths(1);
    waitFor(() -> text(calendar, R.id.sign_calendar_sign_duty_day_tv).equals(signedIn(courier, last) + "天"));
    assertEquals(last.lengthOfMonth() + "天", text(calendar, R.id.sign_calendar_need_duty_day_tv));
    assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", text(calendar, R.id.sign_calendar_card_current_day_tv));
    calendar.findViewById(R.id.sign_calendar_today_tv).performClick();
    waitFor(() -> text(calendar, R.id.sign_calendar_card_current_day_tv).equals(now.getYear() + "年" + now.getMonthValue() + "月"));
    calendar.findViewById(R.id.sign_calendar_card_right_iv).performClick();
    YearMonth next = now.plusMonths(1);
    waitFor(() -> text(calendar, R.id.sign_calendar_card_current_day_tv).equals(next.getYear() + "年" + next.getMonthValue() + "月"));
    // Next month shows "0天" even though the server has a day stored there, which shows that no
    // request was made for it.
    assertEquals("0天", text(calendar, R.id.sign_calendar_sign_duty_day_tv));
    assertEquals(next.lengthOfMonth() + "天", text(calendar, R.id.sign_calendar_need_duty_day_tv));
  }

  // ---- the rules these jobs rest on ----

  /** Today's list pages by ten and ends on a short page; yesterday's list has its own day. */
  @Test public void deliveredListPagesByTenAndKeepsItsDay() {
    synchronized (server.state()) {
      // The nine orders finished now join the existing ones for a total of 13 today. The first
      // page then holds 10, and loading more fetches a short page of 3.
      for (int i = 0; i < 9; i++) {
        State.Order o = new State.Order();
        o.orderId = 6000 + i;
        o.whId = "1";
        o.courierId = "1001";
        o.packageStatus = "820";
        o.refOrderCode = "R" + o.orderId;
        o.finishTime = o.lastUpdateTime = State.now();
        server.state().orders.add(o);
      }
    }
    login(COURIER, PASSWORD);
    TodayDeliveryDataActivity today = Robolectric.buildActivity(TodayDeliveryDataActivity.class, new Intent()
        .putExtra(TodayDeliveryDataActivity.KEY_TIME_TYPE, "1")).setup().get();
    RecyclerView rows = (RecyclerView) today.findViewById(R.id.swipe_target);
    waitFor(() -> rows.getAdapter().getItemCount() == 10);
    SwipeToLoadLayout swipe = (SwipeToLoadLayout) today.findViewById(R.id.today_delivery_data_swiptoloadlayout);
    swipe.setLoadingMore(true);
    waitFor(() -> rows.getAdapter().getItemCount() == 13);
    assertEquals("今日配送数据(13)", text(today, R.id.tvTitle));
    swipe.setLoadingMore(true);
    // A third load gets nothing new. It only shows the finished toast and leaves the count at 13.
    waitFor(() -> "数据加载完成".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(13, rows.getAdapter().getItemCount());

    // Time type "2" loads yesterday's list, which must show 3 orders of its own.
    TodayDeliveryDataActivity yesterday = Robolectric.buildActivity(TodayDeliveryDataActivity.class, new Intent()
        .putExtra(TodayDeliveryDataActivity.KEY_TIME_TYPE, "2")).setup().get();
    waitFor(() -> text(yesterday, R.id.tvTitle).equals("昨日配送数据(3)"));
  }

  private static long signedIn(State.User u, YearMonth month) {
    // Each stored day is an ISO date. Only those in the given month are counted.
    return u.attendanceDays.stream().filter(d -> YearMonth.from(LocalDate.parse(d)).equals(month)).count();
  }
}
