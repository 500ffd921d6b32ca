/*
 * Turns a list of Project records into RecyclerView cards, each showing the name, option count, a
 * relative last-used time and a star when the project is the default. Binding wires three things:
 * an expand button that lazily fills a nested options list, seven buttons that report back through
 * the constructor callbacks, and a touch listener that lets the card be dragged left to uncover
 * the action buttons. The swiped-row index is shared state: the touch handler sets or clears it,
 * each bind reads it to place the card, and closeSwipeMenu clears it and rebinds that row.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmelio.lucky_wheel_prototype.data.Project

/**
 * The shown code invokes these callbacks from the companion functions below: the first two receive
 * the project, and the third also receives an action key such as "move_up" or "delete".
 */
class ProjectAdapter(
    private val projects: List<Project>,
    private val onStartClick: (Project) -> Unit,
    private val onEditClick: (Project) -> Unit,
    private val onSwipeMenuClicked: (Project, String) -> Unit
) : RecyclerView.Adapter<ProjectAdapter.ViewHolder>() {

    // 跟踪当前哪个项目被滑动了
    private var swipedPosition = -1
    // 滑动距离阈值(滑动多少距离才显示菜单)
    private var swipeThreshold = 0.3f
    // 滑动监听器
    private var swipeListener: OnSwipeListener? = null

    /**
     * Finds every child view once per inflated row, so later binds of the recycled holder only set
     * values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val nameTextView: TextView = itemView.findViewById(R.id.text_project_name)
        val lastUsedTextView: TextView = itemView.findViewById(R.id.text_last_used)
        val optionsCountTextView: TextView = itemView.findViewById(R.id.text_options_count)
        val expandButton: ImageButton = itemView.findViewById(R.id.btn_expand_options)
        val editButton: ImageButton = itemView.findViewById(R.id.btn_edit_project)
        val startButton: Button = itemView.findViewById(R.id.btn_start)
        
        // 选项容器
        val optionsContainer: LinearLayout = itemView.findViewById(R.id.container_options)
        /**
         * Nested list filled by setupOptionsExpandCollapse on the first expansion after each bind.
         */
        val optionsRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_options)
        
        // 右侧操作按钮
        val moveUpButton: Button = itemView.findViewById(R.id.btn_move_up)
        val moveDownButton: Button = itemView.findViewById(R.id.btn_move_down)
        val moveTopButton: Button = itemView.findViewById(R.id.btn_move_top)
        val setDefaultButton: Button = itemView.findViewById(R.id.btn_set_default)
        val deleteButton: Button = itemView.findViewById(R.id.btn_delete)
    }

    /**
     * Receives the row index left open after a drag, or -1 when a drag closes the row that was
     * open; closeSwipeMenu does not call it.
     */
    interface OnSwipeListener {
        fun onItemSwiped(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_project_with_swipe, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val project = projects[position]
        // Any exception while binding is printed and swallowed, leaving the row with whatever was
        // set before the failure.
        try {
            // 设置项目名称和选项数量
            holder.nameTextView.text = project.name
            holder.optionsCountTextView.text = "${project.optionsCount}个选项"
            
            // 格式化上次使用时间
            holder.lastUsedTextView.text = formatLastUsedTime(project.lastUsed, holder.itemView.context)

            // 如果是默认项目，添加标记
            if (project.isDefault) {
                // Places the star on the end (right) side of the name at its intrinsic size.
                holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, 
                    ContextCompat.getDrawable(holder.itemView.context, 
                        android.R.drawable.btn_star_big_on),
                    null
                )
            } else {
                // Cleared explicitly because a recycled holder may still carry the star from a
                // default project.
                holder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            
            // 设置选项展开/收起功能
            setupOptionsExpandCollapse(holder, project)
            
            // 设置编辑按钮点击事件
            holder.editButton.setOnClickListener(ProjectAdapterClickListener(this, project, 0))
            
            // 设置开始按钮点击事件
            holder.startButton.setOnClickListener(ProjectAdapterClickListener(this, project, 1))
            
            // 设置右侧操作按钮点击事件
            holder.moveUpButton.setOnClickListener(ProjectAdapterClickListener(this, project, 2))
            // Every button gets a new listener built from this adapter, the bound project and its
            // own code, 0 for edit through 6 for delete; rebinding replaces the old listener.
            holder.moveDownButton.setOnClickListener(ProjectAdapterClickListener(this, project, 3))
            holder.moveTopButton.setOnClickListener(ProjectAdapterClickListener(this, project, 4))
            holder.setDefaultButton.setOnClickListener(ProjectAdapterClickListener(this, project, 5))
            holder.deleteButton.setOnClickListener(ProjectAdapterClickListener(this, project, 6))
            
            // 检查并处理滑动状态
            handleSwipeState(holder, position)
            
            // 设置触摸监听器实现左滑功能
            holder.cardView.setOnTouchListener { view, event ->
                handleCardTouchEvent(view, event, holder, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null timestamp yields the not-used label. Otherwise DateUtils phrases the gap to now at
     * minute resolution in abbreviated form, for example five minutes ago, and a formatting
     * failure falls back to an unknown label.
     */
    private fun formatLastUsedTime(lastUsed: Long?, context: Context): String {
        return if (lastUsed == null) {
            "尚未使用"
        } else {
            try {
                val now = System.currentTimeMillis()
                return "上次使用: " + DateUtils.getRelativeTimeSpanString(
                    lastUsed, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
                "上次使用: 未知"
            }
        }
    }
    
    /**
     * Called on every bind because holders are reused: the remembered row is pushed to its open
     * offset and any other row is put back at x = 0.
     */
    private fun handleSwipeState(holder: ViewHolder, position: Int) {
        try {
            if (position == swipedPosition) {
                // 保持该项目处于滑动状态
                val cardWidth = holder.cardView.width
                if (cardWidth > 0) {
                    // With a 500 px card this sets x to -400; a card not yet laid out has width 0
                    // and is left where it is.
                    holder.cardView.x = -cardWidth * 0.8f
                }
            } else {
                // 复位其他项目
                holder.cardView.x = 0f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drives the drag by moving the card's x directly; returning true on DOWN claims the gesture
     * so that MOVE, UP and CANCEL reach this handler.
     */
    private fun handleCardTouchEvent(view: View, event: MotionEvent, holder: ViewHolder, position: Int): Boolean {
        try {
            val cardWidth = holder.cardView.width
            val startX = holder.cardView.x
            // The open position is 80% of the width to the left, e.g. -400 for a 500 px card.
            val maxSwipe = -cardWidth * 0.8f // 最大滑动距离
            
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始位置
                    view.tag = event.rawX
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 计算滑动距离
                    val startRawX = view.tag as Float
                    // The tag holds the rawX of the previous event, so deltaX is the motion since
                    // then and is added to the card's current x.
                    val deltaX = event.rawX - startRawX
                    
                    // 允许滑动，但有限制
                    val newX = Math.max(maxSwipe, startX + deltaX)
                    // Clamps x to [maxSwipe, 0]: the card never moves right of its resting place
                    // nor past the open offset.
                    holder.cardView.x = Math.min(0f, newX)
                    
                    // 更新起始位置用于下一次计算
                    view.tag = event.rawX
                    return true
                }
                // With swipeThreshold 0.3 and a 500 px card the cut-off is 150 px. Released at x =
                // -120, the card animates back to 0; released at -200, it animates to -400 and
                // this row becomes the open one.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 根据滑动距离决定是固定滑动状态还是恢复原位
                    if (Math.abs(holder.cardView.x) < cardWidth * swipeThreshold) {
                        // 不够滑动阈值，复位
                        holder.cardView.animate().x(0f).setDuration(200).start()
                        
                        // Only clears the shared index when the row being closed is the one
                        // recorded as open.
                        if (position == swipedPosition) {
                            swipedPosition = -1
                            swipeListener?.onItemSwiped(-1)
                        }
                    } else {
                        // 超过阈值，保持滑动状态并显示菜单
                        holder.cardView.animate().x(maxSwipe).setDuration(200).start()
                        // Only one index is kept, so opening this row replaces any earlier one in
                        // swipedPosition.
                        swipedPosition = position
                        swipeListener?.onItemSwiped(position)
                    }
                    return true
                }
                else -> return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun setupOptionsExpandCollapse(holder: ViewHolder, project: Project) {
        // A recycled row starts collapsed, without the options of the project it showed before.
        holder.optionsContainer.visibility = View.GONE
        holder.expandButton.setImageResource(android.R.drawable.arrow_down_float)
        // Dropping the adapter makes the first-expansion check in the click handler true again for
        // this bind.
        holder.optionsRecyclerView.adapter = null
        holder.expandButton.setOnClickListener {
            try {
                // Current visibility decides the toggle; onBindViewHolder resets it for each row.
                val isExpanded = holder.optionsContainer.visibility == View.VISIBLE
                
                // 切换选项面板的可见性
                holder.optionsContainer.visibility = if (isExpanded) View.GONE else View.VISIBLE
                
                // 切换展开/收起按钮的图标
                holder.expandButton.setImageResource(
                    if (isExpanded) android.R.drawable.arrow_down_float 
                    else android.R.drawable.arrow_up_float
                )
                
                // 只有在第一次展开时才加载选项
                if (!isExpanded && holder.optionsRecyclerView.adapter == null) {
                    // Built once per bind on first expand; collapsing keeps it, so expanding again
                    // reuses the same nested adapter.
                    val optionsAdapter = OptionAdapter(project.options)
                    holder.optionsRecyclerView.adapter = optionsAdapter
                    holder.optionsRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    override fun getItemCount() = projects.size
    
    // 更新项目列表（仅当列表可修改时）
    fun updateProjects(newProjects: List<Project>) {
        (projects as? MutableList<Project>)?.let {
            // Copied first because newProjects may be the very list held here, which clear() would
            // otherwise empty before addAll.
            val items = newProjects.toList()
            it.clear()
            it.addAll(items)
        }
        // Rebinds every row, whether or not the cast above succeeded.
        notifyDataSetChanged()
    }
    
    // 添加新项目（仅当列表可修改时）
    fun addProject(project: Project) {
        (projects as? MutableList<Project>)?.add(project)
        // After the add, size - 1 is the new item's index: e.g. 3 items become 4 and position 3 is
        // reported.
        notifyItemInserted(projects.size - 1)
    }
    
    // 设置滑动监听器
    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.swipeListener = listener
    }

    // 关闭已打开的侧滑菜单：忘掉打开的行并重新绑定它，使卡片回到原位
    fun closeSwipeMenu() {
        val position = swipedPosition
        // Cleared before notifying, so the rebind's handleSwipeState sees no open row and sets the
        // card to x = 0.
        swipedPosition = -1
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    companion object {
        /**
         * Each function forwards to a constructor callback; the five menu actions are told apart
         * only by their string key.
         */
        @JvmStatic
        fun onEditButtonClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onEditClick(project)

        @JvmStatic
        fun onStartButtonClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onStartClick(project)

        @JvmStatic
        fun onMoveUpClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onSwipeMenuClicked(project, "move_up")

        @JvmStatic
        fun onMoveDownClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onSwipeMenuClicked(project, "move_down")

        @JvmStatic
        fun onMoveTopClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onSwipeMenuClicked(project, "move_top")

        @JvmStatic
        fun onSetDefaultClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onSwipeMenuClicked(project, "set_default")

        @JvmStatic
        fun onDeleteClick(adapter: ProjectAdapter, project: Project, view: View) = adapter.onSwipeMenuClicked(project, "delete")
    }
}
