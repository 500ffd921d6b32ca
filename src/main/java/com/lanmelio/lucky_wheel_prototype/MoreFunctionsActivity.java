/*
 * Menu screen with three cards for the handheld danmaku, FAQ and feedback screens. Each card plays
 * a click sound when enabled in the settings, then opens its screen with a slide animation.
 * initializeActivity sets the layout and toolbar and creates SoundManager, then gets the
 * AppSettingsManager singleton before wiring the cards. Errors are handled in layers: a failed
 * launch is logged and shown as a toast, and any other failure in a handler or in setup goes to
 * handleError.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager;

public final class MoreFunctionsActivity extends BaseActivity {

    /**
     * Stays null if setup throws before the assignment, which is why each listener checks it
     * before use.
     */
    private AppSettingsManager settingsManager;
    /**
     * Assigned before settingsManager, so whenever a listener's settingsManager null check passes,
     * this field is already set.
     */
    private SoundManager soundManager;

    @Override
    public void initializeActivity() {
        // Set before the try block because every findViewById call below depends on the inflated
        // layout.
        setContentView(R.layout.activity_more_functions);

        try {
            // 设置Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle("更多功能");
            }

            // 初始化管理器
            soundManager = new SoundManager(this);
            // getInstance is reached through Companion, the form Java uses to call a Kotlin
            // companion object.
            settingsManager = AppSettingsManager.Companion.getInstance(this);

            // 设置卡片点击监听器
            setupCardClickListeners();

            Log.d(getTAG(), "初始化成功");

        } catch (Exception e) {
            handleError("操作失败", e);
        }
    }

    /**
     * 设置卡片点击监听器
     */
    private void setupCardClickListeners() {
        try {
            // 手持弹幕卡片
            CardView danmakuCard = findViewById(R.id.card_handheld_danmaku);
            // The null check lets a layout without this card skip the listener instead of
            // throwing.
            if (danmakuCard != null) {
                danmakuCard.setOnClickListener(v -> {
                    try {
                        // 播放按钮音效
                        if (settingsManager != null && settingsManager.isSoundEffectsEnabled()) {
                            soundManager.playButtonClickSound();
                        }

                        // 跳转到手持弹幕界面
                        try {
                            // Inside a Java lambda, this still refers to the activity, which
                            // serves as the Context for the Intent.
                            Intent intent = new Intent(this, HandheldDanmakuActivity.class);
                            startActivity(intent);
                            // Must come right after startActivity for the slide animation to apply
                            // to that transition.
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } catch (Exception e) {
                            Log.e(getTAG(), "启动HandheldDanmakuActivity失败", e);
                            showToast("功能暂时不可用");
                        }

                    } catch (Exception e) {
                        handleError("操作失败", e);
                    }
                });
            }

            // FAQ卡片
            CardView faqCard = findViewById(R.id.card_faq);
            if (faqCard != null) {
                faqCard.setOnClickListener(v -> {
                    try {
                        // 播放按钮音效
                        if (settingsManager != null && settingsManager.isSoundEffectsEnabled()) {
                            soundManager.playButtonClickSound();
                        }

                        // 跳转到FAQ界面
                        try {
                            Intent intent = new Intent(this, FAQActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } catch (Exception e) {
                            Log.e(getTAG(), "启动FAQActivity失败", e);
                            showToast("功能暂时不可用");
                        }

                    } catch (Exception e) {
                        handleError("操作失败", e);
                    }
                });
            }

            // 反馈卡片
            CardView feedbackCard = findViewById(R.id.card_feedback);
            if (feedbackCard != null) {
                feedbackCard.setOnClickListener(v -> {
                    try {
                        // 播放按钮音效
                        if (settingsManager != null && settingsManager.isSoundEffectsEnabled()) {
                            soundManager.playButtonClickSound();
                        }

                        // 跳转到反馈界面
                        try {
                            Intent intent = new Intent(this, FeedbackActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } catch (Exception e) {
                            Log.e(getTAG(), "启动FeedbackActivity失败", e);
                            showToast("功能暂时不可用");
                        }

                    } catch (Exception e) {
                        handleError("操作失败", e);
                    }
                });
            }

        } catch (Exception e) {
            // Catches failures while finding or wiring the cards; listeners set before the failure
            // stay active.
            handleError("操作失败", e);
        }
    }
}
