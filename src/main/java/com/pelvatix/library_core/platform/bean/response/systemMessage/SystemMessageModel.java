/*
 * Describes one system message: an id, the uid it concerns, a title and content, a nested Action,
 * a creation time and an int read flag. Only Action is structured; everything else is a flat
 * value.
 */
package com.pelvatix.library_core.platform.bean.response.systemMessage;

/**
 * 一条系统消息：action.actionType为"0"表示云存储消息
 */
public class SystemMessageModel {
    private int id;
    private String uid;
    private String title;
    private String content;
    /**
     * action may be null, so reading actionType needs a null check first.
     */
    private Action action;
    /**
     * A long whose unit is not stated here.
     */
    private long gmtCreate;
    /**
     * isRead is an int, not a boolean; its codes are not decoded in this class.
     */
    private int isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "SystemMessageModel{" +
                "id=" + id +
                ", uid=" + uid +
                ", title=" + title +
                ", content=" + content +
                ", action=" + action +
                ", gmtCreate=" + gmtCreate +
                ", isRead=" + isRead +
                "}";
    }

    /**
     * actionType is a String, so the check described in the class comment must use equals("0"),
     * not ==, and must not compare against an int.
     */
    public static class Action {
        private String actionType;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        @Override
        public String toString() {
            return "Action{" +
                    "actionType=" + actionType +
                    "}";
        }
    }
}
