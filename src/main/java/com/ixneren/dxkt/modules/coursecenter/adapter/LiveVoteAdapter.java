/*
 * Binds a list of live-vote questions, each row titled with a type badge and its number. Each
 * item's view type picks the body: SELECT rows nest a LiveVoteOptionsAdapter list whose taps
 * change the answers' choose flags in place, and QUESTION rows carry an EditText that writes every
 * edit back into the question. Both bodies become read-only once the user has submitted or results
 * are public. Choices and typed text live only in the VotePlayerQuestion objects, so whatever
 * reads those objects later sees the current input.
 */
package com.ixneren.dxkt.modules.coursecenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;
import com.gensee.vote.VotePlayerAnswer;

import java.util.List;

public class LiveVoteAdapter extends BaseMultiItemQuickAdapter<VoteMultipleItem, BaseViewHolder> {
    private Context context;
    /**
     * Each item's getItemType value picks the layout: SELECT rows inflate the option-list layout
     * and QUESTION rows the free-text answer layout.
     */
    public LiveVoteAdapter(Context context, List<VoteMultipleItem> data) {
        super(data);
        this.context = context;
        addItemType(VoteMultipleItem.SELECT, R.layout.item_live_vote_select);
        addItemType(VoteMultipleItem.QUESTION, R.layout.item_live_vote_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VoteMultipleItem item) {
        TextView tvTitle=helper.getView(R.id.tv_title);
        // The badge size comes from dimension resources and is cast to whole pixels, dropping any
        // fraction.
        int width=(int)context.getResources().getDimension(R.dimen.base30dp);
        int height=(int)context.getResources().getDimension(R.dimen.base16dp);
        // The title prefix follows the question's type string, not the row's view type. Each case
        // builds the two-character label, a space, then the adapter position plus one and the
        // text, so the row at position 0 reads as number 1. A type other than single, multi or
        // text leaves the title as it was last bound.
        switch (item.getVotePlayerQuestion().getM_strType()) {
            // single multi text
            case "single":
                SpannableString spannableString=new SpannableString("单选 "+(helper.getAdapterPosition()+1)+"."+item.getVotePlayerQuestion().getM_strText());
                Drawable drawable=context.getResources().getDrawable(R.mipmap.vote_single_type);
                drawable.setBounds(0,0,width,height);
                ImageSpan span=new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
                // The image span covers characters 0 to 2, so the two-character label is drawn as
                // the badge icon rather than as text, while the space and number after it stay
                // visible.
                spannableString.setSpan(span,0,2,spannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spannableString);
                break;
            case "multi":
                SpannableString span1=new SpannableString("多选 "+(helper.getAdapterPosition()+1)+"."+item.getVotePlayerQuestion().getM_strText());
                Drawable drawable1=context.getResources().getDrawable(R.mipmap.vote_multi_type);
                drawable1.setBounds(0,0,width,height);
                ImageSpan span2=new ImageSpan(drawable1,ImageSpan.ALIGN_BASELINE);
                span1.setSpan(span2,0,2,span1.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(span1);
                break;
            case "text":

                SpannableString span_text=new SpannableString("问答 "+(helper.getAdapterPosition()+1)+"."+item.getVotePlayerQuestion().getM_strText());
                Drawable drawable_text=context.getResources().getDrawable(R.mipmap.vote_text_type);
                drawable_text.setBounds(0,0,width,height);
                ImageSpan span_7=new ImageSpan(drawable_text,ImageSpan.ALIGN_BASELINE);
                span_text.setSpan(span_7,0,2,span_text.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(span_text);
                break;
        }
        switch (helper.getItemViewType()) {
            case VoteMultipleItem.SELECT:
                RecyclerView recycleView= helper.getView(R.id.recycleview);
                recycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A new option adapter is built on every bind over the question's own answers
                // list. The flags it draws from are the same objects that the click handler below
                // changes.
                LiveVoteOptionsAdapter liveVoteOptionsAdapter=new LiveVoteOptionsAdapter(R.layout.item_live_vote_options, item.getVotePlayerQuestion().getM_answers(), context, item.isPublicResult(), item.isPublic(),item.getTotal(),item.isUserSubmit());
                recycleView.setAdapter(liveVoteOptionsAdapter);
                // Once the user has submitted or results are public, the options become read-only
                // because the click listener is cleared.
                if(item.isUserSubmit()||item.isPublicResult()){
                    liveVoteOptionsAdapter.setOnItemClickListener(null);
                }else{
                    liveVoteOptionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (item.getVotePlayerQuestion().getM_strType()) {
                                // single multi text
                                case "single":
                                    // For single choice, every answer is cleared and then only the
                                    // tapped one is marked, so at most one stays chosen.
                                    for (int i = 0; i < item.getVotePlayerQuestion().getM_answers().size(); i++) {
                                        item.getVotePlayerQuestion().getM_answers().get(i).setM_bChoose(false);
                                    }
                                    item.getVotePlayerQuestion().getM_answers().get(position).setM_bChoose(true);
                                    break;
                                case "multi":
                                    // For multiple choice, the tapped answer's flag is flipped and
                                    // the others are left alone.
                                    if (item.getVotePlayerQuestion().getM_answers().get(position).isM_bChoose()) {
                                        item.getVotePlayerQuestion().getM_answers().get(position).setM_bChoose(false);
                                    } else {
                                        item.getVotePlayerQuestion().getM_answers().get(position).setM_bChoose(true);
                                    }
                                    break;
                            }

                            // Redraws every option row so its colors follow the new flags. For a
                            // text question nothing above changed, but the redraw still runs.
                            liveVoteOptionsAdapter.notifyDataSetChanged();
                        }
                    });
                }


                break;
            case VoteMultipleItem.QUESTION:
                EditText et_answer=helper.getView(R.id.et_answer);
                // The previous binding's watcher is stored as a tag on the recycled view. It must
                // be removed before setText, or loading this item's text would fire it and
                // overwrite the other question's answer.
                Object oldWatcher = et_answer.getTag(R.id.et_answer);
                if (oldWatcher instanceof TextWatcher) {
                    et_answer.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The stored answer is loaded before the new watcher is attached, so filling the
                // field does not pass back through it.
                et_answer.setText(item.getVotePlayerQuestion().getM_strAnwser());
                if(item.isPublicResult()||item.isUserSubmit()){
                    et_answer.setEnabled(false);
                }else{
                    et_answer.setEnabled(true);
                }
                TextWatcher answerWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every change copies the whole current text into the question, so the
                        // model always holds what is on screen.
                        item.getVotePlayerQuestion().setM_strAnwser(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et_answer.addTextChangedListener(answerWatcher);
                // Remembers this watcher so the next bind of this view can detach it.
                et_answer.setTag(R.id.et_answer, answerWatcher);
                break;

        }

    }
}
