package cn.altelio.deliver.signin;

import java.util.Calendar;

public class CalendarUtils {

    /** Number of days of the month; month is 1-based. */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when no sign-in records can exist for the month, that is when it lies after the
     * current month; the caller then shows the month empty without asking the server.
     */
    public static boolean isFutureMonth(CalendarModel model) {
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        return model.year > nowYear || (model.year == nowYear && model.month > nowMonth);
    }
}
