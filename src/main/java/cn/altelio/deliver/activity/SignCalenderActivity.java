/*
 * Shows a month calendar of the user's sign-in days and steps between months. onCreate finds the
 * calendar card and counters, wires the back, previous, next and today controls to listener
 * objects, and loads the starting month. Each load clears the shared signDates list. Unless
 * CalendarUtils reports a future month, it then requests attendance records from the month's first
 * to its last day off the main thread and delivers the result on the main thread. A future month
 * is redrawn with no dates. setSignDates copies a list into signDates and redraws. refreshView
 * draws the card and the three counters from calendarModel and signDates.
 */
package cn.altelio.deliver.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.altelio.deliver.a.request.DeliverService;
import cn.altelio.deliver.model2.SignInData;
import cn.altelio.deliver.signin.CalendarCardView;
import cn.altelio.deliver.signin.CalendarModel;
import cn.altelio.deliver.signin.CalendarUtils;
import cn.altelio.deliver.utils.AppConfig;

import cn.altelio.deliver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignCalenderActivity extends BaseActivity {
    TextView currentDayTv,needDutyDayTv,signDutyDayTv;
    CalendarCardView calendarCardView;
    CalendarModel calendarModel;
    private DeliverService signApi;
    SignInData signDataStore;
    List<String> signDates = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sign_calender);
        currentDayTv = (TextView) findViewById(R.id.sign_calendar_card_current_day_tv);
        needDutyDayTv = (TextView) findViewById(R.id.sign_calendar_need_duty_day_tv);
        signDutyDayTv = (TextView) findViewById(R.id.sign_calendar_sign_duty_day_tv);
        calendarCardView = (CalendarCardView) findViewById(R.id.sign_calendar_card_view);

        signApi = new DeliverService();
        calendarModel = new CalendarModel();
        // Draws the starting month before any sign-in data arrives; loadSignData redraws it later
        // through refreshView.
        calendarCardView.setNewMounth( calendarModel);
        calendarCardView.setOnCellClickListener(new SignCalendarListener(this));//监听日历的点击事件
        findViewById(R.id.sign_calendar_card_back_iv).setOnClickListener(new SignCalendarCloseListener(this));//返回键的监听事件
        findViewById(R.id.sign_calendar_card_left_iv).setOnClickListener(new SignInClickListener(this));//上一个月按钮的监听事件
        findViewById(R.id.sign_calendar_card_right_iv).setOnClickListener(new SignCalendarReloadClickListener(this));//下一个月按钮的监听事件
        findViewById(R.id.sign_calendar_today_tv).setOnClickListener( new  SignCalendarAddClickListener(this));//监听返回今天的事件
        loadSignData();
    }

    /**
     * 显示上一个月，同时计算并刷新日历签到数据
     */
    public void showPreviousMonth() {
            // calendarModel.month is 1-based here (JANUARY + 1 is 1, DECEMBER + 1 is 12), so
            // stepping back from 1 wraps to 12 of the previous year.
            if (calendarModel.month == Calendar.JANUARY + 1) {
                calendarModel.month = Calendar.DECEMBER + 1;
                calendarModel.year--;
            } else {
                calendarModel.month--;
            }
            loadSignData();
    }

    /**
     * 显示下一个月，同时计算并刷新日历签到数据
     */
    public void showNextMonth() {
            // Stepping forward from 12 wraps to 1 and advances the year.
            if (calendarModel.month == Calendar.DECEMBER + 1) {
                calendarModel.month = Calendar.JANUARY + 1;
                calendarModel.year++;
            } else {
                calendarModel.month++;
            }
            loadSignData();
    }

    public void loadSignData() {
        // Clearing first means a future month, which skips the request, is drawn with no signed
        // days instead of the previous month's.
        signDates.clear();
        showProgress();
        if (CalendarUtils.isFutureMonth(calendarModel)) {
            hideProgress();
            refreshView();
            return;
        }
        // Month and day are not zero-padded; for year Y and month 4 the range runs from "Y-4-1
        // 00:00:00" to "Y-4-30 00:00:00".
        String startTime = calendarModel.getYear() + "-" + calendarModel.month + "-1 00:00:00";
        String endTime = calendarModel.getYear() + "-" + calendarModel.month + "-" + CalendarUtils.getDaysInMonth(calendarModel.getYear(), calendarModel.getMonth()) + " 00:00:00";
        signApi.getAttendanceRecords(AppConfig.profile.id,AppConfig.whId,startTime,endTime)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SignCalendarDataObserver(this));
    }

    public void refreshView() {
        calendarCardView.setSignDateList(signDates);
        calendarCardView.setNewMounth(calendarModel);
        // The signed-day count is just the number of entries in signDates, and the required-day
        // count is every day of the displayed month.
        signDutyDayTv.setText(signDates.size() + "天");
        currentDayTv.setText(calendarModel.year + "年" + calendarModel.month + "月");
        needDutyDayTv.setText(CalendarUtils.getDaysInMonth(calendarModel.year, calendarModel.month) + "天");

    }

    /**
     * Copies into the field's own list rather than keeping the caller's, so signDates stays the
     * same object that refreshView hands to the calendar.
     */
    public void setSignDates(List<String> signDates) {
        this.signDates.clear();
        this.signDates.addAll(signDates);
        refreshView();
    }

}
