// Stand-in for the Gensee live-class SDK (not served by any registry here): an option of a vote question.
package com.gensee.vote;

public class VotePlayerAnswer {

    private String m_strId;
    private String m_strText;
    private boolean m_bChoose;
    private boolean m_bCorrect;
    private int total;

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

    public boolean isM_bChoose() {
        return m_bChoose;
    }

    public void setM_bChoose(boolean choose) {
        m_bChoose = choose;
    }

    public boolean isM_bCorrect() {
        return m_bCorrect;
    }

    public void setM_bCorrect(boolean correct) {
        m_bCorrect = correct;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
