/*
 * Lets the user build a scrolling text banner. A control panel sets the text, colours, size, font,
 * direction and speed, and a scaled preview is redrawn on every change. Start switches to a
 * fullscreen view that copies those settings onto a large text view and moves it across the screen
 * with an endlessly repeating linear animator. A single tap pauses or resumes the scroll, while a
 * quick second tap, the back key or the up arrow returns to the panel. The listeners write all
 * settings into fields that updatePreview, startFullscreenMode and shareDanmaku read, so the views
 * must be bound before any listener is attached.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import model.FontOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The setup methods run once from initializeActivity. The static on... methods take the activity
 * explicitly, ignore the clicked view and forward to the matching private instance method.
 */
public final class HandheldDanmakuActivity extends BaseActivity {
    private Slider speedSlider;

    /**
     * Order matters: a swatch's position in this list is the index passed on click, and that index
     * picks which swatch is drawn fully opaque.
     */
    private final List<Integer> textColors = Arrays.asList(Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.parseColor("#FF9800"));

    /**
     * Same index rule as textColors; the first entry is Color.BLACK, the default background.
     */
    private final List<Integer> backgroundColors = Arrays.asList(Color.BLACK, Color.parseColor("#FFB6C1"), Color.parseColor("#87CEEB"), Color.parseColor("#FF69B4"), Color.parseColor("#9370DB"), Color.parseColor("#FFD700"), Color.parseColor("#FF8C00"), Color.parseColor("#D3D3D3"));

    /**
     * Each option pairs a display label, shown in the font spinner in list order, with a key that
     * updatePreview, startFullscreenMode and shareDanmaku compare against selectedFont. The
     * spinner position indexes straight into this list.
     */
    private final List<FontOption> fontOptions = Arrays.asList(new FontOption("默认字体", "default"), new FontOption("粗体字体", "bold"), new FontOption("等宽字体", "monospace"), new FontOption("无衬线字体", "sans-serif"), new FontOption("衬线字体", "serif"));

    /**
     * Each entry becomes one button. Entries are one or more UTF-16 units long, which is why
     * insertEmoji moves the cursor by emoji.length() rather than by one.
     */
    private final List<String> commonEmojis = Arrays.asList("\u2764\ufe0f", "\ud83d\udc96", "\ud83d\udc95", "\ud83d\udc97",
            "\ud83d\udc99", "\ud83d\udc9c", "\ud83d\udc9b", "\ud83e\udde1", "\ud83e\udd0d", "\ud83d\udda4",
            "\ud83d\ude0a", "\ud83d\ude0d", "\ud83e\udd70", "\ud83d\ude18", "\ud83d\ude0e", "\ud83e\udd29",
            "\ud83d\ude2d", "\ud83d\ude02", "\ud83e\udd23", "\ud83d\ude01", "\ud83c\udf89", "\ud83c\udf8a",
            "\u2728", "\u2b50", "\ud83c\udf1f", "\ud83d\udcab", "\ud83c\udf88", "\ud83c\udf81", "\ud83c\udf80",
            "\ud83d\udc51", "\ud83d\udd25", "\ud83d\udcaf", "\ud83d\udc4d", "\ud83d\udc4f", "\ud83d\ude4c",
            "\u270c\ufe0f", "\ud83e\udd1e", "\ud83d\udcaa", "\ud83d\udc4a", "\u270a", "\ud83c\udf08",
            "\u2600\ufe0f", "\u26a1", "\ud83d\udc8e", "\ud83e\udd84", "\ud83c\udf38", "\ud83c\udf3a",
            "\ud83c\udf3b", "\ud83c\udf39", "\ud83c\udf37");

    private EditText textInput;

    private TextView previewText;

    private LinearLayout textColorPicker;

    private LinearLayout backgroundColorPicker;
    private EditText fontSizeInput;
    private Button fontSizeDecrease;
    private Button fontSizeIncrease;
    private Spinner fontSpinner;

    private LinearLayout emojiContainer;
    private Spinner directionSpinner;
    private MaterialButton startButton;
    private MaterialButton shareButton;
    private MaterialButton stopButton;
    private TextView tutorialHint;

