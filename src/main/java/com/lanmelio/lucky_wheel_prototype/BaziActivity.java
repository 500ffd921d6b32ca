/*
 * Computes a four-pillar reading from a date and time the user picks, and shows it after a delay.
 * The shared calendar field holds the chosen moment. The date and time pickers write into it and
 * refresh the button labels, and calculateBazi reads it to derive stem and branch indices for the
 * year, month, day and hour. Those pillars feed an element count, a zodiac animal, randomly picked
 * personality and advice lines, and three lucky numbers seeded from the stem indices.
 * initializeActivity must run first, because it binds the views and creates the settings and sound
 * managers that the click paths use.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManager;
import com.lanmelio.lucky_wheel_prototype.settings.AppSettingsManagerCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;

public final class BaziActivity extends BaseActivity {

  private CardView resultLayout;
  private Button selectDateTimeButton;
  private Button selectTimeButton;
  private Button calculateButton;
  private TextView baziResultTextView;
  private TextView personalityTextView;
  private TextView careerTextView;
  private TextView loveTextView;
  private AppSettingsManager settingsManager;
  private com.lanmelio.lucky_wheel_prototype.utils.SoundManager soundManager;
  /**
   * Starts at the current moment in the default time zone. It is the only input to calculateBazi:
   * the pickers change its fields in place, and calculateBazi reads them and works on a clone.
   */
  private final Calendar calendar = Calendar.getInstance();

  /**
   * Order matters: every index computed in calculateBazi is a position in this array, and the day
   * formula relies on index 0 being 甲.
   */
  private final String[] heavenlyStem = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
  /**
   * The 12 positions here are shared with zodiac, so one branch index selects both the branch and
   * its animal.
   */
  private final String[] earthlyBranch = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
  private final String[] fiveElements = { "木", "火", "土", "金", "水" };
  /**
   * Covers all ten stems. It gives the day element and is used for counting stem characters.
   */
  private final Map<String, String> stemElements =
      MapsKt.mapOf(new Pair<>("甲", "木"),
            new Pair<>("乙", "木"),
            new Pair<>("丙", "火"),
            new Pair<>("丁", "火"),
            new Pair<>("戊", "土"),
            new Pair<>("己", "土"),
            new Pair<>("庚", "金"),
            new Pair<>("辛", "金"),
            new Pair<>("壬", "水"),
            new Pair<>("癸", "水"));
  /**
   * Consulted only by countElement, for the branch characters of the pillars.
   */
  private final Map<String, String> branchElements =
      MapsKt.mapOf(new Pair<>("子", "水"),
            new Pair<>("丑", "土"),
            new Pair<>("寅", "木"),
            new Pair<>("卯", "木"),
            new Pair<>("辰", "土"),
            new Pair<>("巳", "火"),
            new Pair<>("午", "火"),
            new Pair<>("未", "土"),
            new Pair<>("申", "金"),
            new Pair<>("酉", "金"),
            new Pair<>("戌", "土"),
            new Pair<>("亥", "水"));
  /**
   * Parallel to earthlyBranch, so for example index 0 pairs 子 with 鼠.
   */
  private final String[] zodiac = {
      "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"
  };

  /**
   * The pillars and lucky numbers depend only on the calendar, so the same date gives the same
   * result each time. The personality and advice lines are redrawn at random on every press.
   */
  private void calculateBazi() {
    if (settingsManager.isSoundEffectsEnabled()) {
      soundManager.playWheelSpinSound();
    }

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    calendar.get(Calendar.DAY_OF_MONTH);

    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    // Offsetting by 4 makes year 4 index 0 (甲子). Taking % 60 first does not change the result,
    // since 60 is a multiple of 10 and 12. For example, 2024 gives 2020 % 60 = 40, then 40 % 10 =
    // 0 (甲) and 40 % 12 = 4 (辰). The year is Calendar.YEAR, so it turns on 1 January.
    int yearStemIndex = ((year - 4) % 60) % 10;
    int yearBranchIndex = ((year - 4) % 60) % 12;
    String yearStem = heavenlyStem[yearStemIndex];
    String yearBranch = earthlyBranch[yearBranchIndex];
    // The month stem follows the year stem. For example, year stem 3 in March gives (6 + 3) % 10 =
    // 9. The month branch follows the month, so January gives 丑 (1), February 寅 (2) and December 子 (0).
    int monthStemIndex = (yearStemIndex * 2 + month) % 10;
    int monthBranchIndex = month % 12;
    String monthStem = heavenlyStem[monthStemIndex];
    String monthBranch = earthlyBranch[monthBranchIndex];

    // The clone keeps the shared calendar unchanged while set overwrites the date. In set, month 0
    // is January.
    Calendar baseDate = (Calendar) calendar.clone();
    baseDate.set(1900, 0, 31);
    long diff = calendar.getTimeInMillis() - baseDate.getTimeInMillis();
    // Whole days since 1900-01-31 in the calendar's time zone. baseDate keeps the chosen time of
    // day, and rounding absorbs daylight-saving and old zone offsets. Dates before the base date
    // give a negative count.
    int daysDiff = (int) Math.round(diff / (1000.0 * 60 * 60 * 24));
    // The base date 1900-01-31 is 甲辰: stem index 0 and branch index 4. Each later day
    // advances both indices by one and each earlier day steps them back, so the pair repeats every
    // 60 days.
    int dayStemIndex = Math.floorMod(daysDiff, 10);
    // For example, one day after the base gives stem 1 and branch 5 (乙巳). floorMod keeps negative
    // counts in range, so the day before the base gives 9 and 3 (癸卯).
    int dayBranchIndex = Math.floorMod(daysDiff + 4, 12);
    String dayStem = heavenlyStem[dayStemIndex];
    String dayBranch = earthlyBranch[dayBranchIndex];
    // Two clock hours map to one branch, starting at 23:00: 23:00–00:59 give 子 (0), 01:00–02:59
    // give 丑 (1) and 21:00–22:59 give 亥 (11).
    int hourBranchIndex = ((hour + 1) / 2) % 12;
    // The stem of the 子 hour starts at twice the day stem. Day stem 甲 (0) in the 丑 hour (1) gives
    // stem 1, which is 乙.
    int hourStemIndex = (dayStemIndex * 2 + hourBranchIndex) % 10;
    String hourStem = heavenlyStem[hourStemIndex];
    String hourBranch = earthlyBranch[hourBranchIndex];

    // Holds eight pillar characters separated by three spaces. countElement skips the spaces
    // because they are in neither lookup array.
    String bazi = yearStem + yearBranch + " " + monthStem + monthBranch + " " + dayStem + dayBranch + " " + hourStem + hourBranch;
    String animal = zodiac[yearBranchIndex];
    String dayElement = stemElements.get(dayStem);
    // Since stemElements has every stem, the fallback applies only if a stem were missing from the
    // map.
    String lifeElement = dayElement == null ? "未知" : dayElement;
    // The five counts always sum to 8, one for each stem or branch character.
    int woodCount = countElement(bazi, "木");
    int fireCount = countElement(bazi, "火");
    int earthCount = countElement(bazi, "土");
    int metalCount = countElement(bazi, "金");
    int waterCount = countElement(bazi, "水");
    Map<String, Integer> elementCounts =
        MapsKt.mapOf(new Pair<>("木", woodCount),
              new Pair<>("火", fireCount),
              new Pair<>("土", earthCount),
              new Pair<>("金", metalCount),
              new Pair<>("水", waterCount));
    // mapOf keeps insertion order, and max and min keep the first of equal entries. Ties therefore
    // go to the element listed first in 木火土金水. For example, 木2 and 火2 make 木 strongest. The orElse
    // fallback is reached only on an empty map.
    String strongestElement = elementCounts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("木");
    String weakestElement = elementCounts.entrySet().stream().min(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("木");
    StringBuilder analysis = new StringBuilder();
    analysis.append("您的生肖是" + animal);
    analysis.append("\n\n");
    analysis.append("命主五行为" + lifeElement);
    analysis.append("\n\n");
    analysis.append("八字中五行分布：木" + woodCount + " 火" + fireCount + " 土" + earthCount + " 金" + metalCount + " 水" + waterCount);
    analysis.append("\n\n");
    // The strongest check comes first, so a life element tied for the top count is reported as
    // strong.
    if (lifeElement.equals(strongestElement)) {
        analysis.append("您的命主五行在八字中较旺，通常代表性格刚毅，有主见。");
    } else if (lifeElement.equals(weakestElement)) {
        analysis.append("您的命主五行在八字中较弱，通常代表需要补足此五行，可能性格较为温和。");
    } else {
        analysis.append("您的命主五行在八字中平衡，通常代表性格较为中庸，待人处事较为圆融。");
    }
    analysis.append("\n\n");
    String[] personalities = {
      "性格坚韧，有领导才能，做事有始有终。",
      "心思细腻，观察力强，擅长分析问题。",
      "温和友善，人缘较好，容易获得他人信任。",
      "思维活跃，创造力强，善于创新。",
      "稳重踏实，做事谨慎，能承担责任。",
      "热情开朗，乐观向上，能够感染他人。",
      "独立自主，有主见，不易受外界影响。",
      "灵活变通，适应能力强，善于调整。"
    };
    String[] advices = {
      "事业上适合从事需要创新思维的工作，如设计、研发等。",
      "感情上应该更加主动，不要错过良机。",
      "健康方面要注意呼吸系统的保养，适当运动增强体质。",
      "财运上今年有波动，宜稳健投资，不宜冒进。",
      "人际关系方面要学会适度表达自己的想法，避免过于内敛。",
      "学业上适合深入研究，静心思考能有所突破。",
      "家庭方面与长辈沟通时需更加耐心，避免冲突。",
      "工作上要注意与同事的合作，集思广益更有助于解决问题。"
    };
    // Uses the unseeded default generator, so these picks differ between presses even for the same
    // date.
    int personalityIndex = Random.Default.nextInt(8);
    int adviceIndex1 = Random.Default.nextInt(8);
    int adviceIndex2 = Random.Default.nextInt(8);
    // Redraws until the two advice indices differ, so two distinct lines are shown.
    while (adviceIndex2 == adviceIndex1) {
      adviceIndex2 = Random.Default.nextInt(8);
    }
    analysis.append(personalities[personalityIndex]);
    analysis.append("\n\n建议：\n");
    analysis.append("· " + advices[adviceIndex1] + "\n");
    analysis.append("· " + advices[adviceIndex2]);
    List<Integer> luckyNumbers = generateLuckyNumbers(yearStemIndex, monthStemIndex, dayStemIndex);
    // Posting to the main looper runs the update on the UI thread three seconds later. Each press
    // schedules its own update, so presses within that window each overwrite the card.
    Handler uiHandler = new Handler(Looper.getMainLooper());
    uiHandler.postDelayed(() -> {
      baziResultTextView.setText("您的八字：" + bazi);
      personalityTextView.setText("命主五行：" + lifeElement);
      careerTextView.setText(analysis.toString());
      // The arguments are the separator ", ", empty prefix and postfix, and a limit of -1, which
      // means no truncation.
      loveTextView.setText("今日幸运数字：" + CollectionsKt.joinToString(luckyNumbers, ", ", "", "", -1, "...", null));
      // Alpha is zeroed before the card is made visible, so the fade always starts from
      // transparent, even on a repeated calculation.
      resultLayout.setAlpha(0.0f);
      resultLayout.setVisibility(View.VISIBLE);
      resultLayout.animate().alpha(1.0f).setDuration(500).start();
      if (settingsManager.isSoundEffectsEnabled()) {
        // Stops the spin sound started at the beginning of calculateBazi before the win sound
        // plays.
        soundManager.stopAllSounds();
        soundManager.playWheelWinSound();
      }
    }, 3000L);
  }

  /**
   * Tests each character against the stems first, then the branches, and adds one when its mapped
   * element matches. Characters in neither array, such as spaces, are ignored. The result ranges
   * from 0 to 8.
   */
  private int countElement(String bazi, String element) {
    int count = 0;
    for (int i = 0; i < bazi.length(); i++) {
      char c = bazi.charAt(i);
      if (ArraysKt.contains(heavenlyStem, String.valueOf(c))) {
        String currentStemElement = stemElements.get(String.valueOf(c));
        if (currentStemElement != null && currentStemElement.equals(element)) {
          count++;
        }
      } else if (ArraysKt.contains(earthlyBranch, String.valueOf(c))) {
        String currentBranchElement = branchElements.get(String.valueOf(c));
        if (currentBranchElement != null && currentBranchElement.equals(element)) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Each stem index is 0–9, so the seed reads as a three-digit number with digits day, month,
   * year. For example, indices 1, 9, 0 give 91. Equal stem triples always produce the same
   * numbers.
   */
  private List<Integer> generateLuckyNumbers(int yearStemIndex, int monthStemIndex, int dayStemIndex) {
    Set<Integer> numbers = new LinkedHashSet<>();
    long seed = yearStemIndex * 1L + monthStemIndex * 10L + dayStemIndex * 100L;
    Random random = RandomKt.Random(seed);
    while (numbers.size() < 3) {
      // Draws from 1 to 99 inclusive of 1 and exclusive of 100.
      int num = random.nextInt(1, 100);
      // The LinkedHashSet drops repeated draws and keeps draw order. The loop stops once three
      // distinct values exist.
      numbers.add(num);
    }
    return CollectionsKt.toList(numbers);
  }

  @Override
  public void initializeActivity() {
    setContentView(R.layout.activity_bazi);
    try {
      // 设置工具栏
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("八字算命");
      }
      selectDateTimeButton = findViewById(R.id.date_button);
      selectTimeButton = findViewById(R.id.time_button);
      calculateButton = findViewById(R.id.calculate_button);
      resultLayout = findViewById(R.id.result_card);
      baziResultTextView = findViewById(R.id.bazi_text);
      personalityTextView = findViewById(R.id.life_element_text);
      careerTextView = findViewById(R.id.analysis_text);
      loveTextView = findViewById(R.id.lucky_numbers_text);
      settingsManager = new AppSettingsManagerCompat(this);
      soundManager = new com.lanmelio.lucky_wheel_prototype.utils.SoundManager(this);
      // Labels show the current moment until the user picks a date or time.
      updateDateButtonText();
      updateTimeButtonText();
      // Stays hidden until the first delayed update in calculateBazi shows it.
      resultLayout.setVisibility(View.GONE);
      selectDateTimeButton.setOnClickListener(new BaziClickListener(this, 0));
      selectTimeButton.setOnClickListener(new BaziClickListener(this, 1));
      calculateButton.setOnClickListener(new BaziClickListener(this, 2));
    } catch (Exception e) {
      handleError("操作失败", e);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow acts as a back press.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  static void onDateButtonClick(BaziActivity activity, View view) {
    activity.showDatePicker();
  }

  static void onTimeButtonClick(BaziActivity activity, View view) {
    activity.showTimePicker();
  }

  static void onCalculateClick(BaziActivity activity, View view) {
    activity.calculateBazi();
  }

  /**
   * The dialog opens at the calendar's date. Both Calendar and the dialog use 0-based months, so
   * no conversion is needed. Only year, month and day change, and the chosen time is kept.
   */
  private void showDatePicker() {
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            this,
            (view, selectedYear, selectedMonth, selectedDay) -> {
              calendar.set(Calendar.YEAR, selectedYear);
              calendar.set(Calendar.MONTH, selectedMonth);
              calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
              updateDateButtonText();
            },
            year,
            month,
            day);
    datePickerDialog.show();
  }

  /**
   * Opens in 24-hour mode at the calendar's time. Seconds and milliseconds are not reset, so they
   * keep their values from when the calendar was created.
   */
  private void showTimePicker() {
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    TimePickerDialog timePickerDialog =
        new TimePickerDialog(
            this,
            (view, selectedHour, selectedMinute) -> {
              calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
              calendar.set(Calendar.MINUTE, selectedMinute);
              updateTimeButtonText();
            },
            hour,
            minute,
            true);
    timePickerDialog.show();
  }

  private void updateDateButtonText() {
    // The pattern uses literal 年, 月 and 日 separators with two-digit month and day.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    selectDateTimeButton.setText(sdf.format(calendar.getTime()));
  }

  private void updateTimeButtonText() {
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
    selectTimeButton.setText(sdf.format(calendar.getTime()));
  }
}
