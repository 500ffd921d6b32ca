/*
 * Email login page that trims and validates the email and password. When both are present, it
 * hands them to the hosting LoginActivity by writing them into the activity's own email and
 * password fields and clicking its login button. Clicks reach private handlers through public
 * static entry points that outside listener classes call. If the host is not a LoginActivity,
 * login and register navigation do nothing.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmelio.lucky_wheel_prototype.FortuneOrEmailLoginClickListener;
import com.lanmelio.lucky_wheel_prototype.R;

import kotlin.text.StringsKt;

public final class EmailLoginFragment extends Fragment {
    private TextInputEditText emailEditText;
    private Button loginButton;
    private TextInputEditText passwordEditText;
    private TextView registerPromptTextView;
    private TextView forgotPasswordTextView;

    /**
     * This method and handleViewClick both route to the same forgot-password handler.
     */
    public static void onForgotPasswordClick(View view) {
        handleForgotPasswordClick(view);
    }

    public static void handleViewClick(View view) {
        handleForgotPasswordClick(view);
    }

    public static void onLoginClick(EmailLoginFragment fragment, View view) {
        handleLoginClick(fragment, view);
    }

    public static void onRegisterPromptClick(EmailLoginFragment fragment, View view) {
        handleRegisterPromptClick(fragment, view);
    }

    /**
     * Trimming happens before the empty checks, so input made only of spaces counts as empty. The
     * email is checked first; if it is empty, the password is not checked, and only the email
     * field gets the error and the focus.
     */
    private void login() {
        String email = StringsKt.trim(String.valueOf(this.emailEditText.getText())).toString();
        String password = StringsKt.trim(String.valueOf(this.passwordEditText.getText())).toString();
        if (email.isEmpty()) {
            this.emailEditText.setError("\u8bf7\u8f93\u5165\u90ae\u7bb1");
            this.emailEditText.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            this.passwordEditText.setError("\u8bf7\u8f93\u5165\u5bc6\u7801");
            this.passwordEditText.requestFocus();
        } else {
            FragmentActivity activity = getActivity();
            // getActivity() can return null when the fragment is detached, and instanceof is false
            // for null. In that case this yields null and the login is skipped.
            LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
            if (loginActivity != null) {
                // Copy the credentials into the activity's form and trigger its login button
                TextView emailView = loginActivity.findViewById(R.id.emailEditText);
                TextView passwordView = loginActivity.findViewById(R.id.passwordEditText);
                View loginView = loginActivity.findViewById(R.id.loginButton);
                // Each view is null-checked separately, so a host layout missing one of these ids
                // skips only that step. Without the login view, nothing is submitted.
                if (emailView != null) {
                    emailView.setText(email);
                }
                if (passwordView != null) {
                    passwordView.setText(password);
                }
                if (loginView != null) {
                    loginView.performClick();
                }
            }
        }
    }

    private static void handleLoginClick(EmailLoginFragment fragment, View view) {
        fragment.login();
    }

    /**
     * Only a LoginActivity host can switch to the register page; any other host ignores the click.
     */
    private static void handleRegisterPromptClick(EmailLoginFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        LoginActivity loginActivity = activity instanceof LoginActivity ? (LoginActivity) activity : null;
        if (loginActivity != null) {
            loginActivity.navigateToRegister();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_email_login, viewGroup, false);
        this.emailEditText = (TextInputEditText) viewInflate.findViewById(R.id.emailEditText);
        this.passwordEditText = (TextInputEditText) viewInflate.findViewById(R.id.passwordEditText);
        this.loginButton = (Button) viewInflate.findViewById(R.id.loginButton);
        this.registerPromptTextView = (TextView) viewInflate.findViewById(R.id.registerPromptTextView);
        this.forgotPasswordTextView = (TextView) viewInflate.findViewById(R.id.forgotPasswordTextView);
        // Different codes let one listener class serve both the login button and the register
        // prompt.
        this.loginButton.setOnClickListener(new EmailLoginClickListener(this, 0));
        this.registerPromptTextView.setOnClickListener(new EmailLoginClickListener(this, 1));
        this.forgotPasswordTextView.setOnClickListener(new FortuneOrEmailLoginClickListener(1));
        return viewInflate;
    }

    private static void handleForgotPasswordClick(View view) {
    }
}