    /**
     * Key of the chosen FontOption. It starts as the first option's value, so the preview and the
     * spinner agree before any selection.
     */
    private String selectedFont = "default";
    private LinearLayout controlPanel;
    private RelativeLayout fullscreenContainer;
    private TextView fullscreenText;
    /**
     * Holds the scroll animation while fullscreen is shown. It is null before the first start and
     * after stopFullscreenMode, which is why every use checks for null.
     */
    private ObjectAnimator scrollAnimator;
    private int selectedTextColor;
    private int selectedBackgroundColor;
    /**
     * Size applied to the fullscreen text view; the preview uses half of it. Only values from 12
     * to 2000 are stored from the input field.
     */
    private float fontSize;
    /**
     * Divides the base 8000 ms scroll duration, so 2.0 gives 4000 ms per pass and 0.5 gives 16000
     * ms.
     */
    private float scrollSpeed;
    /**
     * Spinner position: 0 left to right, 1 right to left, 2 top to bottom, 3 bottom to top. Any
     * other value scrolls like 0.
     */
    private int scrollDirection;
    /**
     * True between startFullscreenMode and stopFullscreenMode. Back and up use it to decide
     * whether to leave fullscreen or leave the activity.
     */
    private boolean isFullscreen;
    /**
     * Records whether the last single tap paused the animator, so the next single tap resumes it.
     */
    private boolean isPaused;
    /**
     * Number of taps inside the current double-tap window. It is reset when a tap comes more than
     * doubleClickTimeWindow after the previous one.
     */
    private int clickCount;
    private long lastClickTime;
    /**
     * Maximum gap in milliseconds for two taps to count as a double tap. It is also the delay
     * before a pending count is cleared.
     */
    private final long doubleClickTimeWindow;

    /**
     * These defaults must agree with initViews. That method writes "120" and 1.0 into the matching
     * widgets before their listeners exist, so nothing else sets fontSize or scrollSpeed at start.
     */
    public HandheldDanmakuActivity() {
        this.selectedTextColor = Color.WHITE;
        this.selectedBackgroundColor = Color.BLACK;
        this.fontSize = 120.0f;
        this.scrollSpeed = 1.0f;
        this.doubleClickTimeWindow = 500L;
    }

    @Override // com.lanmelio.lucky_wheel_prototype.BaseActivity
    public void initializeActivity() {
        setContentView(R.layout.activity_handheld_danmaku);
        try {
            setupToolbar();
            initViews();
            setupColorPickers();
            setupListeners();
            updatePreview();
        } catch (Exception e) {
            handleError("操作失败", e);
        }
    }

