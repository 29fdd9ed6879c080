/*
 * Drives the return and exchange order detail screen and the screens it opens, through Robolectric
 * against the local server that ServerTest starts, and then checks what that server recorded. A
 * screen starts the next activity by intent. next() builds that activity from the recorded intent,
 * and idle() or waitFor pump the main looper so background responses are bound before any
 * assertion. Each test logs in first. Tests that sign or detain also call locate() so a location
 * fix exists. The rule tests at the end check that rejected input leaves the server's status
 * untouched, and they check the 48-hour detain window.
 */
package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.altelio.deliver.activity.DeliverFailActivity;
import cn.altelio.deliver.activity.MessageActivity;
import cn.altelio.deliver.activity.TranslateTimeActivity;
import cn.altelio.deliver.activity.returnchangegoods.ReturnChangeGoodsActivity;
import cn.altelio.deliver.model.DeliveryTimeSection;
import cn.altelio.deliver.model.DeliveryTimeSectionItem;
import cn.altelio.deliver.utils.DeliveryTimeUtils;
import cn.altelio.deliver.view.LoadingDialog;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import server.State;

/** J15-J19: an order's detail, signing, refusal, detain with a new slot and messages, and their rules. */
public class OrderJobsTest extends ServerTest {
  /** Runs what the last taps posted, e.g. ButterKnife's debounce reset, which later logins need. */
  @After public void settle() {
    // Without this, runnables still queued from the last taps would carry over into the next
    // test's login.
    idle();
  }

  /** Opens the detail as a list row (order id) or a push (message id) does, and waits for the load. */
  static ReturnChangeGoodsActivity detail(String orderId, long type, String msgId, String mailNo) {
    // A plain Activity only hosts the start call, so that its shadow records the intent that
    // next() reads.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // A null msgId picks the start by order id. Otherwise only the message id is passed, so
    // orderId and type are unused on that path.
    if (msgId == null) ReturnChangeGoodsActivity.startWithOrder(host, orderId, type);
    else ReturnChangeGoodsActivity.startWithMsg(host, msgId);
    ReturnChangeGoodsActivity a = next(host, ReturnChangeGoodsActivity.class);
    // The mail number showing in its view signals that the detail response has been bound. waitFor
    // gives up after 20 seconds.
    waitFor(() -> text(a, R.id.fragment_returnchange_goods_mai_order_id).contains(mailNo));
    // Flushes whatever the bind itself posted, such as list rows laid out after the data arrives.
    idle();
    return a;
  }

  /**
   * Consumes the last intent that from started, asserts that it targets cls, and builds the
   * activity from it so its extras arrive. If nothing was started, the intent is null and
   * getComponent throws.
   */
  static <T extends Activity> T next(Activity from, Class<T> cls) {
    Intent i = Shadows.shadowOf(from).getNextStartedActivity();
    assertEquals(cls.getName(), i.getComponent().getClassName());
    T a = Robolectric.buildActivity(cls, i).setup().get();
    idle();
    return a;
  }

