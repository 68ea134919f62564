// Stand-in for MPAndroidChart: the chart's description text part; holds only its enabled flag.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
