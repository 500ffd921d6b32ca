/*
 * Forwards clicks from three MoreFunctionsActivity cards to static handlers with the clicked view.
 * Selector 0 calls onDanmakuCardClick, 1 calls onFaqCardClick, and any other value calls
 * onFeedbackCardClick.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class MoreFunctionsClickListener implements View.OnClickListener {
    public final int selector;
    public final MoreFunctionsActivity activity;

    public MoreFunctionsClickListener(MoreFunctionsActivity moreFunctionsActivity, int selector) {
        this.selector = selector;
        this.activity = moreFunctionsActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MoreFunctionsActivity moreFunctionsActivity = this.activity;
        // The default branch absorbs every out-of-range selector, sending it to the feedback
        // handler.
        switch (selector) {
            case 0:
                MoreFunctionsActivity.onDanmakuCardClick(moreFunctionsActivity, view);
                return;
            case 1:
                MoreFunctionsActivity.onFaqCardClick(moreFunctionsActivity, view);
                return;
            default:
                MoreFunctionsActivity.onFeedbackCardClick(moreFunctionsActivity, view);
                return;
        }
    }
}
