// Stand-in for the Gensee live-class SDK (not served by any registry here): a live room. The room is kept by the live-class
// service (its stand-in is in the host, see com.gensee.net.LiveSite): join() joins the room of the InitParam's number with
// its join password, as the one attending user, under the nick name and user id given; the room answers whether the class
// is on air now (onPublish) and puts its open votes to the user (onVotePublish). No teacher's video or document comes.
// A message sent with chatToPublic is kept in the room and comes back to the chat listener (onChatWithPublic); answers
// submitted to a vote are counted by the room, which then publishes the results (onVotePublishResult). Callbacks come on
// the main thread.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.common.RoleType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.net.LiveSite;
import com.gensee.routine.IDCInfo;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player {

    /** The network lines of the service. */
    private static final IDCInfo[] IDCS = {new IDCInfo("auto", "自动选择"), new IDCInfo("ctc", "电信线路"), new IDCInfo("cnc", "联通线路")};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener playListener;
    private OnChatListener chatListener;
    private OnVoteListener voteListener;
    private UserInfo self;
    private String number;
    private String idcId = IDCS[0].getId();
    private GSVideoView videoView;
    private GSDocViewGx docView;

    public void join(Context context, final InitParam param, final OnPlayListener listener) {
        playListener = listener;
        if (param == null || TextUtils.isEmpty(param.getNumber())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onErr(OnPlayListener.ERR_PARAM);
                    }
                }
            });
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", param.getNumber());
        params.put("pwd", param.getJoinPwd());
        params.put("uid", String.valueOf(param.getUserId()));
        params.put("name", param.getNickName());
        LiveSite.call("join", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (playListener != listener || listener == null) {
                    return;
                }
                if (answer == null) {
                    listener.onErr(OnPlayListener.ERR_UN_NET);
                    return;
                }
                if (!answer.optBoolean("ok")) {
                    listener.onErr(answer.optInt("err", OnPlayListener.ERR_PARAM));
                    return;
                }
                number = param.getNumber();
                self = new UserInfo(param.getUserId(), answer.optString("name"), RoleType.ROLE_ATTENDEE);
                listener.onJoin(OnPlayListener.JOIN_OK);
                listener.onPublish(answer.optBoolean("on_air"));
                JSONArray votes = answer.optJSONArray("votes");
                for (int i = 0; votes != null && i < votes.length() && voteListener != null; i++) {
                    voteListener.onVotePublish(group(votes.optJSONObject(i)));
                }
            }
        });
    }

    public void leave() {
        final OnPlayListener listener = playListener;
        if (self == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", number);
        params.put("uid", String.valueOf(self.getId()));
        self = null;
        LiveSite.call("leave", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (listener != null) {
                    listener.onLeave(OnPlayListener.LEAVE_NORMAL);
                }
            }
        });
    }

    public void release(Context context) {
        self = null;
        playListener = null;
        chatListener = null;
        voteListener = null;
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

    public void setOnVoteListener(OnVoteListener listener) {
        voteListener = listener;
    }

    /** The user this player joined as; null before joining. */
    public UserInfo getSelfInfo() {
        return self;
    }

    public IDCInfo[] getIdcs() {
        return IDCS.clone();
    }

    public String getCurrentIdc() {
        return idcId;
    }

    /** Reaches the room over another line; the room stays joined. */
    public void setIdcId(String id, OnTaskRet ret) {
        boolean known = false;
        for (IDCInfo idc : IDCS) {
            known |= idc.getId().equals(id);
        }
        if (known) {
            idcId = id;
        }
        if (ret != null) {
            ret.onTaskRet(known, 0, known ? "" : "no such line");
        }
    }

    /** Sends a message to everyone in the room: the room keeps it and delivers it to the chat listener. */
    public boolean chatToPublic(final ChatMsg msg, final OnTaskRet ret) {
        if (self == null || msg == null) {
            if (ret != null) {
                ret.onTaskRet(false, 0, "not in the room");
            }
            return false;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", number);
        params.put("uid", String.valueOf(self.getId()));
        params.put("id", msg.getId());
        params.put("content", msg.getContent());
        params.put("rich", msg.getRichText());
        LiveSite.call("chat", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                boolean ok = answer != null && answer.optBoolean("ok");
                if (ret != null) {
                    ret.onTaskRet(ok, 0, ok ? "" : "not sent");
                }
                JSONObject m = ok ? answer.optJSONObject("msg") : null;
                if (m != null && chatListener != null) {
                    ChatMsg kept = new ChatMsg(m.optLong("uid"), m.optString("sender"), m.optString("content"), m.optString("rich"), false);
                    kept.setId(m.optString("id"));
                    kept.setSenderRole(m.optInt("role"));
                    kept.setTimeStamp(m.optLong("time"));
                    chatListener.onChatWithPublic(kept);
                }
            }
        });
        return true;
    }

    /** Submits the user's answers to a vote (the chosen answers, and the text of text questions). */
    public boolean voteSubmit(VotePlayerGroup group) {
        if (self == null || group == null) {
            return false;
        }
        final VotePlayerGroup submitted = group;
        JSONObject vote = new JSONObject();
        try {
            vote.put("id", group.getM_strId());
            JSONArray questions = new JSONArray();
            for (VotePlayerQuestion q : group.getM_questions()) {
                JSONArray chosen = new JSONArray();
                for (VotePlayerAnswer a : q.getM_answers()) {
                    if (a.isM_bChoose()) chosen.put(a.getM_strId());
                }
                questions.put(new JSONObject().put("id", q.getM_strId()).put("answers", chosen).put("text", q.getM_strAnwser()));
            }
            vote.put("questions", questions);
        } catch (JSONException e) {
            return false;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", number);
        params.put("uid", String.valueOf(self.getId()));
        params.put("vote", vote.toString());
        LiveSite.call("vote", params, new LiveSite.Callback() {
            @Override
            public void done(JSONObject answer) {
                if (answer == null || !answer.optBoolean("ok") || voteListener == null) {
                    return;
                }
                voteListener.onVoteSubmit(submitted);
                if (answer.optJSONObject("result") != null) {
                    voteListener.onVotePublishResult(group(answer.optJSONObject("result")));
                }
            }
        });
        return true;
    }

    private static VotePlayerGroup group(JSONObject o) {
        VotePlayerGroup group = new VotePlayerGroup();
        group.setM_strId(o.optString("id"));
        group.setM_strText(o.optString("title"));
        group.setM_bPublish(true);
        group.setM_bPublishResult(o.optBoolean("publish_result"));
        List<VotePlayerQuestion> questions = new ArrayList<VotePlayerQuestion>();
        JSONArray qs = o.optJSONArray("questions");
        for (int i = 0; qs != null && i < qs.length(); i++) {
            JSONObject q = qs.optJSONObject(i);
            VotePlayerQuestion question = new VotePlayerQuestion();
            question.setM_strId(q.optString("id"));
            question.setM_strType(q.optString("type"));
            question.setM_strText(q.optString("text"));
            question.setM_strAnwser(q.optString("answer", ""));
            JSONArray as = q.optJSONArray("answers");
            for (int j = 0; as != null && j < as.length(); j++) {
                JSONObject a = as.optJSONObject(j);
                VotePlayerAnswer answer = new VotePlayerAnswer();
                answer.setM_strId(a.optString("id"));
                answer.setM_strText(a.optString("text"));
                answer.setM_bCorrect(a.optBoolean("correct"));
                answer.setM_bChoose(a.optBoolean("chosen"));
                answer.setTotal(a.optInt("total"));
                question.getM_answers().add(answer);
            }
            questions.add(question);
        }
        group.setM_questions(questions);
        return group;
    }
}
