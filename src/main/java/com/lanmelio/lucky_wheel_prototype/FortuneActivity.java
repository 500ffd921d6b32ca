/*
 * Runs a once-per-day fortune draw screen: a tap picks one fortune at random from a fixed list. It
 * shows that fortune in the card views and in a result dialog, and stores it with the current
 * local date in private shared preferences. On start, onCreate binds the views and opens the
 * preferences. checkDailyStatus then either restores today's stored fortune with the button
 * locked, or resets the card to its prompt state. A draw runs handleDrawClick, drawFortune, an 800
 * ms main-thread delay, then revealFortune, with isDrawing shared between them to block
 * overlapping draws. The dialog's buttons hand the fortune to FortuneCardGenerator, either to save
 * the card image or to share it through a FileProvider content URI.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.utils.FortuneCardGenerator;
import com.lanmelio.lucky_wheel_prototype.utils.FortuneItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FortuneActivity extends AppCompatActivity {

    /**
     * Name of the preferences file. The two keys below are always written together by
     * saveTodayFortune: the date key decides whether a draw is allowed today, and the fortune key
     * holds the four fields joined by '|'.
     */
    private final String PREF_NAME = "fortune_daily_prefs";
    private final String KEY_LAST_DRAW_DATE = "last_draw_date";
    private final String KEY_DAILY_FORTUNE = "daily_fortune";

    private com.lanmelio.lucky_wheel_prototype.utils.SoundManager soundManager;
    private AppSettingsManager settingsManager;
    /**
     * True from the moment drawFortune starts until revealFortune finishes or a failure path
     * resets it. handleDrawClick and drawFortune both return early while it is set.
     */
    private boolean isDrawing = false;
    /**
     * Marks that the card currently shows today's fortune. It is set by checkDailyStatus and
     * revealFortune and cleared by resetToInitialState.
     */
    private boolean hasDrawn = false;
    private SharedPreferences sharedPreferences;

    /**
     * Pool for random draws, and each of the eight entries is equally likely. A type that appears
     * on three entries, such as 上签, therefore comes up with probability 3/8. Arguments are title,
     * content, advice and type, the same order saveTodayFortune writes and loadTodayFortune reads.
     */
    private final List<FortuneItem> fortuneData = CollectionsKt.listOf(new FortuneItem[]{
            new FortuneItem(
                    "上上签 - 鸿运当头",
                    "紫气东来福满门，春风得意马蹄疾。今日运势极佳，诸事顺利。",
                    "建议：把握机会，积极进取，将有意外之喜。",
                    "上上签"
            ),
            new FortuneItem(
                    "上签 - 吉星高照",
                    "贵人相助事业兴，财源广进福如东海。今日适宜投资理财。",
                    "建议：多与朋友交流，贵人运佳，可寻求合作机会。",
                    "上签"
            ),
            new FortuneItem(
                    "中签 - 平安是福",
                    "心平气和度良辰，稳中求进得安宁。保持现状为上策。",
                    "建议：心态平和，脚踏实地，避免冲动决策。",
                    "中签"
            ),
            new FortuneItem(
                    "中签 - 时来运转",
                    "山重水复疑无路，柳暗花明又一村。困难即将过去。",
                    "建议：坚持不懈，转机即将到来，不要轻易放弃。",
                    "中签"
            ),
            new FortuneItem(
                    "下签 - 谨慎行事",
                    "风雨飘摇需小心，三思而后行为妙。今日宜静不宜动。",
                    "建议：低调行事，避免重大决定，多听取他人意见。",
                    "下签"
            ),
            new FortuneItem(
                    "上签 - 学业有成",
                    "书山有路勤为径，学海无涯苦作舟。努力必有回报。",
                    "建议：专心学习，持之以恒，将有所突破。",
                    "上签"
            ),
            new FortuneItem(
                    "中上签 - 家和万事兴",
                    "家庭和睦福满堂，夫妻恩爱情意长。家庭运势良好。",
                    "建议：多关心家人，和谐相处，家庭美满。",
                    "中上签"
            ),
            new FortuneItem(
                    "上签 - 事业腾达",
                    "扶摇直上九万里，前程似锦展宏图。事业运势极佳。",
                    "建议：全力以赴，把握机遇，必有所成。",
                    "上签"
            )
    });

    /**
     * View fields stay null until initViews assigns them. Each read checks for null and throws an
     * uninitialized-property exception, so any method touching these views must run after
     * initViews.
     */
    private TextView fortuneTitle;
    private TextView fortuneAdvice;

    private Button redrawButton;

    private FortuneCardGenerator cardGenerator;
    /**
     * Holds the fortune produced by the most recent completed draw in this activity instance.
     */
    private FortuneItem currentFortune;

    private Button drawButton;
    private CardView fortuneCardView;
    private TextView fortuneContent;
    private ImageView fortuneImageView;

    /**
     * Static entry point that setupClickListeners binds to the redraw button.
     */
    public static final void onRedrawClicked(View view) {
        handleRedrawClick(view);
    }

    /**
     * Chooses the start-up state from the stored date. When today's stored fortune parses, its
     * title, content and advice fill the card and the button is locked. When the date matches but
     * the stored string does not parse, no view is changed and the layout's own content stays. On
     * any other day the card is reset so a new draw is possible.
     */
    private final void checkDailyStatus() {
        if (hasDrawnToday()) {
            FortuneItem fortune = loadTodayFortune();
            if (fortune != null) {
                TextView textView = fortuneTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fortuneTitle");
                    throw null;
                }
                textView.setText(fortune.getTitle());

                TextView contentView = fortuneContent;
                if (contentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fortuneContent");
                    throw null;
                }
                contentView.setText(fortune.getContent());

                TextView adviceView = fortuneAdvice;
                if (adviceView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fortuneAdvice");
                    throw null;
                }
                adviceView.setText(fortune.getAdvice());

                hasDrawn = true;
                // A restored fortune is not assigned to currentFortune; only the card text and the
                // locked button reflect it.
                updateButtonToDrawnState();
            }
        } else {
            resetToInitialState();
        }
    }

    /**
     * Static entry point that setupClickListeners binds to the draw button, passing this activity
     * along.
     */
    public static final void onDrawClicked(FortuneActivity activity, View view) {
        handleDrawClick(activity, view);
    }

    /**
     * A missing generator and a null path are reported separately.
     */
    private final void downloadFortuneCard(FortuneItem fortune) {
        try {
            FortuneCardGenerator fortuneCardGenerator = cardGenerator;
            if (fortuneCardGenerator != null) {
                // generateFortuneCard returns the path of the produced file, or null when none was
                // produced. The path is shown to the user unchanged in a long toast.
                String path = fortuneCardGenerator.generateFortuneCard(fortune);
                if (path != null) {
                    Toast.makeText(this, "卡片已保存到: " + path, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "生成卡片失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "卡片生成器未初始化", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from the generator, unchecked ones included, ends in a generic failure
            // toast instead of crashing the activity.
            e.printStackTrace();
            Toast.makeText(this, "下载卡片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isDrawing guards against a second tap while the 800 ms delay is pending. It is cleared only
     * in revealFortune or in the catch below, so every path after it is set must reset it.
     */
    private final void drawFortune() {
        try {
            if (this.isDrawing) {
                return;
            }
            // The flag is set before any view is touched, so the catch below is the one place that
            // must clear it if the setup fails.
            this.isDrawing = true;
            View button = this.drawButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            // Disabling the button and swapping in the busy label give feedback during the delay.
            // Button extends TextView, so the same field serves for setText.
            button.setEnabled(false);
            TextView buttonText = this.drawButton;
            if (buttonText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            buttonText.setText("抽签中...");
            // Reveal the result after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> completeDrawing(this), 800L);
        } catch (Exception e) {
            // On failure the draw controls go back to their start state: enabled, visible, with
            // the draw label, and the redraw button hidden. This matches what resetToInitialState
            // does for the buttons.
            e.printStackTrace();
            this.isDrawing = false;
            View button = this.drawButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            button.setEnabled(true);
            TextView buttonText = this.drawButton;
            if (buttonText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            buttonText.setText("抽一签");
            View buttonView = this.drawButton;
            if (buttonView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            buttonView.setVisibility(View.VISIBLE);
            View redraw = this.redrawButton;
            if (redraw == null) {
                Intrinsics.throwUninitializedPropertyAccessException("redrawButton");
                throw null;
            }
            redraw.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes a draw in a fixed order: pick and display a fortune, record it, persist it with
     * today's date, lock the button, then open the dialog. showResultCardDialog catches its own
     * errors, so a failing dialog still leaves the day recorded as drawn. isDrawing is cleared
     * only after all steps succeed.
     */
    private static final void revealFortune(FortuneActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            FortuneItem fortune = activity.updateFortuneContent();
            activity.currentFortune = fortune;
            activity.hasDrawn = true;
            // Writing today's date here makes handleDrawClick and the next checkDailyStatus treat
            // the day as already drawn.
            activity.saveTodayFortune(fortune);
            activity.updateButtonToDrawnState();
            activity.showResultCardDialog(fortune);
            activity.isDrawing = false;
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing isDrawing and restoring the button lets the user try again after a failure
            // partway through the reveal.
            activity.isDrawing = false;
            View button = activity.drawButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            button.setEnabled(true);
            TextView buttonText = activity.drawButton;
            if (buttonText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            buttonText.setText("抽一签");
            View buttonView = activity.drawButton;
            if (buttonView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawButton");
                throw null;
            }
            buttonView.setVisibility(View.VISIBLE);
            View redraw = activity.redrawButton;
            if (redraw == null) {
                Intrinsics.throwUninitializedPropertyAccessException("redrawButton");
                throw null;
            }
            redraw.setVisibility(View.GONE);
        }
    }

    /**
     * Public static bridge run by the delayed callback posted in drawFortune.
     */
    public static final void completeDrawing(FortuneActivity activity) {
        revealFortune(activity);
    }

    /**
     * Static entry point for the dialog's share button; it forwards to handleShareCardClick with
     * the fortune shown in the dialog.
     */
    public static final void onShareCardClicked(FortuneActivity activity, FortuneItem item, View view) {
        handleShareCardClick(activity, item, view);
    }

    /**
     * Static entry point for the dialog's download button; it forwards to handleDownloadCardClick.
     */
    public static final void onDownloadCardClicked(FortuneActivity activity, FortuneItem item, View view) {
        handleDownloadCardClick(activity, item, view);
    }

    private final String getCurrentDateString() {
        // Formats the current time as yyyy-MM-dd in the default time zone, so the day rolls over
        // at local midnight. saveTodayFortune and hasDrawnToday compare these strings exactly, so
        // both must use this same pattern.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * The default empty string never equals a formatted date, so a missing key means no draw has
     * been made yet. This throws if called before onCreate assigns sharedPreferences.
     */
    private final boolean hasDrawnToday() {
        String today = getCurrentDateString();
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            String lastDate = sharedPreferences.getString(KEY_LAST_DRAW_DATE, "");
            return today.equals(lastDate);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    /**
     * Looks up each view in the layout set in onCreate and casts it to its type. A missing id
     * fails the non-null check and a different view type fails the cast. The exception is
     * rethrown, so onCreate's catch finishes the activity.
     */
    private final void initViews() {
        try {
            View cardView = findViewById(R.id.fortuneCardView);
            Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
            this.fortuneCardView = (CardView) cardView;

            View imageView = findViewById(R.id.fortuneImageView);
            Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
            this.fortuneImageView = (ImageView) imageView;

            View titleView = findViewById(R.id.fortuneTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
            this.fortuneTitle = (TextView) titleView;

            View contentView = findViewById(R.id.fortuneContent);
            Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
            this.fortuneContent = (TextView) contentView;

            View adviceView = findViewById(R.id.fortuneAdvice);
            Intrinsics.checkNotNullExpressionValue(adviceView, "findViewById(...)");
            this.fortuneAdvice = (TextView) adviceView;

            View drawView = findViewById(R.id.drawButton);
            Intrinsics.checkNotNullExpressionValue(drawView, "findViewById(...)");
            this.drawButton = (Button) drawView;

            View redrawView = findViewById(R.id.redrawButton);
            Intrinsics.checkNotNullExpressionValue(redrawView, "findViewById(...)");
            this.redrawButton = (Button) redrawView;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Rebuilds the stored fortune by splitting on '|' with a limit of 0, which means no limit, so
     * every separator splits. A stored date other than today also gives null.
     */
    private final FortuneItem loadTodayFortune() {
        if (!hasDrawnToday()) {
            return null;
        }
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        String fortuneStr = sharedPreferences.getString(KEY_DAILY_FORTUNE, "");
        if (fortuneStr == null) {
            return null;
        }
        List parts = StringsKt.split(fortuneStr, new String[]{"|"}, false, 0);
        // Exactly four parts are required. An empty stored string splits into one part, and any
        // field that itself contains '|' gives more than four, so both return null instead of a
        // misaligned item.
        if (parts.size() != 4) {
            return null;
        }
        return new FortuneItem(
                (String) parts.get(0),
                (String) parts.get(1),
                (String) parts.get(2),
                (String) parts.get(3)
        );
    }

    /**
     * Restores the undrawn look: prompt texts and the placeholder icon, the enabled draw button
     * with its label, and the hidden redraw button. The card is also set back to zero Y rotation
     * and full opacity. Clearing isDrawing lets the next tap start a draw.
     */
    private final void resetToInitialState() {
        this.hasDrawn = false;
        this.isDrawing = false;

        CardView cardView = this.fortuneCardView;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneCardView");
            throw null;
        }
        cardView.setVisibility(View.VISIBLE);

        ImageView imageView = this.fortuneImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneImageView");
            throw null;
        }
        imageView.setImageResource(R.drawable.ic_help);

        TextView textView = this.fortuneTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneTitle");
            throw null;
        }
        textView.setText("点击下方按钮抽签");

        TextView contentView = this.fortuneContent;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneContent");
            throw null;
        }
        contentView.setText("诚心许愿，点击抽签按钮了解今日运势");

        TextView adviceView = this.fortuneAdvice;
        if (adviceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneAdvice");
            throw null;
        }
        adviceView.setText("提示：心诚则灵，相信自己的直觉");

        View button = this.drawButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        button.setVisibility(View.VISIBLE);

        TextView buttonText = this.drawButton;
        if (buttonText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        buttonText.setText("抽一签");

        View buttonView = this.drawButton;
        if (buttonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        buttonView.setEnabled(true);

        View redraw = this.redrawButton;
        if (redraw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redrawButton");
            throw null;
        }
        redraw.setVisibility(View.GONE);

        View card = this.fortuneCardView;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneCardView");
            throw null;
        }
        card.setRotationY(0.0f);

        View cardAlphaView = this.fortuneCardView;
        if (cardAlphaView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fortuneCardView");
            throw null;
        }
        cardAlphaView.setAlpha(1.0f);
    }

    /**
     * Stores the date and the four fields through one editor, so both keys are written in one
     * apply. apply() writes to disk asynchronously, but the in-memory values are visible to
     * hasDrawnToday at once. The field order must match the indices read in loadTodayFortune.
     */
    private final void saveTodayFortune(FortuneItem fortune) {
        String today = getCurrentDateString();
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences.edit()
                .putString(KEY_LAST_DRAW_DATE, today)
                .putString(KEY_DAILY_FORTUNE, fortune.getTitle() + "|" + fortune.getContent() + "|" + fortune.getAdvice() + "|" + fortune.getType())
                .apply();
    }

    /**
     * Must run after initViews has assigned both buttons. The draw listener passes this activity
     * on to the static handler.
     */
    private final void setupClickListeners() {
        View view = this.drawButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        view.setOnClickListener(v -> onDrawClicked(this, v));

        View view2 = this.redrawButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redrawButton");
            throw null;
        }
        view2.setOnClickListener(v -> onRedrawClicked(v));
    }

    /**
     * Ignores taps while a draw is pending or once today's date is stored. The date check reads
     * preferences on every tap rather than relying on the hasDrawn flag.
     */
    private static final void handleDrawClick(FortuneActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!activity.isDrawing) {
            if (!activity.hasDrawnToday()) {
                activity.drawFortune();
            }
        }
    }

    /**
     * Generates the card file, then exposes it through FileProvider under the authority package
     * name plus ".fileprovider". A matching provider must be declared for the app. getUriForFile
     * throws if the file lies outside that provider's configured paths, and the catch then shows
     * the share-failure toast.
     */
    private final void shareFortuneCard(FortuneItem fortune) {
        try {
            FortuneCardGenerator fortuneCardGenerator = cardGenerator;
            if (fortuneCardGenerator != null) {
                String path = fortuneCardGenerator.generateFortuneCard(fortune);
                if (path != null) {
                    File file = new File(path);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "我的今日运势：" + fortune.getType() + "\n" + fortune.getContent());
                    // Grants the receiving app read access to the content URI; without it the
                    // target cannot open the image.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The chooser lets the user pick the target app, which receives the image
                    // together with the type and content text.
                    startActivity(Intent.createChooser(shareIntent, "分享运势卡片"));
                } else {
                    Toast.makeText(this, "生成卡片失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "卡片生成器未初始化", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "分享卡片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the result dialog from its own layout on each call. The date shown uses year, month
     * and day markers, unlike the yyyy-MM-dd key kept in preferences.
     */
    private final void showResultCardDialog(FortuneItem fortune) {
        try {
            // Inflated with a null parent because the dialog supplies its own container.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_fortune_result, null);

            TextView cardTitle = dialogView.findViewById(R.id.cardTitle);
            TextView cardType = dialogView.findViewById(R.id.cardType);
            TextView cardContent = dialogView.findViewById(R.id.cardContent);
            TextView cardAdvice = dialogView.findViewById(R.id.cardAdvice);
            TextView cardDate = dialogView.findViewById(R.id.cardDate);

            cardTitle.setText("今日运势");
            cardType.setText(fortune.getType());
            cardContent.setText(fortune.getContent());
            cardAdvice.setText(fortune.getAdvice());

            String currentDate = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
            cardDate.setText(currentDate);

            Button btnDownload = dialogView.findViewById(R.id.downloadButton);
            Button btnShare = dialogView.findViewById(R.id.shareButton);

            // Each button gets a listener bound to this activity and this fortune: code 0 on the
            // download button, code 1 on the share button.
            btnDownload.setOnClickListener(new FortuneItemClickListener(this, fortune, 0));
            btnShare.setOnClickListener(new FortuneItemClickListener(this, fortune, 1));

            // The dialog is cancelable, so back closes it; the card views behind it already show
            // the same fortune.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();
            Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "显示结果卡片失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null checks raise at the click instead of later inside the card generator.
     */
    private static final void handleDownloadCardClick(FortuneActivity activity, FortuneItem fortune, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fortune, "fortune");
        activity.downloadFortuneCard(fortune);
    }

    private static final void handleShareCardClick(FortuneActivity activity, FortuneItem fortune, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fortune, "fortune");
        activity.shareFortuneCard(fortune);
    }

    /**
     * Locks the draw button for the rest of the day: the drawn label, disabled, a fixed background
     * colour, and the redraw button hidden. It is used both after a fresh draw and when restoring
     * today's fortune at start.
     */
    private final void updateButtonToDrawnState() {
        TextView buttonText = this.drawButton;
        if (buttonText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        buttonText.setText("今日已抽签");

        View button = this.drawButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        button.setEnabled(false);

        View buttonBackground = this.drawButton;
        if (buttonBackground == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        buttonBackground.setBackgroundColor(-8355712);

        View buttonView = this.drawButton;
        if (buttonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawButton");
            throw null;
        }
        buttonView.setVisibility(View.VISIBLE);

        View redraw = this.redrawButton;
        if (redraw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redrawButton");
            throw null;
        }
        redraw.setVisibility(View.GONE);
    }

    /**
     * Picks an index in [0, size) with Kotlin's default Random; with eight entries that is 0
     * through 7. The chosen fortune is written to the three text views.
     */
    private final FortuneItem updateFortuneContent() {
        FortuneItem fortune;
        try {
            List<FortuneItem> list = this.fortuneData;
            fortune = (FortuneItem) list.get(Random.Default.nextInt(list.size()));

            TextView titleView = this.fortuneTitle;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneTitle");
                throw null;
            }
            titleView.setText(fortune.getTitle());

            TextView contentView = this.fortuneContent;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneContent");
                throw null;
            }
            contentView.setText(fortune.getContent());

            TextView adviceView = this.fortuneAdvice;
            if (adviceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneAdvice");
                throw null;
            }
            adviceView.setText(fortune.getAdvice());
        } catch (Exception e) {
            e.printStackTrace();
            // If the pick or a view update fails, a fixed fallback fortune is written and
            // returned. revealFortune therefore still gets an item to save and show.
            fortune = new FortuneItem(
                    "抽签成功",
                    "恭喜您完成抽签！今日运势不错，保持积极的心态。",
                    "建议：相信自己，勇敢前行",
                    "中签"
            );
            TextView titleView = this.fortuneTitle;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneTitle");
                throw null;
            }
            titleView.setText(fortune.getTitle());

            TextView contentView = this.fortuneContent;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneContent");
                throw null;
            }
            contentView.setText(fortune.getContent());

            TextView adviceView = this.fortuneAdvice;
            if (adviceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fortuneAdvice");
                throw null;
            }
            adviceView.setText(fortune.getAdvice());
        }
        return fortune;
    }

    /**
     * Order matters here. Views must be bound before the listeners and checkDailyStatus use them,
     * and sharedPreferences must be assigned before checkDailyStatus reads it. Any exception
     * finishes the activity instead of leaving a half-built screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_fortune_minimal);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle("抽一签");
            }

            initViews();
            SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            this.sharedPreferences = sharedPreferences;
            this.soundManager = null;
            this.settingsManager = null;
            this.cardGenerator = new FortuneCardGenerator(this);

            setupClickListeners();

            checkDailyStatus();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and closes the
     * screen. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static final void handleRedrawClick(View view) {
    }
}
