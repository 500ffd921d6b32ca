/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served): a pie chart View that holds its entries and draws plain slices. */
package com.github.mikephil.charting.components;

/** The chart's legend (a colour box and the label of each slice under the pie). */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
