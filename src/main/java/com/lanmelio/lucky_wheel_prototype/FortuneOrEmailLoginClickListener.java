/*
 * Holds no target object. Selector 0 calls FortuneActivity.onRedrawClicked, and any other value
 * calls EmailLoginFragment.handleViewClick; each receives only the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

import com.lanmelio.lucky_wheel_prototype.auth.EmailLoginFragment;

public final class FortuneOrEmailLoginClickListener implements View.OnClickListener {
    public final int selector;

    public FortuneOrEmailLoginClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FortuneActivity.onRedrawClicked(view);
                return;
            default:
                EmailLoginFragment.handleViewClick(view);
                return;
        }
    }
}
