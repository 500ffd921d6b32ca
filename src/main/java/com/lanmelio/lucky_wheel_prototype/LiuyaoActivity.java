/*
 * Lets the user type a question and cast a random hexagram. performDivination checks the input,
 * plays a spin sound when sound effects are enabled, starts a spin-and-pulse animation on the
 * image and draws the result from castHexagram right away. The result is held and shown three
 * seconds later on the main thread by showCastResult. That method fills the card with the
 * hexagram's name, its explanation from the hexagrams map, and the changing lines looked up
 * through yaoNames and yaoMeanings. initializeActivity must run before any cast, because it binds
 * the views and creates the sound and settings managers that the cast path uses.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.utils.SoundManager;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LiuyaoActivity extends com.lanmelio.lucky_wheel_prototype.BaseActivity {
    private EditText questionEditText;
    private Button castButton;
    private ImageView hexagramImageView;
    private TextView hexagramNameTextView;
    private TextView hexagramExplanationTextView;
    private TextView hexagramChangingLinesTextView;
    private CardView resultCardView;

    /**
     * Maps each hexagram name to its explanation text. Its keys are the pool castHexagram draws
     * from, and showCastResult shows a placeholder for any name missing here.
     */
    private final Map<String, String> hexagrams;
    
    {
        // Kotlin's mapOf keeps insertion order, so the key list that castHexagram builds from
        // keySet has the same order on every cast.
        hexagrams = MapsKt.mapOf(new Pair<>("乾为天", "表示元始、创造和领导力。积极行动将带来成功，但需谨防自满。"), new Pair<>("坤为地", "表示包容、顺从和滋养。保持谦逊和耐心，万物将自然而然地发展。"), new Pair<>("水雷屯", "表示初始的困难和障碍。坚持不懈，逐步推进，困难终将过去。"), new Pair<>("山水蒙", "表示蒙昧和启蒙。需要寻求指导和教育，以明晰前进方向。"), new Pair<>("水天需", "表示等待和准备。保持耐心，适时而动，切勿冒进。"), new Pair<>("天水讼", "表示争执和冲突。尽量避免争端，寻求和解之道。"), new Pair<>("地水师", "表示组织和纪律。团结一致，有序行动，方能成就大业。"), new Pair<>("水地比", "表示亲近和联合。寻求盟友，增进合作，共同前进。"), new Pair<>("风天小畜", "表示小有积累和涵养。循序渐进，稳健发展，不可急躁。"), new Pair<>("天泽履", "表示谨慎行事和遵循礼节。保持正直，谨言慎行，避免过失。"), new Pair<>("地天泰", "表示和平和繁荣。天地交泰，万物通达，是大吉之象。"), new Pair<>("天地否", "表示闭塞和停滞。面临阻碍，暂时退守，等待时机。"), new Pair<>("天火同人", "表示团结和协作。志同道合，携手前行，共创佳绩。"), new Pair<>("火天大有", "表示丰盛和成就。拥有充足资源和力量，可大展宏图。"), new Pair<>("地山谦", "表示谦虚和内敛。戒骄戒躁，虚怀若谷，方能长久。"), new Pair<>("雷地豫", "表示愉悦和满足。保持愉快心态，享受过程，顺势而为。"), new Pair<>("泽雷随", "表示跟随和适应。顺应变化，灵活调整，随机应变。"), new Pair<>("山风蛊", "表示改革和整治。勇于面对问题，及时革新，去腐生新。"), new Pair<>("地泽临", "表示监督和临近。密切关注，审时度势，把握机会。"), new Pair<>("风地观", "表示观察和审视。冷静观察，深入思考，再做决定。"), new Pair<>("火雷噬嗑", "表示决断和惩罚。明辨是非，果断处理，不拖不纵。"), new Pair<>("山火贲", "表示装饰和美化。注重细节，提升品质，锦上添花。"), new Pair<>("山地剥", "表示剥落和衰退。接受损失，保存实力，等待复兴。"), new Pair<>("地雷复", "表示回归和复苏。低谷过后，重新开始，东山再起。"), new Pair<>("天雷无妄", "表示自然和无为。顺其自然，不妄作为，守正不阿。"), new Pair<>("山天大畜", "表示蓄积和储存。积蓄力量，厚积薄发，等待时机。"), new Pair<>("山雷颐", "表示养育和滋养。注重修养，涵养德行，内外兼修。"), new Pair<>("泽风大过", "表示过度和失衡。谨防过度，保持平衡，适可而止。"), new Pair<>("坎为水", "表示险阻和考验。面对困难，保持勇气，迎难而上。"), new Pair<>("离为火", "表示光明和依附。保持清晰，明察秋毫，光明磊落。"), new Pair<>("泽山咸", "表示感应和交流。增进情感，加强沟通，相互理解。"), new Pair<>("雷风恒", "表示持久和恒定。保持恒心，持之以恒，长久发展。"), new Pair<>("天山遁", "表示退避和隐遁。适时退让，避实就虚，养精蓄锐。"), new Pair<>("雷天大壮", "表示强健和壮大。充满活力，积极进取，奋发有为。"), new Pair<>("火地晋", "表示晋升和进步。稳步前进，逐步提升，日益精进。"), new Pair<>("地火明夷", "表示受伤和隐忍。暂时隐藏，保全实力，等待转机。"), new Pair<>("风火家人", "表示家庭和和睦。注重家庭，和谐相处，相互扶持。"), new Pair<>("火泽睽", "表示对立和分离。认识差异，求同存异，和而不同。"), new Pair<>("水山蹇", "表示艰难和阻碍。面对困境，谨慎前行，寻求帮助。"), new Pair<>("雷水解", "表示解除和释放。消除障碍，化解矛盾，柳暗花明。"), new Pair<>("山泽损", "表示损失和减少。适当舍弃，减轻负担，轻装前行。"), new Pair<>("风雷益", "表示增益和改善。互惠互利，共同提高，相得益彰。"), new Pair<>("泽天夬", "表示决断和突破。果断决策，突破障碍，勇往直前。"), new Pair<>("天风姤", "表示相遇和偶合。把握机会，审时度势，适时行动。"), new Pair<>("泽地萃", "表示聚集和汇合。汇聚资源，集中力量，合作共赢。"), new Pair<>("地风升", "表示上升和发展。稳步上升，逐步提高，持续进步。"), new Pair<>("泽水困", "表示困境和匮乏。面对困境，坚守原则，寻求出路。"), new Pair<>("水风井", "表示稳固和不变。固本培元，稳扎稳打，永续经营。"), new Pair<>("泽火革", "表示变革和创新。勇于革新，适应变化，推陈出新。"), new Pair<>("火风鼎", "表示稳定和改变。稳中求变，以变应变，革故鼎新。"), new Pair<>("震为雷", "表示震动和行动。积极行动，敢于尝试，一鸣惊人。"), new Pair<>("艮为山", "表示止息和稳定。适时停止，固守阵地，稳如泰山。"), new Pair<>("风山渐", "表示渐进和发展。循序渐进，稳步前行，水到渠成。"), new Pair<>("雷泽归妹", "表示归依和依附。选择正确的依靠，合理安排，适得其所。"), new Pair<>("雷火丰", "表示丰富和充满。充满活力，丰富多彩，蓬勃发展。"), new Pair<>("火山旅", "表示旅行和流动。保持灵活，适应变化，宾至如归。"), new Pair<>("巽为风", "表示顺从和渗透。柔顺而坚定，潜移默化，润物无声。"), new Pair<>("兑为泽", "表示喜悦和满足。保持愉快，与人为善，乐观向上。"), new Pair<>("风水涣", "表示分散和流散。适当分散，合理配置，灵活应对。"), new Pair<>("水泽节", "表示节制和限制。适度节制，合理安排，有序进行。"), new Pair<>("风泽中孚", "表示诚信和信任。保持诚实，信守承诺，赢得信任。"), new Pair<>("雷山小过", "表示轻微过错和灵活应对。灵活处理，小心谨慎，避免大错。"), new Pair<>("水火既济", "表示成功和完成。大功告成，水火相济，圆满结束。"), new Pair<>("火水未济", "表示未完成和进行中。尚未完成，继续努力，坚持到底。"));
    }
    
    /**
     * Six position names. A changing-line index from castHexagram, 0 to 5, picks one name, and
     * that name is then the key into yaoMeanings.
     */
    private final List<String> yaoNames;
    private final Map<String, String> yaoMeanings;
    private SoundManager soundManager;
    private AppSettingsManager settingsManager;

    public LiuyaoActivity() {
        yaoNames = CollectionsKt.listOf(new String[]{"初爻", "二爻", "三爻", "四爻", "五爻", "上爻"});
        // Keys must match the strings in yaoNames exactly, or the lookup in showCastResult returns
        // null and string concatenation prints "null" as the meaning.
        yaoMeanings = MapsKt.mapOf(new Pair<>("初爻", "代表事情的开始阶段或基础"), new Pair<>("二爻", "代表初步发展或内部情况"), new Pair<>("三爻", "代表事情的转折点或关键阶段"), new Pair<>("四爻", "代表事情的外部环境或他人影响"), new Pair<>("五爻", "代表主导力量或领导位置"), new Pair<>("上爻", "代表事情的最终结果或未来趋势"));
    }
    
    private final void initViews() {
        this.questionEditText = findViewById(R.id.questionEditText);
        this.castButton = findViewById(R.id.castButton);
        this.hexagramImageView = findViewById(R.id.hexagramImageView);
        this.hexagramNameTextView = findViewById(R.id.hexagramNameTextView);
        this.hexagramExplanationTextView = findViewById(R.id.hexagramExplanationTextView);
        this.hexagramChangingLinesTextView = findViewById(R.id.hexagramChangingLinesTextView);
        this.resultCardView = findViewById(R.id.resultCardView);
        // The result card stays hidden until the first cast completes.
        resultCardView.setVisibility(View.GONE);
        // Each tap runs a full cast, so a tap during the three-second delay schedules another
        // result on top of the pending one.
        castButton.setOnClickListener(view -> onCastClicked(this, view));
    }
        
    private static final void onCastClicked(LiuyaoActivity activity, View view) {
        activity.performDivination();
    }
    
    @Override
    public void initializeActivity() {
        setContentView(R.layout.activity_liuyao);
            
        // Setup failures after the layout is set go to handleError instead of propagating, which
        // can leave soundManager unset; onPause checks for that.
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            // getSupportActionBar can return null, so the title and up button are configured only
            // when a bar exists.
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setTitle("六爻卦");
            }
            
            initViews();
            soundManager = new SoundManager(this);
            settingsManager = AppSettingsManager.Companion.getInstance(this);
        } catch (final Exception e) {
            handleError("操作失败", e);
        }
    }
    
    private final void performDivination() {
        // Trimming first makes a question of only spaces count as empty, which shows the prompt
        // toast and stops the cast.
        String question = StringsKt.trim((CharSequence) questionEditText.getText().toString()).toString();
        if (question.length() == 0) {
            Toast.makeText(this, "请输入您的问题", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (settingsManager.isSoundEffectsEnabled()) {
            soundManager.playWheelSpinSound();
        }
        
        // The animation lasts 1.5 s, so it finishes well before the result appears at 3 s.
        animateDivination();
        // The hexagram is drawn now, with the current time in the seed, and the delayed callback
        // only displays it.
        Pair cast = castHexagram(question);
        String hexagramName = (String) cast.getFirst();
        List changingLines = (List) cast.getSecond();
        
        // Posting to the main looper keeps the later view updates on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showCastResult(this, hexagramName, changingLines), 3000L);
    }
    
    private static final void showCastResult(LiuyaoActivity activity, String hexagramName, List changingLines) {
        activity.resultCardView.setVisibility(View.VISIBLE);
        activity.hexagramNameTextView.setText(hexagramName);
        
        TextView textView = activity.hexagramExplanationTextView;
        String explanation = (String) activity.hexagrams.get(hexagramName);
        if (explanation == null) {
            explanation = "无法解析此卦象";
        }
        textView.setText(explanation);
        
        // Both branches make the line view visible; an empty list is reported as a static hexagram
        // instead of hiding the view.
        if (!changingLines.isEmpty()) {
            StringBuilder builder = new StringBuilder("动爻：\n");
            // Lines are listed in the order they were drawn, not sorted. For example, [2, 0] gives
            // "三爻 - …" followed by "初爻 - …", each with its meaning.
            for (Number yaoIndex : (Iterable<Number>) changingLines) {
                int index = yaoIndex.intValue();
                String yaoName = (String) activity.yaoNames.get(index);
                String meaning = (String) activity.yaoMeanings.get(activity.yaoNames.get(index));
                builder.append(yaoName + " - " + meaning + "\n");
            }
            activity.hexagramChangingLinesTextView.setText(builder.toString());
            activity.hexagramChangingLinesTextView.setVisibility(View.VISIBLE);
        } else {
            activity.hexagramChangingLinesTextView.setText("无动爻，为静卦");
            activity.hexagramChangingLinesTextView.setVisibility(View.VISIBLE);
        }
        
        if (activity.settingsManager.isSoundEffectsEnabled()) {
            // The spin sound may still be playing, so all sounds are stopped first and the win
            // sound plays alone.
            activity.soundManager.stopAllSounds();
            activity.soundManager.playWheelWinSound();
        }
    }
    
    private final Pair castHexagram(String question) {
        // Seed the generator with the sum of the question's characters plus the current time
        int seed = 0;
        int index = 0;
        int length = question.length();
        while (index < length) {
            char charAt = question.charAt(index);
            index++;
            seed += charAt;
        }
        
        // For example, the question "ab" gives 97 + 98 = 195, added to the low 32 bits of the
        // clock. Int arithmetic wraps on overflow, so any question length and time still give a
        // valid seed.
        Random random = RandomKt.Random(seed + ((int) System.currentTimeMillis()));
        List hexagramNames = CollectionsKt.toList(hexagrams.keySet());
        // nextInt(from, until) excludes the upper bound, so the index runs from 0 to size − 1 and
        // every key can be chosen.
        String randomHexagram = (String) hexagramNames.get(random.nextInt(0, hexagrams.size()));
        // Returns 0, 1, 2 or 3 changing lines; 0 yields a static hexagram in showCastResult.
        int changingLinesCount = random.nextInt(0, 4);
        ArrayList changingLines = new ArrayList<>();
        
        for (int i = 0; i < changingLinesCount; i++) {
            // Redrawing until the position is unused keeps positions distinct. At most three of
            // the six are ever taken, so a free one always exists and the loop ends.
            int linePosition = random.nextInt(0, 6);
            while (changingLines.contains(linePosition)) {
                linePosition = random.nextInt(0, 6);
            }
            changingLines.add(linePosition);
        }
        
        // The first element is the hexagram name and the second is the list of line indices.
        // performDivination relies on that order when it casts them back.
        return new Pair(randomHexagram, changingLines);
    }
    
    private final void animateDivination() {
        // Rotation and both scale animators share one 1500 ms duration and start together.
        // Rotation ends at 360°, so the image comes to rest upright, and each cast starts again
        // from 0.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(hexagramImageView, "rotation", 0f, 360f);
        rotate.setDuration(1500L);
        
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(hexagramImageView, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(hexagramImageView, "scaleY", 1f, 1.2f, 1f);
        
        scaleX.setDuration(1500L);
        scaleY.setDuration(1500L);
        
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotate, scaleX, scaleY);
        animatorSet.start();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the system back action, including the
        // slide transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition is set after super.onBackPressed so that it applies to the activity
        // being closed.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // soundManager is null if setup failed before it was created, so the check keeps pausing
        // from throwing.
        if (soundManager != null) {
            soundManager.stopAllSounds();
        }
    }
}
