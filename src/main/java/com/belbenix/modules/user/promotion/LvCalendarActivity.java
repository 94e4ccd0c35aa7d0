/*
 * Lets the user pick a date range and returns it to the calling activity. Callers pass an optional
 * starting range, a promotion id and an edit flag; onCreate reads these and sets up the
 * DayPickerView with or without the preselected range. When a range is chosen, the edit flow first
 * saves the new start and end times through AdPromotionBiz before returning, while the plain flow
 * returns the range at once as extras "start" and "end" with RESULT_OK.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.widget.lvcalendar.DatePickerController;
import com.belbenix.widget.lvcalendar.DayPickerView;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.CalendarDay;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.SelectedDays;

public class LvCalendarActivity extends AppCompatActivity implements DatePickerController {
    /**
     * Extra keys for the preselected range; the other extras use literal keys, which must match
     * between the launch helper and onCreate.
     */
    private final static String key_start = "EXTRA_START";
    private final static String key_end = "EXTRA_END";
    private DayPickerView calendarView;
    private CalendarDay startTime;
    private CalendarDay endTime;
    private String promotionId;
    private boolean isEdit;

    /**
     * Starts with no extras, so onCreate finds no range, isEdit false and a null promotion id, and
     * a picked range is returned without saving.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LvCalendarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result under requestCode; the picked range comes back through
     * onActivityResult of context.
     */
    public static void newInstanceForResult(Activity context,  String promotionId, boolean isEdit, int requestCode, CalendarDay startTime, CalendarDay endTime) {
        Intent intent = new Intent(context, LvCalendarActivity.class);
        intent.putExtra(key_start, startTime);
        intent.putExtra(key_end, endTime);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("promotion_id", promotionId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lv_calendar);
        ButterKnife.bind(this);
        calendarView = (DayPickerView) findViewById(R.id.calendar_view);
        promotionId = getIntent().getStringExtra("promotion_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // CalendarDay extras are read back as Serializable; a missing one yields null.
        startTime = (CalendarDay) getIntent().getSerializableExtra(key_start);
        endTime = (CalendarDay) getIntent().getSerializableExtra(key_end);
        // Both ends are needed to preselect a range: passing only a start, with end null, falls
        // back to the controller with no selection.
        if (startTime != null && endTime != null) {
            calendarView.setController(this, startTime, endTime);
        } else {
            calendarView.setController(this);
        }
    }

    @Override
    public int getMaxYear() {
        return 0;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        Log.e("data", year + "--" + month + "--" + day);
    }

    @Override
    public void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays) {
        if (isEdit) {
            // Sends two field names with values from CalendarDay.toString(), so the date format
            // sent is whatever that method produces.
            AdPromotionBiz.getInstance().updatePromotionTime(promotionId, "start_time", selectedDays.getFirst().toString(),
                    "end_time", selectedDays.getLast().toString(), new NetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Log.e("data__", selectedDays.getFirst() + "@@@" + selectedDays.getLast());
                            Intent intent = new Intent();
                            // The CalendarDay objects themselves go back as extras, not their
                            // string form.
                            intent.putExtra("start", selectedDays.getFirst());
                            intent.putExtra("end", selectedDays.getLast());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String code, String message, Object result) {
                            // Only code "208" closes the screen, with "show" set true. Any other
                            // error leaves the activity open with no result and shows the message.
                            if (code.equals("208")) {
                                Intent intent = new Intent();
                                intent.putExtra("show", true);
                                intent.putExtra("start", selectedDays.getFirst());
                                intent.putExtra("end", selectedDays.getLast());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(LvCalendarActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            // Outside edit mode nothing is saved, and the range is returned immediately.
            Log.e("data__", selectedDays.getFirst() + "@@@" + selectedDays.getLast());
            Intent intent = new Intent();
            intent.putExtra("start", selectedDays.getFirst());
            intent.putExtra("end", selectedDays.getLast());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED; the view binding
     * attaches this to the back button.
     */
    public void onClick() {
        finish();
    }
}
