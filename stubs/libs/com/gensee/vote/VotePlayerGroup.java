// Stand-in for the Gensee live-class SDK (not served by any registry here): a vote (its questions) that the teacher published.
package com.gensee.vote;

import java.util.ArrayList;
import java.util.List;

public class VotePlayerGroup {

    private String m_strId;
    private String m_strText;
    private boolean m_bPublish;
    private boolean m_bPublishResult;
    private List<VotePlayerQuestion> m_questions = new ArrayList<VotePlayerQuestion>();

    public String getM_strId() {
        return m_strId;
    }

    public void setM_strId(String id) {
        m_strId = id;
    }

    public String getM_strText() {
        return m_strText;
    }

    public void setM_strText(String text) {
        m_strText = text;
    }

    public boolean isM_bPublish() {
        return m_bPublish;
    }

    public void setM_bPublish(boolean publish) {
        m_bPublish = publish;
    }

    public boolean isM_bPublishResult() {
        return m_bPublishResult;
    }

    public void setM_bPublishResult(boolean publishResult) {
        m_bPublishResult = publishResult;
    }

    public List<VotePlayerQuestion> getM_questions() {
        return m_questions;
    }

    public void setM_questions(List<VotePlayerQuestion> questions) {
        m_questions = questions;
    }
}
