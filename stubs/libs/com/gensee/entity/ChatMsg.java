// Stand-in for the Gensee live-class SDK (not served by any registry here): a chat message.
package com.gensee.entity;

public class ChatMsg {

    private long senderId;
    private String sender;
    private String content;
    private String richText;
    private boolean isPrivate;
    private int chatMsgType;
    private String id;
    private int senderRole;
    private long timeStamp;

    public ChatMsg(long senderId, String sender, String content, String richText, boolean isPrivate) {
        this.senderId = senderId;
        this.sender = sender;
        this.content = content;
        this.richText = richText;
        this.isPrivate = isPrivate;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getRichText() {
        return richText;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }

    public void setChatMsgType(int chatMsgType) {
        this.chatMsgType = chatMsgType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
