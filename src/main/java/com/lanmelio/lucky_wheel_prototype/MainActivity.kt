/*
 * Hosts the four tab fragments, the side drawer, the toolbar menus and the overlay window for the
 * wheel tab. onCreate sets up global services, the views and the fragments, then connects the tab
 * and drawer listeners. Several actions are posted as tasks so they run after the current event,
 * and the companion's static functions do the posted or dialog-driven work through the activity's
 * private fields. The floating window and the overlay-permission dialog are rechecked on every
 * resume and every tab switch, which keeps the window present only on the wheel tab.
 */
package com.lanmelio.lucky_wheel_prototype

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager
import com.lanmelio.lucky_wheel_prototype.databinding.FloatingFeatureWindowBinding
import com.lanmelio.lucky_wheel_prototype.debug.CrashHandler
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager
import com.lanmelio.lucky_wheel_prototype.utils.AdManager

/**
 * 主界面：底部标签（转盘、项目、更多、我的）切换页面，侧边抽屉打开历史记录和统计页面，
 * 工具栏菜单（个人页用 profile_menu，其他页用 top_app_bar）；转盘页上显示悬浮窗。
 * 四个页面在启动时一起创建（只显示转盘页），切换时只显示/隐藏，
 * 所以转盘保持自己的状态，项目页在首次启动时就写入预置项目。
 */
class MainActivity : BaseActivity() {

    /**
     * These are assigned in onCreate before any listener or posted task can read them.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navView: NavigationView
    private lateinit var toolbarTitle: TextView

    /**
     * After a recreation these are found again by tag, so the fragment manager's restored
     * instances are reused.
     */
    private var wheelFragment: WheelFragment? = null
    private var itemsFragment: ItemsFragment? = null
    private var moreFragment: MoreFragment? = null
    private var profileFragment: ProfileFragment? = null

    /**
     * Non-null exactly while the view is added to the window manager.
     */
    private var floatingWindow: FloatingFeatureWindowBinding? = null
    /**
     * Non-null while the permission dialog is showing, which stops a second one from stacking on
     * top.
     */
    private var overlayPermissionDialog: AlertDialog? = null
    /**
     * A plain field, so the refusal lasts only for this activity instance. A recreated activity
     * asks again.
     */
    private var overlayPermissionDeclined = false

