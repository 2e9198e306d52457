/*
 * Second-level menu entry with an int code and a title, both set in the constructor;
 * MenuAllCourseItem keeps a list of these as its son_class.
 */
package com.renraro.version.bean;

public class MenuCourseTypeItem {

    private int code; //二级列表关联的父id
    private String class_name; //二级列表的标题

    public MenuCourseTypeItem(int code, String class_name) {
        this.code = code;
        this.class_name = class_name;
    }

    /**
     * Accessors use lower-case names getcode/setcode and getclass_name/setclass_name, so callers
     * must use these exact spellings.
     */
    public int getcode(){
        return code;
    }

    public void setcode(int code){
        this.code = code;
    }


    public String getclass_name(){
        return class_name;
    }

    public void setclass_name(String class_name){
        this.class_name = class_name;
    }


    /**
     * Text form gives code and quoted class_name, and is what MenuAllCourseItem.toString embeds
     * for each child.
     */
    @Override
    public String toString() {
        return "SecondClassItem{" +
                "code=" + code +
                ", class_name='" + class_name + '\'' +
                '}';
    }
}
