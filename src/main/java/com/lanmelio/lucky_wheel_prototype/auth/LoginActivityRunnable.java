/*
 * Defers one LoginActivity step to whatever executes this Runnable; the mode picks the static
 * method and the stored activity is its only argument.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

public final class LoginActivityRunnable implements Runnable {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityRunnable(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Modes 0 and 1 call helpers on LoginActivity$loginWithEmail$1 and
        // LoginActivity$onActivityResult$1; 2, 3 and unknown values call navigation methods on
        // LoginActivity itself.
        switch (mode) {
            case 0:
                LoginActivity$loginWithEmail$1.navigateAfterEmailLogin(activity);
                break;
            case 1:
                LoginActivity$onActivityResult$1.finishGoogleLogin(activity);
                break;
            case 2:
                LoginActivity.navigateToMainOnResume(activity);
                break;
            case 3:
            default:
                LoginActivity.navigateToMainOnCreate(activity);
                break;
        }
    }
}
