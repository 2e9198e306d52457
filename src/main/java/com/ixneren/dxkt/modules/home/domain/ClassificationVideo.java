/*
 * An empty holder class whose nested DataBean is also empty; neither has fields or methods.
 */
package com.ixneren.dxkt.modules.home.domain;

public class ClassificationVideo {

    public static class DataBean {
    }
}