  /**
   * Advances the main looper by 100 ms of simulated time, which also runs posts delayed by up to
   * that much.
   */
  static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /**
   * The id must name a TextView in a, or the cast or the null view throws.
   */
  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first search in child order that returns the first TextView whose whole text equals s,
   * or null. Because the match is exact, searching for "确认" does not hit a view showing "确认送达成功".
   */
  static View find(View v, String s) {
    if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), s);
      if (f != null) return f;
    }
    return null;
  }

  /** Taps the row or button that shows s, as a finger on its text would. */
  static void tap(View root, String s) {
    // If no view shows s, find returns null and the loop throws. The loop also needs some ancestor
    // to be clickable.
    View v = find(root, s);
    while (!v.isClickable()) v = (View) v.getParent();
    v.performClick();
  }

  static View dialog() {
    // This is the newest dialog Robolectric has seen, whether or not it is still showing. With no
    // dialog at all, this throws.
    return ShadowDialog.getLatestDialog().getWindow().getDecorView();
  }

  /**
   * setText fires the field's text watchers but sends no key events.
   */
  static void typeIn(Activity a, int id, String s) {
    ((EditText) a.findViewById(id)).setText(s);
  }


  /** Plus or minus on the count of the pickup row at index row. */
  static void count(Activity a, int row, int button) {
    // The row is a child index, so it counts only rows currently laid out, not adapter positions.
    // This holds while every pickup row fits on screen.
    ListView picks = (ListView) a.findViewById(R.id.fragment_returnchange_goods_pickup_goodsList);
    picks.getChildAt(row).findViewById(button).performClick();
    // Lets the count change, and any layout change it causes, such as the missing-reason section
    // appearing, settle before the caller asserts.
    idle();
  }

  static void confirmSign(Activity a) {
    a.findViewById(R.id.fragment_returnchange_goods_action_delivery_success).performClick();
    // Signing goes through a confirmation dialog. Only tapping its "确认" button submits.
    tap(dialog(), "确认");
  }

  @Test public void detailOpensByOrderOrMessageAndMarksRead() {
    // Opens order 5013 by id, then message m1 as a push does. The push opening resolves to order
    // 5011, which shows in its mail number and in the package_id_key that the fail button passes
    // on.
    login(COURIER, PASSWORD);
    ReturnChangeGoodsActivity a = detail("5013", 3L, null, "YT0000005013");
    assertNotNull(find(a.getWindow().getDecorView(), "退换货详情页"));
    assertTrue(a.findViewById(R.id.fragment_returnchange_goods_pickup_goodsList_line).isShown());
    assertTrue(a.findViewById(R.id.fragment_returnchange_goods_action_line).isShown());

    ReturnChangeGoodsActivity m = detail(null, 0L, "m1", "YT0000005011");
    assertNotNull(find(m.getWindow().getDecorView(), "订单详情页"));
    // Marking the message read is a server call, so the wait polls the server's state, not the
    // screen.
    waitFor(() -> server.state().message("m1").isRead);
    m.findViewById(R.id.fragment_returnchange_goods_normal_delivery_fail).performClick();
    // The fail screen is only started here, never built. Reading the intent is enough to check the
    // id.
    assertEquals("5011", Shadows.shadowOf(m).getNextStartedActivity().getStringExtra("package_id_key"));
  }

  @Test public void signWithPickedCountsAndOtherReason() {
    login(COURIER, PASSWORD);
    // Without a fix signing fails, as failedSignHidesTheLoadingDialog shows, so a fix is set up
    // before the tap.
    locate();
    ReturnChangeGoodsActivity a = detail("5012", 2L, null, "YT0000005012");
    int minus = R.id.layout_count_oprator_view_reduce_line;
    // The three taps on row 1 leave its count at 1, as asserted below. The count then differs from
    // the order, which is what reveals the missing-reason section.
    count(a, 1, minus);
    count(a, 1, minus);
    count(a, 1, R.id.layout_count_oprator_view_add_line);
    assertTrue(a.findViewById(R.id.fragment_returnchange_goods_missreason__line).isShown());
    tap(a.findViewById(R.id.fragment_returnchange_goods_missreason_list), "其他");
    typeIn(a, R.id.fragment_returnchange_goods_missreason_other_msg, "少一包");
    confirmSign(a);
    // Submission is asynchronous. Once status 815 appears, the reason and every line's actQty
    // asserted below come from that same submission.
    waitFor(() -> "815".equals(server.state().order(5012).packageStatus));
    State.Order o = server.state().order(5012);
    assertEquals("少一包", o.errorReason);
    assertEquals(1, o.pickupDetails.get(0).actQty);
    assertEquals(1, o.pickupDetails.get(1).actQty);
    // The success dialog and the reason label update only after the response, so both are polled.
    waitFor(() -> find(dialog(), "确认送达成功") != null);
    waitFor(() -> "少一包".equals(text(a, R.id.fragment_returnchange_goods_fail_reason_tv)));
  }

  @Test public void refuseWithTypedReason() {
    // Refusal goes through DeliverFailActivity. With the "其他" reason, the typed text is what the
    // server stores as errorReason.
    login(COURIER, PASSWORD);
    locate();
    ReturnChangeGoodsActivity a = detail("5011", 0L, null, "YT0000005011");
    a.findViewById(R.id.fragment_returnchange_goods_normal_delivery_fail).performClick();
    DeliverFailActivity f = next(a, DeliverFailActivity.class);
    tap(f.findViewById(R.id.layout_deliver_fail_failmsg_list), "其他");
    typeIn(f, R.id.layout_deliver_fail_reason_msg, "门禁进不去");
    f.findViewById(R.id.layout_deliver_fail_bottom_comfirm).performClick();
    waitFor(() -> "830".equals(server.state().order(5011).packageStatus));
    assertEquals("门禁进不去", server.state().order(5011).errorReason);
    waitFor(() -> find(dialog(), "提交成功") != null);
    // Tapping "确定" on the result dialog is what finishes the fail screen.
    tap(dialog(), "确定");
    assertTrue(f.isFinishing());
  }

  @Test public void detainWithNewSlot() {
    login(COURIER, PASSWORD);
    locate();
    ReturnChangeGoodsActivity a = detail("5011", 0L, null, "YT0000005011");
    // Detaining opens the same DeliverFailActivity as refusal, but with the time-picker path
    // enabled.
    a.findViewById(R.id.fragment_returnchange_goods_normal_delivery_retention).performClick();
    DeliverFailActivity f = next(a, DeliverFailActivity.class);
    tap(f.findViewById(R.id.layout_deliver_fail_failmsg_list), "客户不在家");
    f.findViewById(R.id.layout_deliver_fail_seclect_time).performClick();
    Intent pick = Shadows.shadowOf(f).getNextStartedActivity();
    // The slot picker is built from the recorded intent, since nothing here starts activities for
    // real.
    TranslateTimeActivity t = Robolectric.buildActivity(TranslateTimeActivity.class, pick).setup().get();
    idle();
    ListView slots = (ListView) t.findViewById(R.id.translate_time_right_listview);
    // Clicks the first slot of the right-hand list. Doing so sets the picker's result and intent.
    slots.performItemClick(slots.getChildAt(0), 0, 0);
    Intent slot = Shadows.shadowOf(t).getResultIntent();
    // receiveResult hands the picker's result code and intent to f as onActivityResult would.
    // Without it, f would never learn the chosen slot.
    Shadows.shadowOf(f).receiveResult(pick, Shadows.shadowOf(t).getResultCode(), slot);
    assertEquals(slot.getStringExtra("delievey_time_title"), text(f, R.id.layout_deliver_fail_selected_time_tv));
    f.findViewById(R.id.layout_deliver_fail_bottom_comfirm).performClick();
    waitFor(() -> "803".equals(server.state().order(5011).packageStatus));
    State.Order o = server.state().order(5011);
    assertEquals("客户不在家", o.errorReason);
    // The slot's from and to extras become the order's expected arrival and finish times on the
    // server.
    assertEquals(slot.getStringExtra("delievey_time_from"), o.expArriveTime);
    assertEquals(slot.getStringExtra("delievey_time_to"), o.expArriveFinishTime);
  }

  @Test public void messagesOfOrder() {
    // The list of order 5011 must hold both of its messages.
    login(COURIER, PASSWORD);
    ReturnChangeGoodsActivity a = detail("5011", 0L, null, "YT0000005011");
    a.findViewById(R.id.fragment_returnchange_goods_message_tv).performClick();
    MessageActivity m = next(a, MessageActivity.class);
    View list = m.findViewById(R.id.layout_message_list);
    assertNotNull(find(list, "客户催单，请尽快送达"));
    assertNotNull(find(list, "客户已确认送达时间"));

    // A row of the unread message, reused for the read one, loses the unread highlight.
    RecyclerView rows = (RecyclerView) list;
    // One holder bound first to position 0 and then to position 1 mimics recycling. Binding must
    // therefore set the background every time, not only for unread rows. Both positions are
    // assumed to use view type 0.
    RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
    rows.getAdapter().bindViewHolder(row, 0);
    rows.getAdapter().bindViewHolder(row, 1);
    assertEquals(m.getResources().getColor(R.color.whiter_color), ((ColorDrawable) row.itemView.getBackground()).getColor());

    // A rotation keeps the list.
    MessageActivity turned = Robolectric.buildActivity(MessageActivity.class, m.getIntent()).setup().recreate().get();
    assertNotNull(find(turned.findViewById(R.id.layout_message_list), "客户已确认送达时间"));
  }

  @Test public void failedSignHidesTheLoadingDialog() {
    // locate() is left out on purpose, so signing reaches the location check and fails there.
    login(COURIER, PASSWORD);
    ReturnChangeGoodsActivity a = detail("5012", 2L, null, "YT0000005012");
    // One minus tap and a typed "其他" reason get past the reason checks, so the missing fix is the
    // only cause of failure.
    count(a, 0, R.id.layout_count_oprator_view_reduce_line);
    tap(a.findViewById(R.id.fragment_returnchange_goods_missreason_list), "其他");
    typeIn(a, R.id.fragment_returnchange_goods_missreason_other_msg, "少一包");
    confirmSign(a); // no location fix
    waitFor(() -> find(dialog(), "确认送达失败\n原因：无法获取定位信息，请重试") != null);
    // Each LoadingDialog ever shown must be hidden once the failure dialog appears.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d instanceof LoadingDialog) assertFalse(d.isShowing());
    }
  }

  // ---- rules ----

  @Test public void reasonRequiredWhenCountsDifferAndOnFailPage() {
    // Both rejections are local. Leaving counts different without a reason, and confirming a fail
    // page without a reason, each show a prompt and send nothing.
    login(COURIER, PASSWORD);
    ReturnChangeGoodsActivity a = detail("5012", 2L, null, "YT0000005012");
    count(a, 0, R.id.layout_count_oprator_view_reduce_line);
    confirmSign(a);
    assertNotNull(find(dialog(), "未选择缺失原因"));

    ReturnChangeGoodsActivity b = detail("5011", 0L, null, "YT0000005011");
    b.findViewById(R.id.fragment_returnchange_goods_normal_delivery_fail).performClick();
    DeliverFailActivity f = next(b, DeliverFailActivity.class);
    f.findViewById(R.id.layout_deliver_fail_bottom_comfirm).performClick();
    assertNotNull(find(dialog(), "请选择原因"));
    idle();
    // Both orders still have status 810 after the looper runs, so neither tap reached the server.
    assertEquals("810", server.state().order(5012).packageStatus);
    assertEquals("810", server.state().order(5011).packageStatus);
  }

  @Test public void otherReasonNeedsText() {
    // Text of only spaces counts as no text. It gets the same prompt as an empty field, on both
    // the sign path and the detain path.
    login(COURIER, PASSWORD);
    ReturnChangeGoodsActivity a = detail("5012", 2L, null, "YT0000005012");
    count(a, 0, R.id.layout_count_oprator_view_reduce_line);
    tap(a.findViewById(R.id.fragment_returnchange_goods_missreason_list), "其他");
    typeIn(a, R.id.fragment_returnchange_goods_missreason_other_msg, "  ");
    confirmSign(a);
    assertNotNull(find(dialog(), "请填写缺失原因"));

    ReturnChangeGoodsActivity b = detail("5011", 0L, null, "YT0000005011");
    b.findViewById(R.id.fragment_returnchange_goods_normal_delivery_retention).performClick();
    DeliverFailActivity f = next(b, DeliverFailActivity.class);
    tap(f.findViewById(R.id.layout_deliver_fail_failmsg_list), "其他");
    // Choosing "其他" on the fail page reveals the text field that the next check requires to be
    // filled.
    assertTrue(f.findViewById(R.id.layout_deliver_fail_edit_line).isShown());
    f.findViewById(R.id.layout_deliver_fail_bottom_comfirm).performClick();
    assertNotNull(find(dialog(), "请填写失败原因"));
    idle();
    assertEquals("810", server.state().order(5012).packageStatus);
    assertEquals("810", server.state().order(5011).packageStatus);
  }

  @Test public void detainOnlyWithin48HoursOfPurchase() throws Exception {
    login(COURIER, PASSWORD);
    // Moves the server's purchase time to 49 hours ago before the detail loads, which puts it just
    // past the 48-hour window.
    server.state().order(5014).buyTime =
        LocalDateTime.now().minusHours(49).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    ReturnChangeGoodsActivity a = detail("5014", 1L, null, "YT0000005014");
    a.findViewById(R.id.fragment_returnchange_goods_normal_delivery_retention).performClick();
    DeliverFailActivity f = next(a, DeliverFailActivity.class);
    f.findViewById(R.id.layout_deliver_fail_seclect_time).performClick();
    assertNotNull(find(dialog(), "该订单配送已超过48小时，不能进行滞留操作!"));
    // After the refusal dialog, no slot picker may have been started.
    assertNull(Shadows.shadowOf(f).getNextStartedActivity());

    // Bought 2030-01-01 11:30: of the slots from 08:00 on the 3rd only 08-10 ends within 48 h.
    long from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-01-03 08:00:00").getTime();
    // This part calls the filter directly with fixed dates. Purchase at 11:30 on the 1st gives a
    // cutoff of 11:30 on the 3rd. The 08:00 to 10:00 slot ends at 10:00 and passes. The next slot
    // ends at 12:00 and is dropped.
    List<DeliveryTimeSection> days = new ArrayList<>();
    days.add(new DeliveryTimeSection("03", DeliveryTimeUtils.buildTimeSlots(from)));
    List<DeliveryTimeSectionItem> left = DeliveryTimeUtils.filterDeliveryDays(days, "2030-01-01 11:30:00").get(0).items;
    assertEquals(1, left.size());
    // A slot's note holds its end time, which the filter compares against the cutoff.
    assertEquals("2030-01-03 10:00:00", left.get(0).note);
  }
}
