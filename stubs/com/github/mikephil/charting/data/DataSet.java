// Stand-in for MPAndroidChart: base of the data sets; holds the entries, label and styling given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Holds a set's entries, label and styling; setColor replaces the colours with one, and setColors
 * stores a copy of its array.
 */
public abstract class DataSet<T extends Entry> {

    private List<T> values;
    private final String label;
    private int[] colors;
    private int valueTextColor;
    private boolean drawValues = true;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors.clone();
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
