/*
 * Robolectric tests of the dream interpretation screen. A keyword is typed and submitted either
 * with the search button or with the keyboard's search action, and the tests check the title and
 * body text views. The keyword lookup is tried exactly first and then by containment in either
 * direction. A category click shows that category's keyword examples.
 */
package com.lanmelio.lucky_wheel_prototype

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DreamInterpretationActivityTest {
    /**
     * Built in a property initializer, so JUnit's fresh instance per test method gives each test
     * its own started activity.
     */
    private val a = Robolectric.buildActivity(DreamInterpretationActivity::class.java).setup().get()
    private val keyword = a.findViewById<EditText>(R.id.et_dream_keyword)!!
    private val title = a.findViewById<TextView>(R.id.tv_dream_title)!!
    private val content = a.findViewById<TextView>(R.id.tv_dream_interpretation)!!

    private fun search(text: String) {
        keyword.setText(text)
        a.findViewById<View>(R.id.btn_search_dream)!!.performClick()
    }

    @Test
    fun searchesShowsCategoriesAndRefusesEmptyInput() {
        // Whitespace-only input is rejected with a toast and leaves the title empty.
        search("  ")
        assertEquals("请输入梦境关键词", ShadowToast.getTextOfLatestToast())
        assertEquals("", title.text.toString())

        // The surrounding spaces are trimmed, as the quoted keyword in the title shows.
        search(" 蛇 ")
        assertEquals("梦见\"蛇\"的解析", title.text.toString())
        assertTrue(content.text.startsWith("蛇在梦中"))

        a.findViewById<View>(R.id.tv_category_animals)!!.performClick()
        assertEquals("动物类梦境关键词示例", title.text.toString())
        assertTrue(content.text.contains("蛇、狗、猫、虫子、鱼、鸟"))
    }

    @Test
    fun keywordMatchesExactlyThenByContainmentEitherWay() {
        // A single character that only appears inside a known keyword still finds that entry.
        search("飞")
        assertTrue(content.text.startsWith("梦见自己在飞翔"))
        search("车")
        assertTrue(content.text.startsWith("梦中的车辆"))
        // The IME search action must run the same search as the button.
        keyword.setText("梦见考试")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("梦见\"梦见考试\"的解析", title.text.toString())
        // The input contains the known keyword rather than being contained in it, and this
        // direction still matches.
        assertTrue(content.text.startsWith("考试梦"))
        // A keyword with no entry at all gets the not-found title, and the body quotes the keyword
        // back.
        search("狗")
        assertEquals("未找到相关解梦", title.text.toString())
        assertTrue(content.text.contains("\"狗\""))
    }
}
