/*
 * Forwards TarotActivity clicks to five static handlers for draw, reset and three cards. The
 * handler is chosen by a selector fixed at construction, and each call passes the activity and the
 * clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class TarotClickListener implements View.OnClickListener {
    public final int selector;
    public final TarotActivity activity;

    public TarotClickListener(TarotActivity tarotActivity, int selector) {
        this.selector = selector;
        this.activity = tarotActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        TarotActivity tarotActivity = this.activity;
        // 0 draw, 1 reset, 2 card one, 3 card two. Any other value is handled as card three, so an
        // out-of-range selector reaches onCardThreeClick.
        switch (selector) {
            case 0:
                TarotActivity.onDrawButtonClick(tarotActivity, view);
                return;
            case 1:
                TarotActivity.onResetButtonClick(tarotActivity, view);
                return;
            case 2:
                TarotActivity.onCardOneClick(tarotActivity, view);
                return;
            case 3:
                TarotActivity.onCardTwoClick(tarotActivity, view);
                return;
            default:
                TarotActivity.onCardThreeClick(tarotActivity, view);
                return;
        }
    }
}
