/*
 * Binds a list of quiz questions to rows. Each row shows a numbered question with five options, A
 * to E, in a radio group, and once a user answer is present it also shows a result panel. The
 * options the user picks are kept in the public map answerSelectors, so recycled rows take their
 * checked state from the map rather than from the reused view. getView inflates a row or reuses
 * one through a ViewHolder kept as the view tag, fills in the texts, restores the check from the
 * map and then attaches a fresh change listener.
 */
package com.renraro.version.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.doxue.R;
import com.renraro.version.bean.QuizExerciseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizExerciseAdapter extends BaseAdapter {
    private List<QuizExerciseBean> list;
    private Context context;
    /**
     * Shared by every getView call and overwritten on each one, so it refers to the holder of
     * whichever row was bound most recently.
     */
    private ViewHolder viewHolder;
    /**
     * Keys are 1-based row numbers as strings, and values are "1" to "5" for options A to E; for
     * example, picking C on the third row stores "3" -> "3". The radio listener fills it, and
     * getView reads it back.
     */
    public Map<String, String> answerSelectors = new HashMap<>();

    /**
     * Caches the child views of one inflated row so that reused rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        public TextView title;
        public RadioGroup answer_radioGroup;
        public RadioButton answer_radio01;
        public RadioButton answer_radio02;
        public RadioButton answer_radio03;
        public RadioButton answer_radio04;
        public RadioButton answer_radio05;
        public LinearLayout right_answer_layout;
        public ImageView wrong_right_icon;
        public TextView exercise_no;
        public TextView right_info;
        public TextView right_answer;
        public TextView user_answer;
        public TextView right_answer_introduce;

    }

    public QuizExerciseAdapter(Context context, List<QuizExerciseBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position; there is no id taken from the bean.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A null view means nothing can be recycled, so a row is inflated and its children are
        // looked up once; otherwise the holder stored in the tag is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.version_exercise_list, null);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.answer_radioGroup = (RadioGroup) view.findViewById(R.id.answer_radioGroup);
            viewHolder.answer_radio01 = (RadioButton) view.findViewById(R.id.answer_radio01);
            viewHolder.answer_radio02 = (RadioButton) view.findViewById(R.id.answer_radio02);
            viewHolder.answer_radio03 = (RadioButton) view.findViewById(R.id.answer_radio03);
            viewHolder.answer_radio04 = (RadioButton) view.findViewById(R.id.answer_radio04);
            viewHolder.answer_radio05 = (RadioButton) view.findViewById(R.id.answer_radio05);
            viewHolder.right_answer_layout = (LinearLayout) view.findViewById(R.id.right_answer_layout);
            viewHolder.wrong_right_icon = (ImageView) view.findViewById(R.id.wrong_right_icon);
            viewHolder.exercise_no = (TextView) view.findViewById(R.id.exercise_no);
            viewHolder.right_info = (TextView) view.findViewById(R.id.right_info);
            viewHolder.right_answer = (TextView) view.findViewById(R.id.right_answer);
            viewHolder.user_answer = (TextView) view.findViewById(R.id.user_answer);
            viewHolder.right_answer_introduce = (TextView) view.findViewById(R.id.right_answer_introduce);
            // Stores the holder on the view so the else branch can recover it when this view is
            // recycled.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Any exception thrown in this block is printed and the rest of the block is skipped, so
        // the row can be left with only some of its texts set.
        try {
            // A non-empty user answer is taken to mean the paper has been handed in, and switches
            // on the answer panel and its explanation.
            if (!TextUtils.isEmpty(list.get(position).getUser_answer())) { //交卷后要显示答案
                viewHolder.right_answer_layout.setVisibility(View.VISIBLE);
                viewHolder.right_answer_introduce.setVisibility(View.VISIBLE);
                viewHolder.right_answer_introduce.setText(Html.fromHtml(list.get(position).getAnswer_content()));

                // Turns the stored correct answer digit into a letter, so "1" becomes "A" and "3"
                // becomes "C"; any other value leaves the letter empty.
                String rightStr = "";
                if (list.get(position).getAnswer_data().equals("1")) {
                    rightStr = "A";
                } else if (list.get(position).getAnswer_data().equals("2")) {
                    rightStr = "B";
                } else if (list.get(position).getAnswer_data().equals("3")) {
                    rightStr = "C";
                } else if (list.get(position).getAnswer_data().equals("4")) {
                    rightStr = "D";
                } else if (list.get(position).getAnswer_data().equals("5")) {
                    rightStr = "E";
                }
                // Correctness is judged on the raw digit strings, not on the letters; when they
                // match, both answer fields show the same letter.
                if (list.get(position).getUser_answer().equals(list.get(position).getAnswer_data())) {
                    viewHolder.wrong_right_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.right_icon));
                    viewHolder.exercise_no.setText("答对");
                    viewHolder.right_answer.setText(rightStr);
                    viewHolder.user_answer.setText(rightStr);
                } else {
                    viewHolder.wrong_right_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.wrong_icon));
                    viewHolder.exercise_no.setText("答错");
                    viewHolder.right_answer.setText(rightStr);
                    // Uses the same digit-to-letter mapping for the user's answer, so a user
                    // answer of "4" shows "D".
                    String userStr = "";
                    if (list.get(position).getUser_answer().equals("1")) {
                        userStr = "A";
                    } else if (list.get(position).getUser_answer().equals("2")) {
                        userStr = "B";
                    } else if (list.get(position).getUser_answer().equals("3")) {
                        userStr = "C";
                    } else if (list.get(position).getUser_answer().equals("4")) {
                        userStr = "D";
                    } else if (list.get(position).getUser_answer().equals("5")) {
                        userStr = "E";
                    }
                    viewHolder.user_answer.setText(userStr);
                }
            }
            // position + 1 is added as an int before the strings are joined, so position 0 gives
            // "1 " followed by the title; joining the Spanned from Html.fromHtml to a String keeps
            // only its plain text.
            viewHolder.title.setText(position+1 + " " + Html.fromHtml(list.get(position).getTitle()));
            viewHolder.answer_radio01.setText("A " + Html.fromHtml(list.get(position).getSelect_a()));
            viewHolder.answer_radio02.setText("B " + Html.fromHtml(list.get(position).getSelect_b()));
            viewHolder.answer_radio03.setText("C " + Html.fromHtml(list.get(position).getSelect_c()));
            viewHolder.answer_radio04.setText("D " + Html.fromHtml(list.get(position).getSelect_d()));
            viewHolder.answer_radio05.setText("E " + Html.fromHtml(list.get(position).getSelect_e()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is removed before the check state is restored. A recycled row still carries
        // a listener bound to its old position, and without this step check() would record this
        // row's choice under the old row's key.
        viewHolder.answer_radioGroup.setOnCheckedChangeListener(null);
        // Looks up the choice under the same key format the listener writes, so position 4 reads
        // key "5".
        String selected = answerSelectors.get((position+1) + "");
        if ("1".equals(selected)) {
            viewHolder.answer_radioGroup.check(viewHolder.answer_radio01.getId());
        } else if ("2".equals(selected)) {
            viewHolder.answer_radioGroup.check(viewHolder.answer_radio02.getId());
        } else if ("3".equals(selected)) {
            viewHolder.answer_radioGroup.check(viewHolder.answer_radio03.getId());
        } else if ("4".equals(selected)) {
            viewHolder.answer_radioGroup.check(viewHolder.answer_radio04.getId());
        } else if ("5".equals(selected)) {
            viewHolder.answer_radioGroup.check(viewHolder.answer_radio05.getId());
        } else {
            // With no stored choice, or a value outside "1" to "5", the recycled group is cleared
            // so a previous row's check does not show through.
            viewHolder.answer_radioGroup.clearCheck();
        }
        // The new listener captures this call's position. A checkedId of -1, as sent by
        // clearCheck, matches no button, so it leaves the map unchanged, and entries are never
        // removed here.
        viewHolder.answer_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == viewHolder.answer_radio01.getId()) {
                    answerSelectors.put((position+1) + "", "1");
                } else if (checkedId == viewHolder.answer_radio02.getId()) {
                    answerSelectors.put((position+1) + "", "2");
                } else if (checkedId == viewHolder.answer_radio03.getId()) {
                    answerSelectors.put((position+1) + "", "3");
                } else if (checkedId == viewHolder.answer_radio04.getId()) {
                    answerSelectors.put((position+1) + "", "4");
                } else if (checkedId == viewHolder.answer_radio05.getId()) {
                    answerSelectors.put((position+1) + "", "5");
                }
            }
        });
        return view;
    }
}
