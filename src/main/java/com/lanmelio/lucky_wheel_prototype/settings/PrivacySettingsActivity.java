/*
 * Shows and edits the app's privacy preferences. These cover four on/off flags, a stored birth
 * record and a search-history wipe, all saved through one PrivacyManager instance fetched during
 * setup. initializeActivity runs setup in a fixed order: inflate the layout, fetch the manager,
 * install the toolbar, bind the widget fields, copy stored values into them, then attach
 * listeners. Each flag can be changed from its row or from its switch, and both routes end in a
 * save method that writes the flag, vibrates and shows a toast. The birth record and the history
 * wipe go through dialogs whose buttons pass this activity and an int code to
 * PrivacySettingsDialogClickListener.
 */
package com.lanmelio.lucky_wheel_prototype.settings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.lanmelio.lucky_wheel_prototype.BaseActivity;
import com.lanmelio.lucky_wheel_prototype.R;
import com.lanmelio.lucky_wheel_prototype.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PrivacySettingsActivity extends BaseActivity {
    /**
     * The four switches mirror PrivacyManager flags. loadSettings sets their first state, and the
     * only later programmatic changes come from the toggle methods, which save the same value they
     * set.
     */
    private Switch cameraSwitch;
    private Switch gallerySwitch;
    private Switch usageAnalyticsSwitch;
    private Switch personalizedAdsSwitch;
    private TextView birthInfoStatusText;
    /**
     * Assigned in initializeActivity before initViews, loadSettings or any listener runs; every
     * other method reads it without a null check.
     */
    private PrivacyManager privacyManager;

    /**
     * 初始化视图组件
     */
    private final void initViews() {

        // The casts assume the layout set in initializeActivity defines these ids with these
        // widget types; a different type throws ClassCastException, which initializeActivity's
        // catch reports.
        cameraSwitch = (Switch) this.findViewById(R.id.switch_camera_permission);
        gallerySwitch = (Switch) this.findViewById(R.id.switch_gallery_permission);
        usageAnalyticsSwitch = (Switch) this.findViewById(R.id.switch_usage_analytics);
        personalizedAdsSwitch = (Switch) this.findViewById(R.id.switch_personalized_ads);
        birthInfoStatusText = (TextView) this.findViewById(R.id.text_birth_info_status);
    }

    /**
     * 加载设置状态
     */
    private final void loadSettings() {
        PrivacyManager privacyManager = this.privacyManager;
        cameraSwitch.setChecked(privacyManager.isCameraPermissionEnabled());
        gallerySwitch.setChecked(privacyManager.isGalleryPermissionEnabled());
        usageAnalyticsSwitch.setChecked(privacyManager.isUsageAnalyticsEnabled());
        personalizedAdsSwitch.setChecked(privacyManager.isPersonalizedAdsEnabled());
        // The birth row has no switch, so its status label is refreshed by its own method rather
        // than by a setChecked call.
        updateBirthInfoStatus();
    }

    /**
     * 设置点击监听器
     */
    private final void setupClickListeners() {
        this.findViewById(R.id.layout_privacy_policy).setOnClickListener((view) -> {
            this.openPrivacyPolicy();
        });

        // 生辰八字
        this.findViewById(R.id.layout_my_birth_info).setOnClickListener((view) -> {
            this.showBirthInfoDialog();
        });

        // Tapping the row flips the switch in code and saves. Tapping the switch itself lets the
        // widget flip its own state first, so its listener only saves isChecked. setChecked does
        // not fire OnClickListener, so each tap saves once.
        this.findViewById(R.id.layout_usage_analytics).setOnClickListener((view) -> {
            this.toggleUsageAnalytics();
        });

        this.usageAnalyticsSwitch.setOnClickListener((view) -> {
            saveUsageAnalytics(usageAnalyticsSwitch.isChecked());
        });

        this.findViewById(R.id.layout_personalized_ads).setOnClickListener((view) -> {
            this.togglePersonalizedAds();
        });

        this.personalizedAdsSwitch.setOnClickListener((view) -> {
            savePersonalizedAds(personalizedAdsSwitch.isChecked());
        });

        this.findViewById(R.id.layout_clear_search_history).setOnClickListener((view) -> {
            this.showClearSearchHistoryConfirmDialog();
        });

        // 相机权限
        this.findViewById(R.id.layout_camera_permission).setOnClickListener((view) -> {
            this.toggleCameraPermission();
        });

        this.cameraSwitch.setOnClickListener((view) -> {
            saveCameraPermission(cameraSwitch.isChecked());
        });

        this.findViewById(R.id.layout_gallery_permission).setOnClickListener((view) -> {
            this.toggleGalleryPermission();
        });

        this.gallerySwitch.setOnClickListener((view) -> {
            saveGalleryPermission(gallerySwitch.isChecked());
        });
    }

    // 隐私政策点击处理
    private final void openPrivacyPolicy() {
        // Any exception from building or starting the WebView intent is caught here, so the click
        // ends in a stack trace and a toast rather than an exception leaving the handler.
        try {
            startActivity(WebViewActivity.Companion.privacyPolicy(this));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "打开隐私政策页面失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 更新生辰八字设置状态
    private final void updateBirthInfoStatus() {
        PrivacyManager privacyManager = this.privacyManager;
        // Only the presence check drives the label: green 已设置 when a record exists, grey 未设置
        // otherwise.
        if (privacyManager.hasBirthInfo()) {
            BirthInfo birthInfo = privacyManager.getBirthInfo();
            birthInfoStatusText.setText("已设置");
            birthInfoStatusText.setTextColor(ContextCompat.getColor(this, android.R.color.holo_green_dark));
        } else {
            birthInfoStatusText.setText("未设置");
            birthInfoStatusText.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
        }
    }

    // 显示生辰八字对话框
    private final void showBirthInfoDialog() {
        final PrivacyManager privacyManager = this.privacyManager;
        // The dialog is rebuilt on each call from the stored record, so after a cancelled edit it
        // reopens with the last saved values.
        BirthInfo currentInfo = privacyManager.getBirthInfo();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(50, 20, 50, 20);
        // 出生日期
        TextView dateLabel = new TextView(this);
        dateLabel.setText("出生日期：");
        dateLabel.setTextSize(16);
        dateLabel.setPadding(0, 0, 0, 10);
        layout.addView(dateLabel);

        DatePicker datePicker = new DatePicker(this);
        Calendar calendar = Calendar.getInstance();
        // A year above zero counts as a stored date. The stored month is 1-based while DatePicker
        // months are 0-based, so a saved month 3 is shown as picker month 2. With no stored year
        // the picker opens at 1990, month 0, day 1.
        if (currentInfo.getYear() > 0) {
            datePicker.updateDate(currentInfo.getYear(), currentInfo.getMonth() - 1, currentInfo.getDay());
        } else {
            datePicker.updateDate(1990, 0, 1); // 默认日期
        }
        layout.addView(datePicker);

        // 出生时间
        TextView timeLabel = new TextView(this);
        timeLabel.setText("出生时间：");
        timeLabel.setTextSize(16);
        timeLabel.setPadding(0, 20, 0, 10);
        layout.addView(timeLabel);

        final TimePicker timePicker = new TimePicker(this);
        timePicker.setIs24HourView(true);
        // Saved birth info restores its time, 00:xx included; without it the picker shows 12:00.
        if (currentInfo.isValid()) {
            timePicker.setHour(currentInfo.getHour());
            timePicker.setMinute(currentInfo.getMinute());
        } else {
            timePicker.setHour(12); // 默认时间
            timePicker.setMinute(0);
        }
        layout.addView(timePicker);

        // 性别选择
        TextView genderLabel = new TextView(this);
        genderLabel.setText("性别：");
        genderLabel.setTextSize(16);
        genderLabel.setPadding(0, 20, 0, 10);
        layout.addView(genderLabel);

        final RadioGroup genderGroup = new RadioGroup(this);
        genderGroup.setOrientation(RadioGroup.HORIZONTAL);

        final RadioButton maleRadio = new RadioButton(this);
        maleRadio.setText("男");
        maleRadio.setId(View.generateViewId());
        genderGroup.addView(maleRadio);

        final RadioButton femaleRadio = new RadioButton(this);
        femaleRadio.setText("女");
        femaleRadio.setId(View.generateViewId());
        genderGroup.addView(femaleRadio);

        // 设置当前选择的性别
        String gender = currentInfo.getGender();
        // Gender is stored as the literal strings 男 or 女. Any other value, including empty, leaves
        // both buttons unchecked, so the user must pick one before saving.
        if ("男".equals(gender)) {
            maleRadio.setChecked(true);
        } else if ("女".equals(gender)) {
            femaleRadio.setChecked(true);
        }

        layout.addView(genderGroup);

        // 历法选择
        TextView calendarLabel = new TextView(this);
        calendarLabel.setText("历法：");
        calendarLabel.setTextSize(16);
        calendarLabel.setPadding(0, 20, 0, 10);
        layout.addView(calendarLabel);

        final CheckBox lunarCheckBox = new CheckBox(this);
        lunarCheckBox.setText("农历（默认为公历）");
        // An unchecked box means the solar calendar; the box state is stored unchanged as the
        // record's lunar flag.
        lunarCheckBox.setChecked(currentInfo.isLunarCalendar());
        layout.addView(lunarCheckBox);

        // Wrapping the form lets it scroll when the date picker, time picker and other rows do not
        // fit in the dialog.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("设置生辰八字");
        builder.setView(scrollView);

        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // With no radio button checked the gender is empty; the handler then shows a toast
                // and returns, so nothing is saved, refreshed or vibrated.
                String gender = maleRadio.isChecked() ? "男" : (femaleRadio.isChecked() ? "女" : "");
                if (gender.length() == 0) {
                    PrivacySettingsActivity.this.showToast("请选择性别");
                    return;
                }
                // The month is shifted back to 1-based before storing, reversing the shift made
                // when the picker was filled: picker month 2 is stored as 3.
                BirthInfo birthInfo = new BirthInfo(
                        datePicker.getYear(),
                        datePicker.getMonth() + 1, // DatePicker的月份从0开始
                        datePicker.getDayOfMonth(),
                        timePicker.getHour(),
                        timePicker.getMinute(),
                        gender,
                        lunarCheckBox.isChecked()
                );
                PrivacyManager privacyManager = PrivacySettingsActivity.this.privacyManager;

                // Saving before the refresh lets updateBirthInfoStatus read the new record and
                // show 已设置.
                privacyManager.saveBirthInfo(birthInfo);
                PrivacySettingsActivity.this.updateBirthInfoStatus();
                PrivacySettingsActivity.this.showToast("生辰八字信息已保存");
                AppSettingsManager.Companion.getInstance(PrivacySettingsActivity.this).performShortVibration();
            }
        });

        builder.setNegativeButton("取消", null);

        // 添加清除按钮（如果已有数据）
        if (currentInfo.isValid()) {
            builder.setNeutralButton("清除", new PrivacySettingsDialogClickListener(this, 1));
        }

        builder.show();
    }
    /**
     * Asks again before deleting. Only 确定 carries a listener, with code 2; 取消 has none and just
     * closes this dialog.
     */
    static final void onBirthInfoNeutralClick(PrivacySettingsActivity activity, DialogInterface dialog, int which) {
        (new AlertDialog.Builder(activity)).setTitle("清除生辰八字").setMessage("确定要清除生辰八字信息吗？").setPositiveButton("确定", new PrivacySettingsDialogClickListener(activity, 2)).setNegativeButton("取消", null).show();
    }
    /**
     * Clears the record, then refreshes the label so it reads 未设置, and confirms with a toast and a
     * short vibration.
     */
    static final void onBirthInfoClearConfirm(PrivacySettingsActivity activity, DialogInterface dialog, int which) {
        // 清除生辰八字信息
        PrivacyManager privacyManager = activity.privacyManager;
        privacyManager.clearBirthInfo();
        activity.updateBirthInfoStatus();
        activity.showToast("生辰八字信息已清除");
        AppSettingsManager.Companion.getInstance(activity).performShortVibration();
    }

    // 显示清除搜索历史确认对话框
    private final void showClearSearchHistoryConfirmDialog() {
        PrivacyManager privacyManager = this.privacyManager;
        long lastClearTime = privacyManager.getLastSearchHistoryClearTime();
        String message = "确定要清除所有搜索历史吗？";
        // A clear time above zero is read as epoch milliseconds and appended in yyyy-MM-dd
        // HH:mm:ss form for the default locale. Zero or a negative value adds no line, leaving
        // only the question.
        if (lastClearTime > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            message = message + "\n\n上次清除时间：" + sdf.format(new Date(lastClearTime));
        }

        (new AlertDialog.Builder(this)).setTitle("清除搜索历史").setMessage(message).setPositiveButton("确定", new PrivacySettingsDialogClickListener(this, 0)).setNegativeButton("取消", null).show();
    }
    /**
     * Callback for the history dialog, whose positive button carries code 0; it only delegates to
     * the instance method.
     */
    static final void onSearchHistoryClearConfirm(PrivacySettingsActivity activity, DialogInterface dialog, int which) {
        activity.clearSearchHistory();
    }

    private final void clearSearchHistory() {
        PrivacyManager PrivacyManager = this.privacyManager;

        PrivacyManager.clearSearchHistory();
        // The history wipe uses the long vibration, unlike the short one used by every other
        // action on this screen.
        AppSettingsManager.Companion.getInstance(this).performLongVibration();
        this.showToast("搜索历史已清除");
    }

    /**
     * Row-tap pattern shared by the four flags: read the switch, invert it, push the new state
     * into the widget and save the same value, so the switch and the stored flag stay in step.
     */
    private final void toggleUsageAnalytics() {
        Switch usageAnalyticsSwitch = this.usageAnalyticsSwitch;

        boolean newValue = !usageAnalyticsSwitch.isChecked();
        usageAnalyticsSwitch.setChecked(newValue);
        this.saveUsageAnalytics(newValue);
    }

    private final void togglePersonalizedAds() {
        Switch personalizedAdsSwitch = this.personalizedAdsSwitch;

        boolean newValue = !personalizedAdsSwitch.isChecked();
        personalizedAdsSwitch.setChecked(newValue);
        this.savePersonalizedAds(newValue);
    }

    private final void saveUsageAnalytics(boolean enabled) {
        PrivacyManager PrivacyManager = this.privacyManager;

        // The flag is written before feedback is given; the toast text follows the new value, so
        // false shows 已关闭使用数据分析.
        PrivacyManager.setUsageAnalyticsEnabled(enabled);
        AppSettingsManager.Companion.getInstance(this).performShortVibration();
        this.showToast(enabled ? "已开启使用数据分析" : "已关闭使用数据分析");
    }

    private final void savePersonalizedAds(boolean enabled) {
        PrivacyManager PrivacyManager = this.privacyManager;

        PrivacyManager.setPersonalizedAdsEnabled(enabled);
        AppSettingsManager.Companion.getInstance(this).performShortVibration();
        this.showToast(enabled ? "已开启广告个性化" : "已关闭广告个性化");
    }

    private final void toggleCameraPermission() {
        Switch cameraSwitch = this.cameraSwitch;

        boolean newValue = !cameraSwitch.isChecked();
        cameraSwitch.setChecked(newValue);
        this.saveCameraPermission(newValue);
    }

    private final void toggleGalleryPermission() {
        Switch gallerySwitch = this.gallerySwitch;

        boolean newValue = !gallerySwitch.isChecked();
        gallerySwitch.setChecked(newValue);
        this.saveGalleryPermission(newValue);
    }

    private final void saveCameraPermission(boolean enabled) {
        PrivacyManager PrivacyManager = this.privacyManager;

        // Only records the preference through PrivacyManager; nothing in this method requests or
        // revokes an Android runtime permission.
        PrivacyManager.setCameraPermissionEnabled(enabled);
        AppSettingsManager.Companion.getInstance(this).performShortVibration();
        this.showToast(enabled ? "已开启相机权限" : "已关闭相机权限");
    }

    private final void saveGalleryPermission(boolean enabled) {
        PrivacyManager PrivacyManager = this.privacyManager;

        PrivacyManager.setGalleryPermissionEnabled(enabled);
        AppSettingsManager.Companion.getInstance(this).performShortVibration();
        this.showToast(enabled ? "已开启相册权限" : "已关闭相册权限");
    }

    @Override
    public void initializeActivity() {
        // The layout is set before the try so that the findViewById calls inside it can find their
        // widgets.
        this.setContentView(R.layout.activity_privacy_settings);

        // Any exception during setup goes to handleError with 操作失败, and the steps after the
        // failing one are skipped. For example, a failure in getInstance leaves the fields unbound
        // and no listeners attached.
        try {
            // 初始化 PrivacyManager
            this.privacyManager = PrivacyManager.Companion.getInstance(this);

            // 初始化 Toolbar
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
            // getSupportActionBar may return null, so the up arrow and title are set only when a
            // bar exists.
            ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setTitle("隐私设置");
            }

            // 初始化视图
            this.initViews();

            // 加载当前设置
            this.loadSettings();

            // 设置点击监听器
            this.setupClickListeners();

        } catch (Exception e) {
            this.handleError("操作失败", e);
        }
    }
}
