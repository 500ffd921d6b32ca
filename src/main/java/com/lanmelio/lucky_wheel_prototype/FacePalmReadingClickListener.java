/*
 * Shared click listener for three FacePalmReadingActivity buttons. Each instance stores the
 * activity and a selector, and forwards the clicked view to the matching static handler.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class FacePalmReadingClickListener implements View.OnClickListener {
    public final int selector;
    public final FacePalmReadingActivity activity;

    public FacePalmReadingClickListener(FacePalmReadingActivity facePalmReadingActivity, int selector) {
        this.selector = selector;
        this.activity = facePalmReadingActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        FacePalmReadingActivity facePalmReadingActivity = this.activity;
        // 0 is the camera button and 1 is the gallery button. Every other value goes to
        // onAnalyzeButtonClick, so an unexpected selector starts the analyze path.
        switch (selector) {
            case 0:
                FacePalmReadingActivity.onCameraButtonClick(facePalmReadingActivity, view);
                return;
            case 1:
                FacePalmReadingActivity.onGalleryButtonClick(facePalmReadingActivity, view);
                return;
            default:
                FacePalmReadingActivity.onAnalyzeButtonClick(facePalmReadingActivity, view);
                return;
        }
    }
}
