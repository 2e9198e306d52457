// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry here):
// one page of the banner: finds its views once (initView) and shows a data item (updateUI).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
