/*
 * Wraps one VotePlayerQuestion with the display state the vote adapters read: the view type,
 * whether results are published, whether the user has submitted, and the total voter count. The
 * item type decides which layout LiveVoteAdapter inflates for it.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gensee.vote.VotePlayerQuestion;

public class VoteMultipleItem implements MultiItemEntity {

    /**
     * View types registered by LiveVoteAdapter: SELECT for choice questions with an options list,
     * and QUESTION for free-text answers.
     */
    public static final int SELECT = 1;
    public static final int QUESTION = 2;
    private int itemType;
    private VotePlayerQuestion votePlayerQuestion;
    private boolean isPublic;
    private boolean isPublicResult;//是否公布结果
    /**
     * Total number of voters, used as the denominator of each option's percentage. Zero makes
     * every percentage 0.
     */
    private int total;
    private boolean isUserSubmit;
    public boolean isUserSubmit() {
        return isUserSubmit;
    }
    public void setUserSubmit(boolean userSubmit) {
        isUserSubmit = userSubmit;
    }
    public int getTotal() {
        return total;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
    /**
     * The parameter order is isPublicResult before isPublic, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public VoteMultipleItem(int itemType, VotePlayerQuestion votePlayerQuestion, boolean isPublicResult, boolean isPublic,int total,boolean isUserSubmit) {
        this.itemType = itemType;
        this.votePlayerQuestion = votePlayerQuestion;
        this.isPublic = isPublic;
        this.isPublicResult = isPublicResult;
        this.total=total;
        this.isUserSubmit=isUserSubmit;
    }

    public VotePlayerQuestion getVotePlayerQuestion() {
        return votePlayerQuestion;
    }

    public void setVotePlayerQuestion(VotePlayerQuestion votePlayerQuestion) {
        this.votePlayerQuestion = votePlayerQuestion;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public boolean isPublicResult() {
        return isPublicResult;
    }

    public void setPublicResult(boolean publicResult) {
        isPublicResult = publicResult;
    }
}
