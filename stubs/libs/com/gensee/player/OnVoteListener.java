// Stand-in for the Gensee live-class SDK (not served by any registry here): what a room tells of its votes.
package com.gensee.player;

import com.gensee.vote.VotePlayerGroup;

public interface OnVoteListener {
    /** The teacher put a vote to the room. */
    void onVotePublish(VotePlayerGroup group);

    /** The user's answers to the vote were taken. */
    void onVoteSubmit(VotePlayerGroup group);

    /** The results of the vote: how many chose each answer. */
    void onVotePublishResult(VotePlayerGroup group);
}
