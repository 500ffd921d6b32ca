/*
 * Binds a mutable list of groups to RecyclerView rows, each showing the group name, three action
 * buttons and a nested list of that group's items. Row buttons and nested item callbacks report
 * positions back through the constructor callbacks, so the adapter itself never decides what add,
 * edit or delete mean. The mutators below change the shared list and then send the matching notify
 * call; changes made to the list any other way appear only after a notify call. An item change
 * rebinds its whole group row, and that rebind builds a fresh nested adapter.
 */
package com.lanmelio.lucky_wheel_prototype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.data.Group
import com.lanmelio.lucky_wheel_prototype.data.Item

/**
 * 分组适配器
 * 
 * 负责将分组数据显示在RecyclerView中，并处理分组和条目的各种操作。
 * 每个分组项包含分组名称、添加条目按钮、编辑/删除按钮以及条目列表。
 */
class GroupAdapter(
    private val groups: MutableList<Group>,
    private val onAddItemClick: (Int) -> Unit,
    private val onEditGroupClick: (Int) -> Unit,
    private val onDeleteGroupClick: (Int) -> Unit,
    private val onEditItemClick: (groupPosition: Int, itemPosition: Int) -> Unit,
    private val onDeleteItemClick: (groupPosition: Int, itemPosition: Int) -> Unit
) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group, parent, false)
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        // The listeners capture this bind-time position, so removeGroup rebinds the rows it
        // shifts; callers still range-check it, as the update and remove methods here do.
        try {
            // 设置分组名称
            holder.groupNameTextView.text = group.name
            
            // 设置按钮点击事件
            holder.addItemButton.setOnClickListener(GroupAdapterClickListener(this, position, 0))
            holder.editGroupButton.setOnClickListener(GroupAdapterClickListener(this, position, 1))
            holder.deleteGroupButton.setOnClickListener(GroupAdapterClickListener(this, position, 2))
            
            // 设置条目列表
            val itemsAdapter = GroupItemAdapter(
                group.items,
                onEditItemClick = { itemPos -> onEditItemClick(position, itemPos) },
                onDeleteItemClick = { itemPos -> onDeleteItemClick(position, itemPos) }
            )
            
            holder.itemsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = itemsAdapter
            }
        } catch (e: Exception) {
            // Bind errors are printed and swallowed, so a row may stay partly bound instead of
            // failing the whole list.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = groups.size

    /**
     * 更新分组数据并刷新整个列表
     */
    fun updateGroups(newGroups: List<Group>) {
        // This refills the list the adapter was given, so the caller's own list changes too;
        // newGroups is copied first, as it may be that same list.
        val items = newGroups.toList()
        groups.clear()
        groups.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 添加新分组并通知变化
     */
    fun addGroup(group: Group) {
        groups.add(group)
        // The group is appended, so after the add its index is size - 1, e.g. 3 when the list now
        // holds four groups.
        notifyItemInserted(groups.size - 1)
    }

    /**
     * 更新指定位置的分组
     */
    fun updateGroup(position: Int, group: Group) {
        // Out-of-range positions are ignored silently; for example, 3 on a two-group list changes
        // nothing and sends no notify.
        if (position in 0 until groups.size) {
            groups[position] = group
            notifyItemChanged(position)
        }
    }

    /**
     * 删除指定位置的分组
     */
    fun removeGroup(position: Int) {
        if (position in 0 until groups.size) {
            groups.removeAt(position)
            // Rows after it are rebound too, so their listeners take their new positions.
            notifyItemRemoved(position)
            // With 5 groups, removing index 1 leaves 4, so rows 1 to 3 (count 4 - 1 = 3) are
            // rebound.
            notifyItemRangeChanged(position, groups.size - position)
        }
    }

    /**
     * 向指定分组添加条目
     */
    fun addItem(groupPosition: Int, item: Item) {
        if (groupPosition in 0 until groups.size) {
            // The item is added in place to the same Group object this list holds, so anyone
            // sharing that Group sees the new item too.
            groups[groupPosition].items.add(item)
            notifyItemChanged(groupPosition)
        }
    }

    /**
     * 更新指定分组的条目
     */
    fun updateItem(groupPosition: Int, itemPosition: Int, item: Item) {
        // Because && short-circuits, the item range check runs only after groupPosition is known
        // to be valid, so groups[groupPosition] cannot be out of range here.
        if (groupPosition in 0 until groups.size && 
            itemPosition in 0 until groups[groupPosition].items.size) {
            groups[groupPosition].items[itemPosition] = item
            notifyItemChanged(groupPosition)
        }
    }

    /**
     * 从指定分组删除条目
     */
    fun removeItem(groupPosition: Int, itemPosition: Int) {
        if (groupPosition in 0 until groups.size && 
            itemPosition in 0 until groups[groupPosition].items.size) {
            groups[groupPosition].items.removeAt(itemPosition)
            // Removing an item rebinds only its group row; the other groups keep their rows and
            // positions.
            notifyItemChanged(groupPosition)
        }
    }

    companion object {
        @JvmStatic
        fun onAddItemClicked(adapter: GroupAdapter, position: Int, view: View) = adapter.onAddItemClick(position)

        @JvmStatic
        fun onEditGroupClicked(adapter: GroupAdapter, position: Int, view: View) = adapter.onEditGroupClick(position)

        @JvmStatic
        fun onDeleteGroupClicked(adapter: GroupAdapter, position: Int, view: View) = adapter.onDeleteGroupClick(position)
    }

    /**
     * 分组视图持有者
     */
    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up once when the holder is created and are then reused on every
         * bind of this holder.
         */
        val groupNameTextView: TextView = itemView.findViewById(R.id.text_group_name)
        val addItemButton: ImageButton = itemView.findViewById(R.id.btn_add_item)
        val editGroupButton: ImageButton = itemView.findViewById(R.id.btn_edit_group)
        val deleteGroupButton: ImageButton = itemView.findViewById(R.id.btn_delete_group)
        val itemsContainer: LinearLayout = itemView.findViewById(R.id.container_items)
        val itemsRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_items)
    }
}
