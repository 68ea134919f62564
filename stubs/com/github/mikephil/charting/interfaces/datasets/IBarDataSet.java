// Stand-in for MPAndroidChart: the type of a bar chart's data sets (BarDataSet implements it).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
