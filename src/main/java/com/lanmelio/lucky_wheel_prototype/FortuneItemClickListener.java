/*
 * Binds a FortuneActivity and one FortuneItem to a card button. A click passes exactly the item
 * captured at creation to the download or share handler, whatever the view shows later.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

import com.lanmelio.lucky_wheel_prototype.utils.FortuneItem;

public final class FortuneItemClickListener implements View.OnClickListener {
    public final int selector;
    public final FortuneActivity activity;
    public final FortuneItem item;

    public FortuneItemClickListener(FortuneActivity fortuneActivity, FortuneItem fortuneItem, int selector) {
        this.selector = selector;
        this.activity = fortuneActivity;
        this.item = fortuneItem;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        FortuneItem fortuneItem = this.item;
        FortuneActivity fortuneActivity = this.activity;
        // Selector 0 calls onDownloadCardClicked, and any other value calls onShareCardClicked.
        switch (selector) {
            case 0:
                FortuneActivity.onDownloadCardClicked(fortuneActivity, fortuneItem, view);
                return;
            default:
                FortuneActivity.onShareCardClicked(fortuneActivity, fortuneItem, view);
                return;
        }
    }
}
