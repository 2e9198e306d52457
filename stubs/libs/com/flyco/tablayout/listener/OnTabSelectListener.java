// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry here):
// told when a tab is clicked: a new tab (onTabSelect) or the current one again (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
