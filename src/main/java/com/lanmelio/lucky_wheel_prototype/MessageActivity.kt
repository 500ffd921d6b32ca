/*
 * Shows a message centre screen with a toolbar that has an up arrow, a list of messages built from
 * in-memory sample data, and a text view that replaces the list when the list has no items.
 * onCreate must bind the views and create the adapter first, because updateEmptyViewVisibility and
 * refreshMessages both use those lateinit fields. A pull-to-refresh gesture rebuilds the list,
 * sometimes with one extra unread system message, rechecks the empty state and then stops the
 * spinner.
 */
package com.lanmelio.lucky_wheel_prototype

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class MessageActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: MessageAdapter

    // 模拟消息数据
    private fun getMockMessages(includeRandom: Boolean = false): List<Message> {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Any random message is added before the fixed ones, so it appears at the top of the list.
        val messages = mutableListOf<Message>()
        
        // 如果需要，随机生成一条新消息
        if (includeRandom && Random().nextBoolean()) {
            // The id is the current time in milliseconds, far above the fixed ids 1 to 3, so it
            // does not clash with them.
            val currentTimestamp = System.currentTimeMillis()
            val formattedDate = dateFormatter.format(Date())
            messages.add(
                Message(
                    id = currentTimestamp,
                    title = "新系统通知",
                    content = "您有一条新的系统通知，请注意查收",
                    date = formattedDate,
                    isRead = false,
                    type = MessageType.SYSTEM
                )
            )
        }
        
        // 固定的模拟消息数据
        val mockMessages = arrayOf(
            Message(
                id = 1,
                title = "欢迎使用幸运转盘",
                content = "感谢您下载使用幸运转盘应用，希望能帮助您做出各种选择！",
                date = "2023-04-15 10:30",
                isRead = true,
                type = MessageType.SYSTEM
            ),
            Message(
                id = 2,
                title = "新功能上线通知",
                content = "我们最近上线了塔罗牌占卜功能，快去试试吧！",
                date = "2023-04-20 14:45",
                isRead = false,
                type = MessageType.FEATURE
            ),
            Message(
                id = 3,
                title = "会员特权更新",
                content = "VIP会员现可享受更多特权，包括自定义转盘背景、更多塔罗牌等",
                date = "2023-04-25 09:15",
                isRead = false,
                type = MessageType.VIP
            )
        )
        
        // The three fixed messages always follow, so the result holds either 3 or 4 items and is
        // never empty.
        messages.addAll(mockMessages.toList())
        return messages
    }

    /**
     * 触发刷新操作
     */
    private fun refreshMessages() {
        // Each refresh builds a new list, so an extra message from an earlier refresh is not kept
        // in it.
        adapter.setMessages(getMockMessages(true))
        updateEmptyViewVisibility()
        // The data is produced synchronously, so the spinner is cleared at once; without this line
        // the refresh indicator would keep spinning.
        swipeRefreshLayout.isRefreshing = false
    }
    
    private fun updateEmptyViewVisibility() {
        // Exactly one of the two views is visible: the empty text when the adapter has no items,
        // otherwise the list.
        if (adapter.itemCount == 0) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        
        // 设置工具栏
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "消息中心"
        }
        
        // 初始化视图
        recyclerView = findViewById(R.id.messageRecyclerView)
        emptyView = findViewById(R.id.emptyMessageView)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        
        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        
        // 创建适配器并设置
        adapter = MessageAdapter(this, getMockMessages())
        recyclerView.adapter = adapter
        
        // 更新空视图显示状态
        updateEmptyViewVisibility()
        
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener {
            refreshMessages()
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
