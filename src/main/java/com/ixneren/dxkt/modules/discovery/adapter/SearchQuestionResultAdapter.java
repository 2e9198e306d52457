/*
 * Renders each question search result as text in one view, after removing markup from the question
 * content.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.modules.discovery.domain.QuestionSearchResultBean;
import com.example.doxue.R;

import java.util.List;

/**
 * 搜题结果适配
 */
public class SearchQuestionResultAdapter extends BaseQuickAdapter<QuestionSearchResultBean.DataBean, BaseViewHolder> {
    private String keyWord = "";
    private Context context;

    public SearchQuestionResultAdapter(int layoutResId, @Nullable List<QuestionSearchResultBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setkeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionSearchResultBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_result);

        String question = item.getQuestion();
        //处理富文本
        String type = item.getQuestion_type();
        String sq = "";
        // For these two question types, only angle-bracket tags are removed and the text is cut to
        // its first 150 characters; a 90-character stripped text stays whole because of Math.min.
        if ("完形填空".equals(type) || "阅读理解".equals(type)) {
            String stripped = question.replaceAll("<(.*?)>","");
            sq = stripped.substring(0, Math.min(150, stripped.length()));
        } else {
            // Other types lose Markdown-style image links, then angle-bracket tags, then
            // \phantom{...} spacers. Each pattern is lazy, so "<b>a</b>" loses both tags but keeps
            // the "a", and the text is not shortened.
            sq = question.replaceAll("!\\[\\]\\((.*?)\\)", "")
                    .replaceAll("<(.*?)>","")
                    .replaceAll("\\\\phantom\\{(.+?)\\}", "");
        }
        // Passes the cleaned text and a lazy $$...$$ pattern to StringUtils.getlatex; each
        // returned entry is wrapped back in $$ delimiters in the loop below.
        List<String> lstr = StringUtils.getlatex(sq, "\\$\\$(.*?)\\$\\$");
        //截取
        SpannableString sps = new SpannableString(sq);
        for (int i = 0; i < lstr.size(); i++) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            String laTeX = "$$" + lstr.get(i) + "$$";
        }

        textView.setText(sps);


    }
}
