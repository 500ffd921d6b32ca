/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served): a pie chart View that holds its entries and draws plain slices. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws one slice per entry (its share of the sum), its label and value, a hole with the centre
 * text and a legend; with no data it shows the no-data text. No touch rotation or animation.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private float entryLabelTextSize = 13f;
    private float centerTextSize = 12f;
    private int holeColor = Color.WHITE;
    private String noDataText = "No chart data available.";
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setRotationEnabled(boolean enabled) {
        // Only stored: this stub has no touch handling, so the pie never turns when dragged,
        // unlike MPAndroidChart, where rotation is on by default.
        rotationEnabled = enabled;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = data == null ? 0f : data.getYValueSum();
        if (set == null || set.getEntryCount() == 0 || sum <= 0f) {
            textPaint.setTextSize(dp(14f));
            canvas.drawText(noDataText, w / 2f, h / 2f, textPaint);
            return;
        }

        float legendHeight = legend.isEnabled() ? dp(16f) * ((set.getEntryCount() + 2) / 3) + dp(8f) : 0f;
        float radius = Math.min(w, h - legendHeight) / 2f - dp(8f);
        if (radius <= 0f) return;
        float cx = w / 2f, cy = (h - legendHeight) / 2f;
        // slices are drawn as a ring around the hole (half the radius), so the hole shows what lies behind
        float ring = radius * 0.5f;
        float mid = radius - ring / 2f;
        rect.set(cx - mid, cy - mid, cx + mid, cy + mid);
        slicePaint.setStyle(Paint.Style.STROKE);
        slicePaint.setStrokeWidth(ring);

        ValueFormatter formatter = data.getValueFormatter();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            canvas.drawArc(rect, angle + space / 2f, sweep - space, false, slicePaint);

            // label and value half-way between the hole and the rim
            double middle = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * mid;
            float ty = cy + (float) Math.sin(middle) * mid;
            float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            canvas.drawText(formatter == null ? String.valueOf(value) : formatter.getPieLabel(value, entry), tx, ty, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), tx, ty + dp(entryLabelTextSize) + dp(2f), textPaint);
            }
            angle += sweep;
        }

        slicePaint.setStyle(Paint.Style.FILL);
        slicePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius - ring, slicePaint);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(centerTextSize));
        String[] lines = centerText.toString().split("\n");
        float lineHeight = dp(centerTextSize) * 1.2f;
        float y = cy - lineHeight * (lines.length - 1) / 2f + dp(centerTextSize) / 3f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, textPaint);
            y += lineHeight;
        }

        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(dp(11f));
            float cell = w / 3f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float lx = (i % 3) * cell + dp(8f);
                float ly = h - legendHeight + dp(8f) + (i / 3) * dp(16f);
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(lx, ly, lx + dp(10f), ly + dp(10f), slicePaint);
                String label = set.getEntryForIndex(i).getLabel();
                canvas.drawText(label == null ? "" : label, lx + dp(14f), ly + dp(10f), textPaint);
            }
        }
    }
}
