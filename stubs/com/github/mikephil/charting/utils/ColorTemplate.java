// Stand-in for MPAndroidChart: the colour palette used for bars (this stand-in's own pastel colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(170, 210, 240), Color.rgb(250, 200, 160), Color.rgb(180, 225, 180),
            Color.rgb(240, 180, 200), Color.rgb(210, 195, 240)
    };

    private ColorTemplate() {
    }
}
