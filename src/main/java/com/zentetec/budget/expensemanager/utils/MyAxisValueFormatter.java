/*
 * Formats chart axis values as amounts with digit grouping and one decimal place, followed by "
 * $".
 */
package com.zentetec.budget.expensemanager.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // Separators follow the default locale; with US symbols, 1234.56f formats as "1,234.6".
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " $";
    }
}
