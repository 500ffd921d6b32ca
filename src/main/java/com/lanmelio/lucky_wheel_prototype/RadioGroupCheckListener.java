/*
 * Routes RadioGroup check changes from four screens through one listener type. The activity is
 * held as a BaseActivity and cast to the concrete screen only when a change arrives.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.widget.RadioGroup;

import com.lanmelio.lucky_wheel_prototype.settings.GeneralSettingsActivity;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int selector;
    public final BaseActivity activity;

    public RadioGroupCheckListener(BaseActivity baseActivity, int selector) {
        this.selector = selector;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int selector = this.selector;
        BaseActivity baseActivity = this.activity;
        // 0 is DiceActivity dice count, 1 is FacePalmReadingActivity reading type, 2 is
        // PokerCardsActivity card count, and any other value is GeneralSettingsActivity sound
        // type. A selector paired with the wrong activity compiles but throws ClassCastException
        // on the first change.
        switch (selector) {
            case 0:
                DiceActivity.onDiceCountChecked((DiceActivity) baseActivity, radioGroup, checkedId);
                return;
            case 1:
                FacePalmReadingActivity.onReadingTypeChanged((FacePalmReadingActivity) baseActivity, radioGroup, checkedId);
                return;
            case 2:
                PokerCardsActivity.onCardCountChanged((PokerCardsActivity) baseActivity, radioGroup, checkedId);
                return;
            default:
                GeneralSettingsActivity.onSoundTypeChecked((GeneralSettingsActivity) baseActivity, radioGroup, checkedId);
                return;
        }
    }
}
