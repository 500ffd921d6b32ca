/*
 * Routes IME editor actions to DreamInterpretationActivity or ItemsFragment. It returns the
 * handler's boolean, which tells the TextView whether the action was consumed.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int selector;
    public final Object target;

    public EditorActionDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int selector = this.selector;
        Object target = this.target;
        // Selector 0 expects a DreamInterpretationActivity target, and any other value expects an
        // ItemsFragment. A target of the other type throws ClassCastException when the action
        // arrives.
        switch (selector) {
            case 0:
                return DreamInterpretationActivity.onSearchEditorAction((DreamInterpretationActivity) target, textView, actionId, keyEvent);
            default:
                return ItemsFragment.onSearchEditorAction((ItemsFragment) target, textView, actionId, keyEvent);
        }
    }
}
