/*
 * Shows spin statistics as a pie chart and the spin history as a list, both read from a
 * WheelDataManager created in onCreateView. onResume calls updateStats, which rebuilds the chart
 * from per-item counts and resubmits the whole history to the inner HistoryAdapter. The
 * clear-history button opens a confirmation dialog. Its positive button goes through
 * DialogClickListener kind 3 to onClearHistoryConfirmed, which clears the stored history and
 * refreshes both views. Most methods catch Exception and only print the stack trace, so a failure
 * leaves the screen partly set up instead of ending the app.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

public final class StatsFragment extends Fragment {
    private RecyclerView historyRecyclerView;
    private HistoryAdapter historyAdapter;
    private Button clearHistoryButton;
    private PieChart pieChart;
    /**
     * Created in onCreateView before the view null checks, so it exists whenever inflation
     * succeeded, even if a view is missing.
     */
    private WheelDataManager dataManager;

    /**
     * Reached through DialogClickListener kind 3 from the dialog's positive button; dialog and
     * which are not read. Clearing before updateStats makes the chart and list reread the store
     * after the history is gone.
     */
    public static void onClearHistoryConfirmed(StatsFragment fragment, DialogInterface dialog, int which) {
        try {
            fragment.dataManager.clearHistory();
            fragment.updateStats();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that opens the same confirmation dialog as the listener set in
     * onCreateView.
     */
    public static void onClearHistoryButtonClick(StatsFragment fragment, View view) {
        fragment.showClearHistoryConfirmDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        try {
            // If inflation throws, the outer catch returns null and the fragment has no view.
            View view = inflater.inflate(R.layout.fragment_stats, container, false);
            
            try {
                // 初始化视图
                pieChart = view.findViewById(R.id.pieChart);
                historyRecyclerView = view.findViewById(R.id.historyRecyclerView);
                clearHistoryButton = view.findViewById(R.id.clearHistoryButton);
                
                // 初始化数据管理器
                dataManager = new WheelDataManager(requireContext());
                
                // With a view missing, the fragment returns without an adapter or click listener.
                // updateHistoryList then returns early, because historyAdapter stays null.
                if (pieChart == null || historyRecyclerView == null || clearHistoryButton == null) {
                    return view;
                }
                
                // 设置饼图和历史记录
                setupPieChart();
                setupRecyclerView();
                
                // 设置清空历史按钮点击事件
                clearHistoryButton.setOnClickListener(v -> showClearHistoryConfirmDialog());
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            // Returned even when setup threw part way, so a partly wired view is still shown.
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets display options only; data arrives later from updatePieChart. With percent values on,
     * the chart shows each slice as a share of the sum of the entries it holds.
     */
    private void setupPieChart() {
        try {
            pieChart.getDescription().setEnabled(false);
            pieChart.setUsePercentValues(true);
            pieChart.setDrawEntryLabels(true);
            pieChart.setEntryLabelTextSize(12f);
            pieChart.getLegend().setEnabled(true);
            pieChart.setRotationEnabled(true);
            pieChart.setCenterTextSize(16f);
            pieChart.setHoleColor(android.graphics.Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        try {
            // A fresh adapter starts with an empty list. It shows rows only after
            // updateHistoryList submits the history on resume.
            historyAdapter = new HistoryAdapter();
            historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            historyRecyclerView.setAdapter(historyAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearHistoryConfirmDialog() {
        try {
            // requireContext throws when the fragment is not attached, so a detached fragment
            // shows no dialog.
            if (!isAdded()) {
                return;
            }

            // The negative button has no listener, so it only dismisses the dialog. Kind 3 is not
            // one of the explicit cases in DialogClickListener, so it falls to the default branch,
            // which calls onClearHistoryConfirmed.
            new AlertDialog.Builder(requireContext())
                    .setTitle("清空历史")
                    .setMessage("确定要清空所有历史记录吗？此操作不可撤销。")
                    .setPositiveButton("清空", new DialogClickListener(this, 3))
                    .setNegativeButton("取消", null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHistoryList() {
        try {
            // Null when the layout lacked a view or setupRecyclerView threw, so there is no list
            // to refresh.
            if (historyAdapter == null) {
                return;
            }
            
            // The list from the data manager is handed over as is and replaces the adapter's
            // previous list entirely.
            List<SpinResult> history = dataManager.getSpinHistory();
            historyAdapter.submitList(history);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePieChart() {
        try {
            // 获取统计数据
            Map<Integer, Integer> statistics = dataManager.getStatistics();
            
            // With no spins recorded, the chart drops any data it had before and shows the
            // no-data text.
            if (statistics.isEmpty()) {
                pieChart.setNoDataText("暂无数据");
                pieChart.clear();
                return;
            }
            
            // 获取所有项目，用于获取名称和颜色
            List<LuckyItem> items = dataManager.getItems();
            
            // Without items no id can match, so the method stops before building any entries.
            if (items.isEmpty()) {
                pieChart.setNoDataText("暂无项目");
                pieChart.invalidate();
                return;
            }
            
            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            
            // 计算总次数（用于百分比计算）
            int total = statistics.values().stream().mapToInt(Integer::intValue).sum();
            
            // 转换为饼图数据
            for (Map.Entry<Integer, Integer> entry : statistics.entrySet()) {
                // Each key is found by a linear scan of items. If two items share an id, the first
                // one wins.
                int id = entry.getKey();
                int count = entry.getValue();
                
                // 查找对应id的项目，如果没找到则跳过该条数据
                LuckyItem item = items.stream()
                    .filter(it -> it.getId() == id)
                    .findFirst()
                    .orElse(null);
                
                if (item == null) {
                    continue; // 跳过无效的统计数据
                }
                
                // The entry value added below is count / total * 100 as a float; for example, 3 of
                // 12 spins gives 25.0. Total also counts ids that were skipped. Because the chart
                // uses percent values, it rescales the slices over the sum of the added entries,
                // so the shares come out the same only when nothing was skipped.
                String name = item.getName();
                
                // 添加到饼图数据
                entries.add(new PieEntry((float) count / total * 100, name));
                // Colours are added in the same order as entries, so setColors gives each slice
                // its own item's colour.
                colors.add(item.getColor());
            }
            
            // Reached when the statistics had counts but none of their ids matched an item.
            if (entries.isEmpty()) {
                pieChart.setNoDataText("暂无数据");
                pieChart.invalidate();
                return;
            }
            
            // 设置数据集
            PieDataSet dataSet = new PieDataSet(entries, "旋转结果统计");
            dataSet.setColors(colors);
            dataSet.setSliceSpace(2f);
            dataSet.setValueTextSize(14f);
            
            PieData pieData = new PieData(dataSet);
            // Given the chart, PercentFormatter appends a percent sign to the values the chart
            // shows in percent mode.
            pieData.setValueFormatter(new PercentFormatter(pieChart));
            pieData.setValueTextSize(12f);
            
            pieChart.setData(pieData);
            // The total comes from every count in the map, including ids that got no slice. For
            // example, 12 spins shows 总计 with 12次 on the next line.
            pieChart.setCenterText("总计\n" + total + "次");
            pieChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            // 显示错误信息
            pieChart.setNoDataText("加载数据出错");
            pieChart.invalidate();
        }
    }

    /**
     * Shared refresh used by onResume and by onClearHistoryConfirmed. The chart is rebuilt first,
     * then the list is resubmitted.
     */
    private void updateStats() {
        try {
            updatePieChart();
            updateHistoryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than once in onCreateView rereads the store each time the
        // fragment comes back to the foreground.
        updateStats();
    }

    /**
     * Keeps the list reference given to submitList without copying it, and binds rows straight
     * from it by position.
     */
    public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        private List<SpinResult> history = new ArrayList<>();
        /**
         * The pattern is fixed, while month and weekday symbols follow the device locale at the
         * time the adapter is created.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

        /**
         * Replaces the whole list and redraws every row, with no per-item diff. A null list would
         * make getItemCount throw.
         */
        @SuppressLint("NotifyDataSetChanged")
        public final void submitList(List<SpinResult> newHistory) {
            this.history = newHistory;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            SpinResult result = history.get(position);
            holder.bind(result);
        }

        @Override
        public int getItemCount() {
            return history.size();
        }

        public final class HistoryViewHolder extends RecyclerView.ViewHolder {
            private final TextView resultTextView;
            private final TextView projectTextView;
            private final TextView dateTextView;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                resultTextView = itemView.findViewById(R.id.result_text);
                projectTextView = itemView.findViewById(R.id.project_name);
                dateTextView = itemView.findViewById(R.id.date_time);
            }

            /**
             * The project label is fixed text and is not read from the result. The timestamp is
             * read as epoch milliseconds by Date, so 0 would show the 1970 epoch in the device
             * time zone.
             */
            @SuppressLint("SetTextI18n")
            public final void bind(SpinResult result) {
                resultTextView.setText(result.getItemName());
                projectTextView.setText("幸运转盘");
                dateTextView.setText(dateFormat.format(new Date(result.getTimestamp())));
            }
        }
    }
}
