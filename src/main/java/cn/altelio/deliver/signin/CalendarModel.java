package cn.altelio.deliver.signin;

import java.util.Calendar;

/**
 * The month shown by the sign-in calendar. month is 1-based (1 = January).
 */
public class CalendarModel {
    public int year;
    public int month;

    /** The current year and month. */
    public CalendarModel() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
