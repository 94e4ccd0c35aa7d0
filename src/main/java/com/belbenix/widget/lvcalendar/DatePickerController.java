package com.belbenix.widget.lvcalendar;

import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.CalendarDay;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.SelectedDays;

/**
 * What a DayPickerView asks of and tells its screen.
 */
public interface DatePickerController {
    /**
     * The last year the calendar shows (one after the current year when not later than it).
     */
    int getMaxYear();

    /**
     * Every tapped day; month runs 1-12.
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * A range is complete: its first and last day.
     */
    void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays);
}
