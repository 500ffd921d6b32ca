package com.lanmelio.lucky_wheel_prototype;

/**
 * 消息类型枚举
 */
public enum MessageType {
    /**
     * MessageAdapter picks one icon per constant; a new constant needs its own case there.
     */
    SYSTEM,    // 系统消息
    FEATURE,   // 功能公告
    VIP        // VIP动态
}
