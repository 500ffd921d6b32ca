/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served): a pie chart View that holds its entries and draws plain slices. */
package com.github.mikephil.charting.components;

/** The chart's description label; only its on/off switch is used. */
public class Description {
    /**
     * Only this flag is kept; the PieChart in these stubs never draws a description, while
     * MPAndroidChart draws its text when it is enabled.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
