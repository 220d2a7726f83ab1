/*
 * Scroll listener for the calendar's RecyclerView that triggers the adapter's month notification
 * only when scrolling settles, so one drag or fling leads to one check rather than one per scroll
 * offset.
 */
package app.ui.calendar;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the same notifyMonthScrollListenerIfNeeded() call as CalendarRefreshRunnable, but only when a
 * scroll settles.
 */
public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
  public final CalendarView calendarView;

  public CalendarScrollListener(CalendarView calendarView) {
    this.calendarView = calendarView;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    // 0: scrolling has come to rest
    if (newState == 0) {
      CalendarView.calendarAdapter(this.calendarView).notifyMonthScrollListenerIfNeeded();
    }
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Scroll offset updates do nothing beyond the Kotlin null check, which throws on a null
    // recyclerView.
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
  }
}
