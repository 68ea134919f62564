// Stand-in for MPAndroidChart: a y axis (left or right); all its settings live in AxisBase.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
