/*
 * Routes a click on the email login screen to a static EmailLoginFragment handler, with the mode
 * fixed at construction choosing which one and the clicked view passed through.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.view.View;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final EmailLoginFragment fragment;

    public EmailLoginClickListener(EmailLoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 is the login action; 1 and any unrecognised value go to the register prompt.
        switch (mode) {
            case 0:
                EmailLoginFragment.onLoginClick(fragment, view);
                break;
            case 1:
            default:
                EmailLoginFragment.onRegisterPromptClick(fragment, view);
                break;
        }
    }
}
