/*
 * Confirms an option edit. A click calls EditProjectActivity.confirmEditOption with the input
 * field, activity, Option, seek bar, position and dialog captured at construction, plus the
 * clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.lanmelio.lucky_wheel_prototype.data.Option;

public final class EditProjectOptionClickListener implements View.OnClickListener {
    public final EditText input;
    public final EditProjectActivity activity;
    public final Option option;
    public final SeekBar slider;
    public final int position;
    public final AlertDialog dialog;

    /**
     * Constructor order (position, dialog, input, seek bar, activity, Option) differs from the
     * order of the forwarded call. Fields are matched by name, so reordering either side does not
     * mix them up.
     */
    public EditProjectOptionClickListener(int position, AlertDialog alertDialog, EditText editText, SeekBar seekBar, EditProjectActivity editProjectActivity, Option option) {
        this.input = editText;
        this.activity = editProjectActivity;
        this.option = option;
        this.slider = seekBar;
        this.position = position;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        EditProjectActivity.confirmEditOption(this.input, this.activity, this.option, this.slider, this.position, this.dialog, view);
    }
}
