/*
 * Counts item positions in months from firstYear and firstMonth, the base that positionOf and
 * onBindViewHolder both use to convert between a position and a year and month. Each bind fills a
 * 42-cell grid, colours the cells from selectedDays and gives each real day a click that runs
 * onDayTapped. onDayTapped updates the range, reports to the controller and rebinds every month.
 * CalendarDay orders days by a packed number, and SelectedDays holds the range's two ends.
 */
package com.belbenix.widget.lvcalendar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * One item per month, from the current month (or an earlier preset start) to December of the
 * controller's last year. The first tap starts a range, a later day ends it.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private Context context;
    private DatePickerController controller;
    /**
     * The range's ends, null while unset; this same object is passed to onDateRangeSelected, so
     * later taps change what the controller received.
     */
    private SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    private int firstYear;
    private int firstMonth;
    /**
     * Number of months shown, fixed at construction.
     */
    private int count;

    public SimpleMonthAdapter(Context context, DatePickerController controller, CalendarDay first, CalendarDay last) {
        this.context = context;
        this.controller = controller;
        selectedDays.setFirst(first);
        selectedDays.setLast(last);
        Calendar now = Calendar.getInstance();
        // Day 1 stands for the current month, so a preset first day within this month does not
        // count as earlier.
        CalendarDay today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1);
        CalendarDay start = first != null && first.compareTo(today) < 0 ? first : today;
        firstYear = start.year;
        firstMonth = start.month;
        // The controller's year is raised to at least next year.
        int lastYear = Math.max(controller.getMaxYear(), today.year + 1);
        // Months from the start month through December of lastYear; e.g. a March 2024 start with
        // lastYear 2025 gives 12 + 12 − 3 + 1 = 22.
        count = (lastYear - firstYear) * 12 + 12 - firstMonth + 1;
    }

    int positionOf(CalendarDay day) {
        // The inverse of the bind mapping, ignoring the day; e.g. base March 2024 and a day in
        // January 2025 give 12 + 1 − 3 = 10.
        return (day.year - firstYear) * 12 + day.month - firstMonth;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(context);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        // Zero-based months counted from January of firstYear; e.g. firstMonth 11 and position 3
        // give 13, so year + 1 and month 2.
        int months = firstMonth - 1 + position;
        int year = firstYear + months / 12;
        int month = months % 12 + 1;
        holder.title.setText(new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1] + " " + year);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        // The number of blank cells before the 1st: 0 when the month starts on Sunday, 6 when it
        // starts on Saturday.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < holder.days.length; i++) {
            TextView cell = holder.days[i];
            int day = i - offset + 1;
            // Holders are reused, so cells outside the month lose their text, click and colour.
            if (day < 1 || day > length) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setBackgroundResource(0);
                continue;
            }
            final CalendarDay calendarDay = new CalendarDay(year, month, day);
            cell.setText(String.valueOf(day));
            // colorOf gives a colour resource used as the background; 0 clears it.
            cell.setBackgroundResource(colorOf(calendarDay));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayTapped(calendarDay);
                }
            });
        }
    }

    private int colorOf(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        // equals returns false for null through instanceof, so an unset end matches no day.
        if (day.equals(first) || day.equals(last)) {
            return R.color.widget_accent;
        }
        // Days strictly between the ends are coloured only once both ends are set.
        if (first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0) {
            return R.color.widget_range;
        }
        return 0;
    }

    private void onDayTapped(CalendarDay day) {
        // Reported on every tap, before the range changes.
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
        // A tap starts a new range when none is started, the last one is complete or the day falls
        // before the start; otherwise the day is on or after the start and closes the range, and
        // the same day twice gives a one-day range.
        if (selectedDays.getFirst() == null || selectedDays.getLast() != null || day.compareTo(selectedDays.getFirst()) < 0) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else {
            selectedDays.setLast(day);
            controller.onDateRangeSelected(selectedDays);
        }
        // Rebinds every month so colours anywhere in the range are redrawn.
        notifyDataSetChanged();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        TextView title;
        /**
         * Six weeks of seven cells fit any month: a 31-day month starting on Saturday needs 6 + 31
         * = 37.
         */
        TextView[] days = new TextView[42];

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = cell(context);
            title.setTextColor(ContextCompat.getColor(context, R.color.widget_text));
            root.addView(title);
            LinearLayout week = new LinearLayout(context);
            String[] names = new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays();
            // getShortWeekdays is indexed by the Calendar constants SUNDAY (1) through SATURDAY
            // (7), hence the loop bounds.
            for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
                TextView name = cell(context);
                name.setText(names[i]);
                name.setTextColor(ContextCompat.getColor(context, R.color.widget_hint));
                week.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(week);
            for (int row = 0; row < 6; row++) {
                LinearLayout line = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    days[row * 7 + col] = cell(context);
                    days[row * 7 + col].setTextColor(ContextCompat.getColor(context, R.color.widget_text));
                    line.addView(days[row * 7 + col], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                root.addView(line);
            }
        }

        private static TextView cell(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, pad, 0, pad);
            return textView;
        }
    }

    /**
     * A day; month runs 1-12. toString gives yyyy-MM-dd.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            // Packs a date into one number with 32 slots per month so days 1-31 never reach the
            // next month; e.g. 2024-03-05 minus 2024-02-29 gives 32 + 5 − 29 = 8.
            return (year * 12 + month) * 32 + day - ((other.year * 12 + other.month) * 32 + other.day);
        }

        @Override
        public boolean equals(Object o) {
            // Uses the same packed number as compareTo and hashCode, so all three agree.
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            return (year * 12 + month) * 32 + day;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
        }
    }

    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
