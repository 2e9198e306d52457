/*
 * Serializable row for a course-centre home list: an int type plus a list of PeroidBean entries
 * and a MultipleBean. Nothing here links the type to which of the two is filled.
 */
package com.renraro.version.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCenterHomeItem implements Serializable {
    /**
     * Type defaults to 0 until setType is called.
     */
    private int type;
    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getPeroidBeanList.
     */
    private List<PeroidBean> peroidBeanList;
    private MultipleBean multipleBean;

    public int getType() {
        return type;
    }

    public List<PeroidBean> getPeroidBeanList() {
        return peroidBeanList;
    }


    public MultipleBean getMultipleBean() {
        return multipleBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPeroidBeanList(List<PeroidBean> peroidBeanList) {
        this.peroidBeanList = peroidBeanList;
    }

    public void setMultipleBean(MultipleBean multipleBean) {
        this.multipleBean = multipleBean;
    }

}
