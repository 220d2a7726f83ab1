/*
 * Runnable that, on each run, asks the held calendar view's adapter to notify the month scroll
 * listener if needed.
 */
package app.ui.calendar;

import com.kizitonwose.calendarview.CalendarView;

public final class CalendarRefreshRunnable implements Runnable {
  public final CalendarView calendarView;

  public CalendarRefreshRunnable(CalendarView calendarView) {
    this.calendarView = calendarView;
  }

  @Override
  public final void run() {
    CalendarView.calendarAdapter(this.calendarView).notifyMonthScrollListenerIfNeeded();
  }
}
