/*
 * Carries a single string, fixed at construction and read back through getMsg.
 */
package com.ixneren.dxkt.modules.home.domain;

public class EventBusRefushCourseCenter {
	private String mMsg;
	public EventBusRefushCourseCenter(String msg) {
		this.mMsg = msg ;
	}
	
	public String getMsg() {
		return mMsg;
	}

	

}
