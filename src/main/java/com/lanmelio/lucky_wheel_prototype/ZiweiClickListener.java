/*
 * Routes a view click in ZiweiDoushuActivity by the kind given at construction: 0 calculates, 1
 * opens the date handler, and any other value opens the time handler. This order differs from
 * BaziClickListener, where 0 is the date handler.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class ZiweiClickListener implements View.OnClickListener {
    // 决定 onClick() 调用哪一个目标方法
    public final int kind;
    public final ZiweiDoushuActivity activity;

    public ZiweiClickListener(ZiweiDoushuActivity activity, int extra) {
        this.kind = extra;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZiweiDoushuActivity.onCalculateButtonClick(this.activity, view);
                return;
            case 1:
                ZiweiDoushuActivity.onDateButtonClick(this.activity, view);
                return;
            default:
                ZiweiDoushuActivity.onTimeButtonClick(this.activity, view);
                return;
        }
    }

}
