/*
 * Packages a third-party login request for MultiLoginManager as a Runnable; run() passes the
 * stored manager and LoginCallback to the static method for the chosen provider.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

/**
 * Runs a login operation of {@link MultiLoginManager} selected by mode.
 */
public final class LoginManagerRunnable implements Runnable {
    public final int mode;
    public final MultiLoginManager manager;
    public final LoginCallback callback;

    public LoginManagerRunnable(MultiLoginManager manager, LoginCallback callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Mode 0 selects WeChat; 1 and any other value select QQ, so a caller must pass exactly 0
        // to get WeChat.
        switch (mode) {
            case 0:
                MultiLoginManager.runLoginWithWeChat(manager, callback);
                break;
            case 1:
            default:
                MultiLoginManager.runLoginWithQQ(manager, callback);
                break;
        }
    }
}
