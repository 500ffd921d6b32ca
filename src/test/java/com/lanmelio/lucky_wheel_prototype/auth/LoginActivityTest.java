/*
 * Drives LoginActivity, RegisterActivity and the two login tabs under Robolectric by clicking real
 * views. Outcomes are read from toasts, dialogs, field errors, started intents and shared
 * preferences. Before each test the shared auth manager is signed out and the in-memory
 * AndroidKeyStore provider is installed. After any click whose result is posted back to the main
 * thread, the main looper is idled before asserting. Accounts are made either through
 * RegisterActivity or directly via the manager, and expected on-screen texts are compared exactly
 * or by prefix.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lanmelio.lucky_wheel_prototype.FAQActivity;
import com.lanmelio.lucky_wheel_prototype.MainActivity;
import com.lanmelio.lucky_wheel_prototype.R;
import com.lanmelio.lucky_wheel_prototype.WebViewActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's jobs (J37-J39), from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs before each test. The provider is installed before any activity is built, so code that
     * asks for AndroidKeyStore while the screen is created finds it.
     */
    @Before
    public void signedOut() {
        FirebaseAuthManager.Companion.getInstance().signOut();
        FakeAndroidKeyStore.install();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so results posted back to the UI thread
        // arrive before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity open() {
        // setup() takes the activity through create, start and resume, so views exist and their
        // listeners are attached.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the form, accepts the terms and presses login. */
    private static void login(LoginActivity activity, String email, String password, boolean remember) {
        ((EditText) activity.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) activity.findViewById(R.id.rememberPasswordCheckBox)).setChecked(remember);
        ((CheckBox) activity.findViewById(R.id.termsCheckBox)).setChecked(true);
        // Idling after the click lets the asynchronous login deliver its toast, intent or field
        // state before the caller checks them.
        activity.findViewById(R.id.loginButton).performClick();
        idle();
    }

    /** Registers an account through the manager and signs out again. */
    private static void register(String email, String password) throws InterruptedException {
        FirebaseAuthManager auth = FirebaseAuthManager.Companion.getInstance();
        // Calls the suspend function from Java: runBlocking passes a continuation that becomes
        // registerWithEmail's extra last argument and blocks until registration ends. The result
        // is discarded, so a failed registration goes unnoticed here.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> auth.registerWithEmail(email, password, cont));
        // Registration signs the new user in, so this restores the signed-out state the login
        // tests expect.
        auth.signOut();
    }

    private static String started(LoginActivity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts, and null means nothing further was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void registerThenLogInWithTheNewAccountAndRememberIt() {
        LoginActivity activity = open();
        assertFalse(activity.findViewById(R.id.loginButton).isEnabled()); // terms not yet accepted
        activity.findViewById(R.id.registerPromptTextView).performClick();
        // RegisterActivity is built from the exact intent the login screen fired, so any extras it
        // carries are included.
        Intent register = shadowOf(activity).getNextStartedActivity();
        RegisterActivity registerActivity = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) registerActivity.findViewById(R.id.emailEditText)).setText("login.user@example.com");
        ((EditText) registerActivity.findViewById(R.id.passwordEditText)).setText("secret1");
        ((EditText) registerActivity.findViewById(R.id.confirmPasswordEditText)).setText("secret1");
        ((CheckBox) registerActivity.findViewById(R.id.termsCheckBox)).setChecked(true);
        registerActivity.findViewById(R.id.registerButton).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(registerActivity.isFinishing());

        login(activity, "login.user@example.com", "secret1", true);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals("login.user@example.com", MultiLoginManager.Companion.getInstance().getCurrentUser().getEmail());

        // remember password: the next login screen comes filled in, though the password is not
        // stored as it was typed
        assertFalse(activity.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).getAll().toString().contains("secret1"));
        // Signs out before opening a fresh screen, returning to the state @Before sets up.
        FirebaseAuthManager.Companion.getInstance().signOut();
        LoginActivity again = open();
        assertEquals("login.user@example.com", ((EditText) again.findViewById(R.id.emailEditText)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.passwordEditText)).getText().toString());
        ((CheckBox) again.findViewById(R.id.rememberPasswordCheckBox)).setChecked(false);
        assertEquals("", ((EditText) open().findViewById(R.id.emailEditText)).getText().toString());
    }

    @Test
    public void wrongPasswordUnknownEmailAndEmptyEmailAreRefused() throws Exception {
        LoginActivity activity = open();
        // An empty email is rejected with a field error before any account lookup.
        login(activity, "", "secret1", false);
        assertEquals("请输入邮箱", ((EditText) activity.findViewById(R.id.emailEditText)).getError().toString());
        login(activity, "refused@example.com", "secret1", false);
        assertEquals("该邮箱尚未注册，请先注册账户", ShadowToast.getTextOfLatestToast());
        register("refused@example.com", "secret1");
        login(activity, "refused@example.com", "wrong12", false);
        assertEquals("邮箱或密码不正确，请检查后重试", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts queued an intent, and the user is still signed out.
        assertNull(started(activity));
        assertFalse(FirebaseAuthManager.Companion.getInstance().isUserSignedIn());
    }

    @Test
    public void resetMailNeedsAKnownEmail() throws Exception {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.emailEditText)).setText("nobody@example.com");
        // The reset uses whatever the email field holds. For an unknown address only the toast's
        // fixed prefix is checked.
        activity.findViewById(R.id.forgotPasswordTextView).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发送重置邮件失败"));
        register("reset@example.com", "secret1");
        ((EditText) activity.findViewById(R.id.emailEditText)).setText("reset@example.com");
        activity.findViewById(R.id.forgotPasswordTextView).performClick();
        idle();
        assertEquals("密码重置邮件已发送到您的邮箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipHelpLinksAndGoogleFallback() {
        LoginActivity activity = open();
        activity.findViewById(R.id.helpButton).performClick();
        // started() consumes each intent, so the second check at 304 sees only the privacy-link
        // start.
        assertEquals(FAQActivity.class.getName(), started(activity));
        activity.findViewById(R.id.privacyPolicyLink).performClick();
        assertEquals(WebViewActivity.class.getName(), started(activity));

        ((CheckBox) activity.findViewById(R.id.termsCheckBox)).setChecked(true);
        activity.findViewById(R.id.googleSignInButton).performClick(); // no Play services under Robolectric
        AlertDialog google = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the fallback dialog moves focus to the email field, as 311 asserts.
        google.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.emailEditText).hasFocus());

        // Skip asks for confirmation; accepting opens MainActivity and finishes the login screen.
        activity.findViewById(R.id.skipButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneAndEmailTabsLogIn() {
        LoginActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("手机号", tabs.getTabAt(0).getText().toString());
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so "f0" is the
        // first (phone) page.
        View phoneTab = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        ((EditText) phoneTab.findViewById(R.id.phoneEditText)).setText("13800138000");
        phoneTab.findViewById(R.id.sendCodeButton).performClick();
        assertEquals("验证码已发送至 13800138000", ShadowToast.getTextOfLatestToast());
        ((EditText) phoneTab.findViewById(R.id.verificationCodeEditText)).setText("654321");
        // With code 654321 nothing starts; with 123456 at 333 MainActivity does.
        phoneTab.findViewById(R.id.loginButton).performClick();
        assertNull(started(activity));
        ((EditText) phoneTab.findViewById(R.id.verificationCodeEditText)).setText("123456");
        phoneTab.findViewById(R.id.loginButton).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));

        LoginActivity second = open();
        ((ViewPager2) second.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        View emailTab = second.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        ((CheckBox) second.findViewById(R.id.termsCheckBox)).setChecked(true);
        ((EditText) emailTab.findViewById(R.id.emailEditText)).setText(" tab@example.com ");
        ((EditText) emailTab.findViewById(R.id.passwordEditText)).setText("secret1");
        emailTab.findViewById(R.id.loginButton).performClick();
        idle();
        // the tab hands the trimmed input to the activity's own form, which logs in
        assertEquals("tab@example.com", ((EditText) second.findViewById(R.id.emailEditText)).getText().toString());
        assertEquals("该邮箱尚未注册，请先注册账户", ShadowToast.getTextOfLatestToast());
    }
}
