/*
 * Shows one subjective exam question and takes a text answer or uploaded pictures; in analysis
 * mode it shows the question's analysis instead of taking input. onActivityCreated reads the
 * question and its big and small indexes from the arguments. initView then restores the answer and
 * pictures kept in DoProblemsActivity's static recordList and imgList, and renders the question
 * HTML in a WebView. Every edit, picture removal or successful upload goes through saveAnswer,
 * which updates the record, stores the picture list under the "big_small" key and calls the host's
 * saveUserRecord. saveAnswer casts its activity to DoProblemsActivity, so that class must host the
 * fragment.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.StringUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.discovery.adapter.ShowUpImageAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * 主观题: 文字作答或拍照上传图片作答, 交卷后看解析
 */
public class SubjectiveQuestionFragment extends BaseFragment {
    /**
     * Request code for the gallery pick; onActivityResult ignores any other code.
     */
    private static final int PICK_IMAGE = 101;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.analysis_webview)
    WebView analysisWebview;
    @BindView(R.id.scroll_analysis)
    NestedScrollView scrollAnalysis;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_subject_info)
    LinearLayout llSubjectInfo;
    @BindView(R.id.tv_text_input)
    TextView tvTextInput;
    @BindView(R.id.tv_image_input)
    TextView tvImageInput;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private View rootView;
    private ExamPaperBean.DataBean.PaperBean.QuestionsBean questionsBean;
    private ExamPaperBean.DataBean.LastSubmitBean.RecordBean record;
    /**
     * Picture URLs shown in the grid. Outside analysis mode the last entry is the "default_image"
     * placeholder, which opens the picker.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ShowUpImageAdapter imageAdapter;
    /**
     * Outer index into recordList; smallIndex is the inner index.
     */
    private int bigIndex;
    private int smallIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subjective_question, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        questionsBean = (ExamPaperBean.DataBean.PaperBean.QuestionsBean) bundle.getSerializable("question");
        bigIndex = bundle.getInt("big");
        smallIndex = bundle.getInt("small");
        String title = bundle.getString("title");
        String type = bundle.getString("type");
        String description = bundle.getString("description");
        // The subject header shows only when title, type and description are all present; if any
        // one is empty, it is hidden.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(type) || TextUtils.isEmpty(description)) {
            llSubjectInfo.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvType.setText(type);
            tvDescription.setText(description);
        }
        initView();
    }

    private void initView() {
        // The record is the same object the static list holds, so the setters in saveAnswer change
        // what DoProblemsActivity sees.
        record = (ExamPaperBean.DataBean.LastSubmitBean.RecordBean) DoProblemsActivity.recordList.get(bigIndex).get(smallIndex);
        String answer = record.getAnswer();
        // Under saveAnswer's encoding, "-1" and "-2" carry no text, so the box stays empty for
        // them.
        if (!"-1".equals(answer) && !"-2".equals(answer)) {
            etQuestion.setText(answer);
        }
        // Pictures saved earlier for this question, under imageKey; for big 2 and small 0 the key
        // is "2_0".
        ArrayList<String> saved = DoProblemsActivity.imgList.get(imageKey());
        if (saved != null) {
            images.addAll(saved);
        }
        boolean analysis = DoProblemsActivity.isShowAnalysis;
        if (!analysis) {
            // Added after the saved pictures so the pick slot comes last and new uploads can be
            // inserted just before it.
            images.add("default_image");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imageAdapter = new ShowUpImageAdapter(R.layout.item_show_up_image, images, getActivity(), analysis);
        imageAdapter.setOnOpenCameraListener(new ShowUpImageAdapter.OpenCameraListener() {
            @Override
            public void open() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }

            @Override
            public void remove(int pos) {
                // Removes by position, then saves, so the record and imgList drop the picture too.
                images.remove(pos);
                imageAdapter.notifyDataSetChanged();
                saveAnswer();
            }
        });
        recyclerView.setAdapter(imageAdapter);
        // The grid shows only when there is a real picture. In analysis mode any entry counts;
        // otherwise the placeholder alone (size 1) keeps the grid hidden until the image button is
        // tapped.
        recyclerView.setVisibility(images.size() > (analysis ? 0 : 1) ? View.VISIBLE : View.GONE);
        etQuestion.setEnabled(!analysis);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change saves, so the record is current without a separate save step.
                saveAnswer();
            }
        });
        // Builds the question page with the question text in a hidden textarea, passed through
        // HandleLatex first; a null or empty question becomes an empty string. JavaScript is
        // enabled below for the scripts that getJSQuote appends.
        String html = StringUtils.getCSSQuote() + "</head><body><div class=\"container clear\" id=\"editormd-view\"><span class=\"question_type\">"
                + questionsBean.getQuestion_type().getQuestion_type() + "</span><textarea id=\"append-test\" style=\"display:none;\">"
                + StringUtils.HandleLatex(TextUtils.isEmpty(questionsBean.getQuestion()) ? "" : questionsBean.getQuestion()) + "</textarea></div>" + StringUtils.getJSQuote();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadDataWithBaseURL("file://bar/;", html, "text/html", "utf-8", null);
        if (analysis) {
            scrollAnalysis.setVisibility(View.VISIBLE);
            analysisWebview.getSettings().setJavaScriptEnabled(true);
            analysisWebview.loadDataWithBaseURL("file://bar/;", StringUtils.getCSSQuote() + "</head><body><div class=\"section\"><h3 class=\"sec_tit\">解析</h3><div id=\"append-test5\" class=\"analysis_padding\"><textarea style=\"display:none;\">"
                    + StringUtils.HandleLatex(TextUtils.isEmpty(questionsBean.getAnalyze()) ? "" : questionsBean.getAnalyze()) + "</textarea></div></div>" + StringUtils.getJSQuote(), "text/html", "utf-8", null);
        } else {
            scrollAnalysis.setVisibility(View.GONE);
        }
    }

    private String imageKey() {
        return bigIndex + "_" + smallIndex;
    }

    /** 作答: 文字为答案, 只有图片时为 -2, 都没有时为 -1 */
    private void saveAnswer() {
        // Works on a copy, so removing the placeholder does not touch the grid's list.
        ArrayList<String> pics = new ArrayList<>(images);
        pics.remove("default_image");
        String text = etQuestion.getText().toString().trim();
        // Text wins over pictures: text with two pictures saves the text, pictures alone save
        // "-2", nothing saves "-1". The text is trimmed, so blank input counts as none.
        record.setAnswer(!TextUtils.isEmpty(text) ? text : pics.isEmpty() ? "-1" : "-2");
        // Time is stored as whole seconds since the epoch, as a string.
        record.setTime(System.currentTimeMillis() / 1000 + "");
        record.setPic(pics);
        // Kept in imgList as well, so initView restores the pictures when the question is built
        // again.
        DoProblemsActivity.imgList.put(imageKey(), pics);
        ((DoProblemsActivity) getActivity()).saveUserRecord();
    }

    @OnClick({R.id.tv_text_input, R.id.tv_image_input})
    public void onclick(View v) {
        switch (v.getId()) {
            // Text input only reveals and focuses the box; image input only reveals the grid,
            // whose placeholder starts the pick.
            case R.id.tv_text_input:
                etQuestion.setVisibility(View.VISIBLE);
                etQuestion.requestFocus();
                break;
            case R.id.tv_image_input:
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or a result without a URI does nothing.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] bytes;
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
            // Reads the stream to its end, so content that arrives in several chunks is sent in
            // full.
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (Exception e) {
            ToastUtil.showShort("图片读取失败");
            return;
        }
        LinkedHashMap<String, RequestBody> map = new LinkedHashMap<>();
        // The map key carries a filename after the part name, so the part goes out as a file with
        // a timestamped .jpg name; the bytes are labelled image/jpeg whatever the picked format
        // was.
        map.put("file\";filename=\"" + System.currentTimeMillis() + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        RetrofitSingleton.getInstance().getsApiService().uploadImageRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    // State 1 is taken as success. The returned URL goes just before the
                    // placeholder, so [a, default_image] becomes [a, url, default_image]; any
                    // other state shows the server's msg.
                    if (jsonObject.get("state").getAsInt() == 1) {
                        images.add(images.size() - 1, jsonObject.get("data").getAsJsonObject().get("url").getAsString());
                        imageAdapter.notifyDataSetChanged();
                        saveAnswer();
                    } else {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> ToastUtil.showShort("图片上传失败"));
    }

    public Bitmap getShareBitmap() {
        // Draws the whole root view into a bitmap. Math.max keeps the size at least 1x1, because
        // createBitmap rejects a zero width or height, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, rootView.getWidth()), Math.max(1, rootView.getHeight()), Bitmap.Config.RGB_565);
        rootView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
