// Stand-in for the Gensee live-class SDK (not served by any registry here).
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatWithPerson(ChatMsg msg);

    void onChatWithPublic(ChatMsg msg);

    void onMute(boolean mute);

    void onRoomMute(boolean mute);

    void onPublish(boolean publish);

    void onReconnection();

    void onChatcensor(String type, String id);
}
