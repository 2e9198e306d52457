/*
 * One first-level menu entry: an int code and title, the list of second-level MenuCourseTypeItem
 * entries beneath it, and a separate list of CourseFormat choices.
 */
package com.renraro.version.bean;

import java.util.List;

public class MenuAllCourseItem {

    private int code; //二级列表关联的父id
    private String class_name; //二级列表的标题
    private List<MenuCourseTypeItem> son_class; //该二级列表对应的item项集合，类型是MenuCourseTypeItem类型
    /**
     * Formats are not set by either constructor and stay null until setFormats is called.
     */
    private List<CourseFormat> formats;


    /**
     * No-argument form leaves code at 0 and all references null.
     */
    public MenuAllCourseItem() {

    }

    public MenuAllCourseItem(int code, String class_name, List<MenuCourseTypeItem> son_class) {
        this.code = code;
        this.class_name = class_name;
        this.son_class = son_class;
    }

    public void setFormats(List<CourseFormat> formats) {
        this.formats = formats;
    }

    public List<CourseFormat> getFormats() {
        return formats;
    }

    public void setCode(int code){
        this.code = code;
    }


    public void setClass_name(String class_name){
        this.class_name = class_name;
    }


    public void setSon_class(List<MenuCourseTypeItem> son_class){
        this.son_class = son_class;
    }

    public int getCode(){
        return code;
    }

    public String getClass_name(){
        return class_name;
    }

    public List<MenuCourseTypeItem> getSon_class(){
        return son_class;
    }

    /**
     * Text form prints code, class_name and son_class, whose elements render through
     * MenuCourseTypeItem.toString; formats are left out.
     */
    @Override
    public String toString() {
        return "FirstClassItem{" +
                "code=" + code +
                ", name='" + class_name + '\'' +
                ", secondList=" + son_class +
                '}';
    }
}
