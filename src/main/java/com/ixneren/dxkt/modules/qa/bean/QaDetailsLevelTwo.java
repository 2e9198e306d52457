/*
 * Holds one follow-up record under an answer as a child row of the same expandable list, shown
 * beneath a QaDetailsLevelOne parent. The constructor sets only the wrapped record. The name,
 * header, nickname and header URL strings start null and are filled only through their setters.
 * The class does not extend the expandable base, so a row of this type cannot hold children of its
 * own.
 */
package com.ixneren.dxkt.modules.qa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QaDetailsLevelTwo implements MultiItemEntity {
    private String children_name;
    private String children_header;
    private QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean data;

    public QaDetailsLevelTwo(QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean data) {
        this.data = data;
    }

    public QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean getData() {
        return data;
    }

    public void setData(QaListBean.DataBean.QstOneDetail.OwdAnswerInfosBean.OwdZhuiwensBean data) {
        this.data = data;
    }

    /**
     * These two display fields are declared mid-class but behave like the others: null until a
     * setter runs.
     */
    private String nickname;
    private String header_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeader_url() {
        return header_url;
    }

    public void setHeader_url(String header_url) {
        this.header_url = header_url;
    }

    public String getChildren_name() {
        return children_name;
    }

    public void setChildren_name(String children_name) {
        this.children_name = children_name;
    }

    public String getChildren_header() {
        return children_header;
    }

    public void setChildren_header(String children_header) {
        this.children_header = children_header;
    }

    @Override
    public int getItemType() {
        // Type 1 must differ from the parent row's 0, or the adapter would draw both kinds of row
        // with the same layout.
        return 1;
    }
}
