/*
 * One click listener class serves all the login screen's buttons. Each instance stores the
 * LoginActivity and a mode number, and onClick forwards the activity and the clicked view to the
 * static LoginActivity handler for that mode. The numbers used when the listeners are created must
 * match the cases here, because a mismatched number silently triggers a different action.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.view.View;

public final class LoginActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 to 6 map one-to-one to handlers; 7 and any out-of-range value, such as -1 or 8,
        // run the skip-login handler.
        switch (mode) {
            case 0:
                LoginActivity.loginWithEmailClick(activity, view);
                break;
            case 1:
                LoginActivity.loginWithGoogleClick(activity, view);
                break;
            case 2:
                LoginActivity.resetPasswordClick(activity, view);
                break;
            case 3:
                LoginActivity.navigateToRegisterClick(activity, view);
                break;
            case 4:
                LoginActivity.openPrivacyPolicyClick(activity, view);
                break;
            case 5:
                LoginActivity.openUserAgreementClick(activity, view);
                break;
            case 6:
                LoginActivity.openHelpClick(activity, view);
                break;
            case 7:
            default:
                LoginActivity.skipLoginClick(activity, view);
                break;
        }
    }
}
