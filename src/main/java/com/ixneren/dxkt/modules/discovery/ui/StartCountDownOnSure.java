/*
 * Starts the activity's downTimer when StartAnswerDialog calls sure, so the answering countdown
 * begins only after that confirmation.
 */
package com.ixneren.dxkt.modules.discovery.ui;

class StartCountDownOnSure implements StartAnswerDialog.OnSureListener {
    final DoProblemsActivity activity;

    StartCountDownOnSure(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    @Override
    public void sure() {
        this.activity.downTimer.start();
    }
}
