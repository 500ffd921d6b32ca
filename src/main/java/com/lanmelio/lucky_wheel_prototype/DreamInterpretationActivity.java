/*
 * Screen that looks up a dream keyword in a fixed in-memory table of interpretations and shows the
 * matching text, or lists example keywords for a category. initializeActivity inflates the layout,
 * sets up the toolbar, binds views and attaches listeners, then creates the sound and settings
 * managers, passing any exception to handleError. Input from the search button or the keyboard's
 * search action goes through performSearch, which trims the text, looks it up with
 * findDreamInterpretation and shows either a faded-in result or a not-found message. The six
 * category views call showCategoryExamples with fixed word lists, and sounds play only while the
 * settings enable sound effects.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * 周公解梦功能界面
 *
 * 支持关键词搜索和分类浏览
 * 包含常见梦境元素的详细解析
 */
public final class DreamInterpretationActivity extends com.lanmelio.lucky_wheel_prototype.BaseActivity {
    private EditText searchEditText;
    private Button searchButton;
    /**
     * The title and content views are shared by search results, not-found messages and category
     * examples, so each display overwrites the previous one.
     */
    private TextView resultTitleTextView;
    private TextView resultContentTextView;
    private TextView categoryPeople;
    private TextView categoryAnimals;
    private TextView categoryObjects;
    private TextView categoryActions;
    private TextView categoryEmotions;
    private TextView categoryNatural;

    /**
     * Both managers are assigned in initializeActivity after initViews and are read by the click
     * and search handlers before any sound is played.
     */
    private SoundManager soundManager;
    private com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager settingsManager;

