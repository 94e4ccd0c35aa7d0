// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a bottom dialog with a wheel per date field, reporting the picked date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /** The Calendar fields shown, in order. */
    public enum Type {
        /**
         * Only YEAR_MONTH_DAY exists here; the real enum also has layouts with hours and minutes.
         */
        YEAR_MONTH_DAY(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH);

        final int[] fields;

        Type(int... fields) {
            this.fields = fields;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Calendar field -> index into the labels of setLabel (year, month, day, hours, minutes, seconds). */
    private static final int[] LABEL_OF = new int[Calendar.FIELD_COUNT];

    static {
        LABEL_OF[Calendar.MONTH] = 1;
        LABEL_OF[Calendar.DAY_OF_MONTH] = 2;
        LABEL_OF[Calendar.HOUR_OF_DAY] = 3;
        LABEL_OF[Calendar.MINUTE] = 4;
        LABEL_OF[Calendar.SECOND] = 5;
    }

    private final Builder b;
    private final Dialog dialog;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels;

    private TimePickerView(final Builder b) {
        this.b = b;
        Context context = b.context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(b.cancelText, b.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = button(b.submitText, b.submitColor);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < wheels.length; i++) {
                    int field = b.type.fields[i];
                    calendar.set(field, wheels[i].getValue() - (field == Calendar.MONTH ? 1 : 0));
                }
                dialog.dismiss();
                b.listener.onTimeSelect(calendar.getTime(), v);
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[b.type.fields.length];
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(fitDays);
            row.addView(wheels[i]);
            if (b.labels != null) {
                TextView label = new TextView(context);
                label.setText(b.labels[LABEL_OF[b.type.fields[i]]]);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
                label.setPadding(8, 0, 24, 0);
                row.addView(label);
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setDate(calendar);
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(b.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.subCalSize);
        button.setPadding(40, 30, 40, 30);
        return button;
    }

    /** The wheels start on this date. */
    public void setDate(Calendar date) {
        calendar.setTime(date.getTime());
        for (int i = 0; i < wheels.length; i++) {
            int field = b.type.fields[i];
            int shown = field == Calendar.MONTH ? 1 : 0;
            wheels[i].setMinValue(field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field) + shown);
            wheels[i].setMaxValue(field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field) + shown);
            wheels[i].setValue(calendar.get(field) + shown);
        }
    }

    /** Keeps the day wheel within the picked month. */
    private void fitDays() {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < wheels.length; i++) {
            int field = b.type.fields[i];
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                c.set(field, wheels[i].getValue() - (field == Calendar.MONTH ? 1 : 0));
            }
        }
        for (int i = 0; i < wheels.length; i++) {
            if (b.type.fields[i] == Calendar.DAY_OF_MONTH) {
                wheels[i].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private String cancelText, submitText;
        /**
         * Colours and sizes that are not set stay 0 here, which gives transparent or zero-size
         * text, and texts that are not set stay null; the real builder falls back to its own
         * defaults.
         */
        private int cancelColor, submitColor, subCalSize, contentSize;
        private String[] labels;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        /** Text size (sp) of the wheel labels. */
        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
