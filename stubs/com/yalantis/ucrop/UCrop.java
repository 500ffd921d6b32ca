/* Stand-in for UCrop (com.github.yalantis:ucrop is not served): the crop screen hands back the picked image as its output. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.os.Bundle;

/** The extras a caller puts on the crop intent and the codes the crop screen answers with. */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 95;

    private static final String PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = PREFIX + ".Error";
    /**
     * The crop screen here ignores aspect ratio and max size, so output is never cropped or
     * scaled, whereas the library applies both.
     */
    public static final String EXTRA_ASPECT_RATIO_X = PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = PREFIX + ".MaxSizeY";

    /** Look-and-feel settings of the crop screen, carried as intent extras. */
    public static class Options {
        /**
         * These settings only fill this Bundle; the stub UCropActivity reads none of them, while
         * the library's crop screen applies them.
         */
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionQuality(int quality) {
            optionBundle.putInt(PREFIX + ".CompressionQuality", quality);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(PREFIX + ".HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean(PREFIX + ".FreeStyleCrop", enabled);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(PREFIX + ".StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(PREFIX + ".ToolbarColor", color);
        }

        public void setToolbarTitle(String title) {
            optionBundle.putString(PREFIX + ".ToolbarTitle", title);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(PREFIX + ".ToolbarWidgetColor", color);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(PREFIX + ".ShowCropGrid", show);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(PREFIX + ".ShowCropFrame", show);
        }

        public void setCropGridColor(int color) {
            optionBundle.putInt(PREFIX + ".CropGridColor", color);
        }

        public void setCropFrameColor(int color) {
            optionBundle.putInt(PREFIX + ".CropFrameColor", color);
        }
    }
}