    private final void setupToolbar() {
        // The toolbar becomes the action bar, so its up arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("手持弹幕");
        }
    }

    private final void initViews() {
        this.textInput = (EditText) findViewById(R.id.text_input);
        this.previewText = (TextView) findViewById(R.id.preview_text);
        this.textColorPicker = (LinearLayout) findViewById(R.id.text_color_picker);
        this.backgroundColorPicker = (LinearLayout) findViewById(R.id.background_color_picker);
        this.fontSizeInput = (EditText) findViewById(R.id.font_size_input);
        this.fontSizeDecrease = (Button) findViewById(R.id.font_size_decrease);
        this.fontSizeIncrease = (Button) findViewById(R.id.font_size_increase);
        this.fontSpinner = (Spinner) findViewById(R.id.font_spinner);
        this.emojiContainer = (LinearLayout) findViewById(R.id.emoji_container);
        this.speedSlider = (Slider) findViewById(R.id.speed_slider);
        this.directionSpinner = (Spinner) findViewById(R.id.direction_spinner);
        this.startButton = (MaterialButton) findViewById(R.id.start_button);
        this.shareButton = (MaterialButton) findViewById(R.id.share_button);
        this.stopButton = (MaterialButton) findViewById(R.id.stop_button);
        this.controlPanel = (LinearLayout) findViewById(R.id.control_panel);
        this.fullscreenContainer = (RelativeLayout) findViewById(R.id.fullscreen_container);
        this.fullscreenText = (TextView) findViewById(R.id.fullscreen_text);
        this.tutorialHint = (TextView) findViewById(R.id.tutorial_hint);
        // Written before setupListeners attaches the watcher, so it does not re-enter
        // updatePreview; fontSize already holds 120 from the constructor.
        this.fontSizeInput.setText("120");
        this.speedSlider.setValue(1.0f);
        List<FontOption> list = this.fontOptions;
        // Labels are copied in list order, so spinner position i maps to fontOptions.get(i) in the
        // selection listener.
        ArrayList<String> fontNames = new ArrayList<>(list.size());
        for (FontOption fontOption : list) {
            fontNames.add((String) fontOption.name);
        }
        String[] fontNameArray = fontNames.toArray(new String[0]);
        ArrayAdapter<String> fontAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fontNameArray);
        fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.fontSpinner.setAdapter(fontAdapter);
        // Label order must match the scrollDirection codes used by startScrollAnimation and
        // shareDanmaku.
        ArrayAdapter<String> directionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"从左到右", "从右到左", "从上到下", "从下到上"});
        directionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.directionSpinner.setAdapter(directionAdapter);
        setupEmojiPicker();
        // The panel starts in its non-fullscreen state, with the stop button, hint and fullscreen
        // area hidden.
        this.stopButton.setVisibility(View.GONE);
        this.tutorialHint.setVisibility(View.GONE);
        this.fullscreenContainer.setVisibility(View.GONE);
    }

    private final void setupColorPickers() {
        int index = 0;
        // Builds one square swatch per colour. The size is 40 dp converted to pixels, e.g. 80 px
        // at density 2.0, while the 8 px margins are raw pixels.
        for (Object item : this.textColors) {
            int nextIndex = index + 1;
            final int color = ((Number) item).intValue();
            final int position = index;
            View view = new View(this);
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(8, 8, 8, 8);
            view.setLayoutParams(layoutParams);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.color_picker_item);
            // mutate gives each swatch its own drawable state, so recolouring one does not change
            // the shared resource for the others.
            view.setBackground(drawable != null ? drawable.mutate() : null);
            view.setBackgroundColor(color);
            view.setOnClickListener(new HandheldDanmakuClickListener(this, color, position, 0));
            this.textColorPicker.addView(view);
            // -1 is the int value of Color.WHITE, so the white swatch, which matches the default
            // selectedTextColor, starts highlighted.
            if (color == -1) {
                highlightSelectedColor(this.textColorPicker, index);
            }
            index = nextIndex;
        }
        int backgroundIndex = 0;
        for (Object item : this.backgroundColors) {
            int nextIndex = backgroundIndex + 1;
            final int color = ((Number) item).intValue();
            final int position = backgroundIndex;
            View view = new View(this);
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(8, 8, 8, 8);
            view.setLayoutParams(layoutParams);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.color_picker_item);
            view.setBackground(drawable != null ? drawable.mutate() : null);
            view.setBackgroundColor(color);
            view.setOnClickListener(new HandheldDanmakuClickListener(this, color, position, 1));
            this.backgroundColorPicker.addView(view);
            // Initially the black entry is highlighted, matching the default selectedBackgroundColor.
            if (color == Color.BLACK) {
                highlightSelectedColor(this.backgroundColorPicker, backgroundIndex);
            }
            backgroundIndex = nextIndex;
        }
    }

    static void onTextColorPicked(HandheldDanmakuActivity activity, int color, int index, View view) {
        activity.onTextColorSelected(color, index);
    }

    static void onBackgroundColorPicked(HandheldDanmakuActivity activity, int color, int index, View view) {
        activity.onBackgroundColorSelected(color, index);
    }

    static void onEmojiSelected(HandheldDanmakuActivity activity, String emoji, View view) {
        activity.insertEmoji(emoji);
    }

    /**
     * Stores the colour first so updatePreview draws with it, then dims every other swatch in the
     * text row.
     */
    private void onTextColorSelected(int color, int index) {
        this.selectedTextColor = color;
        updatePreview();
        highlightSelectedColor(this.textColorPicker, index);
    }

    private void onBackgroundColorSelected(int color, int index) {
        this.selectedBackgroundColor = color;
        updatePreview();
        highlightSelectedColor(this.backgroundColorPicker, index);
    }

    /**
     * Emoji buttons are 48 dp squares, and each click lambda captures its own emoji string.
     */
    private final void setupEmojiPicker() {
        for (final String emoji : this.commonEmojis) {
            Button button = new Button(this);
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(4, 4, 4, 4);
            button.setLayoutParams(layoutParams);
            button.setText(emoji);
            button.setTextSize(18.0f);
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.color_picker_item));
            button.setOnClickListener(view -> insertEmoji(emoji));
            this.emojiContainer.addView(button);
        }
    }

    // Inserts the emoji at the cursor and moves the cursor behind it
    private void insertEmoji(String emoji) {
        // Example: text "abcd" with the cursor at 2 and a two-unit emoji becomes "ab" + emoji +
        // "cd", with the cursor at 4. setText also fires the text watcher, which refreshes the
        // preview too.
        String text = this.textInput.getText().toString();
        int selectionStart = this.textInput.getSelectionStart();
        String before = text.substring(0, selectionStart);
        String after = text.substring(selectionStart);
        String newText = before + emoji + after;
        this.textInput.setText(newText);
        this.textInput.setSelection(emoji.length() + selectionStart);
        updatePreview();
    }

    private final void setupListeners() {
        // Every edit redraws the preview, including the programmatic setText from insertEmoji.
        this.textInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                HandheldDanmakuActivity.this.updatePreview();
            }
        });
        this.fontSizeInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Empty input is skipped. Text that fails to parse or lies outside 12 to 2000
                // leaves fontSize unchanged, so typing "5" on the way to "50" keeps the previous
                // size until the value is valid.
                String text = String.valueOf(editable);
                if (text.length() <= 0) {
                    return;
                }
                try {
                    float parseFloat = Float.parseFloat(text);
                    if (12.0f <= parseFloat && parseFloat <= 2000.0f) {
                        HandheldDanmakuActivity.this.fontSize = parseFloat;
                        HandheldDanmakuActivity.this.updatePreview();
                    }
                } catch (NumberFormatException unused) {
                }
            }
        });
        this.fontSizeDecrease.setOnClickListener(new HandheldClickListener(this, 0));
        this.fontSizeIncrease.setOnClickListener(new HandheldClickListener(this, 1));
        // Only stores the speed. A running animation keeps its duration until fullscreen is
        // started again.
        this.speedSlider.addOnChangeListener((slider, value, fromUser) -> this.scrollSpeed = value);
        this.fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                HandheldDanmakuActivity activity = HandheldDanmakuActivity.this;
                // position indexes fontOptions directly because the adapter was built from that
                // list in the same order.
                activity.selectedFont = (String) ((FontOption) activity.fontOptions.get(position)).value;
                HandheldDanmakuActivity.this.updatePreview();
            }
        });
        this.directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only recorded here; it takes effect the next time startScrollAnimation builds an
                // animator.
                HandheldDanmakuActivity.this.scrollDirection = position;
            }
        });
        this.startButton.setOnClickListener(new HandheldClickListener(this, 2));
        this.shareButton.setOnClickListener(new HandheldClickListener(this, 3));
        this.stopButton.setOnClickListener(new HandheldClickListener(this, 4));
        this.fullscreenContainer.setOnClickListener(new HandheldClickListener(this, 5));
    }

    static void onFontSizeDecrease(HandheldDanmakuActivity activity, View view) {
        activity.decreaseFontSize();
    }

    static void onFontSizeIncrease(HandheldDanmakuActivity activity, View view) {
        activity.increaseFontSize();
    }

    static void onFullscreenClick(HandheldDanmakuActivity activity, View view) {
        activity.startFullscreenMode();
    }

    static void onShareClick(HandheldDanmakuActivity activity, View view) {
        activity.shareDanmaku();
    }

    static void onStopClick(HandheldDanmakuActivity activity, View view) {
        activity.stopFullscreenMode();
    }

    static void onScreenClick(HandheldDanmakuActivity activity, View view) {
        activity.handleScreenClick();
    }

    /**
     * Falls back to 120 when the field does not parse, steps down by 10 and clamps at 12, so 15
     * becomes 12 and "abc" becomes 110. The result is written back as a truncated int, and that
     * setText updates fontSize through the field's watcher.
     */
    private void decreaseFontSize() {
        float currentSize = 120.0f;
        try {
            currentSize = Float.parseFloat(this.fontSizeInput.getText().toString());
        } catch (NumberFormatException unused) {
        }
        float newSize = currentSize - 10;
        if (newSize < 12.0f) {
            newSize = 12.0f;
        }
        this.fontSizeInput.setText(String.valueOf((int) newSize));
    }

    /**
     * Mirror of decreaseFontSize: up by 10 and clamped at 2000, so 1995 becomes 2000 and 125.5
     * becomes 135.
     */
    private void increaseFontSize() {
        float currentSize = 120.0f;
        try {
            currentSize = Float.parseFloat(this.fontSizeInput.getText().toString());
        } catch (NumberFormatException unused) {
        }
        float newSize = currentSize + 10;
        if (newSize > 2000.0f) {
            newSize = 2000.0f;
        }
        this.fontSizeInput.setText(String.valueOf((int) newSize));
    }

    /**
     * Builds a plain-text summary of the current settings and offers it through a system chooser
     * with an ACTION_SEND intent. Nothing is sent until the user picks a target.
     */
    private final void shareDanmaku() {
        String content = this.textInput.getText().toString();
        if (content.length() == 0) {
            content = "手持弹幕";
        }
        // Looks up the label by key; if selectedFont matches no option, the fallback label is
        // used.
        FontOption selectedOption = null;
        for (FontOption option : this.fontOptions) {
            if (Objects.equals(option.value, this.selectedFont)) {
                selectedOption = option;
                break;
            }
        }
        String fontName = selectedOption != null ? (String) selectedOption.name : null;
        if (fontName == null) {
            fontName = "默认字体";
        }
        int direction = this.scrollDirection;
        // Maps the direction code to the same labels as the direction spinner. Any value outside 0
        // to 3 reads as the first label, just as startScrollAnimation treats it like 0.
        String directionText = direction != 0 ? direction != 1 ? direction != 2 ? direction != 3 ? "从左到右" : "从下到上" : "从上到下" : "从右到左" : "从左到右";
        // Exactly 1.0, the slider's starting value, counts as medium; anything below is slow and
        // anything above is fast.
        String speedText = this.scrollSpeed < 1.0f ? "慢速" : this.scrollSpeed > 1.0f ? "快速" : "中速";
        String shareText = "\n            \ud83d\udcf1 手持弹幕分享\n            \u2728 弹幕内容：" + content + "\n            \ud83c\udfa8 字体样式：" + fontName + "\n            \ud83d\udcd0 滚动方向：" + directionText + "\n            \ud83d\udccf 字体大小：" + ((int) this.fontSize) + "dp\n            \u26a1 滚动速度：" + speedText + "\n            \n            \ud83c\udfaf 使用Fortune Spinner - 幸运转盘制作\n            \ud83d\udcf2 下载体验更多功能：https://fortunespinner.example\n            \n            #手持弹幕 #FortuneSpinner #幸运转盘 #弹幕制作\n        ";
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // trimIndent strips the literal's common leading whitespace and its blank first and last
        // lines, so the shared text is left aligned.
        intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(shareText));
        intent.putExtra("android.intent.extra.SUBJECT", "手持弹幕分享");
        startActivity(Intent.createChooser(intent, "分享弹幕设置"));
    }

    /**
     * An empty input shows the fallback label, so fullscreen does not start with blank text.
     */
    private final void startFullscreenMode() {
        String text = this.textInput.getText().toString();
        if (text.length() == 0) {
            text = "手持弹幕";
        }
        setRequestedOrientation(0);
        this.isFullscreen = true;
        // keep the screen on and hide status and navigation bars
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(4102);
        this.controlPanel.setVisibility(View.GONE);
        this.fullscreenContainer.setVisibility(View.VISIBLE);
        this.fullscreenContainer.setBackgroundColor(this.selectedBackgroundColor);
        // Text, colour, size and typeface are all applied before startScrollAnimation, which
        // measures the text with the view's paint to set its start and end offsets.
        this.fullscreenText.setText(text);
        this.fullscreenText.setTextColor(this.selectedTextColor);
        this.fullscreenText.setTextSize(this.fontSize);
        Log.d("HandheldDanmaku",
                "Text: " + text + ", TextColor: " + this.selectedTextColor + ", BgColor: " + this.selectedBackgroundColor
                + ", Font: " + this.selectedFont);
        String font = this.selectedFont;
        // Uses the same key-to-typeface mapping as updatePreview; an unknown key falls back to
        // Typeface.DEFAULT.
        this.fullscreenText.setTypeface("sans-serif".equals(font) ? Typeface.SANS_SERIF : "monospace".equals(font) ? Typeface.MONOSPACE : "bold".equals(font) ? Typeface.DEFAULT_BOLD : "serif".equals(font) ? Typeface.SERIF : Typeface.DEFAULT);
        startScrollAnimation();
        this.tutorialHint.setVisibility(View.VISIBLE);
        // With both buttons hidden, fullscreen is left by a double tap, the back key or the up
        // arrow.
        this.stopButton.setVisibility(View.GONE);
        this.startButton.setVisibility(View.GONE);
        this.isPaused = false;
        // Clears tap state from any earlier session, so the first tap here pauses instead of
        // counting toward a double tap.
        this.clickCount = 0;
        // The hint is removed after 3000 ms on the main thread. stopFullscreenMode also hides it
        // if fullscreen ends sooner.
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.tutorialHint.setVisibility(View.GONE), 3000L);
    }

    /**
     * Picks start and end translations so the text begins just off one edge and ends just past the
     * other. It resets the unused axis so an earlier direction leaves no offset. For direction 0,
     * a 300 px wide text on a 1080 px screen has translationX run from -300 to 1080.
     */
    private final void startScrollAnimation() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        TextView textView = this.fullscreenText;
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        // The measured width is used only in the horizontal cases; the vertical cases start or end
        // one text size above the top.
        switch (this.scrollDirection) {
            case 1:
                this.fullscreenText.setTranslationY(0.0f);
                this.scrollAnimator = ObjectAnimator.ofFloat(this.fullscreenText, "translationX", (float) screenWidth, -textWidth);
                break;
            case 2:
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                float topStart = -this.fullscreenText.getTextSize();
                this.fullscreenText.setTranslationX(0.0f);
                this.scrollAnimator = ObjectAnimator.ofFloat(this.fullscreenText, "translationY", topStart, (float) screenHeight);
                break;
            case 3:
                float bottomStart = getResources().getDisplayMetrics().heightPixels;
                float topEnd = -this.fullscreenText.getTextSize();
                this.fullscreenText.setTranslationX(0.0f);
                this.scrollAnimator = ObjectAnimator.ofFloat(this.fullscreenText, "translationY", bottomStart, topEnd);
                break;
            default:
                this.fullscreenText.setTranslationY(0.0f);
                this.scrollAnimator = ObjectAnimator.ofFloat(this.fullscreenText, "translationX", -textWidth, (float) screenWidth);
                break;
        }
        ObjectAnimator objectAnimator = this.scrollAnimator;
        if (objectAnimator != null) {
            // Each pass lasts 8000 ms divided by the speed. The linear interpolator keeps the
            // motion even, and the infinite repeat count keeps it running until cancelled.
            objectAnimator.setDuration((long) (8000 / this.scrollSpeed));
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(1);
            objectAnimator.start();
        }
    }

    // A single tap toggles pause, a second tap within the time window leaves fullscreen
    private final void handleScreenClick() {
        // Example: a tap at t=0 sets the count to 1 and pauses. A tap at t=300 falls within 500
        // ms, so the count becomes 2 and fullscreen stops. If the second tap comes at t=700
        // instead, the count resets and pause toggles again. The first tap of a double tap still
        // toggles pause before the second one exits.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime > this.doubleClickTimeWindow) {
            this.clickCount = 0;
        }
        this.clickCount++;
        this.lastClickTime = currentTimeMillis;
        int count = this.clickCount;
        if (count == 1) {
            if (this.isPaused) {
                ObjectAnimator objectAnimator = this.scrollAnimator;
                if (objectAnimator != null) {
                    objectAnimator.resume();
                }
                this.isPaused = false;
            } else {
                ObjectAnimator objectAnimator = this.scrollAnimator;
                if (objectAnimator != null) {
                    objectAnimator.pause();
                }
                this.isPaused = true;
            }
            // If the window passes with no newer tap, the count is cleared, so a later single tap
            // starts a fresh sequence.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (System.currentTimeMillis() - this.lastClickTime >= this.doubleClickTimeWindow) {
                    this.clickCount = 0;
                }
            }, this.doubleClickTimeWindow);
            return;
        }
        if (count == 2) {
            stopFullscreenMode();
        }
    }

    /**
     * Undoes startFullscreenMode. The animator is cancelled and dropped, so later pause or resume
     * calls see null. The window flags and system UI visibility are cleared, and the control panel
     * returns. Tap state is reset so the next session starts clean.
     */
    private final void stopFullscreenMode() {
        ObjectAnimator objectAnimator = this.scrollAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.scrollAnimator = null;
        setRequestedOrientation(1);
        this.isFullscreen = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(0);
        this.controlPanel.setVisibility(View.VISIBLE);
        this.fullscreenContainer.setVisibility(View.GONE);
        this.startButton.setVisibility(View.VISIBLE);
        this.stopButton.setVisibility(View.GONE);
        this.tutorialHint.setVisibility(View.GONE);
        this.isPaused = false;
        this.clickCount = 0;
    }

    /**
     * Reads the current input on each call and falls back to a placeholder label when it is empty.
     * It draws at half the fullscreen size, so 120 gives 60.
     */
    private final void updatePreview() {
        String text = this.textInput.getText().toString();
        if (text.length() == 0) {
            text = "预览文字";
        }
        this.previewText.setText(text);
        this.previewText.setTextColor(this.selectedTextColor);
        this.previewText.setTextSize(this.fontSize / 2);
        this.previewText.setBackgroundColor(this.selectedBackgroundColor);
        String font = this.selectedFont;
        this.previewText.setTypeface("bold".equals(font) ? Typeface.DEFAULT_BOLD : "monospace".equals(font) ? Typeface.MONOSPACE : "sans-serif".equals(font) ? Typeface.SANS_SERIF : "serif".equals(font) ? Typeface.SERIF : Typeface.DEFAULT);
    }

    /**
     * Relies on children being added in the same order as the colour list, so selectedIndex names
     * the swatch. The chosen one is opaque and the rest are at 0.6 alpha.
     */
    private final void highlightSelectedColor(LinearLayout container, int selectedIndex) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            container.getChildAt(i).setAlpha(i == selectedIndex ? 1.0f : 0.6f);
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public void onBackPressed() {
        // While fullscreen, the back key only returns to the panel; otherwise the default back
        // handling runs.
        if (this.isFullscreen) {
            stopFullscreenMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // From the panel the up arrow behaves like back; during fullscreen it leaves fullscreen
        // instead.
        if (item.getItemId() == android.R.id.home) {
            if (this.isFullscreen) {
                stopFullscreenMode();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // com.lanmelio.lucky_wheel_prototype.BaseActivity, androidx.appcompat.app.AppCompatActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onDestroy() {
        // An infinitely repeating animator keeps running until cancelled, so it is stopped before
        // the activity is torn down.
        ObjectAnimator objectAnimator = this.scrollAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDestroy();
    }
}
