/*
 * Robolectric test of the message list. It checks the three messages loaded at start, and that
 * tapping an unread row hides its unread dot and opens a dialog with the message body. It then
 * runs a pull-to-refresh and checks that refreshing ends and the list stays non-empty. A refresh
 * may add a new message at the top, so both outcomes are accepted.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Test
    fun tapMarksReadAndShowsMessageAndPullRefreshes() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.messageRecyclerView)!!
        // The list is filled through posted work, so the looper is idled before rows are counted
        // or looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, list.adapter!!.itemCount)

        // Position 1 is the second message, which starts unread.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("新功能上线通知", row.findViewById<TextView>(R.id.messageTitleTextView)!!.text)
        assertEquals("2023-04-20 14:45", row.findViewById<TextView>(R.id.messageTimeTextView)!!.text)
        val unread = row.findViewById<View>(R.id.unreadIndicator)!!
        assertEquals(View.VISIBLE, unread.visibility)
        // The tap marks the message read in place, so the same row view now hides its dot.
        row.performClick()
        assertEquals(View.GONE, unread.visibility)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("我们最近上线了塔罗牌占卜功能，快去试试吧！", dialog.findViewById<TextView>(android.R.id.message)!!.text)

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        swipe.isRefreshing = true
        // Setting isRefreshing does not call the refresh listener. The private mListener field is
        // read by reflection and onRefresh is called directly, as a real pull would trigger.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(swipe.isRefreshing)
        val count = list.adapter!!.itemCount
        // A refresh either leaves three messages or adds a fourth, and an added message goes to
        // position 0.
        assertTrue(count == 3 || count == 4)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.messageTitleTextView)!!.text
        assertEquals(if (count == 4) "新系统通知" else "欢迎使用幸运转盘", first)
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyMessageView)!!.visibility)
    }
}
