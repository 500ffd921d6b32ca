package com.lanmelio.lucky_wheel_prototype.auth;

/**
 * 更新用户信息回调接口
 */
public interface UpdateUserInfoCallback {
    /**
     * 更新用户信息成功
     */
    void onSuccess();

    /**
     * 更新用户信息失败
     *
     * @param error 错误信息
     */
    void onFailed(String error);
}
