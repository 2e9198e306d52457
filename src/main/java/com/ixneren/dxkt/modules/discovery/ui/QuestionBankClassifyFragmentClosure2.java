package com.ixneren.dxkt.modules.discovery.ui;

class QuestionBankClassifyFragmentClosure2 implements Runnable {
    final QuestionBankClassifyFragment fragment;

    QuestionBankClassifyFragmentClosure2(QuestionBankClassifyFragment questionBankClassifyFragment) {
        this.fragment = questionBankClassifyFragment;
    }

    @Override
    public void run() {
        if (this.fragment.swipeRefreshLayout.isRefreshing()) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
