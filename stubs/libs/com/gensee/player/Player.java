// Stand-in for the Gensee live-class SDK (not served by any registry here): a live room. join() joins at once (onJoin(JOIN_OK)), as
// the one attending user, with the nick name and user id of the InitParam; no teacher is there, so no
// video or document comes. It carries the chat that is sent in it: a message sent with chatToPublic is
// delivered to the chat listener (onChatWithPublic). Callbacks come on the main thread.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.common.RoleType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vote.VotePlayerGroup;

import java.util.ArrayList;
import java.util.List;

public class Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private UserInfo self;
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private final List<VotePlayerGroup> submittedVotes = new ArrayList<VotePlayerGroup>();

    public void join(Context context, final InitParam param, final OnPlayListener listener) {
        playListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (param == null || TextUtils.isEmpty(param.getNumber())) {
                    if (listener != null) {
                        listener.onErr(OnPlayListener.ERR_PARAM);
                    }
                    return;
                }
                self = new UserInfo(param.getUserId(), param.getNickName(), RoleType.ROLE_ATTENDEE);
                if (listener != null) {
                    listener.onJoin(OnPlayListener.JOIN_OK);
                }
            }
        });
    }

    public void leave() {
        final OnPlayListener listener = playListener;
        final boolean wasIn = self != null;
        self = null;
        if (wasIn && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLeave(OnPlayListener.LEAVE_NORMAL);
                }
            });
        }
    }

    public void release(Context context) {
        self = null;
        playListener = null;
        chatListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void setGSVideoView(GSVideoView view) {
        videoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    public void setOnChatListener(OnChatListener listener) {
        chatListener = listener;
    }

    /** The user this player joined as; null before joining. */
    public UserInfo getSelfInfo() {
        return self;
    }

    /** Sends a message to everyone in the room: it is delivered to the room's chat listener. */
    public boolean chatToPublic(final ChatMsg msg, final OnTaskRet ret) {
        final boolean joined = self != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ret != null) {
                    ret.onTaskRet(joined, 0, joined ? "" : "not in the room");
                }
                if (joined && chatListener != null) {
                    chatListener.onChatWithPublic(msg);
                }
            }
        });
        return joined;
    }

    /** Submits the user's answers to a vote; they are kept. */
    public boolean voteSubmit(VotePlayerGroup group) {
        if (self == null || group == null) {
            return false;
        }
        submittedVotes.add(group);
        return true;
    }
}
