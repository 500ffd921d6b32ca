/*
 * Forwards sound calls to the shared object returned by sound.SoundManager.Companion.getInstance.
 * Every wrapper built from any context therefore delegates to whatever instance that call returns,
 * and the wrapper holds no state of its own.
 */
package com.lanmelio.lucky_wheel_prototype.utils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SoundManager {
    private final com.lanmelio.lucky_wheel_prototype.sound.SoundManager actualSoundManager;

    public SoundManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The delegate is looked up once, at construction. A wrapper keeps using that object even
        // if a later getInstance call would return another.
        this.actualSoundManager = com.lanmelio.lucky_wheel_prototype.sound.SoundManager.Companion.getInstance(context);
    }

    public final void onSoundTypeChanged() {
        this.actualSoundManager.onSoundTypeChanged();
    }

    public final void playButtonClickSound() {
        this.actualSoundManager.playButtonClickSound();
    }

    public final void playCardSound() {
        this.actualSoundManager.playCardSound();
    }

    public final void playCoinFlipSound() {
        this.actualSoundManager.playCoinFlipSound();
    }

    public final void playDiceRollSound() {
        this.actualSoundManager.playDiceRollSound();
    }

    /**
     * playResultSound plays the wheel win sound, so it sounds the same as playWheelWinSound.
     */
    public final void playResultSound() {
        this.actualSoundManager.playWheelWinSound();
    }

    public final void playTarotFlipSound() {
        this.actualSoundManager.playTarotFlipSound();
    }

    public final void playWheelSpinSound() {
        this.actualSoundManager.playWheelSpinSound();
    }

    public final void playWheelWinSound() {
        this.actualSoundManager.playWheelWinSound();
    }

    public final void stopAllSounds() {
        this.actualSoundManager.stopAllSounds();
    }
}
