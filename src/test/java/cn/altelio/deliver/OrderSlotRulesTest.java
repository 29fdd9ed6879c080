package cn.altelio.deliver;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import cn.altelio.deliver.model.DeliveryTimeSection;
import cn.altelio.deliver.utils.DeliveryTimeUtils;
import java.text.SimpleDateFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The delivery-slot list of the detain picker (J18) at set clock times: utils is instrumented so
 * that its System.currentTimeMillis() follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.altelio.deliver.utils")
public class OrderSlotRulesTest {
  static final SimpleDateFormat DT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /** Each day of the list at clock time now as "first start..last end". */
  static String slots(String now, String buyTime) throws Exception {
    SystemClock.setCurrentTimeMillis(DT.parse(now).getTime());
    StringBuilder out = new StringBuilder();
    for (DeliveryTimeSection day : DeliveryTimeUtils.buildDeliveryDays(buyTime)) {
      out.append(day.items.get(0).label).append("..").append(day.items.get(day.items.size() - 1).note).append(';');
    }
    return out.toString();
  }

  @Test public void todayOffersFrom08Until22ThenOnlyTomorrow() throws Exception {
    String tomorrow = "2090-01-02 08:00:00..2090-01-02 22:00:00;";
    assertEquals("2090-01-01 08:00:00..2090-01-01 22:00:00;" + tomorrow, slots("2090-01-01 05:20:00", "2090-01-01 05:00:00"));
    assertEquals("2090-01-01 20:00:00..2090-01-01 22:00:00;" + tomorrow, slots("2090-01-01 19:30:00", "2090-01-01 19:00:00"));
    assertEquals(tomorrow, slots("2090-01-01 20:30:00", "2090-01-01 19:00:00"));
    assertEquals(tomorrow, slots("2090-01-01 23:30:00", "2090-01-01 19:00:00"));
  }
}
