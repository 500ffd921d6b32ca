/*
 * Routes a view click to one of three static BaziActivity handlers, chosen by the integer given at
 * construction: 0 opens the date handler, 1 the time handler, and any other value, negative ones
 * included, runs the calculate handler.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class BaziClickListener implements View.OnClickListener {
    // 决定 onClick() 调用哪一个目标方法
    public final int kind;
    public final BaziActivity activity;

    public BaziClickListener(BaziActivity activity, int extra) {
        this.kind = extra;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaziActivity.onDateButtonClick(this.activity, view);
                return;
            case 1:
                BaziActivity.onTimeButtonClick(this.activity, view);
                return;
            default:
                BaziActivity.onCalculateClick(this.activity, view);
                return;
        }
    }

}
