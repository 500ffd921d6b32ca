/*
 * Callback reporting either a failure message or the signed-in AlibabaUser.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

public interface AuthCallback {
    void onFailed(String str);

    void onSuccess(AlibabaUser user);
}