    /**
     * Read-only table of 20 keyword-to-interpretation pairs; Kotlin's mapOf keeps insertion order,
     * which decides the winner when fuzzy matching finds several keys.
     */
    private final Map<String, String> dreamDatabase = MapsKt.mapOf(
        new Pair<>("蛇", "蛇在梦中通常象征着变化或转变。若蛇是友好的，可能代表智慧和疗愈；若蛇具有威胁性，则可能预示着潜在的危险或背叛。蛇蜕皮的梦境可能暗示着个人成长和更新。"),
        new Pair<>("飞", "梦见自己在飞翔通常象征着自由和超越。这可能表明你渴望摆脱现实的束缚，或正在经历一种超越自我的感觉。若飞行感觉愉快，则表示乐观向上；若感到恐惧，则可能反映内心的不安全感。"),
        new Pair<>("考试", "考试梦常反映现实中的压力和评价焦虑。可能表示你面临重要决定或感到被评判。未完成或迟到的考试梦可能表明对失败的恐惧或准备不足的感觉。"),
        new Pair<>("死亡", "死亡梦不应被视为预兆，而是象征转变、结束和新开始。可能意味着生活中某个阶段的终结，为新事物腾出空间。有时也反映对失去的恐惧或对变化的抵抗。"),
        new Pair<>("水", "水在梦中象征情感状态。平静的水代表心灵平和，汹涌的水则可能反映情绪波动。清澈的水通常是积极的象征，而浑浊的水可能暗示混乱或不清晰的情感。"),
        new Pair<>("追逐", "被追逐的梦常反映你试图逃避现实问题、责任或你不愿面对的感受。可能表明压力、焦虑或内心冲突。了解梦中追逐你的是什么，有助于理解你在现实中回避的问题。"),
        new Pair<>("掉牙", "掉牙的梦境通常与自我形象和沟通相关。可能反映害怕失去吸引力、表达能力受损或对衰老的焦虑。也可能象征着成长和转变，如同儿童换牙一样。"),
        new Pair<>("迷路", "迷路的梦反映生活中的困惑或方向感缺失。可能表明你对目标不明确，或在重要决定上感到犹豫。这类梦提醒你需要思考自己的方向，寻找内心的指南针。"),
        new Pair<>("婚礼", "婚礼梦可能象征着结合和承诺，不一定限于浪漫关系。可能代表个性的不同部分整合，或对现有关系的承诺。若梦见婚礼出问题，可能反映关系中的焦虑或对承诺的恐惧。"),
        new Pair<>("金钱", "金钱梦通常与价值、自尊和个人力量相关。发现钱可能象征新机会或才能；失去钱则可能反映对安全的担忧。梦境中的金钱状况通常反映你如何评价自己的能力和价值。"),
        new Pair<>("婴儿", "梦见婴儿常象征新开始、纯真或培育中的创意。可能反映对养育的渴望，或象征你正在发展的项目或特质。婴儿的状态和感受可能暗示这些新元素的健康程度。"),
        new Pair<>("房子", "房子在梦中通常代表自我，不同房间可能象征人格的不同方面。探索未知房间可能表示发现自己的新方面；破旧的房子可能反映自我形象问题或过去未解决的情绪。"),
        new Pair<>("车辆", "梦中的车辆象征你在生活中的前进方向和控制感。失控的车可能表示生活中感到失控；驾驶顺畅则表明你感觉掌控生活方向。车辆类型也提供线索：豪车可能关联抱负，老旧汽车可能反映怀旧。"),
        new Pair<>("坠落", "坠落梦常反映失控感、不安全或生活中的突然变化。可能表明支持系统的缺失或对失败的恐惧。若在坠落前醒来，可能表示回避面对变化的结果。"),
        new Pair<>("食物", "食物梦可能关联滋养、满足和欲望。丰盛的食物可能象征丰富和满足；腐烂的食物则可能反映被忽视的关系或错失机会。特定食物也有其象征意义，如甜食代表快乐和诱惑。"),
        new Pair<>("老师", "梦见老师可能象征权威、智慧或你内心的引导者。可能反映现实中的指导需求，或提醒你聆听内在智慧。与老师的互动性质可能揭示你与权威人物的关系模式。"),
        new Pair<>("上学", "学校梦通常与学习、社交压力和自我评价相关。可能反映对表现的焦虑或对评判的恐惧。迟到或未准备的课程梦可能表明感到应对生活挑战的准备不足。"),
        new Pair<>("朋友", "朋友在梦中可能代表你人格的各个方面，或反映现实关系。与朋友冲突可能表示内心矛盾；与已故或久未联系的朋友互动可能表明你需要联系过去的一部分自我。"),
        new Pair<>("爬山", "爬山梦象征目标追求和个人成长。陡峭困难的山可能反映重大挑战；平稳的爬升则表示稳步进展。到达山顶可能代表成就感；无法攀登则可能表明感到障碍重重。"),
        new Pair<>("父母", "父母梦通常与权威、保护和根源相关。可能反映现实关系，或象征你内心的父母形象。与父母的冲突可能表示对自我身份的挣扎；和谐的互动则可能反映内心平和。")
    );

