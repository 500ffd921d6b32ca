/*
 * Shows a list of SpinRecord entries in a RecyclerView. It picks once, at construction, between a
 * compact row layout and a full row layout, based on how many records the list starts with. Full
 * rows have a detail button that opens an AlertDialog with the full timestamp and the optional
 * tarot card. The dialog's share button passes the record to onShareClick. Each method that
 * changes the list notifies RecyclerView and then refreshes the optional empty-state TextView.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class SpinRecordAdapter(
        private val context: Context,
        private val records: MutableList<SpinRecord> = mutableListOf(),
        private val onShareClick: (SpinRecord) -> Unit // 分享回调
) : RecyclerView.Adapter<SpinRecordAdapter.RecordViewHolder>() {

    /**
     * Both formats use the device locale. The compact one leaves out the year and the seconds, so
     * records from different years can show the same text.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()) // 紧凑视图的日期格式
    private val fullDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) // 详细视图的完整日期格式

    // 添加空状态视图
    private var emptyView: TextView? = null
    // 判断是否为完整视图（根据创建时的记录数量）
    private val isFullView: Boolean = records.size > 5 // 如果记录超过5条，使用完整视图，否则使用紧凑视图

    /**
     * The holder caches the row's views. detailButton is looked up only when the full layout is
     * inflated, and is null for compact rows.
     */
    class RecordViewHolder(
            itemView: View,
            hasDetailButton: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        val itemNameText: TextView = itemView.findViewById(R.id.itemNameText)
        val timestampText: TextView = itemView.findViewById(R.id.timestampText)
        val itemColorIndicator: View = itemView.findViewById(R.id.itemColorIndicator)
        val detailButton: TextView? =
                if (hasDetailButton) itemView.findViewById(R.id.detailButton) else null
    }

    /**
     * isFullView is fixed when the adapter is built, so adding records later never switches
     * layouts. An adapter built with 5 records stays compact even after it grows to 50.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val layoutRes =
                if (isFullView) R.layout.item_spin_record_full else R.layout.item_spin_record_compact

        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)

        return RecordViewHolder(view, isFullView)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = records[position]

        // 绑定数据到视图
        holder.itemNameText.text = record.itemName

        // 设置时间显示格式
        holder.timestampText.text = dateFormat.format(record.timestamp)

        // 设置颜色指示器
        holder.itemColorIndicator.setBackgroundColor(record.itemColor)

        // Compact rows have a null detailButton and skip this step. The listener is set again on
        // every bind, so a recycled holder opens the dialog for the record it now shows.
        holder.detailButton?.setOnClickListener {
            // 显示记录详情对话框，包含分享按钮
            showRecordDetailDialog(record)
        }
        // Compact rows get no whole-row click listener.
        if (!isFullView) {
            holder.itemView.setOnClickListener(null) // 紧凑视图不需要交互
        }
    }

    override fun getItemCount(): Int = records.size

    /** 添加新的抽奖记录 */
    fun addRecord(record: SpinRecord) {
        // Inserting at index 0 keeps the newest record first. Notifying position 0 shifts the
        // existing rows down by one.
        records.add(0, record) // 添加到列表顶部
        notifyItemInserted(0)
        updateEmptyViewVisibility()
    }

    /** 更新整个记录列表 */
    fun updateRecords(newRecords: List<SpinRecord>) {
        // Copies newRecords into the existing list instead of keeping a reference to it. Nothing
        // is diffed, so notifyDataSetChanged rebinds every row.
        records.clear()
        records.addAll(newRecords)
        notifyDataSetChanged()
        updateEmptyViewVisibility()
    }

    /** 清空所有记录 */
    fun clearRecords() {
        // The size must be read before clear(), because the removal range needs the old count.
        // With an empty list the count is 0 and the notice removes nothing.
        val size = records.size
        records.clear()
        notifyItemRangeRemoved(0, size)
        updateEmptyViewVisibility()
    }

    /** 设置空状态视图 */
    fun setEmptyView(emptyView: TextView) {
        // Visibility is applied at once, so a view attached after records were loaded matches the
        // current count.
        this.emptyView = emptyView
        updateEmptyViewVisibility()
    }

    /** 更新空状态视图的可见性 */
    private fun updateEmptyViewVisibility() {
        // Does nothing until setEmptyView has been called. The view is visible only when the list
        // has zero records.
        emptyView?.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    /** 显示记录详情对话框 */
    private fun showRecordDetailDialog(record: SpinRecord) {
        // The dialog uses the adapter's context, so show() needs a context that can host a window,
        // such as an Activity.
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("记录详情")

        val message = StringBuilder()
        message.append("结果: ${record.itemName}\n\n")
        message.append("时间: ${fullDateFormat.format(record.timestamp)}\n\n")

        // The tarot line is added only when tarotCard is non-null. An empty string still adds a
        // line with no text after the label.
        record.tarotCard?.let { tarotCard -> message.append("塔罗牌: $tarotCard\n") }

        builder.setMessage(message.toString())
        builder.setPositiveButton("关闭", null)
        // The neutral button passes the record bound to this row to onShareClick. Either button
        // closes the dialog.
        builder.setNeutralButton("分享") { _, _ -> onShareClick(record) }
        builder.show()
    }
}
