/*
 * Callback through which a list row reports edit, delete and checkbox clicks, each with the
 * clicked row's position.
 */
package com.renraro.version.adapter;

public interface MyOnClickListener {
    void setEditItemOnClickListener(int pos);

    void setDeleteItemOnClickListener(int pos);

    void setCheckBoxOnClickListener(int pos);

}
