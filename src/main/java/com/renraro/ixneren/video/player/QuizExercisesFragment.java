/*
 * Shows the exercise questions for one section id (jie_id) in a list and submits the user's
 * answers. onActivityCreated reads the id, uid and token, then calls initView before initData,
 * because the load callback in initData uses the adapter and commit views that initView sets up.
 * initData fetches the questions, turns them into QuizExerciseBean items and appends them to
 * quizExerciseBeanArray, the list handed to the adapter. The submit button checks every question
 * has an answer in the adapter's answerSelectors, writes those answers back onto the beans and
 * posts them. Both requests run on an IO thread and deliver results on the main thread, so their
 * callbacks may touch views.
 */
package com.renraro.ixneren.video.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.renraro.version.adapter.QuizExerciseAdapter;
import com.renraro.version.bean.QuizExerciseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizExercisesFragment extends Fragment {
    private RelativeLayout commit_answer_layout;
    private ImageView exercise_no;
    ImageView commit_answer;
    private ListView listview;
    String jie_id = "0";
    String uid;
    String token;
    private SharedPreferences preferences;
    /**
     * Holds one bean per question, in server order; the adapter is given this list, and index i
     * here matches answer key i+1 in the adapter.
     */
    ArrayList<QuizExerciseBean> quizExerciseBeanArray = new ArrayList<>();
    private ArrayList<QuizExerciseBean> quizExerciseBeanArray_name = new ArrayList<>();
    QuizExerciseAdapter adapter = null;
    private String question_id;
    private String answer_content;
    private String answer_data;
    private String user_answer;
    private String title;
    private String select_a;
    private String select_b;
    private String select_c;
    private String select_d;
    private String select_e;
    private String type;


    public QuizExercisesFragment() {
    }

    /**
     * Puts the id into the arguments bundle as well as the field, because onActivityCreated
     * reloads jie_id from the arguments.
     */
    public QuizExercisesFragment(String jie_id) {
        this.jie_id = jie_id;
        Bundle bundle = new Bundle();
        bundle.putString("jie_id", jie_id);
        setArguments(bundle);
    }

    public static QuizExercisesFragment newInstance(String jie_id) {
        QuizExercisesFragment fragment = new QuizExercisesFragment(jie_id);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.version_quiz_profile, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Overwrites any field value with the one saved under "jie_id" by the one-argument
        // constructor.
        jie_id = getArguments().getString("jie_id");
        preferences = getActivity().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        // The token falls back to an empty string when none is stored in the "DOUXUE" preferences.
        token = preferences.getString("token", "");
        View view = getView();
        initView(view);
        initData();
    }


    private void initView(View view) {
        commit_answer_layout = (RelativeLayout) view.findViewById(R.id.commit_answer_layout);
        exercise_no = (ImageView) view.findViewById(R.id.exercise_no);
        commit_answer = (ImageView) view.findViewById(R.id.commit_answer);
        listview = (ListView) view.findViewById(R.id.activity_list);
        adapter = new QuizExerciseAdapter(getActivity(), quizExerciseBeanArray);
        listview.setAdapter(adapter);
        commit_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object_data = new JSONObject();
                // Submitting needs one answer per question: with 5 questions and 4 answers, 4 !=
                // 5, so a toast is shown and nothing is sent; zero answers is also refused.
                if (adapter.answerSelectors.size() <= 0 || adapter.answerSelectors.size() != quizExerciseBeanArray.size()) {
                    Toast.makeText(getActivity(), "请答完题再提交", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < adapter.answerSelectors.size(); i++) {
                        // Answers are looked up by one-based position as a string, so the first
                        // question (i = 0) uses key "1".
                        String answer_daan = adapter.answerSelectors.get(((i + 1) + ""));
                        quizExerciseBeanArray.get(i).setUser_answer(answer_daan);
                        try {
                            // Builds a JSON object that maps each question id to the chosen
                            // answer; its string form is what gets sent.
                            object_data.put(quizExerciseBeanArray.get(i).getQuestion_id(), answer_daan);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Redraws the list after each bean has been given the user's answer.
                    adapter.notifyDataSetChanged();
                    RetrofitSingleton.getInstance().getsApiService().
                            addCourseExerciseData(jie_id, object_data + "", token, uid, Constants.timeStamp()).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(object -> {
                                String data_up = new Gson().toJson(object);
                                try {
                                    JSONObject object_return = new JSONObject(data_up);
                                    // All three getString calls run before the flag check, so a
                                    // reply missing "msg" or "exerciseid" throws into the catch
                                    // and the button stays visible even when flag is "1".
                                    String flag = object_return.getString("flag");
                                    object_return.getString("msg");
                                    String exerciseid = object_return.getString("exerciseid");
                                    // Only a flag of "1" hides the submit button; any other value
                                    // leaves it visible so the user can submit again.
                                    if (flag.equals("1")) {
                                        commit_answer.setVisibility(View.GONE);
                                    }

                                    Log.d("exerciseid", exerciseid);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }, throwable -> Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show());

                }
            }
        });


    }

    private void initData() {
        RetrofitSingleton.getInstance().getsApiService().
                getCourseExerciseData(jie_id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(object -> {
                    // Gson turns the parsed reply back into JSON text so org.json can read it as
                    // an array of question objects.
                    String quizzes = new Gson().toJson(object);
                    try {
                        JSONArray array = new JSONArray(quizzes);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            question_id = jsonObject.getString("id");
                            answer_content = jsonObject.getString("jieda");
                            answer_data = jsonObject.getString("daan");
                            title = jsonObject.getString("title");
                            type = jsonObject.getString("type");
                            // The options arrive as a string that holds a JSON object, so it is
                            // parsed a second time.
                            String xuanxiang = jsonObject.getString("xuanxiang");
                            JSONObject jsonObject2 = new JSONObject(xuanxiang);
                            // Options are keyed "1" to "5"; a missing key becomes an empty string,
                            // so a question with three options has empty select_d and select_e.
                            select_a = jsonObject2.has("1") ? jsonObject2.getString("1") : "";
                            select_b = jsonObject2.has("2") ? jsonObject2.getString("2") : "";
                            select_c = jsonObject2.has("3") ? jsonObject2.getString("3") : "";
                            select_d = jsonObject2.has("4") ? jsonObject2.getString("4") : "";
                            select_e = jsonObject2.has("5") ? jsonObject2.getString("5") : "";
                            // The last argument is an empty user answer, later set when the user
                            // submits.
                            QuizExerciseBean quizExerciseBean = new QuizExerciseBean(question_id, answer_content,
                                    answer_data, title, select_a,
                                    select_b, select_c, select_d, select_e, type, "");
                            quizExerciseBeanArray.add(quizExerciseBean);
                        }
                        // With no questions, the whole submit area is hidden.
                        if (quizExerciseBeanArray.size() == 0) {
                            commit_answer_layout.setVisibility(View.GONE);
                            commit_answer.setVisibility(View.GONE);
                        }


                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        // A malformed item stops the loop here, but items already added stay in
                        // the list without a redraw from this callback.
                        e.printStackTrace();
                    }

                }, throwable -> Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show());
    }


}
