/*
 * Binds a list of Message objects to rows in a RecyclerView hosted by MessageActivity. Each row
 * shows the title, the content, the timestamp, an unread dot and an icon picked by message type.
 * Tapping a row sets the Message's read flag, hides the dot and opens a dialog with the full text.
 * The list is held by reference, not copied; setMessages swaps it and redraws every row.
 */
package com.lanmelio.lucky_wheel_prototype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 消息列表适配器
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * Used both to inflate rows and to build the detail dialog, which needs an Activity context to
     * be shown.
     */
    private final MessageActivity context;
    /**
     * Not final because setMessages replaces it. Count and binding read it directly, so changes
     * made by the caller stay off screen until a notify call.
     */
    private List<Message> messages;

    public MessageAdapter(MessageActivity context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.bind(message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 更新消息列表
     */
    public void setMessages(List<Message> newMessages) {
        this.messages = newMessages;
        // With no per-item diff, this rebinds every visible row and drops item animations.
        notifyDataSetChanged();
    }

    /**
     * 消息ViewHolder
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final TextView contentTextView;
        private final TextView timeTextView;
        private final View unreadIndicator;
        private final ImageView typeIcon;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.messageTitleTextView);
            contentTextView = itemView.findViewById(R.id.messageContentTextView);
            timeTextView = itemView.findViewById(R.id.messageTimeTextView);
            unreadIndicator = itemView.findViewById(R.id.unreadIndicator);
            typeIcon = itemView.findViewById(R.id.messageTypeIcon);
        }

        /**
         * Runs again each time a holder is reused, so each view and the click listener are reset
         * for the new message instead of keeping the previous row's state.
         */
        public void bind(Message message) {
            titleTextView.setText(message.getTitle());
            contentTextView.setText(message.getContent());
            timeTextView.setText(message.getTimestamp());

            // 显示或隐藏未读标记
            unreadIndicator.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);

            // 设置类型图标
            switch (message.getType()) {
                case SYSTEM:
                    typeIcon.setImageResource(android.R.drawable.ic_dialog_info);
                    break;
                case FEATURE:
                    typeIcon.setImageResource(android.R.drawable.ic_dialog_map);
                    break;
                case VIP:
                    typeIcon.setImageResource(android.R.drawable.ic_dialog_dialer);
                    break;
            }

            // 设置点击事件
            itemView.setOnClickListener(v -> {
                // 标记为已读
                if (!message.isRead()) {
                    message.setRead(true);
                    unreadIndicator.setVisibility(View.GONE);
                }

                // 显示消息详情
                showMessageDetail(message);
            });
        }

        private void showMessageDetail(Message message) {
            // A null listener on the positive button means tapping it only dismisses the dialog.
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle(message.getTitle())
                    .setMessage(message.getContent())
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
