/*
 * Logs a report on the app's language setting and then checks a few localized strings against
 * expected values for three language codes. runLanguageCheck goes through testLanguageOf to
 * testCurrentLanguage on the shared INSTANCE. forceTestLanguage first stores a language through
 * LanguageManager and then schedules the same check. Results only go to the log under a single
 * tag, and nothing is returned or thrown for a failed check.
 */
package com.lanmelio.lucky_wheel_prototype.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanmelio.lucky_wheel_prototype.R;
import com.lanmelio.lucky_wheel_prototype.settings.LanguageManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageTestHelper {
    public static final LanguageTestHelper INSTANCE = new LanguageTestHelper();
    private static final String TAG = "LanguageTestHelper";

    private LanguageTestHelper() {
    }

    public static void runLanguageCheck(Context context) {
        testLanguageOf(context);
    }

    private static final void testLanguageOf(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        INSTANCE.testCurrentLanguage(context);
    }

    public final void forceTestLanguage(Context context, String targetLanguage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(targetLanguage, "targetLanguage");
        Log.d(TAG, "强制测试语言: " + targetLanguage);
        new LanguageManager(context).setLanguage(targetLanguage);
        // The check is posted to the main looper 100 ms later rather than run inline. The lambda
        // captures context and holds it until the check runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { runLanguageCheck(context); }, 100L);
    }

    public final void testCurrentLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LanguageManager languageManager = new LanguageManager(context);
        String languageCode = languageManager.getCurrentLanguageCode();
        Locale locale = Locale.getDefault();
        String appName = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
        String settingsText = context.getString(R.string.settings);
        Intrinsics.checkNotNullExpressionValue(settingsText, "getString(...)");
        String languageText = context.getString(R.string.language);
        Intrinsics.checkNotNullExpressionValue(languageText, "getString(...)");
        Log.d(TAG, "=== 语言测试报告 ===");
        Log.d(TAG, "设置的语言代码: " + languageCode);
        Log.d(TAG, "系统默认Locale: " + locale.getLanguage() + "-" + locale.getCountry());
        Log.d(TAG, "应用名称: " + appName);
        Log.d(TAG, "设置文本: " + settingsText);
        Log.d(TAG, "语言文本: " + languageText);
        Log.d(TAG, "================");
        // The hash tests only narrow the candidates, in the way a Java string switch does: 3241 is
        // the hashCode of "en", and equals decides the match. Any code that matches none of the
        // three, whether by hash or by equals, falls through to the final log line.
        int hashCode = languageCode.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 115813226) {
                if (hashCode == 115813762 && languageCode.equals("zh-TW")) {
                    // This case passes if either string contains the expected text. The zh-CN and
                    // en cases below require exact equality of both strings.
                    boolean passed = StringsKt.contains(settingsText, "設", false) || StringsKt.contains(languageText, "語言", false);
                    Log.d(TAG, "繁体中文验证: " + (passed ? "✅ 成功" : "❌ 失败"));
                    return;
                }
            } else if (languageCode.equals("zh-CN")) {
                boolean passed = Intrinsics.areEqual(settingsText, "设置") && Intrinsics.areEqual(languageText, "语言");
                Log.d(TAG, "简体中文验证: " + (passed ? "✅ 成功" : "❌ 失败"));
                return;
            }
        } else if (languageCode.equals("en")) {
            boolean passed = Intrinsics.areEqual(settingsText, "Settings") && Intrinsics.areEqual(languageText, "Language");
            Log.d(TAG, "英文验证: " + (passed ? "✅ 成功" : "❌ 失败"));
            return;
        }
        Log.d(TAG, "跟随系统语言");
    }
}
