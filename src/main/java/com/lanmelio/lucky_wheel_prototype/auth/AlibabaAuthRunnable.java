/*
 * Wraps one authentication request as a Runnable: the constructor captures the two string
 * arguments, the callback and the AlibabaAuthManager, and run() forwards them unchanged to a
 * static AlibabaAuthManager method chosen by mode.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

/**
 * Runs an authentication operation of {@link AlibabaAuthManager} selected by mode.
 */
public final class AlibabaAuthRunnable implements Runnable {
    public final int mode;
    public final String firstArg;
    public final AuthCallback callback;
    public final String secondArg;
    public final AlibabaAuthManager manager;

    public AlibabaAuthRunnable(String username, AuthCallback callback, String password, AlibabaAuthManager manager, int mode) {
        this.mode = mode;
        this.firstArg = username;
        this.callback = callback;
        this.secondArg = password;
        this.manager = manager;
    }

    @Override
    public void run() {
        // Only mode 0 registers; 1 and every other value fall through to login, so an unexpected
        // mode still attempts a login.
        switch (mode) {
            case 0:
                AlibabaAuthManager.runRegister(firstArg, callback, secondArg, manager);
                break;
            case 1:
            default:
                AlibabaAuthManager.runLogin(firstArg, callback, secondArg, manager);
                break;
        }
    }
}
