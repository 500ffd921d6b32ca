/*
 * Forwards PokerCardsActivity button clicks with the activity and clicked view. Selector 0 calls
 * onDrawButtonClick, and any other value calls onResetButtonClick.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class PokerCardsClickListener implements View.OnClickListener {
    public final int selector;
    public final PokerCardsActivity activity;

    public PokerCardsClickListener(PokerCardsActivity pokerCardsActivity, int selector) {
        this.selector = selector;
        this.activity = pokerCardsActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        PokerCardsActivity pokerCardsActivity = this.activity;
        // Reset is the default branch, so an unexpected selector resets rather than draws.
        switch (selector) {
            case 0:
                PokerCardsActivity.onDrawButtonClick(pokerCardsActivity, view);
                return;
            default:
                PokerCardsActivity.onResetButtonClick(pokerCardsActivity, view);
                return;
        }
    }
}
