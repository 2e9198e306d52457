// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry here):
// names the page layout and makes the Holder of an inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
