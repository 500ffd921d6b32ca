/*
 * Routes a view click in ItemsFragment by the kind given at construction: 0 runs the search
 * handler, and any other value runs the add-project handler.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class ItemsClickListener implements View.OnClickListener {
    // 决定 onClick() 调用哪一个目标方法
    public final int kind;
    public final ItemsFragment fragment;

    public ItemsClickListener(ItemsFragment fragment, int extra) {
        this.kind = extra;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemsFragment.onSearchButtonClick(this.fragment, view);
                return;
            default:
                ItemsFragment.onAddProjectClick(this.fragment, view);
                return;
        }
    }

}
