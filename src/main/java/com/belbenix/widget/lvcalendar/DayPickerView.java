package com.belbenix.widget.lvcalendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.CalendarDay;

/**
 * A scrolling list of months in which a date range is picked with two taps.
 */
public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context) {
        super(context);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(DatePickerController controller) {
        setController(controller, null, null);
    }

    /**
     * Shows the months with first..last already selected (both null for no range).
     */
    public void setController(DatePickerController controller, CalendarDay first, CalendarDay last) {
        setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleMonthAdapter adapter = new SimpleMonthAdapter(getContext(), controller, first, last);
        setAdapter(adapter);
        if (first != null) {
            scrollToPosition(adapter.positionOf(first));
        }
    }
}
