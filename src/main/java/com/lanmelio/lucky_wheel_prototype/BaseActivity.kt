package com.lanmelio.lucky_wheel_prototype

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * 各功能页面的基类：onCreate 之后调用 initializeActivity，子类在其中设置布局和控件；
 * 出错时由 handleError 记录并提示，而不是让页面崩溃。
 */
open class BaseActivity : AppCompatActivity() {

    protected val TAG: String
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeActivity()
    }

    open fun initializeActivity() {
    }

    fun handleError(message: String, e: Exception) {
        Log.e(TAG, message, e)
        showToast(message)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // 工具栏的返回箭头
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
