/*
 * Builds the delivery windows offered for an order. There is one section for the rest of today and
 * one for tomorrow, each a list of two-hour slots that start before 21:00. Start instants come
 * from the device clock through getNextHourMillis and getTodayWindowEnd. buildTimeSlots creates
 * the slots. filterDeliveryDays then uses isWithinTwoDays to trim them against the buy time and
 * drops sections left empty.
 */
package cn.altelio.deliver.utils;

import cn.altelio.deliver.model.DeliveryTimeSection;
import cn.altelio.deliver.model.DeliveryTimeSectionItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeliveryTimeUtils {
    public static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;
    public static final long TWO_HOURS_MILLIS = 1000 * 60 * 60 * 2;
    public static final long THIRTY_TWO_HOURS_MILLIS = 1000 * 60 * 60 * 32;

    public static final int START_HOUR = 8;//开始时间
    /**
     * This is an exclusive bound on a slot's start hour. Slots start every two hours from the
     * first hour, so the last slot runs 19:00–21:00 or 20:00–22:00, depending on whether the first
     * hour is odd or even.
     */
    public static final int END_HOUR = 21;//结束时间

    /**
     * 172,800,000 fits in an int, so this constant can't overflow.
     */
    public static final int TWO_DAYS_MILLIS = 60 * 60 * 24 * 2 * 1000;

    /**
     * @param buyTime   ，日期，如：yyyy-MM-dd HH:mm:ss
     * @return 配送场次列表
     */
    public static List<DeliveryTimeSection> buildDeliveryDays(String buyTime) {
        //日期格式化 星期 、日期，如:"星期二 03-20"
        SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEEE");
        SimpleDateFormat dayOfMonth = new SimpleDateFormat("MM-dd");
        List<DeliveryTimeSection> sections = new ArrayList<>();
        //当前时间，以及次日08:00
        long current = System.currentTimeMillis();
        long end = getTodayWindowEnd();
        // Today's slots start at the later of the next whole hour and today 08:00, because end
        // minus 24 hours is today 08:00. At 06:20 they start at 08:00. At 13:40 they start at
        // 14:00 and give 14, 16, 18 and 20.
        DeliveryTimeSection currentWindow = new DeliveryTimeSection(
                dayOfWeek.format(current) + " " + dayOfMonth.format(current),
                buildTimeSlots(Math.max(getNextHourMillis(), getTodayWindowEnd() - 24 * ONE_HOUR_MILLIS))
        );//当前时间后当日可配送场次，不早于当日08:00
        DeliveryTimeSection nextWindow = new DeliveryTimeSection(
                dayOfWeek.format(end) + " " + dayOfMonth.format(end),
                buildTimeSlots(getTodayWindowEnd())
        );//次日08:00\10:00\12:00\14:00\16:00\18:00\20:00
        // Empty when the next hour is 21 or later, leaving only tomorrow's section. From 23:00 the
        // next hour falls on tomorrow, so today's section is left out as well.
        if (currentWindow.items != null && currentWindow.items.size() > 0
                && dayOfMonth.format(getNextHourMillis()).equals(dayOfMonth.format(current))) {
            sections.add(currentWindow);
        }
        sections.add(nextWindow);

        // Slots not earlier than buyTime plus two days are then removed.
        return filterDeliveryDays(sections,buyTime);
    }

    public static List<DeliveryTimeSection> filterDeliveryDays(List<DeliveryTimeSection> sections,String buyTime) {
        // Both loops walk backwards, so remove(index) doesn't shift elements still to be visited.
        // The given list is changed in place and returned.
        for (int i = sections.size() - 1; i >= 0; i--) {
            List<DeliveryTimeSectionItem> items = sections.get(i).items;
            for (int j = items.size() - 1; j >= 0; j--) {
                try {
                    if (!isWithinTwoDays(buyTime,
                            items.get(j).getFormatTime())) {
                        // An item whose time fails to parse is logged and kept.
                        items.remove(j);
                    }
                } catch (ParseException e) {
                    LogUtils.log(e.toString());
                    e.printStackTrace();
                }
            }
            // A section emptied here is dropped, so the result is empty when every slot lies 48
            // hours or more after buyTime.
            if (sections.get(i).items.size() <= 0) {
                sections.remove(i);
            }
        }
        return sections;
    }

    /**
     * Strict: a slot exactly 48 hours after baseTime is excluded.
     */
    public static boolean isWithinTwoDays(String baseTime, String slotTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long baseMillis = sdf.parse(baseTime).getTime();
        long slotMillis = sdf.parse(slotTime).getTime();
        return baseMillis + TWO_DAYS_MILLIS > slotMillis;
    }

    public static boolean isAfterTwoDays(long millis, String baseTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long baseMillis = sdf.parse(baseTime).getTime();
        // Strict: a value exactly 48 hours after baseTime gives false.
        return millis > baseMillis + TWO_DAYS_MILLIS;
    }

    /**
     * @return (当天的yyyy-MM-dd)00:00:00.000+32小时，即次日08:00的毫秒数
     */
    public static long getTodayWindowEnd() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long result = 0;
        try {
            // Formatting to yyyy-MM-dd and parsing back gives today's local midnight.
            result = format.parse(format.format(System.currentTimeMillis())).getTime() + THIRTY_TWO_HOURS_MILLIS;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 下个小时开始的过去毫秒数
     * 如6点20，返回7点的毫秒数
     */
    public static long getNextHourMillis() {
        SimpleDateFormat endH = new SimpleDateFormat("yyyy-MM-dd HH");
        SimpleDateFormat endHMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //当前时间
        long dateTime = System.currentTimeMillis();
        System.out.println("当前时间：" + dateTime);

        //当前时间加一小时并约定到HH小时，也抹去了分钟和秒
        Date d = new Date(dateTime + ONE_HOUR_MILLIS);
        // Formatting to the hour drops minutes and seconds, so parsing back gives the start of
        // that hour. At 23:30 this is 00:00 of the next day, which is why buildDeliveryDays
        // compares its day with today's.
        String endHms = endH.format(d);
        System.out.println("当前是时间加一小时标准化输出：" + endH.format(d));

        Date dt = null;
        try {
            dt = endH.parse(endHms);
            System.out.println(dt.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt.getTime();
    }

    /**
     * @param startMillis 开始时间
     * @return 返回startMillis开始的每隔2小时场次列表
     */
    public static List<DeliveryTimeSectionItem> buildTimeSlots(long startMillis) {
        List<DeliveryTimeSectionItem> defsections = new ArrayList<>();

        SimpleDateFormat simpleDateFormatH = new SimpleDateFormat("HH");
        SimpleDateFormat endDaoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormatHm = new SimpleDateFormat("HH:mm");

        // The slot count depends only on this hour h: (21 - h + 1) / 2 for h below 21. An h of 14
        // gives 4 slots, 8 gives 7, 9 gives 6, and 21 or later gives none, which leaves today's
        // section empty.
        int currentHour = Integer.parseInt(simpleDateFormatH.format(new Date(startMillis)));
        System.out.println("currentHour:" + currentHour);

        //从起始小时到21点之前，每隔两小时生成场次
        for (int i = currentHour; i < END_HOUR; i += 2) {
            System.out.println("" + i);
            String start = simpleDateFormatHm.format(new Date(startMillis));//时间串
            String startNow = endDaoFormat.format(new Date(startMillis));
            startMillis = startMillis + TWO_HOURS_MILLIS;
            String end = simpleDateFormatHm.format(new Date(startMillis));
            String endNow = endDaoFormat.format(new Date(startMillis));//日期串和校验比较串
            // startMillis has already advanced by two hours, so the first argument is the slot's
            // end instant. The last argument is the same text as endNow.
            DeliveryTimeSectionItem defTime = new DeliveryTimeSectionItem(startMillis, endNow, start, end, startNow, endDaoFormat.format(new Date(startMillis)));
            System.out.println(defTime.toString());
            defsections.add(defTime);
        }
        return defsections;
    }
}
