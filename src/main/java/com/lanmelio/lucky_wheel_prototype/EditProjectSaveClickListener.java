/*
 * A click confirms adding an option. It calls EditProjectActivity.confirmAddOption with the input
 * field, activity, seek bar, position and dialog captured at construction, plus the clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

public final class EditProjectSaveClickListener implements View.OnClickListener {
    public final EditText input;
    public final EditProjectActivity activity;
    public final SeekBar slider;
    public final int position;
    public final AlertDialog dialog;

    /**
     * Has no Option parameter, unlike the edit-path listeners. Otherwise it takes the same leading
     * arguments in the same order.
     */
    public EditProjectSaveClickListener(int position, AlertDialog alertDialog, EditText editText, SeekBar seekBar, EditProjectActivity editProjectActivity) {
        this.input = editText;
        this.activity = editProjectActivity;
        this.slider = seekBar;
        this.position = position;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        EditProjectActivity.confirmAddOption(this.input, this.activity, this.slider, this.position, this.dialog, view);
    }
}