    /**
     * Launchers must be registered before the activity is started, so they are created as property
     * initializers.
     */
    private val historyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 1))

    private val statsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        // 应用启动时的初始化：夜间模式（在 super.onCreate 之前应用，页面不必重建）、崩溃记录、广告、登录状态
        AppSettingsManager.getInstance(this).init()
        super.onCreate(savedInstanceState)
        CrashHandler.getInstance(this).init()
        AdManager.getInstance().initialize(this)
        MultiLoginManager.getInstance().init(applicationContext)

        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The built-in title is hidden because toolbarTitle, a separate TextView, shows the tab
        // name.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarTitle = findViewById(R.id.toolbar_title)
        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)

        toolbar.setNavigationIcon(R.drawable.ic_menu)
        toolbar.setNavigationContentDescription(R.string.navigation_drawer_open)
        // The tap is handled through a task posted to the drawer's queue, so it runs after the
        // current click has finished.
        toolbar.setNavigationOnClickListener { drawerLayout.post(MainActivityTask(this, 2)) }

        // This must come after toolbarTitle is assigned, because setupFragments writes the home
        // title into it.
        setupFragments(savedInstanceState)

        // Returning true lets the tab become selected. Unknown ids return false and leave the
        // selection unchanged.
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
                R.id.navigation_more -> {
                    showFragment(moreFragment, R.string.tab_more)
                    true
                }
                R.id.navigation_profile -> {
                    showFragment(profileFragment, R.string.tab_profile)
                    true
                }
                else -> false
            }
        }

        navView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.navigation_history -> {
                    historyLauncher.launch(Intent(this, HistoryActivity::class.java))
                    true
                }
                R.id.navigation_stats -> {
                    statsLauncher.launch(Intent(this, StatsActivity::class.java))
                    true
                }
                else -> false
            }
        }

        // 启动后把默认项目加载到转盘
        bottomNavigationView.post(MainActivityTask(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // 从悬浮窗权限设置回来时再检查一次
        bottomNavigationView.post(MainActivityTask(this, 0))
    }

    /**
     * The overlay view belongs to the window manager, not to the activity's window, so it is
     * removed before the activity goes away.
     */
    override fun onDestroy() {
        removeFloatingWindow()
        super.onDestroy()
    }

    /**
     * If any one of the four fragments cannot be found, a full new set of four is added. commitNow
     * makes them exist before the listeners and posted tasks use the fields.
     */
    private fun setupFragments(savedInstanceState: Bundle?) {
        val fm = supportFragmentManager
        if (savedInstanceState != null) {
            wheelFragment = fm.findFragmentByTag(TAG_WHEEL) as? WheelFragment
            itemsFragment = fm.findFragmentByTag(TAG_ITEMS) as? ItemsFragment
            moreFragment = fm.findFragmentByTag(TAG_MORE) as? MoreFragment
            profileFragment = fm.findFragmentByTag(TAG_PROFILE) as? ProfileFragment
        }
        if (wheelFragment == null || itemsFragment == null || moreFragment == null || profileFragment == null) {
            val wheel = WheelFragment()
            val items = ItemsFragment()
            val more = MoreFragment()
            val profile = ProfileFragment()
            fm.beginTransaction()
                .add(R.id.fragment_container, wheel, TAG_WHEEL)
                .add(R.id.fragment_container, items, TAG_ITEMS)
                .add(R.id.fragment_container, more, TAG_MORE)
                .add(R.id.fragment_container, profile, TAG_PROFILE)
                .hide(items)
                .hide(more)
                .hide(profile)
                .commitNow()
            wheelFragment = wheel
            itemsFragment = items
            moreFragment = more
            profileFragment = profile
        }
        toolbarTitle.setText(R.string.tab_home)
    }

    /**
     * A null fragment is ignored. Otherwise every other tab is hidden and this one is shown. The
     * fragments are never removed, so their state survives switches.
     */
    private fun showFragment(fragment: Fragment?, titleRes: Int) {
        fragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
        for (other in listOfNotNull(wheelFragment, itemsFragment, moreFragment, profileFragment)) {
            if (other !== fragment) transaction.hide(other)
        }
        transaction.show(fragment).commitNow()
        toolbarTitle.setText(titleRes)
        // 选中的标签在监听器返回后才更新，所以菜单和悬浮窗都稍后按新标签处理
        invalidateOptionsMenu()
        bottomNavigationView.post(MainActivityTask(this, 0))
    }

    /**
     * The menu follows the selected tab. On the profile tab exactly one of login and logout is
     * visible, depending on whether MultiLoginManager has a current user.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (bottomNavigationView.selectedItemId == R.id.navigation_profile) {
            menuInflater.inflate(R.menu.profile_menu, menu)
            val loggedIn = MultiLoginManager.getInstance().getCurrentUser() != null
            menu.findItem(R.id.action_login).isVisible = !loggedIn
            menu.findItem(R.id.action_logout).isVisible = loggedIn
        } else {
            menuInflater.inflate(R.menu.top_app_bar, menu)
            updateVolumeIcon(menu.findItem(R.id.action_volume), AppSettingsManager.getInstance(this).isSoundEffectsEnabled())
        }
        return true
    }

    /**
     * Ids not listed here, such as the home button, go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_message -> startActivity(Intent(this, MessageActivity::class.java))
            R.id.action_share -> shareApp()
            R.id.action_volume -> toggleSoundEffects(item)
            R.id.action_login -> startActivity(Intent(this, LoginActivity::class.java))
            R.id.action_logout -> showLogoutConfirmDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun updateVolumeIcon(item: MenuItem, enabled: Boolean) {
        item.setIcon(if (enabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
    }

    /**
     * The current setting is read from storage, flipped and stored again. Only the icon on the
     * tapped item is updated.
     */
    private fun toggleSoundEffects(item: MenuItem) {
        val settings = AppSettingsManager.getInstance(this)
        val enabled = !settings.isSoundEffectsEnabled()
        settings.setSoundEffectsEnabled(enabled)
        updateVolumeIcon(item, enabled)
        Toast.makeText(this, if (enabled) "音效已开启" else "音效已关闭", Toast.LENGTH_SHORT).show()
    }

    private fun shareApp() {
        // A plain-text send intent. The chooser lets the user pick the target app.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "推荐一个超好用的幸运转盘应用，帮你轻松做决定！")
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)))
    }

    /**
     * The negative button has no listener, so it only closes the dialog.
     */
    private fun showLogoutConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.logout)
            .setMessage("确定要退出登录吗？")
            .setPositiveButton("确定", MainActivityDialogClickListener(this, 2))
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showOverlayPermissionDialog() {
        // Nothing is shown while a dialog is already open, or after the user has refused in this
        // instance.
        if (overlayPermissionDialog != null || overlayPermissionDeclined) return
        overlayPermissionDialog = AlertDialog.Builder(this)
            .setTitle("悬浮窗权限")
            .setMessage("显示悬浮窗需要允许本应用显示在其他应用的上层，是否前往设置开启？")
            .setPositiveButton("去设置", MainActivityDialogClickListener(this, 0))
            .setNegativeButton("取消", MainActivityDialogClickListener(this, 1))
            .setOnDismissListener { dialog -> onOverlayPermissionDismiss(this, dialog) }
            .show()
    }

    /**
     * Does nothing if the window is already shown. TYPE_APPLICATION_OVERLAY needs the
     * draw-over-apps permission, which the caller checks with Settings.canDrawOverlays.
     */
    private fun showFloatingWindow() {
        if (floatingWindow != null) return
        val binding = FloatingFeatureWindowBinding.inflate(layoutInflater)
        binding.btnClose.setOnClickListener { removeFloatingWindow() }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // TOP or END places the window in the top corner on the end side, which is the top right
        // for left-to-right layouts.
        params.gravity = Gravity.TOP or Gravity.END
        windowManager.addView(binding.root, params)
        floatingWindow = binding
    }

    /**
     * When no window is shown, the window manager is not called and the field stays null.
     */
    private fun removeFloatingWindow() {
        floatingWindow?.let { windowManager.removeView(it.root) }
        floatingWindow = null
    }

    /**
     * 从项目页“开始”：切到转盘页，再把项目加载进转盘（转盘页面还没建好时等它建好）。
     */
    fun navigateToWheelWithProject(projectId: Int) {
        // Setting selectedItemId calls the tab listener, which shows the wheel fragment.
        bottomNavigationView.selectedItemId = R.id.navigation_wheel
        // Readiness is judged now, before posting. A fragment without a view is not ready yet.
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
        private const val TAG_MORE = "more"
        private const val TAG_PROFILE = "profile"
        /**
         * Wait between checks while waiting for the wheel fragment's view.
         */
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

        @JvmStatic
        fun onHistoryResult(activity: MainActivity, result: ActivityResult) {
            Log.d(TAG, "历史记录页面返回: ${result.resultCode}")
        }

        /** 悬浮窗只在转盘页显示；没有悬浮窗权限时先询问 */
        @JvmStatic
        fun showFloatingWindowIfOnWheelTab(activity: MainActivity) {
            if (activity.isFinishing || activity.isDestroyed) return
            try {
                // Leaving the wheel tab always removes the window.
                if (activity.bottomNavigationView.selectedItemId != R.id.navigation_wheel) {
                    activity.removeFloatingWindow()
                } else if (Settings.canDrawOverlays(activity)) {
                    activity.showFloatingWindow()
                } else {
                    activity.showOverlayPermissionDialog()
                }
            } catch (e: Exception) {
                Log.e(TAG, "显示悬浮窗失败", e)
            }
        }

        @JvmStatic
        fun openOverlayPermissionSettings(activity: MainActivity, dialog: DialogInterface, which: Int) {
            try {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                )
            } catch (e: Exception) {
                Log.e(TAG, "打开悬浮窗权限设置失败", e)
            }
        }

        /** 用户不开启悬浮窗：本次不再询问 */
        @JvmStatic
        fun onOverlayPermissionCancel(activity: MainActivity, dialog: DialogInterface, which: Int) {
            activity.overlayPermissionDeclined = true
        }

        @JvmStatic
        fun onOverlayPermissionDismiss(activity: MainActivity, dialog: DialogInterface) {
            // Clearing the field lets showOverlayPermissionDialog create a new dialog later.
            activity.overlayPermissionDialog = null
        }

        @JvmStatic
        fun confirmLogout(activity: MainActivity, dialog: DialogInterface, which: Int) {
            // The session is ended before the login screen starts. The extra marks that it was
            // opened from a logout.
            MultiLoginManager.getInstance().logout()
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("from_logout", true)
            // 清除任务栈，退出后不能返回已登录的页面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }
}
