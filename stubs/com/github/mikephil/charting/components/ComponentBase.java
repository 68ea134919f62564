// Stand-in for MPAndroidChart: base of the chart parts (axes, legend, description); holds whether
// the part is enabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
