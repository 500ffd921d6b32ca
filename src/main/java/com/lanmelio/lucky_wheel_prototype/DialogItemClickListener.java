/*
 * Sends a dialog button press to one of four static handlers, passing an owner and one extra
 * argument stored at construction. Kind 0 deletes a Project through ItemsFragment, 1 confirms an
 * ad rule, 2 shares a SpinRecord through SpinRecordAdapter, and any other value appends a String
 * to the WheelFragment result.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lanmelio.lucky_wheel_prototype.data.Project;

public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    // 决定 onClick() 调用哪一个目标方法
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on kind. For kind 1 the owner is cast to SharedPreferences rather than to a
     * fragment.
     */
    public final Object argument;

    public DialogItemClickListener(int id, Object color, Object project) {
        this.kind = id;
        this.owner = color;
        this.argument = project;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ItemsFragment.onDeleteConfirmClick((ItemsFragment)this.owner, (Project)this.argument, dialog, which);
                return;
            case 1:
                ItemsFragment.onAdRuleConfirmClick((SharedPreferences)this.owner, (j6.a_2)this.argument, dialog, which);
                return;
            case 2:
                SpinRecordAdapter.onShareClicked((SpinRecordAdapter)this.owner, (SpinRecord)this.argument, dialog, which);
                return;
            default:
                WheelFragment.appendTarotToResult((WheelFragment)this.owner, (String)this.argument, dialog, which);
                return;
        }
    }

}
