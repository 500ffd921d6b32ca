/*
 * Callback that receives a string on success and a string message on failure.
 */
package com.lanmelio.lucky_wheel_prototype.auth;

public interface ActionCallback {
    void onFailed(String str);

    void onSuccess(String str);
}
