/*
 * Shows each Item's content in a row with edit and delete buttons, and reports taps as row
 * positions through the two constructor callbacks. The adapter keeps the caller's list by
 * reference, so the owner changes it and notifies the adapter, and getItemCount reads its size
 * live. Each bind attaches new click listeners that carry the position from that bind plus a code:
 * 0 on the edit button, 1 on the delete button.
 */
package com.lanmelio.lucky_wheel_prototype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.data.Item

/**
 * 分组内条目的适配器：每行显示条目内容和编辑/删除按钮，点击时把行位置交给分组适配器。
 */
class GroupItemAdapter(
    private val items: MutableList<Item>,
    private val onEditItemClick: (Int) -> Unit,
    private val onDeleteItemClick: (Int) -> Unit
) : RecyclerView.Adapter<GroupItemAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.contentTextView.text = items[position].content
        // The position is fixed when the row is bound, so after rows are inserted or removed the
        // affected rows must be rebound before taps report the new positions.
        holder.editButton.setOnClickListener(GroupItemAdapterClickListener(this, position, 0))
        holder.deleteButton.setOnClickListener(GroupItemAdapterClickListener(this, position, 1))
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentTextView: TextView = itemView.findViewById(R.id.text_item_content)
        val editButton: ImageButton = itemView.findViewById(R.id.btn_edit_item)
        val deleteButton: ImageButton = itemView.findViewById(R.id.btn_delete_item)
    }

    /**
     * These hand a tap's position to the matching constructor callback. The view argument is never
     * read.
     */
    companion object {
        @JvmStatic
        fun onEditItemClicked(adapter: GroupItemAdapter, position: Int, view: View) = adapter.onEditItemClick(position)

        @JvmStatic
        fun onDeleteItemClicked(adapter: GroupItemAdapter, position: Int, view: View) = adapter.onDeleteItemClick(position)
    }
}
