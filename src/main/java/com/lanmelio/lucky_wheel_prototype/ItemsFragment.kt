/*
 * Shows the user's wheel projects in a list and lets them search, reorder, set a default, delete,
 * rename or add projects. ProjectManager is the store: every change goes through it, then
 * updateProjects reloads `projects` and copies them into `filteredProjects`, the list the adapter
 * draws. The search box narrows `filteredProjects` in place. Swipe-menu state is mirrored from the
 * adapter so outside touches can close the menu. Adding a project is gated by a rewarded ad unless
 * an ad-free period is active. When the store is empty, six preset projects are built and saved.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lanmelio.lucky_wheel_prototype.data.Option
import com.lanmelio.lucky_wheel_prototype.data.Project
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager
import com.lanmelio.lucky_wheel_prototype.game.GameDataManager
import com.lanmelio.lucky_wheel_prototype.utils.AdManager

class ItemsFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var addProjectButton: FloatingActionButton
    private lateinit var searchButton: ImageButton
    private lateinit var searchEditText: EditText
    private lateinit var adapter: ProjectAdapter
    private lateinit var projectManager: ProjectManager

    // 数据管理
    private val projects = mutableListOf<Project>()
    /**
     * Passed by reference to the adapter, so it must only be changed in place (clear/addAll) and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private val filteredProjects = mutableListOf<Project>()

    private var isSearchVisible = false

    // 侧滑状态管理
    private var currentSwipedPosition = -1
    private var isMenuOpen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The outer try returns null only if inflation fails. A failure in the inner block is
        // logged and the view is still returned, possibly half set up.
        return try {
            val view = inflater.inflate(R.layout.fragment_items, container, false)

            // 初始化服务
            try {
                projectManager = ProjectManager(requireContext())

                // 初始化UI组件
                recyclerView = view.findViewById(R.id.groupsRecyclerView)
                addProjectButton = view.findViewById(R.id.addGroupButton)
                searchButton = view.findViewById(R.id.searchButton)
                searchEditText = view.findViewById(R.id.searchEditText)

                // 设置RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(context)
                setupRecyclerView()
                setupSwipeActions()
                setupSearchFunction()

                addProjectButton.setOnClickListener {
                    try {
                        showRewardedAdBeforeAddProject()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("无法显示添加项目对话框")
                    }
                }
                // 预加载激励广告
                AdManager.getInstance().loadRewardedAd(requireContext())

                // 加载数据
                updateProjects()

                Log.d("ItemsFragment", "项目数量: ${projects.size}")
                Log.d("ItemsFragment", "过滤后项目数量: ${filteredProjects.size}")

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ItemsFragment", "初始化异常: ${e.message}")
            }

            view
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun setupRecyclerView() {
        try {
            adapter = ProjectAdapter(
                projects = filteredProjects,
                onStartClick = { project ->
                    startProject(project)
                },
                onEditClick = { project ->
                    navigateToEditProject(project)
                },
                onSwipeMenuClicked = { project, action ->
                    handleSwipeMenuAction(project, action)
                }
            )
            recyclerView.adapter = adapter
            Log.d("ItemsFragment", "RecyclerView和适配器设置完成")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ItemsFragment", "setupRecyclerView异常: ${e.message}")
        }
    }

    private fun setupSwipeActions() {
        try {
            // The adapter reports -1 when its menu closes and a row position when one opens; both
            // flags follow that value.
            adapter.setOnSwipeListener(object : ProjectAdapter.OnSwipeListener {
                override fun onItemSwiped(position: Int) {
                    if (position == -1) {
                        currentSwipedPosition = -1
                        isMenuOpen = false
                    } else {
                        currentSwipedPosition = position
                        isMenuOpen = true
                    }
                }
            })

            recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // When a menu is open, a touch down outside its row only closes it and is
                    // consumed, so it cannot also click another item; the open row's menu
                    // buttons still get their taps.
                    val touchedRow = rv.findChildViewUnder(e.x, e.y)?.let { rv.getChildAdapterPosition(it) }
                    // A touch over empty space gives a null touchedRow, which never equals the
                    // open position, so it also closes the menu.
                    if (isMenuOpen && e.action == MotionEvent.ACTION_DOWN && touchedRow != currentSwipedPosition) {
                        closeSwipeMenu()
                        return true
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })

            Log.d("ItemsFragment", "侧滑功能设置完成")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ItemsFragment", "setupSwipeActions异常: ${e.message}")
        }
    }

    private fun closeSwipeMenu() {
        try {
            if (currentSwipedPosition != -1) {
                // The adapter forgets its open row and rebinds it, which collapses the menu.
                adapter.closeSwipeMenu()
                currentSwipedPosition = -1
                isMenuOpen = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupSearchFunction() {
        try {
            searchButton.setOnClickListener(ItemsClickListener(this, 0))

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs on every edit, including the setText("") done when search is hidden, so the
                // list refilters as the user types.
                override fun afterTextChanged(s: Editable?) {
                    filterProjects(s.toString())
                }
            })

            // The IME search action or an Enter key reruns the same filter, and returning true
            // consumes the event.
            searchEditText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    filterProjects(searchEditText.text.toString())
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matching is case-insensitive substring on the project name or on any option's content. For
     * example, "ktv" lowercases to "ktv" and keeps 团建活动 through its option "KTV". An empty query
     * copies every project back.
     */
    private fun filterProjects(query: String) {
        try {
            if (query.isEmpty()) {
                // 搜索框为空，显示所有项目
                filteredProjects.clear()
                filteredProjects.addAll(projects)
            } else {
                // 根据搜索词过滤项目
                val lowerCaseQuery = query.lowercase()
                filteredProjects.clear()

                projects.forEach { project ->
                    // 搜索项目名称
                    val projectMatch = project.name.lowercase().contains(lowerCaseQuery)

                    // 搜索项目内容
                    val optionsMatch = project.options.any { option ->
                        option.content.lowercase().contains(lowerCaseQuery)
                    }

                    if (projectMatch || optionsMatch) {
                        filteredProjects.add(project)
                    }
                }
            }
            adapter.notifyDataSetChanged()

            // The no-result toast is only for a non-empty query, so clearing the box never shows
            // it.
            if (query.isNotEmpty() && filteredProjects.isEmpty()) {
                showToast("没有找到匹配的结果")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hiding also clears the text and the keyboard. The explicit reset restores the full list even
     * though the cleared text has already triggered a refilter.
     */
    private fun toggleSearchVisibility() {
        try {
            isSearchVisible = !isSearchVisible
            if (isSearchVisible) {
                searchEditText.visibility = View.VISIBLE
                searchEditText.requestFocus()
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
            } else {
                searchEditText.visibility = View.GONE
                searchEditText.setText("")
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                // 恢复显示所有项目
                filteredProjects.clear()
                filteredProjects.addAll(projects)
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each ProjectManager move returns whether anything changed, and only then is the list
     * reloaded and a toast shown. Reloading replaces `filteredProjects` with every project,
     * whatever is in the search box. An unknown action string only closes the menu.
     */
    private fun handleSwipeMenuAction(project: Project, action: String) {
        try {
            val projectId = project.id
            when (action) {
                "move_top" -> {
                    if (projectManager.moveProjectToTop(projectId)) {
                        updateProjects()
                        showToast("已置顶")
                    }
                }
                "move_up" -> {
                    if (projectManager.moveProjectUp(projectId)) {
                        updateProjects()
                        showToast("已上移")
                    }
                }
                "move_down" -> {
                    if (projectManager.moveProjectDown(projectId)) {
                        updateProjects()
                        showToast("已下移")
                    }
                }
                "set_default" -> {
                    if (projectManager.setDefaultProject(projectId)) {
                        updateProjects()
                        showToast("已设为默认项目")
                    }
                }
                "delete" -> {
                    // Deletion only opens the confirmation dialog here; the menu below closes
                    // right away, before the user answers.
                    showDeleteConfirmDialog(project)
                }
            }
            // Runs for every action, so the menu state is reset after any choice.
            closeSwipeMenu()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("操作失败")
        }
    }

    private fun showDeleteConfirmDialog(project: Project) {
        try {
            AlertDialog.Builder(requireContext())
                .setTitle("删除项目")
                .setMessage("确定要删除${project.name}项目吗？此操作不可撤销。")
                .setPositiveButton("删除") { _, _ ->
                    try {
                        // updateProjects runs only when ProjectManager reports the delete
                        // succeeded; otherwise the failure toast is shown.
                        if (projectManager.deleteProject(project.id)) {
                            updateProjects()
                            showToast("项目已删除")
                        } else {
                            showToast("删除失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("删除失败")
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("显示对话框失败")
        }
    }

    /**
     * The ad-free path skips both the rule dialog and the ad. If anything here throws, the catch
     * still opens the edit dialog, so the add flow is not blocked.
     */
    private fun showRewardedAdBeforeAddProject() {
        try {
            if (!isAdded) return

            val adManager = AdManager.getInstance()
            if (adManager.isInAdFreePeriod(requireContext())) {
                val remainingHours = adManager.getRemainingAdFreeHours(requireContext())
                // toInt truncates, so 11.7 remaining hours shows as 11.
                showToast("您已获得12小时免广告特权，剩余 ${remainingHours.toInt()} 小时")
                showEditProjectDialog()
                return
            }

            // The edit dialog opens after the ad either way: onAdClosed follows onRewarded when
            // the ad is watched to the end, so only onAdClosed opens it.
            showAdRuleDialogIfNeeded {
                adManager.showRewardedAd(
                    requireActivity(),
                    onRewarded = {
                        showToast("已获得12小时免广告特权！")
                    },
                    onAdClosed = {
                        showEditProjectDialog()
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showEditProjectDialog()
        }
    }

    /**
     * The rule dialog appears until the user picks "观看广告" once; only that button stores the flag.
     * Cancelling by tapping outside stores nothing, so the dialog returns next time. Any exception
     * falls through to onConfirm.
     */
    private fun showAdRuleDialogIfNeeded(onConfirm: () -> Unit) {
        try {
            if (!isAdded) return

            val prefs = requireContext().getSharedPreferences("AdManagerPrefs", Context.MODE_PRIVATE)
            val hasShownRule = prefs.getBoolean("has_shown_ad_rule", false)

            if (hasShownRule) {
                onConfirm()
                return
            }

            AlertDialog.Builder(requireContext())
                .setTitle("广告观看说明")
                .setMessage(
                    "观看一次激励视频广告后，您将获得12小时的免广告特权。\n\n" +
                            "在免广告期间内，点击'+'添加项目时将不再显示广告。\n\n" +
                            "是否现在观看广告？"
                )
                .setPositiveButton("观看广告") { _, _ ->
                    prefs.edit().putBoolean("has_shown_ad_rule", true).apply()
                    onConfirm()
                }
                .setNegativeButton("稍后", DialogClickListener(this, 0))
                .setCancelable(true)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
            onConfirm()
        }
    }

    /**
     * A position of -1, the default, means add mode. Any other value edits projects[position] of
     * the full list, not the filtered one.
     */
    private fun showEditProjectDialog(position: Int = -1) {
        try {
            if (!isAdded) return

            val dialogView = layoutInflater.inflate(R.layout.dialog_edit_project, null)

            val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
            val nameEditText = dialogView.findViewById<EditText>(R.id.nameEditText)
            val cancelButton = dialogView.findViewById<Button>(R.id.cancelButton)
            val saveButton = dialogView.findViewById<Button>(R.id.saveButton)

            val isAddMode = position == -1
            titleTextView.text = if (isAddMode) "添加项目" else "编辑项目"

            // The name is prefilled only when the index lies inside `projects`.
            if (!isAddMode && position < projects.size) {
                nameEditText.setText(projects[position].name)
            }

            val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(true)
                .create()

            cancelButton.setOnClickListener(AlertDialogClickListener(dialog, 0))

            saveButton.setOnClickListener {
                try {
                    val name = nameEditText.text.toString().trim()

                    // After trimming, a blank name keeps the dialog open with a toast; nothing is
                    // saved.
                    if (name.isEmpty()) {
                        showToast("请输入项目名称")
                        return@setOnClickListener
                    }

                    if (isAddMode) {
                        // 添加新项目
                        val newProject = Project(0, name)
                        projectManager.addProject(newProject)
                    } else {
                        // 更新项目
                        val projectToUpdate = projects[position]
                        projectToUpdate.name = name
                        projectManager.updateProject(projectToUpdate)
                    }

                    // The store is reread before dismissing, so the list reflects what
                    // ProjectManager saved, and the dialog stays open if saving throws.
                    updateProjects()
                    dialog.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("保存失败，请重试")
                }
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("显示对话框失败")
        }
    }

    private fun updateProjects() {
        try {
            // 从ProjectManager获取最新数据
            val latestProjects = projectManager.getProjects()

            // Only an empty store is seeded with the presets by loadSampleData, which saves them
            // over it; a renamed or deleted preset leaves the user's projects as they are.
            if (latestProjects.isEmpty()) {
                Log.d("ItemsFragment", "加载默认预置项目 (7项)")
                loadSampleData()
            } else {
                projects.clear()
                projects.addAll(latestProjects)
                filteredProjects.clear()
                filteredProjects.addAll(projects)
                adapter.notifyDataSetChanged()
                Log.d("ItemsFragment", "数据已更新，项目数量: ${projects.size}")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showToast("加载数据失败")
            Log.e("ItemsFragment", "updateProjects异常: ${e.message}")
        }
    }

    private fun hasDefaultProjects(existingProjects: List<Project>): Boolean {
        val defaultNames = listOf("午餐吃什么", "团建活动", "抽奖活动", "选哪个", "真心话", "大冒险")
        if (existingProjects.size < 6) return false
        val existingNames = existingProjects.map { it.name }
        return defaultNames.all { defaultName -> existingNames.contains(defaultName) }
    }

    /**
     * Builds six presets with positions 0 to 5 in list order. It shows them through the adapter
     * and then saves the whole list, replacing the empty store. Option ids restart at 1 in each
     * project.
     */
    private fun loadSampleData() {
        try {
            projects.clear()

            // 1. 午餐吃什么 - 8个选项
            val project1 = Project(1, "午餐吃什么").apply {
                options.addAll(listOf(
                    Option(1, "麻辣烫", 0xFFE91E63.toInt()),
                    Option(2, "拉面", 0xFF9C27B0.toInt()),
                    Option(3, "盖浇饭", 0xFF5E35B1.toInt()),
                    Option(4, "快餐", 0xFF3F51B5.toInt()),
                    Option(5, "米线", 0xFF2196F3.toInt()),
                    Option(6, "麻辣香锅", 0xFF00BCD4.toInt()),
                    Option(7, "汉堡", 0xFF009688.toInt()),
                    Option(8, "水饺", 0xFF4CAF50.toInt())
                ))
                lastUsed = System.currentTimeMillis()
                position = 0
            }

            // 2. 团建活动 - 12个选项
            val project2 = Project(2, "团建活动").apply {
                options.addAll(listOf(
                    Option(1, "烧烤", 0xFFE91E63.toInt()),
                    Option(2, "KTV", 0xFF9C27B0.toInt()),
                    Option(3, "密室逃脱", 0xFF5E35B1.toInt()),
                    Option(4, "桌游", 0xFF3F51B5.toInt()),
                    Option(5, "爬山", 0xFF2196F3.toInt()),
                    Option(6, "打球", 0xFF00BCD4.toInt()),
                    Option(7, "温泉", 0xFF009688.toInt()),
                    Option(8, "电影", 0xFF4CAF50.toInt()),
                    Option(9, "游泳", 0xFFCDDC39.toInt()),
                    Option(10, "露营", 0xFFFFEB3B.toInt()),
                    Option(11, "自助餐", 0xFFFF9800.toInt()),
                    Option(12, "采摘", 0xFFFF5722.toInt())
                ))
                // 86400000 ms is one day, so the presets get staggered lastUsed values: now, 1
                // day, 10, 15, 20 and 25 days ago.
                lastUsed = System.currentTimeMillis() - 86400000
                position = 1
            }

            // 3. 抽奖活动 - 6个奖项
            val project3 = Project(3, "抽奖活动").apply {
                options.addAll(listOf(
                    Option(1, "一等奖", 0xFFE91E63.toInt()),
                    Option(2, "二等奖", 0xFF9C27B0.toInt()),
                    Option(3, "三等奖", 0xFF5E35B1.toInt()),
                    Option(4, "阳光普照奖", 0xFF3F51B5.toInt()),
                    Option(5, "特别奖", 0xFF2196F3.toInt()),
                    Option(6, "纪念奖", 0xFF00BCD4.toInt())
                ))
                lastUsed = System.currentTimeMillis() - 864000000
                position = 2
            }

            // 4. 选哪个 - 4个选项
            val project4 = Project(4, "选哪个").apply {
                options.addAll(listOf(
                    Option(1, "A", 0xFFE91E63.toInt()),
                    Option(2, "B", 0xFF9C27B0.toInt()),
                    Option(3, "C", 0xFF5E35B1.toInt()),
                    Option(4, "D", 0xFF3F51B5.toInt())
                ))
                lastUsed = System.currentTimeMillis() - 1296000000
                position = 3
            }

            // 5. 真心话 - 加载10条初始数据
            val truthOptions = GameDataManager.INSTANCE
                .getAllTruthQuestions().take(10)
            val project5 = Project(5, "真心话").apply {
                options.addAll(truthOptions.mapIndexed { index, content ->
                    Option(index + 1, content, 0xFFE91E63.toInt() + index * 100000)
                })
                lastUsed = System.currentTimeMillis() - 1728000000
                position = 4
            }

            // 6. 大冒险 - 加载10条初始数据
            val dareOptions = GameDataManager.INSTANCE
                .getAllDareActions().take(10)
            val project6 = Project(6, "大冒险").apply {
                options.addAll(dareOptions.mapIndexed { index, content ->
                    Option(index + 1, content, 0xFF9C27B0.toInt() + index * 100000)
                })
                lastUsed = System.currentTimeMillis() - 2160000000L
                position = 5
            }

            // 添加到列表
            projects.add(project1)
            projects.add(project2)
            projects.add(project3)
            projects.add(project4)
            projects.add(project5)
            projects.add(project6)

            // 设置默认项目
            project1.isDefault = true

            filteredProjects.clear()
            filteredProjects.addAll(projects)
            adapter.notifyDataSetChanged()

            // 保存数据
            projectManager.saveProjects(projects)

            Log.d("ItemsFragment", "默认预置项目已加载，项目数量: ${projects.size}")

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ItemsFragment", "loadSampleData异常: ${e.message}")
        }
    }

    /**
     * Usage is recorded before navigating. If the host activity is not MainActivity, the usage
     * update still happens but no navigation occurs.
     */
    private fun startProject(project: Project) {
        try {
            // 更新项目使用时间
            projectManager.updateProjectUsage(project.id)

            // 跳转到转盘并自动加载该项目
            (activity as? MainActivity)?.navigateToWheelWithProject(project.id)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("启动项目失败")
        }
    }

    private fun navigateToEditProject(project: Project) {
        try {
            // The editor gets only the project id under "project_id"; changes it makes are picked
            // up by the reload in onResume.
            val intent = Intent(context, EditProjectActivity::class.java).apply {
                putExtra("project_id", project.id)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("跳转到编辑页面失败")
        }
    }

    /**
     * Reloads from ProjectManager each time the fragment returns, so edits from
     * EditProjectActivity appear. On first display this follows the load already done in
     * onCreateView.
     */
    override fun onResume() {
        try {
            super.onResume()
            updateProjects()
            AdManager.getInstance().loadRewardedAd(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skips the toast when the fragment is detached, which can happen when ad or dialog callbacks
     * arrive late.
     */
    internal fun showToast(message: String) {
        try {
            if (isAdded) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Static entry points that take the fragment or dialog explicitly and forward to its
         * private members.
         */
        @JvmStatic
        fun onSearchButtonClick(fragment: ItemsFragment, view: View) = fragment.toggleSearchVisibility()

        @JvmStatic
        fun onAddProjectClick(fragment: ItemsFragment, view: View) = fragment.showRewardedAdBeforeAddProject()

        @JvmStatic
        fun onEditCancelClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onAdRuleDeferClick(fragment: ItemsFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.showEditProjectDialog()
        }
    }
}
