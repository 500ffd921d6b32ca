/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served): a pie chart View that holds its entries and draws plain slices. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The data shown by a PieChart: one data set plus how its values are written. */
public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Sets the value text size of the data set. */
    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    /** Sum of all entry values; each slice takes its value's share of it. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            sum += dataSet.getEntryForIndex(i).getValue();
        }
        return sum;
    }
}
