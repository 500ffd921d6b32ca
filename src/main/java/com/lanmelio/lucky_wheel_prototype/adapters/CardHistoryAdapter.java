/*
 * RecyclerView adapter that shows a list of CardHistory entries, each as an image, a name and a
 * formatted time. The adapter works directly on the list passed in. As a result, addCard and
 * clearHistory change the caller's list and then send the matching RecyclerView change
 * notification. New entries go to the front, so the newest card is shown first.
 */
package com.lanmelio.lucky_wheel_prototype.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelio.lucky_wheel_prototype.R;
import com.lanmelio.lucky_wheel_prototype.models.CardHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class CardHistoryAdapter extends RecyclerView.Adapter<CardHistoryAdapter.CardHistoryViewHolder> {

    /**
     * The list is shared with the caller, not copied. Any change made to it elsewhere must be
     * followed by a notify call, or the displayed rows fall out of step with the data.
     */
    private final List<CardHistory> cardHistories;

    /**
     * Built once per adapter with the device's default locale and reused for every bound row. The
     * pattern gives a 24-hour date and time down to the second.
     */
    private final SimpleDateFormat dateFormat;

    public static final class CardHistoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView cardImage;

        private final TextView cardName;

        private final TextView cardTime;

        /**
         * Looks up the three child views once, so rebinding a recycled row does not search the
         * layout again. The row layout must contain card_image, card_name and card_time with these
         * view types, or the casts fail.
         */
        public CardHistoryViewHolder(View itemView) {
            super(itemView);
            View viewFindViewById = itemView.findViewById(R.id.card_image);
            this.cardImage = (ImageView) viewFindViewById;
            View viewFindViewById2 = itemView.findViewById(R.id.card_name);
            this.cardName = (TextView) viewFindViewById2;
            View viewFindViewById3 = itemView.findViewById(R.id.card_time);
            this.cardTime = (TextView) viewFindViewById3;
        }

        public final ImageView getCardImage() {
            return this.cardImage;
        }

        public final TextView getCardName() {
            return this.cardName;
        }

        public final TextView getCardTime() {
            return this.cardTime;
        }
    }

    public CardHistoryAdapter(List<CardHistory> cardHistories) {
        this.cardHistories = cardHistories;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cardHistories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CardHistoryViewHolder holder, int position) {
        CardHistory cardHistory = this.cardHistories.get(position);
        holder.getCardImage().setImageResource(cardHistory.getCardResourceId());
        holder.getCardName().setText(cardHistory.getCard());
        // The timestamp goes through DateFormat.format(Object), which accepts a Date or a Number
        // of milliseconds.
        holder.getCardTime().setText(this.dateFormat.format(cardHistory.getTimestamp()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CardHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params resolve against it.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_history, parent, false);
        return new CardHistoryViewHolder(viewInflate);
    }

    public final void addCard(CardHistory cardHistory) {
        // Inserting at index 0 shifts every existing row down by one. notifyItemInserted(0)
        // reports exactly that shift without rebinding all rows.
        this.cardHistories.add(0, cardHistory);
        notifyItemInserted(0);
    }

    public final void clearHistory() {
        this.cardHistories.clear();
        // After clearing there are no individual positions left to report, so a full data-set
        // change is sent.
        notifyDataSetChanged();
    }
}
