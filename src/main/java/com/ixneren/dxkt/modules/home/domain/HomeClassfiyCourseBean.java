/*
 * Plain mutable holder that pairs an int code, a tag string and a HomeTagBean with a list of
 * course-center item beans. Each field stays null or zero until its setter runs. getData returns
 * the stored list itself rather than a copy, so changes through it show up in this bean.
 */
package com.ixneren.dxkt.modules.home.domain;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseCenterBean;

import java.util.List;

public class HomeClassfiyCourseBean {

	private int code;
	private String Tag;
	private HomeTagBean homeTagBean ;
	
	
	
	
	public HomeTagBean getHomeTagBean() {
		return homeTagBean;
	}

	public void setHomeTagBean(HomeTagBean homeTagBean) {
		this.homeTagBean = homeTagBean;
	}

	private List<CourseCenterBean.DataBean.ItemsBean> data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String Tag) {
		this.Tag = Tag;
	}

	public List<CourseCenterBean.DataBean.ItemsBean> getData() {
		return data;
	}

	public void setData(List<CourseCenterBean.DataBean.ItemsBean> data) {
		this.data = data;
	}
}
