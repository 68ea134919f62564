// Stand-in for the WhiteElephant month picker: an AlertDialog with a month and a year NumberPicker
// within the limits given; OK reports the chosen month (0-11) and year.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final Context context;
        private final OnDateSetListener listener;
        private int activatedYear;
        private int activatedMonth;
        private int minYear;
        private int maxYear;
        private int minMonth = Calendar.JANUARY;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            activatedYear = year;
            activatedMonth = month;
            minYear = year;
            maxYear = year;
        }

        public Builder setActivatedMonth(int month) {
            activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            activatedYear = year;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        /** The earliest month that can be picked in the minimum year. */
        public Builder setMinMonth(int month) {
            minMonth = month;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MonthPickerDialog build() {
            String[] months = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
            NumberPicker monthPicker = new NumberPicker(context);
            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setValue(activatedYear);
            monthPicker.setMaxValue(11);
            setMonthRange(monthPicker, months, yearPicker.getValue());
            monthPicker.setValue(Math.min(Math.max(activatedMonth, monthPicker.getMinValue()), 11));
            yearPicker.setOnValueChangedListener(
                    (picker, oldYear, newYear) -> setMonthRange(monthPicker, months, newYear));

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(monthPicker, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            layout.addView(yearPicker, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }

        /** Months before minMonth are left out in the minimum year; the labels follow the range. */
        private void setMonthRange(NumberPicker monthPicker, String[] months, int year) {
            int first = year == minYear ? minMonth : Calendar.JANUARY;
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(first);
            monthPicker.setDisplayedValues(Arrays.copyOfRange(months, first, 12));
        }
    }
}
