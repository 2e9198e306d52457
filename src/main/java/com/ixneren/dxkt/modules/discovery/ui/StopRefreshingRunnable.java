/*
 * Hides the question-bank fragment's swipe-refresh spinner, and calls setRefreshing(false) only
 * when the spinner is still showing.
 */
package com.ixneren.dxkt.modules.discovery.ui;

class StopRefreshingRunnable implements Runnable {
    final QuestionBankClassifyFragment fragment;

    StopRefreshingRunnable(QuestionBankClassifyFragment questionBankClassifyFragment) {
        this.fragment = questionBankClassifyFragment;
    }

    @Override
    public void run() {
        if (this.fragment.swipeRefreshLayout.isRefreshing()) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
