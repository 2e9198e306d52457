/*
 * Holds four ints, position, i, j and k, set together by the only constructor and changeable one
 * by one through setters.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class ClozeOptionsUserBean {
    private int position;
    private int i;
    private int j;
    private int k;

    /**
     * No no-arg constructor exists, so all four values must be supplied whenever an instance is
     * created.
     */
    public ClozeOptionsUserBean(int position, int i, int j, int k) {
        this.position = position;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getJ() {
        return j;
    }

    public void setJ(int j) {
        this.j = j;
    }

    public int getK() {
        return k;
    }

    public void setK(int k) {
        this.k = k;
    }
}
