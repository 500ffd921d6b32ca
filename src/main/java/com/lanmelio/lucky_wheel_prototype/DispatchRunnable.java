/*
 * Runnable that carries a target object, a string and an integer code. When run() executes, it
 * casts the target to the type that the chosen static handler expects and passes it along with the
 * string. The two constructors differ only in argument order and set the same three fields.
 */
package com.lanmelio.lucky_wheel_prototype;

import com.lanmelio.lucky_wheel_prototype.auth.ActionCallback;
import com.lanmelio.lucky_wheel_prototype.auth.AlibabaAuthManager;
import com.lanmelio.lucky_wheel_prototype.auth.AuthCallback;
import com.lanmelio.lucky_wheel_prototype.auth.LoginActivity;
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager;

public final class DispatchRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final String text;

    public DispatchRunnable(Object obj, String str, int classId) {
        this.classId = classId;
        this.target = obj;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target is cast only when run() executes, not at construction, so a target of the
        // wrong type throws ClassCastException at that point. Any code other than 0, 1 or 2 takes
        // the default branch.
        switch (this.classId) {
            case 0:
                WheelFragment.showTarotCardResult((WheelFragment) this.target, this.text);
                break;
            case 1:
                AlibabaAuthManager.runPasswordReset(this.text, (AuthCallback) this.target);
                break;
            case 2:
                LoginActivity.showToastOnUi((LoginActivity) this.target, this.text);
                break;
            default:
                MultiLoginManager.runSendPhoneVerificationCode(this.text, (ActionCallback) this.target);
                break;
        }
    }

    /**
     * Same as the first constructor, with the string and the target swapped in the parameter list.
     */
    public DispatchRunnable(String str, Object obj, int classId) {
        this.classId = classId;
        this.text = str;
        this.target = obj;
    }
}
