/*
 * Forwards checkbox changes on the login screen to LoginActivity's static handlers, passing the
 * button and its new checked state unchanged.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.widget.CompoundButton;

public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginCheckedChangeListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 feeds the terms checkbox handler; 1 and any other value reach the remember-me
        // handler.
        switch (mode) {
            case 0:
                LoginActivity.updateLoginButtonOnTerms(activity, buttonView, isChecked);
                break;
            case 1:
            default:
                LoginActivity.onRememberCheckChanged(activity, buttonView, isChecked);
                break;
        }
    }
}
