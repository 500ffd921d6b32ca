package com.lanmelio.lucky_wheel_prototype

/**
 * 消息中心的一条消息：MessageActivity 创建，MessageAdapter 显示 (timestamp 即 date)，点击后标记已读。
 */
class Message(
    val id: Long,
    val title: String,
    val content: String,
    date: String,
    var isRead: Boolean,
    val type: MessageType
) {
    val timestamp: String = date
}
