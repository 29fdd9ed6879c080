package cn.altelio.deliver.signin;

/**
 * Events of CalendarCardView. The card calls onMonthSwiped on a horizontal swipe:
 * true for a swipe to the right (previous month), false for a swipe to the left (next month).
 */
public interface SignCalendarCallback {

    void onSignAdded(CalendarModel calendar);

    void onSignRemoved(CalendarModel calendar);

    void onSignCountChanged(int count);

    void onMonthSwiped(boolean previous);
}