    /**
     * Static handlers receive the activity explicitly; each passes a category label and six
     * example words to showCategoryExamples, where the words are only displayed as text and are
     * not checked against dreamDatabase.
     */
    static void onAnimalsCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("动物",
                Arrays.asList("蛇", "狗", "猫", "虫子", "鱼", "鸟"));
    }

    static void onPeopleCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("人物",
                Arrays.asList("自己", "家人", "陌生人", "朋友", "老师", "父母"));
    }

    static void onActionsCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("行为",
                Arrays.asList("飞", "坠落", "追逐", "迷路", "上学", "考试"));
    }

    /**
     * 先按关键词精确查找，找不到时再按包含关系模糊匹配
     */
    private String findDreamInterpretation(String keyword) {
        // Exact lookup first; get returns null when the keyword is not a key.
        String interpretation = dreamDatabase.get(keyword);
        if (interpretation != null) {
            return interpretation;
        }
        // Fallback scans entries in insertion order and returns the first key that contains the
        // keyword or is contained in it, case-sensitively. Example: 上学考试 contains both 考试 (third
        // entry) and 上学 (seventeenth), so the 考试 text is returned; 考 alone matches as part of 考试.
        for (Map.Entry<String, String> entry : dreamDatabase.entrySet()) {
            String key = entry.getKey();
            // An empty keyword would match the first entry because every string contains the empty
            // string; performSearch rejects empty input before calling here.
            if (StringsKt.contains(key, keyword, false) || StringsKt.contains(keyword, key, false)) {
                return entry.getValue();
            }
        }
        // Null means no key overlaps the keyword in either direction.
        return null;
    }

    static void onEmotionsCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("情感",
                Arrays.asList("恐惧", "焦虑", "喜悦", "爱", "失落", "愤怒"));
    }

    static void onObjectsCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("物品",
                Arrays.asList("房子", "车", "钱", "衣服", "手机", "牙齿"));
    }

    /**
     * Search button entry point; follows the same path as the keyboard search action.
     */
    static void onSearchButtonClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.performSearch();
    }

    /**
     * Views are bound before the setup calls because both setup methods read these fields to
     * attach listeners.
     */
    private void initViews() {
        this.searchEditText = findViewById(R.id.et_dream_keyword);
        this.searchButton = findViewById(R.id.btn_search_dream);
        this.resultTitleTextView = findViewById(R.id.tv_dream_title);
        this.resultContentTextView = findViewById(R.id.tv_dream_interpretation);
        this.categoryPeople = findViewById(R.id.tv_category_people);
        this.categoryAnimals = findViewById(R.id.tv_category_animals);
        this.categoryObjects = findViewById(R.id.tv_category_objects);
        this.categoryActions = findViewById(R.id.tv_category_actions);
        this.categoryEmotions = findViewById(R.id.tv_category_emotions);
        this.categoryNatural = findViewById(R.id.tv_category_natural);
        setupSearch();
        setupCategoryListeners();
    }

    static void onNaturalCategoryClick(DreamInterpretationActivity dreamInterpretationActivity, View view) {
        dreamInterpretationActivity.showCategoryExamples("自然",
                Arrays.asList("水", "火", "山", "天空", "雨", "海"));
    }

    private void performSearch() {
        EditText editText = this.searchEditText;
        // Whitespace-only input trims to an empty string and is rejected with a toast, so the
        // lookup never receives an empty keyword.
        String strTrim = StringsKt.trim(editText.getText().toString()).toString();
        if (strTrim.length() == 0) {
            Toast.makeText(this, "请输入梦境关键词", Toast.LENGTH_SHORT).show();
            return;
        }
        com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager appSettingsManager = this.settingsManager;
        // The click sound plays for every non-empty search, before the lookup result is known.
        if (appSettingsManager.isSoundEffectsEnabled()) {
            SoundManager soundManager = this.soundManager;
            soundManager.playButtonClickSound();
        }
        String dreamInterpretation = findDreamInterpretation(strTrim);
        // On a match the views are filled, a second sound plays if enabled, and both views fade
        // in; the not-found branch below only sets text, with no sound or animation.
        if (dreamInterpretation != null) {
            showResult(strTrim, dreamInterpretation);
            com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager appSettingsManager2 = this.settingsManager;
            if (appSettingsManager2.isSoundEffectsEnabled()) {
                SoundManager soundManager2 = this.soundManager;
                soundManager2.playWheelWinSound();
            }
            animateResult();
            return;
        }
        TextView textView = this.resultTitleTextView;
        textView.setText("未找到相关解梦");
        TextView textView2 = this.resultContentTextView;
        // The message quotes the trimmed input, so typing "  龙 " shows 龙 between the quotes.
        textView2.setText("抱歉，未找到关于\"" + strTrim + "\"的解梦\n请尝试其他关键词或浏览类别");
    }

    private void setupCategoryListeners() {
        TextView textView = this.categoryPeople;
        // Each view gets its own DreamInterpretationClickListener holding this activity and a
        // distinct integer, 1 to 6 here and 0 for the search button.
        textView.setOnClickListener(new DreamInterpretationClickListener(this, 1));
        TextView textView2 = this.categoryAnimals;
        textView2.setOnClickListener(new DreamInterpretationClickListener(this, 2));
        TextView textView3 = this.categoryObjects;
        textView3.setOnClickListener(new DreamInterpretationClickListener(this, 3));
        TextView textView4 = this.categoryActions;
        textView4.setOnClickListener(new DreamInterpretationClickListener(this, 4));
        TextView textView5 = this.categoryEmotions;
        textView5.setOnClickListener(new DreamInterpretationClickListener(this, 5));
        TextView textView6 = this.categoryNatural;
        textView6.setOnClickListener(new DreamInterpretationClickListener(this, 6));
    }

    private void setupSearch() {
        Button button = this.searchButton;
        button.setOnClickListener(new DreamInterpretationClickListener(this, 0));
        EditText editText = this.searchEditText;
        // The lambda forwards to the static handler, which decides whether the editor action is
        // consumed.
        editText.setOnEditorActionListener(
                (textView, actionId, keyEvent) -> onSearchEditorAction(this, textView, actionId, keyEvent));
    }

    static boolean onSearchEditorAction(DreamInterpretationActivity dreamInterpretationActivity, TextView textView, int i, KeyEvent keyEvent) {
        // 3 为输入法的搜索动作
        if (i != 3) {
            // Returning false leaves other editor actions to default handling; returning true
            // marks the search action as consumed.
            return false;
        }
        dreamInterpretationActivity.performSearch();
        return true;
    }

    private void showCategoryExamples(String category, List<String> examples) {
        com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager appSettingsManager = this.settingsManager;
        if (appSettingsManager.isSoundEffectsEnabled()) {
            SoundManager soundManager = this.soundManager;
            soundManager.playButtonClickSound();
        }
        // Joins the words with the Chinese enumeration comma, e.g. [水, 火, 山] becomes 水、火、山.
        String stringJoin = String.join("、", examples);
        TextView textView = this.resultTitleTextView;
        textView.setText(category + "类梦境关键词示例");
        TextView textView2 = this.resultContentTextView;
        textView2.setText("您可以搜索这些关键词：" + stringJoin + "\n\n点击任一关键词可查看详细解析。");
    }

    /**
     * The title uses the text the user typed, not the matched key, so a fuzzy search for 考 shows
     * 梦见"考"的解析 above the 考试 interpretation.
     */
    private void showResult(String keyword, String interpretation) {
        TextView textView = this.resultTitleTextView;
        textView.setText("梦见\"" + keyword + "\"的解析");
        TextView textView2 = this.resultContentTextView;
        textView2.setText(interpretation);
    }

    @Override
    public void initializeActivity() {
        // The layout must be set first, since the toolbar and view lookups below search this
        // content view.
        setContentView(R.layout.activity_dream_interpretation);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            // getSupportActionBar can return null, so title and up-button settings are applied
            // only when a bar exists.
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setTitle("周公解梦");
            }
            initViews();
            this.soundManager = new SoundManager(this);
            this.settingsManager = AppSettingsManager.Companion.getInstance(this);
        } catch (Exception e) {
            // Any exception from toolbar setup, view binding or manager creation goes to
            // handleError instead of propagating out of this hook.
            handleError("操作失败", e);
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide pair replaces the default transition for this screen's
        // exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button is handled here; routing it through onBackPressed gives it
        // the same slide animation as the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    private void animateResult() {
        TextView textView = this.resultTitleTextView;
        // Both views fade from fully transparent to opaque over 500 ms together; alpha ends at 1,
        // so later text set without animation stays visible.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f);
        objectAnimatorOfFloat.setDuration(500L);
        TextView textView2 = this.resultContentTextView;
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(textView2, "alpha", 0.0f, 1.0f);
        objectAnimatorOfFloat2.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        animatorSet.start();
    }
}
