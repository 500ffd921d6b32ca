/*
 * Runnable that flips cards in a PokerCardsActivity when run. Selector 0 calls flipMultipleCards,
 * and any other value calls flipSingleCard.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class PokerCardsTask implements Runnable {
    public final int selector;
    public final PokerCardsActivity activity;

    public PokerCardsTask(PokerCardsActivity pokerCardsActivity, int selector) {
        this.selector = selector;
        this.activity = pokerCardsActivity;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        PokerCardsActivity pokerCardsActivity = this.activity;
        // No state changes here, so each run of the same instance repeats the same call.
        switch (selector) {
            case 0:
                PokerCardsActivity.flipMultipleCards(pokerCardsActivity);
                return;
            default:
                PokerCardsActivity.flipSingleCard(pokerCardsActivity);
                return;
        }
    }
}
