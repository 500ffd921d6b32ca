/*
 * Packs one deferred call into a Runnable so it can be posted and run later with the arguments
 * captured now. Each constructor fixes kind itself: 0 for the Bazi result, 1 for the Meihua
 * divination result, and 2 for phone registration. run() casts the shared fields back to the types
 * that constructor accepted. Because every field is final and kind is never passed in, the fields
 * and kind always agree.
 */
package com.lanmelio.lucky_wheel_prototype;

import com.lanmelio.lucky_wheel_prototype.auth.LoginCallback;
import com.lanmelio.lucky_wheel_prototype.auth.MultiLoginManager;

import kotlin.Pair;

import java.io.Serializable;
import java.util.List;

public final class ParamRunnable implements Runnable {
    // 决定 run() 调用哪一个目标方法
    public final int kind;
    public final Object receiver;
    public final Serializable payload;
    public final String name;
    public final String value;
    public final Object extra;

    /**
     * Kind 2. The String parameter named extra is stored in payload and the MultiLoginManager in
     * extra, which is the order run() hands them back to runRegisterWithPhone.
     */
    public ParamRunnable(String name, LoginCallback receiver, String value, String extra, MultiLoginManager signature) {
        this.kind = 2;
        this.name = name;
        this.receiver = receiver;
        this.value = value;
        this.payload = extra;
        this.extra = signature;
    }

    /**
     * Kind 0. The StringBuilder fits in the Serializable payload field because StringBuilder
     * implements Serializable. The List is kept in extra.
     */
    public ParamRunnable(BaziActivity receiver, String name, String value, StringBuilder extra, List signature) {
        this.kind = 0;
        this.receiver = receiver;
        this.name = name;
        this.value = value;
        this.payload = extra;
        this.extra = signature;
    }

    /**
     * For kind 1 payload holds the hexagram pair, name the question and value the time.
     */
    public ParamRunnable(MeihuaYishuActivity receiver, Pair hexagram, String question, String currentTime, MeihuaYishuActivity.DivinationRecord extra) {
        this.kind = 1;
        this.receiver = receiver;
        this.payload = hexagram;
        this.name = question;
        this.value = currentTime;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Each case reads the fields in the slots its constructor filled. The default case can
        // only be kind 2, since no constructor sets any other value.
        switch (this.kind) {
            case 0:
                BaziActivity.showResult((BaziActivity)this.receiver, this.name, this.value, (StringBuilder)this.payload, (List)this.extra);
                return;
            case 1:
                MeihuaYishuActivity.showDivinationResult((MeihuaYishuActivity)this.receiver, (Pair)this.payload, this.name, this.value, (MeihuaYishuActivity.DivinationRecord)this.extra);
                return;
            default:
                MultiLoginManager.runRegisterWithPhone(this.name, (LoginCallback)this.receiver, this.value, (String)this.payload, (MultiLoginManager)this.extra);
                return;
        }
    }

}
