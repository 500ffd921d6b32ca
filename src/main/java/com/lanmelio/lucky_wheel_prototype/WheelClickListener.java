/*
 * Click listener for the WheelFragment buttons. Its construction code picks the spin, create-item
 * or view-all-records handler.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class WheelClickListener implements View.OnClickListener {
    public final int classId;
    public final WheelFragment fragment;

    public WheelClickListener(WheelFragment wheelFragment, int classId) {
        this.classId = classId;
        this.fragment = wheelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 spins and code 1 opens item creation; any other code, not only 2, opens all
        // records.
        switch (this.classId) {
            case 0:
                WheelFragment.onSpinClicked(this.fragment, view);
                break;
            case 1:
                WheelFragment.onCreateItemClicked(this.fragment, view);
                break;
            default:
                WheelFragment.onViewAllRecordsClicked(this.fragment, view);
                break;
        }
    }
}
