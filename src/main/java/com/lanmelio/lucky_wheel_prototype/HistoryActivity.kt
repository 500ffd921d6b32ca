/*
 * Lists the spin history and shows an empty-state view when there is none. initializeActivity sets
 * up a toolbar with an up arrow, reads the history once from WheelDataManager and passes it to the
 * private HistoryAdapter. Each row shows the result name, the app name as the project label and
 * the formatted time. The list is not reloaded while the page stays open.
 */
package com.lanmelio.lucky_wheel_prototype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.databinding.ItemHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 历史记录页面（侧边抽屉“历史记录”）：列出转盘的抽取历史，最新的在前。
 */
class HistoryActivity : BaseActivity() {

    override fun initializeActivity() {
        setContentView(R.layout.activity_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.history_records)

        val history = WheelDataManager(this).getSpinHistory()
        // Only the placeholder's visibility depends on the history. The RecyclerView is set up
        // either way and simply has zero rows when the list is empty.
        findViewById<View>(R.id.empty_view)!!.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        val recyclerView = findViewById<RecyclerView>(R.id.history_recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Every row shows the same label, the app name resolved once here, whatever project the
        // spin came from.
        recyclerView.adapter = HistoryAdapter(history, getString(R.string.app_name))
    }

    private class HistoryAdapter(
        private val history: List<SpinResult>,
        private val projectLabel: String
    ) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

        /**
         * One formatter serves all rows, using the device locale, a 24-hour clock and minute
         * precision. Bindings run on the main thread, so the instance is never shared across
         * threads.
         */
        private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

        class ViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = history.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val result = history[position]
            holder.binding.resultText.text = result.itemName
            holder.binding.projectName.text = projectLabel
            // timestamp is read as milliseconds since the epoch, which is what Date(Long) expects.
            holder.binding.dateTime.text = dateFormat.format(Date(result.timestamp))
        }
    }
}
