/*
 * One click listener type serves thirteen MoreFragment openers. Each instance keeps the fragment
 * and a selector, and onClick forwards the fragment and the clicked view to the static opener the
 * selector picks.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.View;

public final class MoreFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final MoreFragment fragment;

    public MoreFragmentClickListener(MoreFragment moreFragment, int selector) {
        this.selector = selector;
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MoreFragment moreFragment = this.fragment;
        // Selectors 0 to 11 map in order to openConstellation, openFacePalmReading,
        // openDreamInterpretation, openMoreFunctions, openTarot, openDice, openAnswerBook,
        // openDecisionCoin, openPokerCards, openBazi, openZiweiDoushu and openMeihuaYishu. Any
        // other value calls openLiuyao.
        switch (selector) {
            case 0:
                MoreFragment.openConstellation(moreFragment, view);
                return;
            case 1:
                MoreFragment.openFacePalmReading(moreFragment, view);
                return;
            case 2:
                MoreFragment.openDreamInterpretation(moreFragment, view);
                return;
            case 3:
                MoreFragment.openMoreFunctions(moreFragment, view);
                return;
            case 4:
                MoreFragment.openTarot(moreFragment, view);
                return;
            case 5:
                MoreFragment.openDice(moreFragment, view);
                return;
            case 6:
                MoreFragment.openAnswerBook(moreFragment, view);
                return;
            case 7:
                MoreFragment.openDecisionCoin(moreFragment, view);
                return;
            case 8:
                MoreFragment.openPokerCards(moreFragment, view);
                return;
            case 9:
                MoreFragment.openBazi(moreFragment, view);
                return;
            case 10:
                MoreFragment.openZiweiDoushu(moreFragment, view);
                return;
            case 11:
                MoreFragment.openMeihuaYishu(moreFragment, view);
                return;
            // openLiuyao is the fallback. A new entry given a number without its own case will
            // open it silently.
            default:
                MoreFragment.openLiuyao(moreFragment, view);
                return;
        }
    }
}
