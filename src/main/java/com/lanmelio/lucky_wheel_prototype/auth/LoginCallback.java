package com.lanmelio.lucky_wheel_prototype.auth;

/**
 * Result of a login; success delivers user info, failure a message.
 */
public interface LoginCallback {
    void onFailed(String str);

    void onSuccess(UserInfo userInfo);
}
