// Stand-in for a calendar RecyclerView (no registry serves it): one row per month from a start month,
// and a month-scroll listener that hears of the first visible month when it changes.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;

import kotlin.jvm.functions.Function1;

public class CalendarView extends RecyclerView {
    /** Hears the first visible month. */
    public Function1<YearMonth, Object> monthScrollListener;

    public CalendarView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Shows the months from start to end. */
    public void setup(YearMonth start, YearMonth end) {
        setAdapter(new MonthAdapter(this, start, end));
    }

    /** The calendar's adapter. */
    public static MonthAdapter calendarAdapter(CalendarView view) {
        return (MonthAdapter) view.getAdapter();
    }

    public static final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CalendarView calendar;
        private final YearMonth start;
        private final int count;
        private YearMonth visibleMonth;

        MonthAdapter(CalendarView calendar, YearMonth start, YearMonth end) {
            this.calendar = calendar;
            this.start = start;
            this.count = (int) java.time.temporal.ChronoUnit.MONTHS.between(start, end) + 1;
        }

        /** Tells the month-scroll listener of the first visible month, when it changed. */
        public void notifyMonthScrollListenerIfNeeded() {
            int position = ((LinearLayoutManager) calendar.getLayoutManager()).findFirstVisibleItemPosition();
            if (position == NO_POSITION) {
                return;
            }
            YearMonth month = start.plusMonths(position);
            if (!month.equals(visibleMonth)) {
                visibleMonth = month;
                if (calendar.monthScrollListener != null) {
                    calendar.monthScrollListener.invoke(month);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each month is one text row showing its year and month, unlike the library, which
            // lays out day cells through its day binder.
            TextView month = new TextView(parent.getContext());
            month.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerView.ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(start.plusMonths(position).toString());
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
