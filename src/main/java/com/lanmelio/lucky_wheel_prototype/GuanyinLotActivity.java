/*
 * Shows a once-per-day fortune lot. On creation it asks GuanyinLotManager whether a lot was drawn
 * today. If so, it shows that lot again with the draw button disabled; if not, it shows a prompt.
 * A tap on the button goes to drawLot, which checks the daily record again before asking the
 * manager for a random lot. The manager holds the day's record, and this activity only reads it
 * and renders the result into the text views.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanmelio.lucky_wheel_prototype.fortune.GuanyinLotManager;

/**
 * 观音灵签界面
 * 提供每日一签功能，用户每天只能抽取一次
 */
public final class GuanyinLotActivity extends AppCompatActivity {

    /**
     * Built in setupLotManager and used by every later step, so it must exist before checkTodayLot
     * or any click runs.
     */
    private GuanyinLotManager lotManager;

    private TextView titleTextView;
    private TextView poemTextView;
    private TextView interpretationTextView;
    private TextView adviceTextView;
    private TextView fortuneTextView;
    private TextView disclaimerTextView;
    private Button drawButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyin_lot);

        // 设置返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("观音灵签");
        }

        // The order matters: checkTodayLot reads both the view fields and lotManager, so both must
        // be assigned first or it fails with a NullPointerException.
        initViews();
        setupLotManager();
        checkTodayLot();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action bar's up arrow act like the back button; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleTextView = findViewById(R.id.titleTextView);
        poemTextView = findViewById(R.id.poemTextView);
        interpretationTextView = findViewById(R.id.interpretationTextView);
        adviceTextView = findViewById(R.id.adviceTextView);
        fortuneTextView = findViewById(R.id.fortuneTextView);
        drawButton = findViewById(R.id.drawButton);
        disclaimerTextView = findViewById(R.id.disclaimerTextView);

        // The only listener on the button, so every draw goes through drawLot and its daily check.
        drawButton.setOnClickListener(v -> drawLot());
    }

    /**
     * 设置签文管理器
     */
    private void setupLotManager() {
        lotManager = new com.lanmelio.lucky_wheel_prototype.fortune.GuanyinLotManager(this);
    }

    /**
     * 检查今日是否已经抽签
     */
    private void checkTodayLot() {
        // There are three outcomes: a stored lot that is found is shown read-only; a stored number
        // with no matching lot is cleared; no record leaves the screen ready to draw.
        if (lotManager.hasDrawnToday()) {
            // 显示今日已抽的签文
            int todayLotNumber = lotManager.getTodayLotNumber();
            GuanyinLotManager.GuanyinLot todayLot = lotManager.getLotByNumber(todayLotNumber);
            if (todayLot != null) {
                displayLot(todayLot);
                drawButton.setText("今日已抽签");
                drawButton.setEnabled(false);
            } else {
                // 找不到今日记录对应的签文，清除记录并允许重新抽签
                lotManager.clearTodayRecord();
                // resetDisplay enables the button again, but drawLot still checks hasDrawnToday,
                // so a new draw goes ahead only if the manager no longer reports a draw for today.
                resetDisplay();
            }
        } else {
            // 今天还没有抽签，显示空白或提示
            resetDisplay();
        }
    }

    /**
     * 显示签文
     */
    private void displayLot(GuanyinLotManager.GuanyinLot lot) {
        titleTextView.setText(lot.getTitle());
        poemTextView.setText(lot.getPoem());
        interpretationTextView.setText("解签：" + lot.getInterpretation());
        adviceTextView.setText("建议：" + lot.getAdvice());
        fortuneTextView.setText("吉凶：" + lot.getFortune());

        // 根据吉凶设置颜色
        int colorResId;
        // These are prefix matches, so a fortune string with extra text after the grade still
        // maps; for example, 中上签 followed by more text selects fortune_above_average. A value that
        // matches none of the prefixes falls back to the average color.
        if (lot.getFortune().startsWith("上上签")) {
            colorResId = R.color.fortune_excellent;
        } else if (lot.getFortune().startsWith("上签")) {
            colorResId = R.color.fortune_good;
        } else if (lot.getFortune().startsWith("中上签")) {
            colorResId = R.color.fortune_above_average;
        } else if (lot.getFortune().startsWith("中签")) {
            colorResId = R.color.fortune_average;
        } else if (lot.getFortune().startsWith("中下签")) {
            colorResId = R.color.fortune_below_average;
        } else {
            colorResId = R.color.fortune_average;
        }

        // Context.getColor(int) resolves the color resource to a color int using the current
        // theme.
        fortuneTextView.setTextColor(getColor(colorResId));
    }

    /**
     * 执行抽签
     */
    private void drawLot() {
        // The check runs at click time instead of relying on the button state, so a second draw on
        // the same day is refused with a toast.
        if (lotManager.hasDrawnToday()) {
            Toast.makeText(this, "今日已抽签，请明天再来", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any exception from drawing or displaying lands here without changing the button's text
        // or enabled state, so the user can tap again as the toast suggests.
        try {
            GuanyinLotManager.GuanyinLot newLot = lotManager.drawRandomLot();
            displayLot(newLot);

            drawButton.setText("今日已抽签");
            drawButton.setEnabled(false);

            Toast.makeText(this, "抽签成功", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "抽签失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 重置显示界面
     */
    private void resetDisplay() {
        // This is the only place that enables drawButton again; it runs on a fresh day and after a
        // stale record is cleared.
        titleTextView.setText("请抽签");
        poemTextView.setText("点击下方按钮抽取今日灵签");
        interpretationTextView.setText("");
        adviceTextView.setText("");
        fortuneTextView.setText("");
        drawButton.setText("抽签");
        drawButton.setEnabled(true);
    }
}
