// Stand-in for the Getui push SDK's command-result message.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private final int action;

    public GTCmdMessage(String appid, String clientId, int action) {
        super(appid, null, null, null, clientId);
        this.action = action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + ", cid=" + getClientId() + "}";
    }
}
