/*
 * Runs a spinning-wheel screen. It builds the view, wires a wheel view, spin and create buttons, a
 * tarot switch and a two-row record list, and keeps wheel items in WheelDataManager and spin
 * history in SpinRecordManager. A spin starts in onSpinButtonClicked or spinToItemId: each locks
 * the spin button through isSpinning and asks the wheel to rotate to an index, and the wheel's
 * selection listener later shows the result, optionally draws a tarot card, speaks and saves it,
 * and unlocks the button. loadProject copies a ProjectManager project into the data manager, and
 * the default project is loaded when the view is created and on resume. Most methods catch and
 * print exceptions and check lateinit fields or isAdded before touching views or the context.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager
import com.lanmelio.lucky_wheel_prototype.sound.SoundManager
import com.lanmelio.lucky_wheel_prototype.utils.TtsManager
import java.util.Date
import kotlin.random.Random

class WheelFragment : Fragment() {

    // UI 组件
    private lateinit var luckyWheel: LuckyWheelView
    /**
     * Disabled and dimmed to alpha 0.5 while isSpinning is true, and restored to enabled with
     * alpha 1.0 when the wheel reports a selection or a spin attempt throws.
     */
    private lateinit var spinButton: FloatingActionButton
    private lateinit var createButton: FloatingActionButton
    private lateinit var resultTextView: TextView
    private lateinit var projectTitleTextView: TextView
    private lateinit var tarotSwitch: Switch
    private lateinit var recordsRecyclerView: RecyclerView
    /**
     * A TextView used as a button that opens the all-records dialog.
     */
    private lateinit var viewAllRecordsButton: TextView

    // 数据管理
    private lateinit var dataManager: WheelDataManager
    /**
     * Feeds both the two-row recent list and the full list in the all-records dialog, and receives
     * a new record after each selected result.
     */
    private lateinit var recordManager: SpinRecordManager
    private lateinit var soundManager: SoundManager

    // TTS管理器
    private var ttsManager: TtsManager? = null

    // 当前项目名称
    private var currentProjectName: String? = null

    // 状态
    private var isSpinning = false
    /**
     * Mirrors the switch and the "enable_tarot" preference; the selection listener reads it to
     * decide whether a card is drawn and whether the result text gets the "结果：" prefix.
     */
    private var isTarotEnabled = false
    /**
     * loadProject sets this for every project it loads, including the default one loaded from
     * onCreateView, so after any successful load onResume no longer runs the default-project
     * check.
     */
    private var isUserSelectedProject = false  // 添加标志位，区分用户选择的项目还是默认项目

    // 显示的最近记录条数
    private val DISPLAY_RECORD_COUNT = 2

    // 记录适配器
    private lateinit var recordAdapter: SpinRecordAdapter

    // 中文塔罗牌名称
    private val tarotCards = listOf(
        "愚者 - 新的开始，冒险，自由",
        "魔术师 - 创造力，意志力，技能",
        "女祭司 - 直觉，内在智慧，神秘",
        "女皇 - 丰收，母性，创造",
        "皇帝 - 权威，领导力，控制",
        "教皇 - 传统，指导，信仰",
        "恋人 - 爱情，选择，和谐",
        "战车 - 成功，决心，控制",
        "力量 - 勇气，耐心，影响力",
        "隐士 - 反思，内心搜索，孤独",
        "命运之轮 - 变化，命运，周期",
        "正义 - 公正，平衡，真理",
        "倒吊人 - 牺牲，新视角，等待",
        "死神 - 结束，变化，转变",
        "节制 - 平衡，调和，适度",
        "恶魔 - 物质主义，欲望，束缚",
        "塔 - 突变，混乱，启示",
        "星星 - 希望，信心，目的",
        "月亮 - 幻觉，恐惧，不确定性",
        "太阳 - 成功，喜悦，活力",
        "审判 - 重生，内心呼唤，绝对",
        "世界 - 完成，整合，成就"
    )

    // 获取随机塔罗牌
    private fun getRandomTarotCard(): String {
        // Random.nextInt(size) returns 0 to 21 for the 22 cards, so the index always lands inside
        // the list; the plain fallback string is returned only if something throws.
        return try {
            val randomIndex = Random.nextInt(tarotCards.size)
            tarotCards[randomIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            "塔罗牌"
        }
    }

    // 获取用户偏好设置
    private fun getUserPreference(key: String, defaultValue: Boolean): Boolean {
        return try {
            // requireContext throws once the fragment is detached, so the default value is
            // returned instead; the file name "tarot_prefs" must match the one used in
            // saveUserPreference.
            if (isAdded) {
                val sharedPref = requireContext().getSharedPreferences("tarot_prefs", Context.MODE_PRIVATE)
                sharedPref.getBoolean(key, defaultValue)
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    // 加载默认项目
    internal fun loadDefaultProjectIfNeeded() {
        try {
            // dataManager is assigned only in onCreateView, so calls that arrive before the view
            // exists return without doing anything.
            if (!this::dataManager.isInitialized) {
                return
            }

            val context = getContext() ?: return
            val defaultProject = ProjectManager(context).getDefaultProject()

            if (defaultProject != null) {
                // 检查当前是否已经加载了默认项目
                Log.d("WheelFragment", "找到默认项目: ${defaultProject.name}")

                // 检查当前选中的项目是否是默认项目
                val currentItems = dataManager.getItems()
                // The match is by project name, not id, against the name set by loadProject or by
                // adding an item.
                val isDefaultProjectLoaded = currentProjectName == defaultProject.name

                // A reload happens unless both conditions hold; for example, a name that matches
                // while the data manager holds no items still triggers loadProject.
                if (currentItems.isNotEmpty() && isDefaultProjectLoaded) {
                    // 已经加载了这个默认项目，不需要重新加载
                    Log.d("WheelFragment", "默认项目已经加载: ${defaultProject.name}")
                } else {
                    // 加载默认项目
                    Log.d("WheelFragment", "加载默认项目到转盘: ${defaultProject.name}")
                    loadProject(defaultProject.id)
                }
            } else {
                Log.d("WheelFragment", "没有找到默认项目")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("WheelFragment", "加载默认项目失败", e)
        }
    }

    // 加载最近记录
    private fun loadRecentRecords() {
        try {
            // Fetches at most DISPLAY_RECORD_COUNT (2) records and replaces the adapter's rows
            // with them.
            val recentRecords = recordManager.getRecentRecords(DISPLAY_RECORD_COUNT)
            recordAdapter.updateRecords(recentRecords)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a random spin: the data manager chooses the result, and the matching wheel index is
     * animated; the result itself is handled later by the wheel's selection listener set in
     * onCreateView, which also unlocks the button.
     */
    private fun onSpinButtonClicked() {
        try {
            if (!this::dataManager.isInitialized || !this::luckyWheel.isInitialized) {
                return
            }

            val items = dataManager.getItems()

            if (items.isEmpty()) {
                showToast("请先添加项目")
                return
            }

            // 锁定按钮
            isSpinning = true
            if (this::spinButton.isInitialized) {
                spinButton.isEnabled = false
                spinButton.alpha = 0.5f
            }
            if (this::resultTextView.isInitialized) {
                resultTextView.text = "旋转中..."
            }

            // 播放旋转中音效
            if (this::soundManager.isInitialized) {
                soundManager.playWheelSpinSound()
            }

            // 随机旋转到某个项目
            val spinResult = dataManager.spinWheel()
            // rotateWheelTo takes a list position, not an item id, so the chosen itemId is
            // searched in items; for example, ids [3, 7, 9] with itemId 7 give index 1.
            if (spinResult != null) {
                // 找到对应项目的索引
                var targetIndex = -1
                for (i in items.indices) {
                    if (items[i].id == spinResult.itemId) {
                        targetIndex = i
                        break
                    }
                }

                // When the chosen id is not in the current list, a random position from 0 to
                // items.size - 1 is used instead.
                if (targetIndex != -1) {
                    luckyWheel.rotateWheelTo(targetIndex)
                } else {
                    // 如果找不到项目，使用随机旋转
                    val randomIndex = Random.nextInt(items.size)
                    luckyWheel.rotateWheelTo(randomIndex)
                }
            }
        } catch (e: Exception) {
            // Only the button and flag are restored here; the result text keeps "旋转中..." until the
            // next update.
            e.printStackTrace()

            // 恢复按钮
            isSpinning = false
            if (this::spinButton.isInitialized) {
                spinButton.isEnabled = true
                spinButton.alpha = 1.0f
            }
        }
    }

    /**
     * Stamps the record with the current time; tarotCard is null when tarot mode is off, which
     * shareRecord uses to omit the tarot line.
     */
    private fun saveSpinRecord(item: LuckyItem, tarotCard: String?) {
        try {
            // 生成记录ID
            val recordId = recordManager.generateRecordId()

            // 创建记录
            val record = SpinRecord(
                id = recordId,
                itemId = item.id,
                itemName = item.name,
                itemColor = item.color,
                timestamp = Date(),
                tarotCard = tarotCard
            )

            // Storing first and then reloading the recent list makes the new record appear among
            // the two shown rows.
            recordManager.addRecord(record)

            // 更新最近记录列表
            loadRecentRecords()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveUserPreference(key: String, value: Boolean) {
        try {
            if (!isAdded) {
                return
            }
            // apply() writes the change in the background without blocking the click handler.
            val sharedPref = requireContext().getSharedPreferences("tarot_prefs", Context.MODE_PRIVATE)
            sharedPref.edit().putBoolean(key, value).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the two-row recent list inside onCreateView; recordsRecyclerView must already be
     * assigned because its root view is searched for the empty-state text.
     */
    private fun setupRecordsList() {
        try {
            // 设置适配器并传递空视图（onCreateView 中 getView() 仍为 null，从列表所在的布局查找）
            val emptyViewText = recordsRecyclerView.rootView.findViewById<TextView>(R.id.emptyRecordsText)

            // Tapping a recent record shares it through the system share sheet.
            recordAdapter = SpinRecordAdapter(requireContext()) { record ->
                // 记录点击回调 - 分享记录
                shareRecord(record)
            }

            // 设置空视图（在初始化时传递）
            if (emptyViewText != null) {
                recordAdapter.setEmptyView(emptyViewText)
            }

            recordsRecyclerView.adapter = recordAdapter
            // Any recent records already stored are shown as soon as the list is set up.
            recordsRecyclerView.layoutManager = LinearLayoutManager(recordsRecyclerView.context)

            // 加载记录
            loadRecentRecords()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareRecord(record: SpinRecord) {
        try {
            // For an item named "Pizza" with no card, the text is the draw line followed by a
            // blank line and the app line; a stored card adds one interpretation line in between.
            val message = buildString {
                append("我在幸运转盘中抽到了：${record.itemName}")
                if (record.tarotCard != null) {
                    append("\n塔罗牌解读：${record.tarotCard}")
                }
                append("\n\n来自幸运转盘App")
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            // The chooser lets the user pick the receiving app; failure to start it falls to the
            // toast below.
            startActivity(Intent.createChooser(shareIntent, "分享记录"))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("分享失败")
        }
    }

    /**
     * The dialog is created before the adapter so the adapter's click lambda can dismiss it after
     * sharing a record.
     */
    private fun showAllRecordsDialog() {
        try {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle("所有记录")
                .setPositiveButton("关闭", null)
                .setNegativeButton("清空记录") { _, _ ->
                    showConfirmClearRecordsDialog()
                }
                .create()

            // Uses its own RecyclerView and adapter filled with every stored record, separate from
            // the two-row recent list.
            val recyclerView = RecyclerView(requireContext())
            val allRecords = recordManager.getAllRecords()

            // 创建带空视图的适配器
            val adapter = SpinRecordAdapter(requireContext(), allRecords.toMutableList()) { record ->
                shareRecord(record)
                // 点击后关闭对话框
                dialog.dismiss()
            }

            // 创建空视图
            val emptyView = TextView(requireContext()).apply {
                text = "暂无记录~"
                gravity = Gravity.CENTER
                setPadding(16, 16, 16, 16)
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.gray))
            }

            // 设置空视图
            adapter.setEmptyView(emptyView)

            // 添加到容器
            val container = FrameLayout(requireContext())
            // The list and the empty-state text overlap in the same FrameLayout; the adapter
            // receives the text view through setEmptyView.
            container.addView(recyclerView)
            container.addView(emptyView)

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // The view is attached to the already-created dialog before it is shown.
            dialog.setView(container)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("无法显示记录")
        }
    }

    /**
     * Clears stored records and the recent-list adapter together so the screen shows no leftover
     * rows; unlike most methods here it has no try block.
     */
    private fun showConfirmClearRecordsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("确认清空")
            .setMessage("确定要清空所有记录吗？此操作不可撤销。")
            .setPositiveButton("确定") { _, _ ->
                recordManager.clearAllRecords()
                recordAdapter.clearRecords()
                showToast("已清空所有记录")
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showCreateItemDialog() {
        try {
            if (!isAdded) {
                return
            }

            // Inflated with a null parent because the AlertDialog becomes its container through
            // setView.
            val dialogView = layoutInflater.inflate(R.layout.dialog_edit_item, null)

            // 设置标题
            val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
            titleTextView.text = "添加选项"

            val nameEditText = dialogView.findViewById<TextInputEditText>(R.id.nameEditText)

            nameEditText.hint = "选项名称"

            val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(true)
                .create()

            dialogView.findViewById<Button>(R.id.cancelButton).setOnClickListener(AlertDialogClickListener(dialog, 1))

            dialogView.findViewById<Button>(R.id.saveButton).setOnClickListener {
                try {
                    // The name is trimmed, so input of only spaces counts as empty and is rejected
                    // below.
                    val name = nameEditText.text.toString().trim()

                    if (name.isEmpty()) {
                        showToast("请输入选项名称")
                        return@setOnClickListener
                    }

                    // 随机分配颜色
                    val color = ColorUtils.getRandomColor()

                    // 使用数据管理器添加项目
                    dataManager.addItem(name, color)

                    // 更新项目名称
                    currentProjectName = "自定义转盘"
                    // Adding an item by hand relabels the title as a custom wheel, whichever
                    // project was loaded.
                    updateProjectTitle()

                    // After closing the dialog the wheel is redrawn from the data manager so the
                    // new item appears at once.
                    dialog.dismiss()
                    updateWheelItems()
                    showToast("选项添加成功")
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

    /**
     * Shows the drawn card one second after the result, posting to the main looper so it runs on
     * the UI thread.
     */
    private fun showTarotCardDialog(tarotCard: String) {
        try {
            if (!isAdded) {
                return
            }

            // 延迟显示对话框
            Handler(Looper.getMainLooper()).postDelayed({
                // isAdded is checked again when the delayed task runs, since the fragment may have
                // been detached during the one-second wait.
                if (isAdded) {
                    try {
                        AlertDialog.Builder(requireContext())
                            .setTitle("塔罗牌占卜")
                            .setMessage("您抽到的塔罗牌是：\n\n$tarotCard\n\n这预示着您的命运走向...")
                            .setPositiveButton("了解") { _, _ ->
                                try {
                                    // 在UI中显示塔罗牌结果
                                    if (this::resultTextView.isInitialized && isAdded) {
                                        // Appends the card to the result already on screen; a
                                        // result "Pizza" becomes "Pizza", a blank line, then the
                                        // card line.
                                        val currentResult = resultTextView.text
                                        resultTextView.text = "$currentResult\n\n塔罗牌：$tarotCard"
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            .setCancelable(false)
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 1000) // 延迟1秒显示
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showToast(message: String) {
        try {
            if (isAdded) {
                // getContext is nullable, so the isAdded check keeps the toast from being built
                // after detachment.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun speakWheelResult(result: String) {
        try {
            // ttsManager stays null until onCreateView assigns it, and the ?. call skips speaking
            // in that case.
            ttsManager?.speakWheelResult(result)
        } catch (e: Exception) {
            Log.e("WheelFragment", "语音播报失败: ${e.message}")
        }
    }

    private fun updateProjectTitle() {
        try {
            // 安全检查，确保projectTitleTextView已经初始化
            if (!this::projectTitleTextView.isInitialized) {
                return
            }

            // A null or empty name shows the "未选择项目" placeholder; the title is made visible in
            // both branches.
            if (!currentProjectName.isNullOrEmpty()) {
                projectTitleTextView.text = currentProjectName
                projectTitleTextView.visibility = View.VISIBLE
            } else {
                projectTitleTextView.text = "未选择项目"
                projectTitleTextView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pushes the data manager's items to the wheel and syncs the spin button and result text with
     * them.
     */
    private fun updateWheelItems() {
        try {
            if (!this::dataManager.isInitialized || !this::luckyWheel.isInitialized) {
                return
            }

            // 从数据管理器获取项目
            val items = dataManager.getItems()

            // With no items the wheel still draws six placeholder slices with ids 0 to 5 and
            // colours by index, while the button is disabled; onSpinButtonClicked also refuses
            // because the data manager is empty.
            if (items.isEmpty()) {
                if (this::resultTextView.isInitialized) {
                    resultTextView.text = "请先添加项目"
                }
                if (this::spinButton.isInitialized) {
                    spinButton.isEnabled = false
                    spinButton.alpha = 0.5f
                }

                val defaultItems = listOf(
                    LuckyItem(0, "项目1", ColorUtils.getColorByIndex(0)),
                    LuckyItem(1, "项目2", ColorUtils.getColorByIndex(1)),
                    LuckyItem(2, "项目3", ColorUtils.getColorByIndex(2)),
                    LuckyItem(3, "项目4", ColorUtils.getColorByIndex(3)),
                    LuckyItem(4, "项目5", ColorUtils.getColorByIndex(4)),
                    LuckyItem(5, "项目6", ColorUtils.getColorByIndex(5))
                )
                luckyWheel.setItems(defaultItems)
            } else {
                if (this::resultTextView.isInitialized) {
                    resultTextView.text = ""
                }
                if (this::spinButton.isInitialized) {
                    // The button follows isSpinning, so a refresh during a spin, such as from
                    // onResume, keeps it locked.
                    spinButton.isEnabled = !isSpinning
                    spinButton.alpha = if (!isSpinning) 1.0f else 0.5f
                }
                luckyWheel.setItems(items)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the project by id and returns quietly if the context or the project is missing;
     * otherwise it replaces all wheel items with the project's options.
     */
    fun loadProject(projectId: Int) {
        try {
            val context = getContext() ?: return
            val projectManager = ProjectManager(context)
            val project = projectManager.getProjectById(projectId) ?: return

            Log.d("WheelFragment", "加载项目: ${project.name} (ID: $projectId)")

            // 设置为用户选择的项目
            isUserSelectedProject = true

            // 更新当前项目名称
            currentProjectName = project.name
            updateProjectTitle()

            // 清空旧数据
            dataManager.clearItems()

            // 将项目选项转换为旋转项目
            val luckyItems = mutableListOf<LuckyItem>()
            // Item ids are option positions 0 to n-1, so option order decides each item's id;
            // weight is copied along with content and color.
            for ((index, option) in project.options.withIndex()) {
                luckyItems.add(
                    LuckyItem(
                        id = index,
                        name = option.content,
                        color = option.color,
                        weight = option.weight
                    )
                )
            }

            // 保存到数据管理器
            dataManager.saveItems(luckyItems)

            // 更新UI
            updateWheelItems()

            // 更新项目使用时间
            project.lastUsed = System.currentTimeMillis()
            // lastUsed is saved after the wheel has been refreshed with the project's items.
            projectManager.updateProject(project)

            showToast("已加载项目：${project.name}")
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("加载项目失败")
        }
    }

    /**
     * Assigns views and managers before wiring listeners, because setupRecordsList, the listeners
     * and loadDefaultProjectIfNeeded all use them; if inflation itself throws, null is returned
     * and no view is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val view = inflater.inflate(R.layout.fragment_wheel, container, false)

            try {
                // 初始化UI组件
                luckyWheel = view.findViewById(R.id.luckyWheel)
                spinButton = view.findViewById(R.id.spinButton)
                createButton = view.findViewById(R.id.createButton)
                resultTextView = view.findViewById(R.id.resultTextView)
                projectTitleTextView = view.findViewById(R.id.projectTitleTextView)
                tarotSwitch = view.findViewById(R.id.tarotSwitch)
                recordsRecyclerView = view.findViewById(R.id.recentRecordsRecyclerView)
                viewAllRecordsButton = view.findViewById(R.id.viewAllRecords)

                // 初始化数据管理器
                dataManager = WheelDataManager(requireContext())
                recordManager = SpinRecordManager(requireContext())

                // 初始化音效管理器
                soundManager = SoundManager.getInstance(requireContext())

                // 初始化TTS管理器
                ttsManager = TtsManager.getInstance(requireContext())

                // 设置记录列表
                setupRecordsList()

                if (this::luckyWheel.isInitialized && this::spinButton.isInitialized) {
                    // 设置转盘监听器
                    luckyWheel.setLuckyWheelItemSelectedListener(object : LuckyWheelView.OnLuckyWheelItemSelectedListener {
                        // index is a wheel position; it is checked against the data manager's list
                        // before use, so a position outside that list only plays sounds and
                        // unlocks the button.
                        override fun onItemSelected(index: Int) {
                            try {
                                // 播放旋转结束音效并停止旋转音效
                                if (this@WheelFragment::soundManager.isInitialized) {
                                    soundManager.stopSound("wheel_spin")
                                    soundManager.playWheelWinSound()
                                }

                                val currentItems = dataManager.getItems()
                                // The bound check also covers the placeholder wheel, whose six
                                // slices have no matching stored items.
                                if (currentItems.isNotEmpty() && index < currentItems.size) {
                                    val selectedItem = currentItems[index]

                                    // 抽取塔罗牌（如果启用）
                                    val tarotCard = if (isTarotEnabled) getRandomTarotCard() else null

                                    // 更新UI
                                    if (isTarotEnabled) {
                                        // 如果有塔罗牌，只显示转盘结果，不显示塔罗牌结果
                                        if (this@WheelFragment::resultTextView.isInitialized) {
                                            resultTextView.text = "${selectedItem.name}"
                                        }
                                        // 显示塔罗牌弹窗（延迟显示）
                                        if (isAdded) {
                                            // tarotCard was drawn under the same isTarotEnabled
                                            // check just above, so it is non-null in this branch.
                                            showTarotCardDialog(tarotCard!!)
                                        }
                                    } else {
                                        if (this@WheelFragment::resultTextView.isInitialized) {
                                            resultTextView.text = "结果：${selectedItem.name}"
                                        }
                                    }

                                    // 语音播报结果
                                    speakWheelResult(selectedItem.name)

                                    // 保存记录
                                    saveSpinRecord(selectedItem, tarotCard)
                                }

                                // 解锁按钮
                                isSpinning = false
                                // The button is unlocked whether or not a valid item was found,
                                // ending the lock set by onSpinButtonClicked or spinToItemId.
                                if (this@WheelFragment::spinButton.isInitialized) {
                                    spinButton.isEnabled = true
                                    spinButton.alpha = 1.0f
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })

                    // 设置旋转按钮点击事件
                    spinButton.setOnClickListener {
                        try {
                            onSpinButtonClicked()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The listener updates the flag, shows a toast and stores the preference on every
                // change of the switch.
                if (this::tarotSwitch.isInitialized) {
                    // 设置塔罗牌开关监听器
                    tarotSwitch.setOnCheckedChangeListener { _, isChecked ->
                        try {
                            isTarotEnabled = isChecked
                            showToast(if (isChecked) "塔罗牌占卜已开启" else "塔罗牌占卜已关闭")
                            saveUserPreference("enable_tarot", isChecked)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // 加载用户偏好设置
                    try {
                        // The listener is already set when the saved value is applied, so a saved
                        // true flips the switch and fires it, showing the "已开启" toast and
                        // rewriting the preference.
                        isTarotEnabled = getUserPreference("enable_tarot", false)
                        tarotSwitch.isChecked = isTarotEnabled
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 不影响其他功能
                    }
                }

                // 设置创建按钮点击事件
                if (this::createButton.isInitialized) {
                    createButton.setOnClickListener {
                        try {
                            showCreateItemDialog()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // 设置查看所有记录按钮
                viewAllRecordsButton.setOnClickListener(WheelClickListener(this, 2))

                // 更新项目名称显示
                updateProjectTitle()

                // 加载默认项目
                loadDefaultProjectIfNeeded()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return view
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止播报；TtsManager 是进程内单例，释放后就不能再播报，所以这里不释放
        ttsManager?.stop()
    }

    /**
     * 转盘停止后的回调
     */
    fun onLuckyWheelReady(index: Int) {
        // Repeats the sound stop, win sound and unlock steps of the selection listener, but shows
        // no result and saves no record.
        try {
            // 清理动画
            luckyWheel.clearAnimation()

            if (this::soundManager.isInitialized) {
                // 停止旋转中音效
                soundManager.stopSound("wheel_spin")

                // 播放结果音效
                soundManager.playWheelWinSound()
            }

            // 解锁按钮
            isSpinning = false
            if (this::spinButton.isInitialized) {
                spinButton.isEnabled = true
                spinButton.alpha = 1.0f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also runs right after onCreateView on first display; the name comparison in
     * loadDefaultProjectIfNeeded then avoids loading the same project twice.
     */
    override fun onResume() {
        try {
            super.onResume()

            Log.d("WheelFragment", "onResume: 开始检查默认项目, isUserSelectedProject=$isUserSelectedProject")

            // 检查并加载默认项目（仅当用户没有选择其他项目时）
            if (!isUserSelectedProject) {
                loadDefaultProjectIfNeeded()
            }

            // 更新UI
            updateWheelItems()
            // The title is refreshed after the items so it matches any project loaded just above.
            updateProjectTitle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 旋转到指定项目ID
    fun spinToItemId(itemId: Int) {
        // Spins to a given item id rather than a random one, recording the result itself through
        // addSpinResult instead of calling spinWheel.
        try {
            if (!this::dataManager.isInitialized || !this::luckyWheel.isInitialized) {
                return
            }

            val items = dataManager.getItems()

            if (items.isEmpty()) {
                showToast("没有可用项目")
                return
            }

            // 找到对应项目的索引
            var targetIndex = -1
            for (i in items.indices) {
                if (items[i].id == itemId) {
                    targetIndex = i
                    break
                }
            }

            // An id that is not in the current list falls back to an ordinary random spin, which
            // sets its own lock.
            if (targetIndex == -1) {
                // 如果找不到项目，使用随机旋转
                onSpinButtonClicked()
                return
            }

            // 锁定按钮
            isSpinning = true
            if (this::spinButton.isInitialized) {
                spinButton.isEnabled = false
                spinButton.alpha = 0.5f
            }
            if (this::resultTextView.isInitialized) {
                resultTextView.text = "旋转中..."
            }

            // 获取项目
            val item = items[targetIndex]

            // 记录旋转结果
            if (this::dataManager.isInitialized) {
                // The result is stored with the current time in milliseconds before the animation
                // starts.
                val spinResult = SpinResult(
                    itemId = item.id,
                    itemName = item.name,
                    timestamp = System.currentTimeMillis()
                )
                dataManager.addSpinResult(spinResult)
            }

            // 旋转到指定项目
            luckyWheel.rotateWheelTo(targetIndex)

        } catch (e: Exception) {
            e.printStackTrace()

            // 恢复按钮
            isSpinning = false
            if (this::spinButton.isInitialized) {
                spinButton.isEnabled = true
                spinButton.alpha = 1.0f
            }

            showToast("自动旋转失败")
        }
    }

    /**
     * Static entry points that forward to private members; the View parameter is not used by any
     * of them.
     */
    companion object {
        @JvmStatic
        fun onSpinClicked(fragment: WheelFragment, view: View) = fragment.onSpinButtonClicked()

        @JvmStatic
        fun onCreateItemClicked(fragment: WheelFragment, view: View) = fragment.showCreateItemDialog()

        @JvmStatic
        fun onViewAllRecordsClicked(fragment: WheelFragment, view: View) = fragment.showAllRecordsDialog()

        @JvmStatic
        fun dismissCreateItemDialog(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
