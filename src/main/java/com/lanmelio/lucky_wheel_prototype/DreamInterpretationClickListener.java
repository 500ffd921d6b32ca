/*
 * One click listener type serves seven DreamInterpretationActivity buttons. Each instance keeps
 * the activity and a selector, and onClick forwards the activity and the clicked view to the
 * static handler that the selector picks.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class DreamInterpretationClickListener implements View.OnClickListener {
    /**
     * Picks the handler. 0 is the search button, and 1 to 5 are the people, animals, objects,
     * actions and emotions categories in that order. Any other value reaches the natural category.
     */
    public final int selector;
    public final DreamInterpretationActivity activity;

    public DreamInterpretationClickListener(DreamInterpretationActivity dreamInterpretationActivity, int selector) {
        this.selector = selector;
        this.activity = dreamInterpretationActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        DreamInterpretationActivity dreamInterpretationActivity = this.activity;
        // The default branch catches every unlisted selector. A stray value such as 7 or -1
        // therefore becomes a natural-category click instead of failing.
        switch (selector) {
            case 0:
                DreamInterpretationActivity.onSearchButtonClick(dreamInterpretationActivity, view);
                return;
            case 1:
                DreamInterpretationActivity.onPeopleCategoryClick(dreamInterpretationActivity, view);
                return;
            case 2:
                DreamInterpretationActivity.onAnimalsCategoryClick(dreamInterpretationActivity, view);
                return;
            case 3:
                DreamInterpretationActivity.onObjectsCategoryClick(dreamInterpretationActivity, view);
                return;
            case 4:
                DreamInterpretationActivity.onActionsCategoryClick(dreamInterpretationActivity, view);
                return;
            case 5:
                DreamInterpretationActivity.onEmotionsCategoryClick(dreamInterpretationActivity, view);
                return;
            default:
                DreamInterpretationActivity.onNaturalCategoryClick(dreamInterpretationActivity, view);
                return;
        }
    }
}
