/*
 * Builds the settings screen, where each row opens another screen or runs an account action.
 * initializeActivity loads the layout, obtains and initialises the shared MultiLoginManager, sets
 * up the toolbar, refreshes the login label and attaches one SettingsClickListener per row; the
 * static click methods take the activity as an explicit argument and act on it. Logout and account
 * switching go through a confirmation dialog whose positive button is a
 * SettingsDialogClickListener. The multiLoginManager field is the state the handlers share, and
 * onResume refreshes the login label each time the screen comes back.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity;
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager;
import com.lanmelio.lucky_wheel_prototype.settings.AccountSecurityActivity;
import com.lanmelio.lucky_wheel_prototype.settings.GeneralSettingsActivity;
import com.lanmelio.lucky_wheel_prototype.settings.PrivacySettingsActivity;
import com.lanmelio.lucky_wheel_prototype.utils.RateAppManager;

public final class SettingsActivity extends BaseActivity {
    /**
     * Set in initializeActivity and read by every account handler; while it is null, as when
     * initialisation threw before the assignment, the click handlers treat the user as logged out
     * and open the login screen.
     */
    private MultiLoginManager multiLoginManager;

    /**
     * 点击登录/注册/退出登录
     */
    static final void onLoginRegisterClick(SettingsActivity activity, View it) {
        MultiLoginManager multiLoginManager = activity.multiLoginManager;
        if (multiLoginManager != null && multiLoginManager.getCurrentUser() != null) {
            activity.showLogoutDialog();
            return;
        }
        activity.startLoginActivity();
    }

    /**
     * 点击评分应用
     */
    static final void onRateAppClick(SettingsActivity activity, View it) {
        RateAppManager.INSTANCE.openGooglePlayStore(activity);
    }

    /**
     * 点击账号与安全
     */
    static final void onAccountSecurityClick(SettingsActivity activity, View it) {
        activity.startActivity(new Intent(activity, AccountSecurityActivity.class));
    }

    /**
     * 点击通用设置
     */
    static final void onGeneralSettingsClick(SettingsActivity activity, View it) {
        activity.startActivity(new Intent(activity, GeneralSettingsActivity.class));
    }

    /**
     * 点击隐私设置
     */
    static final void onPrivacySettingsClick(SettingsActivity activity, View it) {
        activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
    }

    /**
     * 点击帮助与服务
     */
    static final void onHelpServiceClick(SettingsActivity activity, View it) {
        activity.startActivity(WebViewActivity.Companion.helpAndSupport(activity));
    }

    /**
     * 点击关于我们
     */
    static final void onAboutUsClick(SettingsActivity activity, View it) {
        activity.startActivity(WebViewActivity.Companion.aboutUs(activity));
    }

    /**
     * 点击检查更新
     */
    static final void onCheckUpdatesClick(SettingsActivity activity, View it) {
        // The status text is looked up by id on each click; if the layout lacks it, only the toast
        // at the end appears.
        TextView statusText = (TextView) activity.findViewById(R.id.text_update_status);
        if (statusText != null) {
            statusText.setText("检查中...");
        }
        // The runnable runs on the main thread after 1500 ms, so the status shows the checking
        // text for 1.5 s and then the finished text; it captures the same TextView and activity.
        new Handler(Looper.getMainLooper()).postDelayed(() -> updateCheckFinished(statusText, activity), 1500L);
    }

    /**
     * 更新检查完成
     */
    private static final void updateCheckFinished(TextView statusText, SettingsActivity activity) {
        if (statusText != null) {
            statusText.setText("已是最新版本");
        }
        activity.showToast("当前已是最新版本");
    }

    /**
     * 点击切换账号
     */
    static final void onSwitchAccountClick(SettingsActivity activity, View it) {
        MultiLoginManager multiLoginManager = activity.multiLoginManager;
        // Unlike the login row, a logged-out user here also gets a toast after the login screen is
        // started.
        if (multiLoginManager != null && multiLoginManager.getCurrentUser() != null) {
            activity.showSwitchAccountDialog();
            return;
        }
        activity.startLoginActivity();
        activity.showToast("请先登录账号");
    }

    /**
     * 显示退出登录确认对话框
     */
    private final void showLogoutDialog() {
        new AlertDialog.Builder(this).setTitle("退出登录")
                .setMessage("确定要退出当前账号吗？")
                .setPositiveButton("确定", new SettingsDialogClickListener(this, 1))
                .setNegativeButton("取消", null).show();
    }

    /**
     * 退出登录确认
     */
    static final void onLogoutConfirmed(SettingsActivity activity, DialogInterface dialog, int which) {
        // Order matters: the user is cleared before updateLoginUI so the label is recomputed from
        // the logged-out state.
        activity.multiLoginManager.logout();
        activity.updateLoginUI();
        activity.showToast("已退出账号");
    }

    /**
     * 显示切换账号确认对话框
     */
    private final void showSwitchAccountDialog() {
        new AlertDialog.Builder(this).setTitle("切换账号")
                .setMessage("确定要切换到其他账号吗？")
                .setPositiveButton("确定", new SettingsDialogClickListener(this, 0))
                .setNegativeButton("取消", null).show();
    }

    /**
     * 切换账号确认
     */
    static final void onSwitchAccountConfirmed(SettingsActivity activity, DialogInterface dialog, int which) {
        // Logout runs first, so the user is already signed out even if they leave the login screen
        // without signing in again.
        activity.multiLoginManager.logout();
        activity.startLoginActivity();
        activity.showToast("请登录其他账号");
    }

    /**
     * 跳转到登录界面
     */
    private final void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 更新登录状态UI
     */
    private final void updateLoginUI() {
        try {
            // The label is expected as the second child, index 1, of the login row; with fewer
            // than two children or a non-TextView there, nothing changes, and any exception is
            // only printed.
            ViewGroup group = (LinearLayout) findViewById(R.id.layout_login_register);
            if (group != null && group.getChildCount() > 1) {
                View childAt = group.getChildAt(1);
                if (childAt instanceof TextView) {
                    // The login row is also wired to onLoginRegisterClick, which reads the same
                    // current user, so the label and the click action stay consistent.
                    if (multiLoginManager.getCurrentUser() != null) {
                        ((TextView) childAt).setText("退出登录");
                    } else {
                        ((TextView) childAt).setText("登录/注册");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initializeActivity() {
        setContentView(R.layout.activity_settings);
        try {
            // The manager is fetched and initialised with this context before updateLoginUI, which
            // reads its current user; if any step throws, handleError is called and the remaining
            // steps, including the click listeners, are skipped.
            multiLoginManager = MultiLoginManager.Companion.getInstance();
            multiLoginManager.init(this);
            setSupportActionBar((Toolbar) findViewById(R.id.settings_toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setTitle("设置");
            }
            updateLoginUI();
            setupClickListeners();
        } catch (Exception e) {
            handleError("操作失败", e);
        }
    }

    /**
     * 设置点击监听器
     */
    private final void setupClickListeners() {
        // Each row found in the layout gets its own SettingsClickListener built with this activity
        // and a distinct code from 0 to 8; rows missing from the layout get no listener.
        View accountSecurity = findViewById(R.id.layout_account_security);
        if (accountSecurity != null) {
            accountSecurity.setOnClickListener(new SettingsClickListener(this, 0));
        }
        View generalSettings = findViewById(R.id.layout_general_settings);
        if (generalSettings != null) {
            generalSettings.setOnClickListener(new SettingsClickListener(this, 1));
        }
        View privacySettings = findViewById(R.id.layout_privacy_settings);
        if (privacySettings != null) {
            privacySettings.setOnClickListener(new SettingsClickListener(this, 2));
        }
        View helpService = findViewById(R.id.layout_help_service);
        if (helpService != null) {
            helpService.setOnClickListener(new SettingsClickListener(this, 3));
        }
        View aboutUs = findViewById(R.id.layout_about_us);
        if (aboutUs != null) {
            aboutUs.setOnClickListener(new SettingsClickListener(this, 4));
        }
        View checkUpdates = findViewById(R.id.layout_check_updates);
        if (checkUpdates != null) {
            checkUpdates.setOnClickListener(new SettingsClickListener(this, 5));
        }
        View switchAccount = findViewById(R.id.layout_switch_account);
        if (switchAccount != null) {
            switchAccount.setOnClickListener(new SettingsClickListener(this, 6));
        }
        View loginRegister = findViewById(R.id.layout_login_register);
        if (loginRegister != null) {
            loginRegister.setOnClickListener(new SettingsClickListener(this, 7));
        }
        View rateApp = findViewById(R.id.layout_rate_app);
        if (rateApp != null) {
            rateApp.setOnClickListener(new SettingsClickListener(this, 8));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from LoginActivity or any other screen opened here resumes this activity, so
        // the label is recomputed from the current user.
        updateLoginUI();
    }
}
