/*
 * Carries a section directory as two lists. groups holds directory entries, and childs holds lists
 * of section entries, nested one level deeper. Both lists are kept by reference as passed in, and
 * nothing here checks that their sizes match.
 */
package com.ixneren.dxkt.modules.mycourse.domain;

import com.renraro.version.bean.SectionBean;

import java.util.List;

public class EventBusSendGroupsChilds {

    public  List<SectionBean.DataBean.DirBean> groups;
    public  List<List<SectionBean.DataBean.DirBean.JielistBean>> childs ;

    public EventBusSendGroupsChilds(List<SectionBean.DataBean.DirBean> groups, List<List<SectionBean.DataBean.DirBean.JielistBean>> childs){
        this.groups = groups;
        this.childs = childs;
    }

    public  List<SectionBean.DataBean.DirBean> getGroups() {
        return groups;
    }

    public  List<List<SectionBean.DataBean.DirBean.JielistBean>> getChilds() {
        return childs;
    }
}
