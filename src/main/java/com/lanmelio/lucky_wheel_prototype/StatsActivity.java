/*
 * Shows a spin-statistics screen: a pie chart of how often each wheel item was drawn and a list of
 * past spins, both read from a WheelDataManager. initializeActivity builds the views, creates the
 * manager and the adapter, and then calls updateStats, which refreshes the chart first and the
 * list second. The same refresh runs after the history is cleared. The chart is built from a map
 * of item id to count, matched against the current item list for names and colors. Most steps
 * catch their own exceptions and only print them, so one failing part leaves the rest of the
 * screen working.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StatsActivity extends BaseActivity {

    private PieChart pieChart;
    private RecyclerView historyRecyclerView;
    private Button clearHistoryButton;
    /**
     * Created in initializeActivity with this activity, and every later read of statistics, items
     * and history goes through it.
     */
    private WheelDataManager dataManager;
    private HistoryAdapter historyAdapter;

    /**
     * RecyclerView adapter for history items
     */
    public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        /**
         * Starts empty so getItemCount returns zero before the first submitList; after that it
         * holds the caller's list reference, not a copy.
         */
        private List<SpinResult> history = new ArrayList<>();
        /**
         * Formats to minute precision using the device's default locale.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

        /**
         * Replaces the whole list and rebinds every row, because no per-item difference is
         * computed.
         */
        public final void submitList(List<SpinResult> newHistory) {
            history = newHistory;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            SpinResult spinResult = history.get(position);
            holder.bind(spinResult);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the layout params from item_history apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
            return new HistoryViewHolder(itemView);
        }

        public final class HistoryViewHolder extends RecyclerView.ViewHolder {
            private final TextView resultTextView;
            private final TextView projectTextView;
            private final TextView dateTextView;

            public HistoryViewHolder(View itemView) {
                super(itemView);
                this.resultTextView = itemView.findViewById(R.id.result_text);
                this.projectTextView = itemView.findViewById(R.id.project_name);
                this.dateTextView = itemView.findViewById(R.id.date_time);
            }

            /**
             * The timestamp is read as milliseconds since the epoch, which is what the Date
             * constructor expects.
             */
            public final void bind(SpinResult result) {
                this.resultTextView.setText(result.getItemName());
                this.projectTextView.setText("幸运转盘");
                this.dateTextView.setText(StatsActivity.HistoryAdapter.this.dateFormat.format(new Date(result.getTimestamp())));
            }
        }
    }

    @Override
    public void initializeActivity() {
        setContentView(R.layout.activity_stats);

        // 设置ActionBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("统计数据");
        }

        // View lookup and setup share one try block, so an exception here skips the remaining
        // steps and goes to handleError.
        try {
            // Initialize views
            pieChart = findViewById(R.id.pieChart);
            historyRecyclerView = findViewById(R.id.historyRecyclerView);
            clearHistoryButton = findViewById(R.id.clearHistoryButton);

            // Initialize data manager
            dataManager = new WheelDataManager(this);

            // Setup UI components
            setupPieChart();
            // The adapter must exist before updateStats runs, because updateHistoryList does
            // nothing while historyAdapter is null.
            setupRecyclerView();

            // Setup button listener
            clearHistoryButton.setOnClickListener(v -> showClearHistoryConfirmDialog());

            // Load initial data
            updateStats();

        } catch (Exception e) {
            handleError("操作失败", e);
        }
    }

    private final void setupPieChart() {
        try {
            pieChart.getDescription().setEnabled(false); // Disable default description
            // With percent values on, each slice is shown as its share of the sum of all entry
            // values, and PercentFormatter adds the percent sign.
            pieChart.setUsePercentValues(true);
            pieChart.setDrawEntryLabels(true);
            pieChart.setEntryLabelTextSize(12f);

            // Configure Legend
            pieChart.getLegend().setEnabled(true);

            // Configure pie chart style
            pieChart.setRotationEnabled(true);
            pieChart.setCenterTextSize(16f);
            pieChart.setHoleColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void setupRecyclerView() {
        try {
            // If creating the adapter throws, the error is only printed and historyAdapter stays
            // null, so later list refreshes are skipped.
            historyAdapter = new HistoryAdapter();
            historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            historyRecyclerView.setAdapter(historyAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void showClearHistoryConfirmDialog() {
        try {
            // Cancel passes a null listener, so that button only dismisses the dialog.
            new AlertDialog.Builder(this)
                .setTitle("清空历史")
                .setMessage("确定要清空所有历史记录吗？此操作不可撤销。")
                .setPositiveButton("清空", new DialogClickListener(this, 2))
                .setNegativeButton("取消", null)
                .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and given the activity explicitly; the dialog and button arguments are unused. It
     * clears the stored history and then refreshes the chart and list so both show the empty
     * state.
     */
    static final void clearHistoryConfirmed(StatsActivity activity, DialogInterface dialogInterface, int i) {
        try {
            activity.dataManager.clearHistory();
            activity.updateStats();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void updateHistoryList() {
        try {
            // historyAdapter is null when setupRecyclerView did not finish creating it.
            if (historyAdapter == null) return;
            
            List<SpinResult> history = dataManager.getSpinHistory();
            historyAdapter.submitList(history);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void updatePieChart() {
        try {
            // Keys are item ids and values are spin counts; an empty map means no spins are
            // recorded, and clear removes any previously drawn data.
            Map<Integer, Integer> statistics = dataManager.getStatistics();
            if (statistics.isEmpty()) {
                pieChart.setNoDataText("暂无数据");
                pieChart.clear();
                return;
            }

            List<LuckyItem> items = dataManager.getItems();
            if (items.isEmpty()) {
                pieChart.setNoDataText("暂无项目");
                pieChart.invalidate();
                return;
            }

            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            
            // Calculate total for percentages
            int total = 0;
            // The total counts every recorded spin, including ids that no longer match an item,
            // and is reused for the center text.
            for (Map.Entry<Integer, Integer> entry : statistics.entrySet()) {
                total += entry.getValue();
            }
            
            // Create entries for items that still exist
            for (Map.Entry<Integer, Integer> entry : statistics.entrySet()) {
                int itemId = entry.getKey();
                int count = entry.getValue();
                
                LuckyItem item = null;
                // A linear search by id: the first item with a matching id supplies the slice name
                // and color, and ids with no match get no slice.
                for (LuckyItem candidate : items) {
                    if (candidate.getId() == itemId) {
                        item = candidate;
                        break;
                    }
                }
                    
                if (item != null) {
                    // The value is this id's share of the total in percent; for example, counts 3
                    // and 1 give a total of 4 and values of 75 and 25.
                    entries.add(new PieEntry(
                        (float) count / total * 100, // Calculate percentage
                        item.getName()
                    ));
                    // Colors are added in the same order as the entries, so setColors pairs each
                    // slice with its own item's color.
                    colors.add(item.getColor());
                }
            }

            // If no valid entries, show no data message
            if (entries.isEmpty()) {
                // Reached when every recorded id refers to an item that no longer exists.
                pieChart.setNoDataText("暂无数据");
                pieChart.invalidate();
                return;
            }

            PieDataSet dataSet = new PieDataSet(entries, "旋转结果统计");
            dataSet.setColors(colors);
            dataSet.setSliceSpace(2f); // Add space between slices
            dataSet.setValueTextSize(14f);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter(pieChart));
            data.setValueTextSize(12f);

            pieChart.setData(data);
            pieChart.setCenterText("总计\n" + total + "次");
            pieChart.invalidate();

        } catch (Exception e) {
            // Any failure while reading data or building the chart sets an error message as the
            // no-data text.
            e.printStackTrace();
            pieChart.setNoDataText("加载数据出错");
            pieChart.invalidate();
        }
    }

    private final void updateStats() {
        try {
            // Each update catches its own exceptions, so a chart failure does not stop the history
            // list from refreshing.
            updatePieChart();
            updateHistoryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

} // End of StatsActivity class
