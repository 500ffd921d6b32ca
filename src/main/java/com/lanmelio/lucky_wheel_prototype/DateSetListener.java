/*
 * Forwards a picked date to one of four static handlers, chosen by the kind fixed at construction:
 * 0 and 1 go to the Bazi and Constellation activities, 2 writes into an EditText through
 * ProfileFragment, and any other value goes to ZiweiDoushuActivity.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    // 决定 onDateSet() 调用哪一个目标方法
    public final int kind;
    /**
     * Cast only when a date is set, to the type that kind selects, so a target of the wrong type
     * throws ClassCastException then rather than at construction.
     */
    public final KeyEvent.Callback target;

    public DateSetListener(KeyEvent.Callback target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                BaziActivity.onDateSet((BaziActivity)this.target, datePicker, year, month, dayOfMonth);
                return;
            case 1:
                ConstellationActivity.onDateSet((ConstellationActivity)this.target, datePicker, year, month, dayOfMonth);
                return;
            case 2:
                ProfileFragment.applyPickedDate((EditText)this.target, datePicker, year, month, dayOfMonth);
                return;
            default:
                ZiweiDoushuActivity.onDateSet((ZiweiDoushuActivity)this.target, datePicker, year, month, dayOfMonth);
                return;
        }
    }

}
