/*
 * Responds to the player's play-next event by showing the new section's numbered title and asking
 * the activity to refresh for that section's id.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.ixneren.dxkt.modules.player.ui.SectionMediaPlayFragment;

class SectionPlayNextListener implements SectionMediaPlayFragment.OnPlayNext {
    final SectionPlayerActivity activity;

    SectionPlayNextListener(SectionPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Indices are zero-based and must fit the static sectionBean directory. Example: chapter 0,
     * section 2 displays "1.3" followed by the video title.
     */
    @Override
    public void onNext(PlayVideoBean bean) {
        this.activity.tvCurrentSectionTitle.setText((bean.getChapterNum() + 1) + "." + (bean.getSectionNum() + 1) + SectionPlayerActivity.sectionBean.getData().getDir().get(bean.getChapterNum()).getJielist().get(bean.getSectionNum()).getVideo_title());
        this.activity.onfresh(SectionPlayerActivity.sectionBean.getData().getDir().get(bean.getChapterNum()).getJielist().get(bean.getSectionNum()).getId());
    }
}
