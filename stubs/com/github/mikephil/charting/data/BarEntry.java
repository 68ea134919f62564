// Stand-in for MPAndroidChart: one bar, holding its x and y values and the caller's data object.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final Object data;

    public BarEntry(float x, float y, Object data) {
        super(x, y);
        this.data = data;
    }
}
