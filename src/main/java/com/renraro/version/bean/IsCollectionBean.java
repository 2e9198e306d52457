/*
 * Wraps one boolean, is_favorite, inside a data object. The boolean reads false until set, and
 * getData returns null until a data object is set.
 */
package com.renraro.version.bean;

public class IsCollectionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean is_favorite;

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }
    }
}
