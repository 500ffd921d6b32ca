/*
 * Shows a list of Option entries, each row with its text and a solid color swatch. The list is
 * held by reference and has no setter, so changes to it appear only after the owner calls one of
 * the adapter's notify methods.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelio.lucky_wheel_prototype.data.Option;

import java.util.List;

/**
 * 选项适配器 - 用于显示抽奖选项列表
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    private final List<Option> options;

    public OptionAdapter(List<Option> options) {
        this.options = options;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        Option option = options.get(position);

        try {
            holder.getContentTextView().setText(option.getContent());
            // setBackgroundColor takes an ARGB color value, so getColor must return that value,
            // not a color resource ID.
            holder.getColorView().setBackgroundColor(option.getColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        private final View colorView;
        private final TextView contentTextView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both IDs must exist in item_option; otherwise the getters return null and binding
            // throws inside the catch in onBindViewHolder.
            colorView = itemView.findViewById(R.id.view_color_indicator);
            contentTextView = itemView.findViewById(R.id.text_option_content);
        }

        public View getColorView() {
            return colorView;
        }

        public TextView getContentTextView() {
            return contentTextView;
        }
    }
}
