/*
 * Shared click listener that forwards a click to one of seven static handlers across several
 * screens and adapters. It stores two untyped objects, target and argument. The code chosen at
 * construction decides which types they are cast to before the handler is called with them and the
 * clicked view.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lanmelio.lucky_wheel_prototype.data.Project;

public final class MessageItemClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object argument;

    /**
     * Callers must pair the code with objects of matching types. Nothing is checked here; a
     * mismatch only throws ClassCastException inside onClick.
     */
    public MessageItemClickListener(int classId, Object target, Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                HandheldDanmakuActivity.onEmojiSelected((HandheldDanmakuActivity) this.target, (String) this.argument, view);
                break;
            case 1:
                MeihuaYishuActivity.DivinationHistoryAdapter.ViewHolder.onHistoryItemClick((MeihuaYishuActivity.DivinationHistoryAdapter) this.target, (MeihuaYishuActivity.DivinationHistoryAdapter.ViewHolder) this.argument, view);
                break;
            case 2:
                MessageAdapter.MessageViewHolder.onMessageClick((Message) this.target, (MessageAdapter.MessageViewHolder) this.argument, view);
                break;
            case 3:
                ProfileFragment.handleBirthdayFieldClick((ProfileFragment) this.target, (EditText) this.argument, view);
                break;
            case 4:
                // Unlike code 3, the order is reversed here: the target is the dialog and the
                // argument is the fragment.
                ProfileFragment.handleCancelEditClick((AlertDialog) this.target, (ProfileFragment) this.argument, view);
                break;
            case 5:
                ProjectAdapter.toggleOptionsPanel((ProjectAdapter.ViewHolder) this.target, (Project) this.argument, view);
                break;
            // Every code above 5 or below 0 lands here and expects a SpinRecordAdapter with a
            // SpinRecord.
            default:
                SpinRecordAdapter.onRecordClicked((SpinRecordAdapter) this.target, (SpinRecord) this.argument, view);
                break;
        }
    }
}
