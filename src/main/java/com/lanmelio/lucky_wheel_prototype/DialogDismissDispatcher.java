/*
 * Routes a dialog's dismiss event to one of two static handlers, chosen by the selector fixed at
 * construction. The target is cast to the handler's owner type only when the dismiss fires.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.content.DialogInterface;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int selector;
    public final Object target;

    public DialogDismissDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int selector = this.selector;
        Object target = this.target;
        // Selector 0 expects a MainActivity target, and every other value expects a
        // ProfileFragment. A target of the wrong type compiles but throws ClassCastException when
        // the dialog is dismissed, not when the listener is built.
        switch (selector) {
            case 0:
                MainActivity.onOverlayPermissionDismiss((MainActivity) target, dialogInterface);
                return;
            default:
                ProfileFragment.handleEditDialogDismiss((ProfileFragment) target, dialogInterface);
                return;
        }
    }
}
