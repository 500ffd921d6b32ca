/*
 * Lets PhoneLoginFragment use one listener class for its three clickable views: onClick passes the
 * fragment and the view to the static bridge for the stored mode.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

import android.view.View;

public final class PhoneLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final PhoneLoginFragment fragment;

    public PhoneLoginClickListener(PhoneLoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The numbers match the wiring in onCreateView: 0 is the login button, 1 the send-code
        // button, and 2 or any other value the register prompt.
        switch (mode) {
            case 0:
                PhoneLoginFragment.handleLoginClick(fragment, view);
                break;
            case 1:
                PhoneLoginFragment.handleSendCodeClick(fragment, view);
                break;
            case 2:
            default:
                PhoneLoginFragment.handleRegisterClick(fragment, view);
                break;
        }
    }
}
