/*
 * Plain holder of integer age, color and name fields, set through two constructors.
 */
package com.ixneren.dxkt.component.callback;

public class CatWang {
    private int age;
    private int color;
    private int name;

    public CatWang(int age,int color,int name){
        this.age = age;
    }
    public CatWang(int age, int name) {
        this.age = age;
        this.name = name;
    }
}
