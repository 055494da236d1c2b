// Stand-in for the Xiaomi push SDK's message.
package com.xiaomi.mipush.sdk;

/**
 * No getters here, unlike Xiaomi's getContent and getMessageId.
 */
public class MiPushMessage {
    private final String messageId;
    private final String content;

    public MiPushMessage(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + "}";
    }
}
