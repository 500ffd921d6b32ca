/*
 * Holds the state captured when an in-app review request was made and, once the review Task
 * completes, hands that state and the Task to RateAppManager.handleReviewResult. Nothing is
 * evaluated here; all decisions happen in that static method.
 */
package com.lanmelio.lucky_wheel_prototype.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.ReviewHandle;
import reviewcore.ReviewHandleImpl;

public final class RateAppCompleteListener implements OnCompleteListener {
    public final Activity activity;
    public final boolean forceShow;
    public final long lastPromptTime;
    public final SharedPreferences prefs;
    public final ReviewHandle reviewInfo;

    /**
     * The constructor requires the concrete ReviewHandleImpl but stores it as the ReviewHandle
     * type. lastPromptTime and forceShow are copied at construction, so later preference changes
     * do not affect this callback.
     */
    public RateAppCompleteListener(ReviewHandleImpl reviewInfo, Activity activity, SharedPreferences sharedPreferences, long lastPromptTime, boolean forceShow) {
        this.reviewInfo = reviewInfo;
        this.activity = activity;
        this.prefs = sharedPreferences;
        this.lastPromptTime = lastPromptTime;
        this.forceShow = forceShow;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Called for both success and failure, because OnCompleteListener fires on completion
        // either way. The handler must inspect the task itself.
        RateAppManager.handleReviewResult(this.reviewInfo, this.activity, this.prefs, this.lastPromptTime, this.forceShow, task);
    }
}
