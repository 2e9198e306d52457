/*
 * Builds the text shown in each row of an error-question list. convert prefixes each item's
 * question type name to the question text, strips markup chosen by type, and puts the result in
 * the question view. getlatex separately gathers the first capture group of every regex match in a
 * string.
 */
package com.ixneren.dxkt.modules.discovery.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.modules.discovery.domain.ErrorQuestionListBean;
import com.example.doxue.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ErrorQuestionListAdapter extends BaseQuickAdapter<ErrorQuestionListBean.DataBean, BaseViewHolder> {

    private Context context;

    public ErrorQuestionListAdapter(int layoutResId, @Nullable List<ErrorQuestionListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionListBean.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvQuestion = helper.getView(R.id.tv_question);

        // The item's question and its question type must be non-null, or this throws; the type
        // name is printed after one leading space and before three spaces.
        String result = " " + item.getQuestion().getQuestion_type().getQuestion_type() + "   " + item.getQuestion().getQuestion();
        String typeName = item.getQuestion().getQuestion_type().getQuestion_type();
        // For the two listed type names, tags like "<p>ab</p>" become "ab" via non-greedy
        // matching, then Math.min keeps substring in range when text is under 150 characters.
        if ("完形填空".equals(typeName) || "阅读理解".equals(typeName)) {
            result = result.replaceAll("<(.*?)>", "");
            result = result.substring(0, Math.min(150, result.length()));
            //替换所有< >里面的字
        } else {
            //去除\\phantom{}标签
            result = result.replaceAll("!\\[\\]\\((.*?)\\)", "");
            // After the empty-alt image links above are removed, this drops \phantom{...} only
            // when its braces hold at least one character.
            result = result.replaceAll("\\\\phantom\\{(.+?)\\}", "");
        }
        tvQuestion.setText(result);


    }

    public List<String> getlatex(String sbject, String patternString) {
        List<String> list = new ArrayList<>();
        //生成一个pattern，并且让这个pattern去匹配一个字符串
        Pattern pattern = Pattern.compile(patternString);
        //开始拿正则表达式和sbject进行匹配
        Matcher matcher = pattern.matcher(sbject);
        //循环遍历整个Sbject字符串对象，
        //找出所有符合patternString正则表达式规则的字符串片段
        while (matcher.find()) {
            // The pattern needs at least one capturing group; no matches return an empty list.
            list.add(matcher.group(1));
        }
        return list;
    }
}
