/*
 * Loads one subjective question by the question_id argument for the signed-in uid, off the main
 * thread, and shows it on the main thread. On state 1 the question goes into one WebView and, if
 * present, its analysis into a second one, each as an HTML page built from the StringUtils CSS and
 * script parts with LaTeX run through HandleLatex. The request's Disposable is kept so
 * onDestroyView can cancel a reply that would arrive after the views are released.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSubjectiveBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 主观题详情 (错题本、收藏、搜题): 题目和解析
 */
public class QusetionSubjectiveFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.analysis_webview)
    WebView analysisWebview;
    @BindView(R.id.scroll_analysis)
    NestedScrollView scrollAnalysis;
    private View rootView;
    /**
     * Id of the question to load, read in onCreate; getArguments() must be non-null by then.
     */
    private String question_id;
    /**
     * Kept so onDestroyView can cancel the request; it stays null if onCreateView never ran.
     */
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        question_id = getArguments().getString("question_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qusetion_subjective, container, false);
        ButterKnife.bind(this, rootView);
        // Both views get JavaScript before any page loads, because each page ends with the script
        // part from StringUtils.getJSQuote() and keeps its text in a hidden textarea.
        webview.getSettings().setJavaScriptEnabled(true);
        analysisWebview.getSettings().setJavaScriptEnabled(true);
        initData();
        return rootView;
    }

    /**
     * Left empty; loading starts from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    private void initData() {
        // Assumes getUser() returns a user; the uid goes with question_id to the detail request.
        String uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        disposable = RetrofitSingleton.getInstance().getsApiService().getQuestionSubDetails(uid, question_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only state 1 renders. Any other state leaves both pages blank, and errors
                    // are only printed.
                    if (bean.getState() == 1) {
                        showQuestion(bean.getData());
                    }
                }, Throwable::printStackTrace);
    }

    private void showQuestion(QuestionSubjectiveBean.DataBean data) {
        webview.loadDataWithBaseURL("file://bar/;", StringUtils.getCSSQuote() + "</head><body><div class=\"container clear\" id=\"editormd-view\"><span class=\"question_type\">"
                + data.getQuestion_type() + "</span><textarea id=\"append-test\" style=\"display:none;\">"
                + StringUtils.HandleLatex(data.getContent()) + "</textarea></div>" + StringUtils.getJSQuote(), "text/html", "utf-8", null);
        // With a null or empty analysis the scroll view is hidden and the second page is never
        // loaded.
        if (TextUtils.isEmpty(data.getAnalyse())) {
            scrollAnalysis.setVisibility(View.GONE);
            return;
        }
        scrollAnalysis.setVisibility(View.VISIBLE);
        analysisWebview.loadDataWithBaseURL("file://bar/;", StringUtils.getCSSQuote() + "</head><body><div class=\"section\"><h3 class=\"sec_tit\">解析</h3><div id=\"append-test5\" class=\"analysis_padding\"><textarea style=\"display:none;\">"
                + StringUtils.HandleLatex(data.getAnalyse()) + "</textarea></div></div>" + StringUtils.getJSQuote(), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops the callback from touching views that are being released.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
