// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry here):
// told the position of a clicked banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
