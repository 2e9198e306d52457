// Stand-in for the Gensee live-class SDK (not served by any registry here): a question of a vote; its type is "single", "multi" or "text".
package com.gensee.vote;

import java.util.ArrayList;
import java.util.List;

public class VotePlayerQuestion {

    private String m_strId;
    private String m_strType;
    private String m_strText;
    private String m_strAnwser;
    private List<VotePlayerAnswer> m_answers = new ArrayList<VotePlayerAnswer>();

    public String getM_strType() {
        return m_strType;
    }

    public void setM_strType(String type) {
        m_strType = type;
    }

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

    public String getM_strAnwser() {
        return m_strAnwser;
    }

    public void setM_strAnwser(String answer) {
        m_strAnwser = answer;
    }

    public List<VotePlayerAnswer> getM_answers() {
        return m_answers;
    }

    public void setM_answers(List<VotePlayerAnswer> answers) {
        m_answers = answers;
    }
}
