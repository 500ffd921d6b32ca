/*
 * Routes clicks on the registration screen to RegisterActivity's static handlers, passing the
 * activity and the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.view.View;

public final class RegisterActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterActivityClickListener(RegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 submits registration, 1 cancels, and 2 or any other value opens the login prompt.
        switch (mode) {
            case 0:
                RegisterActivity.onRegisterClick(activity, view);
                break;
            case 1:
                RegisterActivity.onCancelClick(activity, view);
                break;
            case 2:
            default:
                RegisterActivity.onLoginPromptClick(activity, view);
                break;
        }
    }
}
