/*
 * When the option-editing AlertDialog is shown, hands the captured values to
 * EditProjectActivity.onEditOptionDialogShown together with the shown dialog interface. The values
 * are the dialog, its text input, seek bar, owning activity, the Option being edited and its
 * position.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;

import com.lanmelio.lucky_wheel_prototype.data.Option;

public final class EditProjectDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final EditProjectActivity activity;
    public final Option option;
    public final SeekBar slider;
    public final int position;

    /**
     * Takes the same six values in the same order as EditProjectOptionClickListener's constructor,
     * so both can be built from one set of arguments. Only the Option reference is stored, so
     * later changes to that object are visible to the handler.
     */
    public EditProjectDialogShowListener(int position, AlertDialog alertDialog, EditText editText, SeekBar seekBar, EditProjectActivity editProjectActivity, Option option) {
        this.dialog = alertDialog;
        this.input = editText;
        this.activity = editProjectActivity;
        this.option = option;
        this.slider = seekBar;
        this.position = position;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditProjectActivity.onEditOptionDialogShown(this.dialog, this.input, this.activity, this.option, this.slider, this.position, dialogInterface);
    }
}
