/*
 * When the add-option AlertDialog is shown, forwards the captured values to
 * EditProjectActivity.onAddOptionDialogShown together with the shown dialog interface. The values
 * are the dialog, its text input, seek bar, owning activity and position.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;

public final class EditProjectSeekDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText input;
    public final EditProjectActivity activity;
    public final SeekBar slider;
    public final int position;

    /**
     * Takes the same five arguments in the same order as EditProjectSaveClickListener, so both can
     * be built from one set of values.
     */
    public EditProjectSeekDialogShowListener(int position, AlertDialog alertDialog, EditText editText, SeekBar seekBar, EditProjectActivity editProjectActivity) {
        this.dialog = alertDialog;
        this.input = editText;
        this.activity = editProjectActivity;
        this.slider = seekBar;
        this.position = position;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditProjectActivity.onAddOptionDialogShown(this.dialog, this.input, this.activity, this.slider, this.position, dialogInterface);
    }
}
