/*
 * Formats and parses dates with SimpleDateFormat in the device's default time zone. Input arrives
 * as epoch seconds or milliseconds, either as numbers or as strings. The relative-day formatters
 * cut a formatted timestamp apart at fixed character offsets and pass year, month and day to
 * formatRelativeDate, which compares them with the device clock. Each call builds its own
 * formatter, so no formatter is shared between calls.
 */
package cn.altelio.deliver.utils;

import android.annotation.SuppressLint;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    public static String getCurrentDateTime()
    {
        Calendar c= Calendar.getInstance();
        SimpleDateFormat   simpleDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        String   str   =   simpleDateFormat.format(c.getTime());
        LogUtils.log(str);
        return  str ;
    }
    static  public  int[] splitToInts(String input,String split){
        // The array has a fixed length of 5, and unfilled slots stay 0: "8:30" split on ":" gives
        // {8,30,0,0,0}. More than five parts throws ArrayIndexOutOfBoundsException. split takes a
        // regular expression, so "." must be escaped.
        int[]  re={0,0,0,0,0};
        if( input != null && input.length()> 0){
            String[] list= input.split(split);
            int j=0;
            for(String s: list){
                re[j]= Integer.valueOf(s);
                j++;
            }
        }
        return re;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDuration(String seconds){
        // Parsed outside the try, so a non-numeric string throws NumberFormatException to the
        // caller instead of giving null.
        int start= Integer.parseInt(seconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String re=null;
        try {

            String pat= simpleDateFormat.format(new Timestamp(secondsToMillis(start)));
            // Offsets into "yyyy-MM-dd HH:mm:ss": 11..16 is "HH:mm", 0..4 the year, 5..7 the
            // month, 8..10 the day.
            re= pat.substring(11,16);
            String day= formatRelativeDate(pat.substring(0, 4), pat.substring(5, 7), pat.substring(8, 10));

            // For example, a time from today at 14:05 gives "今天14:05", and one from two days
            // earlier gives "前天14:05".
            re= day+re;


        } catch (Exception e) {
            e.printStackTrace();
        }

        return  re;
    }
    /**
     * Follows the same steps as formatDuration, but takes an int, so no string parsing can fail.
     */
    public static String formatTimestamp(int seconds){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String re=null;
        try {

            String pat= simpleDateFormat.format(new Timestamp(secondsToMillis(seconds)));
            String h= pat.substring(11,16);
            String day= formatRelativeDate(pat.substring(0, 4), pat.substring(5, 7), pat.substring(8, 10));
            re=day+h;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return  re;
    }

    public static String formatLocalTime(long millis){
        TimeZone tz = TimeZone.getDefault();
        // Subtracting the raw offset cancels the shift the formatter adds, so a duration prints as
        // a clock reading: 3,723,000 ms gives 01:02:03. Durations wrap at 24 hours, so 25 hours
        // prints 01:00:00.
        millis-=tz.getRawOffset();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String re=null;
        try {
            re =  simpleDateFormat.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return re;
    }

    public static String formatClock(long millis){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Unlike formatLocalTime, this prints the wall-clock time of the instant in the default
        // zone.
        return sdf.format(new Date(millis));
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatClockFromMillis(String millis){
        // A non-numeric string throws here. The input is returned unchanged only if formatting
        // itself throws.
        long m=Long.parseLong(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String re=millis;
        try {
            re=simpleDateFormat.format(new Timestamp(m));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  re;
    }

    public static long secondsToMillis(int second){
        // The cast comes before the multiplication, so inputs above 2,147,483 seconds don't
        // overflow int.
        return (long) second * 1000;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeDate(String currentYear, String currentMonth, String currentDayOfMonth){
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String today = s.format(date);
        int month = Integer.parseInt(today.substring(5, 7));
        int dayOfMonth= Integer.parseInt(today.substring(8,10));
        int tDay = Integer.parseInt(currentDayOfMonth);
        // Only a date in this year's month counts by its day; any other gets its month and day.
        int dif= today.startsWith(currentYear) && month == Integer.parseInt(currentMonth) ? dayOfMonth-tDay : -1;
        // If today is the 15th of the current month, day 15 gives 今天, 14 gives 昨天 and 13 gives 前天.
        // Day 16 gives -1, and day 12 gives 3; both fall through to the month-and-day form.
        switch (dif){
        case 0:
            return "今天" ;
        case 1:
            return  "昨天";
        case 2:
            return "前天";
        default:
            // parseInt drops leading zeros, so "03" and "05" become "3月5日".
            String m=  Integer.parseInt(currentMonth) +"月";
            String d= Integer.parseInt(currentDayOfMonth)+"日";
            return  m+d;
        }
    }

    public static String chineseDateToSeconds(String date){
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒",Locale.CHINA);
        // Bad input keeps this value, so the result is the current time rather than an error.
        Date formatted = new Date();
        try {
            formatted=   myFmt.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first 10 digits equal the epoch seconds only while the millisecond value has 13
        // digits. A shorter value throws StringIndexOutOfBoundsException.
        return  String.valueOf(formatted.getTime()).substring(0,10);
    }
    @SuppressLint("SimpleDateFormat")
    public static String formatDate( long millis){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return  format.format(new Date(millis));
    }

    public static String formatDateTimeFromSeconds(long seconds){
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date formatted = new Date(seconds*1000);
        return myFmt.format(formatted);
    }

    public static String currentUnixSeconds(){
        return String.valueOf(System.currentTimeMillis()/1000);
    }

    public static long parseDateTimeToMillis(String dateTime){
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Text that does not parse returns 0.
        long formatted = 0L;
        try {
            formatted = myFmt.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
}
