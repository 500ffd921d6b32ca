/*
 * Sends a dialog button press to one of four static handlers, chosen by the kind given at
 * construction: 0 for the ItemsFragment defer action, 1 for the ProfileFragment logout
 * confirmation, 2 for StatsActivity history clearing, and any other value for StatsFragment
 * history clearing.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 决定 onClick() 调用哪一个目标方法
    public final int kind;
    /**
     * Stored as Object and cast in onClick to the type the kind expects; the dialog and which are
     * passed along untouched.
     */
    public final Object owner;

    public DialogClickListener(Object color, int id) {
        this.kind = id;
        this.owner = color;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ItemsFragment.onAdRuleDeferClick((ItemsFragment)this.owner, dialog, which);
                return;
            case 1:
                ProfileFragment.handleLogoutConfirm((ProfileFragment)this.owner, dialog, which);
                return;
            case 2:
                StatsActivity.clearHistoryConfirmed((StatsActivity)this.owner, dialog, which);
                return;
            default:
                StatsFragment.onClearHistoryConfirmed((StatsFragment)this.owner, dialog, which);
                return;
        }
    }

}
