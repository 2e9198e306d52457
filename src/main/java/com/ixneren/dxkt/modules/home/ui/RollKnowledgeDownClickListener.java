/*
 * Click listener fixed to one position that passes position + 1 to the fragment's
 * setClickRollKnow, ignoring which view was clicked.
 */
package com.ixneren.dxkt.modules.home.ui;

import android.view.View;

class RollKnowledgeDownClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;
    final int position;

    RollKnowledgeDownClickListener(HomeFragment fragment, int position) {
        this.homeFragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.homeFragment.setClickRollKnow(this.position + 1);
    }
}
