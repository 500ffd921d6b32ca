/*
 * Drives the projects tab of the main activity end to end: seeded presets, expanding and
 * reordering, search, the ad-gated add flow, loading a project onto the wheel, the swipe menu and
 * the edit screen. Persisted state is read back through fresh ProjectManager and WheelDataManager
 * instances on the application context, so names() reflects storage rather than what the list
 * happens to show. Each helper drains the main looper after acting, and row() scrolls a position
 * into view first, because RecyclerView only binds holders for rows it has laid out. Every test
 * expects to start from the six presets.
 */
package com.lanmelio.lucky_wheel_prototype

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmelio.lucky_wheel_prototype.data.ProjectManager
import com.lanmelio.lucky_wheel_prototype.utils.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Seed order of the six preset project names, which names() is compared against.
     */
    private val presets = listOf("午餐吃什么", "团建活动", "抽奖活动", "选哪个", "真心话", "大冒险")

    @Before fun freshAdManager() {
        // AdManager is a process singleton; a load left in flight by an earlier test would block this one's
        AdManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * With the default of zero this only runs work due now; a positive value also fires posts
     * delayed up to that many seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openProjectsTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The tab is selected only after the first idle, so the activity's startup work, including
        // seeding the presets, has finished.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_items
        idle()
        return activity
    }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.groupsRecyclerView)!!

    private fun MainActivity.row(position: Int): View {
        list().scrollToPosition(position)
        idle()
        // Throws if the row has no bound holder, which is why the scroll and idle come first.
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.click(position: Int, id: Int) {
        row(position).findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * A new ProjectManager per call reads the persisted projects, independent of any search filter
     * on the adapter.
     */
    private fun names() = ProjectManager(context).getProjects().map { it.name }

    private fun clickDialog(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        idle()
    }

    @Test fun presetsAreSeededAtStartAndTheDefaultIsOnTheWheel() {
        val activity = openProjectsTab()
        assertEquals(presets, names())
        assertEquals(6, activity.list().adapter!!.itemCount)
        assertEquals("午餐吃什么", activity.findViewById<TextView>(R.id.projectTitleTextView)!!.text.toString())
        // The default project, the first preset, is shown as the wheel title, and its row reports
        // eight options.
        assertEquals("8个选项", activity.row(0).findViewById<TextView>(R.id.text_options_count)!!.text.toString())

        activity.click(0, R.id.btn_expand_options)
        val options = activity.row(0).findViewById<RecyclerView>(R.id.recycler_options)!!
        assertEquals(View.VISIBLE, activity.row(0).findViewById<View>(R.id.container_options)!!.visibility)
        assertEquals(8, options.adapter!!.itemCount)
        // after a move the first row shows the other project, collapsed, not the old options
        activity.click(1, R.id.btn_move_up)
        assertEquals("团建活动", activity.row(0).findViewById<TextView>(R.id.text_project_name)!!.text.toString())
        assertEquals(View.GONE, activity.row(0).findViewById<View>(R.id.container_options)!!.visibility)
    }

    @Test fun searchMatchesNamesAndOptions() {
        val activity = openProjectsTab()
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        val search = activity.findViewById<EditText>(R.id.searchEditText)!!
        assertEquals(View.VISIBLE, search.visibility)
        search.setText("ktv")
        // No project name contains ktv, so this match comes from an option of the team-building
        // preset: option text is searched as well as names.
        assertEquals(1, activity.list().adapter!!.itemCount)
        assertEquals("团建活动", activity.row(0).findViewById<TextView>(R.id.text_project_name)!!.text.toString())
        // This query matches a project name.
        search.setText("抽奖")
        assertEquals(1, activity.list().adapter!!.itemCount)
        search.setText("没有这个")
        assertEquals(0, activity.list().adapter!!.itemCount)
        // An empty result also raises the no-match toast.
        assertEquals("没有找到匹配的结果", ShadowToast.getTextOfLatestToast())
        // Tapping search again closes it and clears the filter, restoring all six rows.
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        assertEquals(6, activity.list().adapter!!.itemCount)
    }

    @Test fun addProjectAfterTheAdRulesAndTheFailedAd() {
        val activity = openProjectsTab()
        // "later" skips the ad and opens the add dialog; the rules come back next time
        activity.findViewById<View>(R.id.addGroupButton)!!.performClick()
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        val skipped = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("添加项目", skipped.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        skipped.findViewById<View>(R.id.cancelButton)!!.performClick()
        assertTrue(!skipped.isShowing)
        activity.findViewById<View>(R.id.addGroupButton)!!.performClick()
        assertEquals("广告观看说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Accepting the rules starts an ad load; here it fails within a second, and the add dialog
        // opens anyway after the failure toast.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        idle(1)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("广告加载失败"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("添加项目", dialog.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        // Saving with an empty name is refused with a toast and the dialog stays open.
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.nameEditText)!!.setText("周末去哪")
        dialog.findViewById<View>(R.id.saveButton)!!.performClick()
        idle()
        // New projects are appended after the existing ones.
        assertEquals(presets + "周末去哪", names())
        assertEquals(7, activity.list().adapter!!.itemCount)
    }

    @Test fun startLoadsTheProjectIntoTheWheel() {
        val activity = openProjectsTab()
        // Starting row 1 loads that project's options into the wheel data and switches the bottom
        // tab to the wheel.
        activity.click(1, R.id.btn_start)
        idle()
        assertEquals(R.id.navigation_wheel, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId)
        assertEquals("团建活动", activity.findViewById<TextView>(R.id.projectTitleTextView)!!.text.toString())
        // The wheel data now holds the project's twelve options, read back through a fresh
        // WheelDataManager.
        assertEquals(12, WheelDataManager(context).getItems().size)
        assertEquals("已加载项目：团建活动", ShadowToast.getTextOfLatestToast())
    }

    @Test fun swipeMenuMovesSetsDefaultAndDeletes() {
        val activity = openProjectsTab()
        // Move up on the first row and move down on the last are no-ops, so the order is
        // unchanged.
        activity.click(0, R.id.btn_move_up)
        activity.click(5, R.id.btn_move_down)
        assertEquals(presets, names())
        // Swapping rows 0 and 1 puts 团建活动 first; moving row 5, 大冒险, to the top then shifts every
        // other project down by one.
        activity.click(0, R.id.btn_move_down)
        activity.click(5, R.id.btn_move_top)
        assertEquals(listOf("大冒险", "团建活动", "午餐吃什么", "抽奖活动", "选哪个", "真心话"), names())
        // After those moves, position 3 holds 抽奖活动.
        activity.click(3, R.id.btn_set_default)
        assertEquals("抽奖活动", ProjectManager(context).getDefaultProject().name)
        assertEquals("已设为默认项目", ShadowToast.getTextOfLatestToast())

        // deleting a preset leaves the other projects as they are
        activity.click(1, R.id.btn_delete)
        assertEquals("删除项目", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("大冒险", "午餐吃什么", "抽奖活动", "选哪个", "真心话"), names())
        assertEquals(5, activity.list().adapter!!.itemCount)
    }

    @Test fun swipedCardOpensItsMenuAndTheMenuTakesTaps() {
        val activity = openProjectsTab()
        val row = activity.row(0)
        val card = row.findViewById<View>(R.id.card_view)!!
        fun touch(view: View, action: Int, x: Float) =
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 20f, 0).also { it.setLocation(x, 20f) })
        touch(card, android.view.MotionEvent.ACTION_DOWN, 600f)
        // A 500-pixel leftward drag, from x 600 to 100, opens the row's menu; after the second of
        // settling the card sits at a negative x.
        touch(card, android.view.MotionEvent.ACTION_MOVE, 100f)
        touch(card, android.view.MotionEvent.ACTION_UP, 100f)
        idle(1)
        assertTrue(card.x < 0)
        // a tap on the open row's delete button reaches the button
        val delete = row.findViewById<View>(R.id.btn_delete)!!
        // The tap point in list coordinates is the button's horizontal centre plus the row's left
        // padding, at the row's vertical centre.
        val x = delete.left + delete.width / 2f + row.paddingLeft
        val y = row.top + row.height / 2f
        val list = activity.list()
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point ten milliseconds apart form a tap; sent to the list,
        // it must reach the delete button under the swiped card rather than being taken as a drag.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals("删除项目", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test fun editProjectRenamesAndEditsOptions() {
        val main = openProjectsTab()
        // Row 3 is the fourth preset, stored with id 4 and holding four options, A to D.
        main.click(3, R.id.btn_edit_project)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(4, intent.getIntExtra("project_id", -1))
        val editor = Robolectric.buildActivity(EditProjectActivity::class.java, intent).setup().get()
        val options = editor.findViewById<RecyclerView>(R.id.recycler_options)!!
        assertEquals(4, options.adapter!!.itemCount)

        editor.findViewById<View>(R.id.btn_add_option)!!.performClick()
        idle()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("请输入选项内容", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.contentEditText)!!.setText("E")
        // Weight is one more than the SeekBar progress, so progress 2 shows weight 3.
        dialog.findViewById<SeekBar>(R.id.weightSeekBar)!!.progress = 2
        assertEquals("权重：3", dialog.findViewById<TextView>(R.id.weightTextView)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_edit_option)!!.performClick()
        idle()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("A", dialog.findViewById<EditText>(R.id.contentEditText)!!.text.toString())
        dialog.findViewById<EditText>(R.id.contentEditText)!!.setText("A+")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After the edit, position 1 is B; deleting it leaves A+, C, D, E with weights 1, 1, 1, 3.
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_delete_option)!!.performClick()
        idle()

        val name = editor.findViewById<EditText>(R.id.edit_project_name)!!
        // A blank name is refused just like an empty one.
        name.setText(" ")
        editor.findViewById<View>(R.id.btn_save_project)!!.performClick()
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        name.setText("选哪个呢")
        editor.findViewById<View>(R.id.btn_save_project)!!.performClick()
        // A valid save finishes the editor and persists the project under its original id.
        assertTrue(editor.isFinishing)

        val saved = ProjectManager(context).getProjectById(4)!!
        assertEquals("选哪个呢", saved.name)
        assertEquals(listOf("A+", "C", "D", "E"), saved.options.map { it.content })
        assertEquals(listOf(1f, 1f, 1f, 3f), saved.options.map { it.weight })
        // a renamed preset does not bring back the presets over the user's projects
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals(listOf("午餐吃什么", "团建活动", "抽奖活动", "选哪个呢", "真心话", "大冒险"), names())
    }
}
