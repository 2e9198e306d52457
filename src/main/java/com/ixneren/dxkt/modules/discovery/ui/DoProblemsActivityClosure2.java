package com.ixneren.dxkt.modules.discovery.ui;

class DoProblemsActivityClosure2 implements StartAnswerDialog.OnSureListener {
    final DoProblemsActivity activity;

    DoProblemsActivityClosure2(DoProblemsActivity doProblemsActivity) {
        this.activity = doProblemsActivity;
    }

    @Override
    public void sure() {
        this.activity.downTimer.start();
    }
}
