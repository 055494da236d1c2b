// Stand-in for the Getui push SDK's notification message (title, content and the payload string).
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private final String title;
    private final String content;
    private final String payload;

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId,
                                 String title, String content, String payload) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.title = title;
        this.content = content;
        this.payload = payload;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPayload() {
        return payload;
    }
}
