/*
 * Forwards a picked time to a static handler, chosen by the kind given at construction: 0 goes to
 * BaziActivity, and any other value goes to ZiweiDoushuActivity.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 决定 onTimeSet() 调用哪一个目标方法
    public final int kind;
    /**
     * Held as BaseActivity and cast only in onTimeSet, so a mismatch with kind shows up when a
     * time is set.
     */
    public final BaseActivity activity;

    public TimeSetListener(BaseActivity activity, int extra) {
        this.kind = extra;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                BaziActivity.onTimeSet((BaziActivity)this.activity, timePicker, hourOfDay, minute);
                return;
            default:
                ZiweiDoushuActivity.onTimeSet((ZiweiDoushuActivity)this.activity, timePicker, hourOfDay, minute);
                return;
        }
    }

}
