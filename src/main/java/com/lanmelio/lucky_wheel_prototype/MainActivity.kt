package com.lanmelio.lucky_wheel_prototype

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * 主界面：底部标签（转盘、项目……）切换页面，侧边抽屉打开统计页面。
 * 转盘页和项目页在启动时一起创建（项目页隐藏），切换时只显示/隐藏，
 * 所以转盘保持自己的状态，项目页在首次启动时就写入预置项目。
 */
class MainActivity : AppCompatActivity() {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navView: NavigationView
    private lateinit var toolbarTitle: TextView

    private var wheelFragment: WheelFragment? = null
    private var itemsFragment: ItemsFragment? = null

    private val statsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onStatsResult(this, result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarTitle = findViewById(R.id.toolbar_title)
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)

        toolbar.setNavigationIcon(R.drawable.ic_menu)
        toolbar.setNavigationContentDescription(R.string.navigation_drawer_open)
        toolbar.setNavigationOnClickListener { drawerLayout.post { openDrawerSafely(this) } }

        setupFragments(savedInstanceState)

        bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_wheel -> {
                    showFragment(wheelFragment, R.string.tab_home)
                    true
                }
                R.id.navigation_items -> {
                    showFragment(itemsFragment, R.string.tab_projects)
                    true
                }
                else -> false
            }
        }

        navView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.navigation_stats -> {
                    statsLauncher.launch(Intent(this, StatsActivity::class.java))
                    true
                }
                else -> false
            }
        }

        // 启动后把默认项目加载到转盘
        bottomNavigationView.post { loadDefaultProjectOnStartup2(this) }
    }

    private fun setupFragments(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        if (savedInstanceState != null) {
            wheelFragment = fm.findFragmentByTag(TAG_WHEEL) as? WheelFragment
            itemsFragment = fm.findFragmentByTag(TAG_ITEMS) as? ItemsFragment
        }
        if (wheelFragment == null || itemsFragment == null) {
            val wheel = WheelFragment()
            val items = ItemsFragment()
            fm.beginTransaction()
                .add(R.id.fragment_container, wheel, TAG_WHEEL)
                .add(R.id.fragment_container, items, TAG_ITEMS)
                .hide(items)
                .commitNow()
            wheelFragment = wheel
            itemsFragment = items
        }
        toolbarTitle.setText(R.string.tab_home)
    }

    private fun showFragment(fragment: Fragment?, titleRes: Int) {
        fragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
        for (other in listOfNotNull(wheelFragment, itemsFragment)) {
            if (other !== fragment) transaction.hide(other)
        }
        transaction.show(fragment).commitNow()
        toolbarTitle.setText(titleRes)
    }

    /**
     * 从项目页“开始”：切到转盘页，再把项目加载进转盘（转盘页面还没建好时等它建好）。
     */
    fun navigateToWheelWithProject(projectId: Int) {
        bottomNavigationView.selectedItemId = R.id.navigation_wheel
        val ready = wheelFragment?.view != null
        Handler(Looper.getMainLooper()).post(MainActivityIndexTask(this, projectId, if (ready) 0 else 1))
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val TAG = "MainActivity"
        private const val TAG_WHEEL = "wheel"
        private const val TAG_ITEMS = "items"
        private const val READY_RETRY_DELAY_MS = 100L

        @JvmStatic
        fun loadProjectInWheelFragment(activity: MainActivity, projectId: Int) {
            try {
                activity.wheelFragment?.loadProject(projectId)
            } catch (e: Exception) {
                Log.e(TAG, "加载项目到转盘失败", e)
            }
        }

        @JvmStatic
        fun loadProjectWhenReady(activity: MainActivity, projectId: Int) {
            if (activity.isFinishing || activity.isDestroyed) return
            if (activity.wheelFragment?.view != null) {
                loadProjectInWheelFragment(activity, projectId)
            } else {
                Handler(Looper.getMainLooper())
                    .postDelayed(MainActivityIndexTask(activity, projectId, 1), READY_RETRY_DELAY_MS)
            }
        }

        @JvmStatic
        fun loadDefaultProjectOnStartup2(activity: MainActivity) {
            try {
                // 转盘自己判断默认项目是否已加载；项目页在启动时已写入预置项目
                activity.wheelFragment?.loadDefaultProjectIfNeeded()
            } catch (e: Exception) {
                Log.e(TAG, "启动时加载默认项目失败", e)
            }
        }

        @JvmStatic
        fun openDrawerSafely(activity: MainActivity) {
            try {
                activity.drawerLayout.openDrawer(GravityCompat.START)
            } catch (e: Exception) {
                Log.e(TAG, "打开侧边栏失败", e)
            }
        }

        @JvmStatic
        fun onStatsResult(activity: MainActivity, result: ActivityResult) {
            Log.d(TAG, "统计页面返回: ${result.resultCode}")
        }
    }
}
