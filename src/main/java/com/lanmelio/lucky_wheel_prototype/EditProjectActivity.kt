/*
 * Project editor. It loads the project named by the "project_id" extra and copies its options into
 * a local list, which it shares with EditOptionAdapter. Adding and editing use the same dialog
 * layout. The positive button is wired in an OnShowListener so it can reject empty input. The
 * confirm handlers change the list, notify the adapter and refresh the count title. Saving writes
 * the name and a copy of the list to the project and passes it to ProjectManager. The page closes
 * only when that call succeeds.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lanmelio.lucky_wheel_prototype.data.Option
import com.lanmelio.lucky_wheel_prototype.data.Project
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager

/**
 * 编辑项目：改名，添加、修改、删除选项（内容和权重），保存后回到项目列表。
 * 改动在点“保存”前只留在本页面。
 */
class EditProjectActivity : AppCompatActivity() {

    private lateinit var projectManager: ProjectManager
    private lateinit var project: Project
    private lateinit var nameEditText: EditText
    private lateinit var optionsTitleTextView: TextView
    private lateinit var optionAdapter: EditOptionAdapter
    private val options = mutableListOf<Option>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_project)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_project)

        projectManager = ProjectManager(this)
        // A missing extra gives -1. When no project is found, the page closes before any view or
        // lateinit field is set up.
        val projectId = intent.getIntExtra("project_id", -1)
        val found = projectManager.getProjectById(projectId)
        if (found == null) {
            Toast.makeText(this, "项目不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        project = found
        // The page's list holds the same Option objects, but edits replace them with copies. So
        // project.options stays as loaded until saveProject assigns a new list.
        options.addAll(project.options)

        nameEditText = findViewById(R.id.edit_project_name)
        optionsTitleTextView = findViewById(R.id.text_options_title)
        nameEditText.setText(project.name)

        optionAdapter = EditOptionAdapter(
            options,
            onEditClick = { position -> showEditOptionDialog(position) },
            onDeleteClick = { position -> deleteOption(position) }
        )
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_options)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = optionAdapter

        // Both buttons use the same listener class; the trailing 0 or 1 is what separates add from
        // save.
        findViewById<FloatingActionButton>(R.id.btn_add_option).setOnClickListener(EditProjectClickListener(this, 0))
        findViewById<Button>(R.id.btn_save_project).setOnClickListener(EditProjectClickListener(this, 1))
        updateOptionsTitle()
    }

    /**
     * The up arrow closes the page without saving.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun updateOptionsTitle() {
        optionsTitleTextView.text = "选项（${options.size}）"
    }

    private fun showAddOptionDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_option, null)
        dialogView.findViewById<TextView>(R.id.titleTextView).setText(R.string.add_option)
        val input = dialogView.findViewById<EditText>(R.id.contentEditText)
        val slider = dialogView.findViewById<SeekBar>(R.id.weightSeekBar)
        bindWeight(slider, dialogView.findViewById(R.id.weightTextView), 1f)

        val dialog = buildOptionDialog(dialogView)
        // 新选项放在列表末尾
        dialog.setOnShowListener(EditProjectSeekDialogShowListener(options.size, dialog, input, slider, this))
        dialog.show()
    }

    private fun showEditOptionDialog(position: Int) {
        val option = options.getOrNull(position) ?: return
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_option, null)
        dialogView.findViewById<TextView>(R.id.titleTextView).text = "编辑选项"
        val input = dialogView.findViewById<EditText>(R.id.contentEditText)
        input.setText(option.content)
        val slider = dialogView.findViewById<SeekBar>(R.id.weightSeekBar)
        bindWeight(slider, dialogView.findViewById(R.id.weightTextView), option.weight)

        val dialog = buildOptionDialog(dialogView)
        // The option captured here is the one shown in the dialog; confirmEditOption builds its
        // replacement from it.
        dialog.setOnShowListener(EditProjectDialogShowListener(position, dialog, input, slider, this, option))
        dialog.show()
    }

    // 确定按钮在 OnShowListener 里接管，输入为空时对话框不关闭
    private fun buildOptionDialog(view: View): AlertDialog =
        AlertDialog.Builder(this)
            .setView(view)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

    // 滑块 0..9 对应权重 1..10
    private fun bindWeight(slider: SeekBar, label: TextView, weight: Float) {
        // Fractional weights round down, e.g. 2.5 gives progress 1 and shows 2. Values under 1,
        // such as 0.5, give -1, which is clamped to progress 0.
        slider.progress = (weight.toInt() - 1).coerceIn(0, slider.max)
        label.text = "权重：${slider.progress + 1}"
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.text = "权重：${progress + 1}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun deleteOption(position: Int) {
        // Out-of-range positions, such as one from a row that was not rebound, are ignored.
        if (position !in options.indices) return
        options.removeAt(position)
        // 后面的行要重新绑定，它们记住的位置才会跟着前移
        optionAdapter.notifyItemRemoved(position)
        // Example: with 5 rows, deleting position 1 leaves 4 rows and rebinds positions 1 to 3.
        optionAdapter.notifyItemRangeChanged(position, options.size - position)
        updateOptionsTitle()
    }

    private fun saveProject() {
        val name = nameEditText.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入项目名称", Toast.LENGTH_SHORT).show()
            return
        }
        project.name = name
        // toMutableList makes a new list, so the project does not share the list this page keeps
        // editing.
        project.options = options.toMutableList()
        // When updateProject reports failure, the page stays open with its edits kept for another
        // try.
        if (projectManager.updateProject(project)) {
            Toast.makeText(this, "项目已保存", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun onAddOptionClick(activity: EditProjectActivity, view: View) = activity.showAddOptionDialog()

        @JvmStatic
        fun onSaveClick(activity: EditProjectActivity, view: View) = activity.saveProject()

        @JvmStatic
        fun onAddOptionDialogShown(
            dialog: AlertDialog, input: EditText, activity: EditProjectActivity,
            slider: SeekBar, position: Int, dialogInterface: DialogInterface
        ) {
            // Replacing the click listener after show means the dialog no longer closes on its
            // own; only a valid confirm dismisses it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(EditProjectSaveClickListener(position, dialog, input, slider, activity))
        }

        @JvmStatic
        fun confirmAddOption(
            input: EditText, activity: EditProjectActivity, slider: SeekBar,
            position: Int, dialog: AlertDialog, view: View
        ) {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(activity, "请输入选项内容", Toast.LENGTH_SHORT).show()
                // Returning here keeps the dialog open with its input, because only the success
                // path dismisses it.
                return
            }
            val options = activity.options
            // The new id is one more than the largest present: ids 1, 4 and 2 give 5, and an empty
            // list gives 1.
            val id = (options.maxOfOrNull { it.id } ?: 0) + 1
            // Clamping keeps add within 0..size. The colour follows the insert index, e.g. index 3
            // takes palette entry 3, and it is not recomputed when rows later move.
            val index = position.coerceIn(0, options.size)
            // Weight is progress + 1, so progress 4 stores 5.0.
            options.add(index, Option(id, content, ColorUtils.getColorByIndex(index), (slider.progress + 1).toFloat()))
            activity.optionAdapter.notifyItemInserted(index)
            activity.updateOptionsTitle()
            dialog.dismiss()
        }

        @JvmStatic
        fun onEditOptionDialogShown(
            dialog: AlertDialog, input: EditText, activity: EditProjectActivity, option: Option,
            slider: SeekBar, position: Int, dialogInterface: DialogInterface
        ) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(EditProjectOptionClickListener(position, dialog, input, slider, activity, option))
        }

        @JvmStatic
        fun confirmEditOption(
            input: EditText, activity: EditProjectActivity, option: Option, slider: SeekBar,
            position: Int, dialog: AlertDialog, view: View
        ) {
            val content = input.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(activity, "请输入选项内容", Toast.LENGTH_SHORT).show()
                return
            }
            if (position in activity.options.indices) {
                // copy keeps the option's id and colour and changes only content and weight. If
                // the row is gone, the index check skips the write, but the dialog still closes.
                activity.options[position] = option.copy(content = content, weight = (slider.progress + 1).toFloat())
                activity.optionAdapter.notifyItemChanged(position)
            }
            dialog.dismiss()
        }
    }
}
