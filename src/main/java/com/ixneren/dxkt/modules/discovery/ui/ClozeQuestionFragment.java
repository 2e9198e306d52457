/*
 * Shows one cloze passage inside the exam screen hosted by DoProblemsActivity, turning each blank
 * into a clickable span through SpanController and keeping the answers in the activity's shared
 * recordList. In answering mode, tapping a blank opens PopupWindowCloze with that blank's options.
 * The choice comes back as a ClozeOptionsUserBean on RxBus; it is recorded, saved and written into
 * the blank. In analysis mode (DoProblemsActivity.isShowAnalysis), a ViewPager of
 * ClozeOptiosFragment pages, one per blank, is shown instead, and taps, jumps and pager drags keep
 * the page and the scrolled passage in step. Arguments must be read before initView, and the RxBus
 * subscription lives from onActivityCreated to onDestroyView.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.component.RxBus;
import com.ixneren.dxkt.modules.discovery.adapter.QuestionFragmentAdapter;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsBean;
import com.ixneren.dxkt.modules.discovery.domain.ClozeOptionsUserBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean.DataBean.LastSubmitBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean.DataBean.PaperBean.QuestionsBean;
import com.ixneren.dxkt.modules.discovery.domain.ExamPaperBean.DataBean.PaperBean.QuestionsBeanX;
import com.ixneren.dxkt.modules.discovery.view.ReplaceSpan;
import com.ixneren.dxkt.modules.discovery.view.SpanController;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

public class ClozeQuestionFragment extends BaseFragment implements ReplaceSpan.OnClick  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_subject_info)
    LinearLayout llSubjectInfo;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rl_show_popup)
    RelativeLayout rlShowPopup;
    @BindView(R.id.rl_popup_bg)
    RelativeLayout rlPopupBg;
    @BindView(R.id.rl_drag)
    RelativeLayout rlDrag;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scroll_analysis)
    NestedScrollView scrollAnalysis;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;

    private PopupWindowCloze popupWindowCloze;
    private QuestionsBean questionsBean;
    private String title;
    private String description;
    private String type;
    /**
     * Outer and inner indexes of this cloze in recordList (arguments "big" and "small"); RxBus
     * events and answer lookups use them as recordList.get(clozeIndex).get(optionIndex).
     */
    private int clozeIndex;
    private int optionIndex;
    private Disposable subscribe;
    private View rootView;
    private QuestionFragmentAdapter examPaperFragmentAdapter;
    private ArrayList<Fragment> mListfrsgment;
    /**
     * True only between the pager's SCROLL_STATE_DRAGGING (1) and SCROLL_STATE_IDLE (0), so
     * programmatic page changes do not scroll the passage.
     */
    private boolean isDrag=false;
    /**
     * Holds the blank spans of tvSubject; span index k matches index k of
     * questionsBean.getQuestions() and of the record list.
     */
    private SpanController mSpc;
    private ArrayList<LastSubmitBean.RecordBean> singlelist;
    private String option;
    private String rightAnswer;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cloze_question, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    /**
     * The order matters: initView needs questionsBean and both indexes and creates mSpc,
     * initData's pager listener relies on mSpc, and initRxbus comes last because its handler
     * writes into spans that must already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        questionsBean = (QuestionsBean) arguments.getSerializable("question");
        clozeIndex = arguments.getInt("big");
        optionIndex = arguments.getInt("small");
        title = arguments.getString("title");
        type = arguments.getString("type");
        description = arguments.getString("description");
        initView();
        initData();
        initRxbus();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Events are observed on the main thread because the handler updates spans in tvSubject; every
     * fragment subscribes, so only the event whose i and j match this fragment's indexes is
     * handled.
     */
    private void initRxbus() {
        subscribe = RxBus.getDefault().toObservable(ClozeOptionsUserBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ClozeOptionsUserBean>() {
                    @Override
                    public void accept(ClozeOptionsUserBean clozeOptionBean) throws Exception {
                        if (clozeIndex==clozeOptionBean.getI()&&optionIndex==clozeOptionBean.getJ()){
                            nextPager();
                            ((LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity)getActivity()).recordList.get(clozeOptionBean.getI()).get(clozeOptionBean.getJ())).get(clozeOptionBean.getK())).setAnswer(clozeOptionBean.getPosition()+"");
                            ((LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity)getActivity()).recordList.get(clozeOptionBean.getI()).get(clozeOptionBean.getJ())).get(clozeOptionBean.getK())).setTime(System.currentTimeMillis()/1000+"");
                            ((DoProblemsActivity)getActivity()).saveUserRecord();

                            // The blank is shown as its 1-based number plus option text, e.g. k=2
                            // with option "went" fills blank 2 with "3.went".
                            String s = questionsBean.getQuestions().get(clozeOptionBean.getK()).getOptions().get(clozeOptionBean.getPosition());
                            FillText((clozeOptionBean.getK()+1)+"."+s, clozeOptionBean.getK());
                        }


                    }
                });
    }

    private void initData() {



        // One placeholder record per blank, with answer "-1" for unanswered and time "0".
        singlelist = new ArrayList<>();
        for (int i = 0; i < questionsBean.getQuestions().size(); i++) {
            LastSubmitBean.RecordBean recordBean = new LastSubmitBean.RecordBean();
            recordBean.setTime("0");
            recordBean.setAnswer("-1");
            singlelist.add(recordBean);
        }
        // Outside analysis mode the drag bar, analysis panel and pager are left as the layout
        // declares them.
        if (!DoProblemsActivity.isShowAnalysis){
            return;
        }
        rlDrag.setVisibility(View.VISIBLE);
        scrollAnalysis.setVisibility(View.VISIBLE);

        mListfrsgment = new ArrayList<>();
        // Each page receives the same i and j plus its own blank index k, the paper statistics and
        // the question type string.
        for (int i = 0; i <questionsBean.getQuestions().size() ; i++) {
            QuestionsBeanX questionsBeanX = questionsBean.getQuestions().get(i);
            Bundle bundle = new Bundle();
            ClozeOptiosFragment clozeOptiosFragment=new ClozeOptiosFragment();
            bundle.putSerializable("options",(Serializable) questionsBeanX);
            bundle.putInt("i",clozeIndex);
            bundle.putInt("j",optionIndex);
            bundle.putInt("k",i);
            bundle.putSerializable("statistics",questionsBean.getStatistics());
            bundle.putString("type",questionsBean.getQuestion_type().getQuestion_type());
            clozeOptiosFragment.setArguments(bundle);
            mListfrsgment.add(clozeOptiosFragment);
        }

        examPaperFragmentAdapter = new QuestionFragmentAdapter(getChildFragmentManager(), mListfrsgment);
        viewpager.setAdapter(examPaperFragmentAdapter);
        examPaperFragmentAdapter.notifyDataSetChanged();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page 0 of 5 reads "1/5".
                tvQuestionCount.setText(position+1+"/"+examPaperFragmentAdapter.getCount());

                // follow the selected blank in the text only while the user drags the pager
                if (isDrag){
                    RectF rectF = mSpc.drawSpanRect(tvSubject, mSpc.getSpan(position));
                    // Puts the blank's bottom edge 100px below the top of the visible area; e.g.
                    // rect bottom 400 and tvSubject top 60 scroll to y=360.
                    scrollView.scrollTo(0, ((int) rectF.bottom)+tvSubject.getTop() - 100);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A settling state (2) leaves the flag unchanged, so the page selected while a
                // drag settles still scrolls the passage.
                if (state==1){
                    isDrag=true;
                }else if (state==0){
                    isDrag=false;
                }
            }
        });
        // onPageSelected is not called for the first page, so the counter is set here.
        tvQuestionCount.setText(1+"/"+examPaperFragmentAdapter.getCount());

    }

    private void initView() {

        // The header block is shown only when title, type and description are all non-empty.
        if (TextUtils.isEmpty(title)||TextUtils.isEmpty(type)||TextUtils.isEmpty(description)){
            llSubjectInfo.setVisibility(View.GONE);
        }else {
            tvTitle.setText(title);
            tvType.setText(type);
            tvDescription.setText(description);
        }



        mSpc = new SpanController();


        // Ends as the longest option text over all blanks (on equal length the later one wins) and
        // is assigned to mSpc.mWidthStr before the spans are built.
        String textLong = "";
        for (int i = 0; i < questionsBean.getQuestions().size(); i++) {
            for (int j = 0; j < questionsBean.getQuestions().get(i).getOptions().size(); j++) {

                // A stored answer other than "-1" is parsed as an index into that blank's options.
                String answer = ((LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity)getActivity()).recordList.get(clozeIndex).get(optionIndex)).get(i)).getAnswer();
                if (!answer.equals("-1")){
                    mSpc.setData((i+1)+"."+questionsBean.getQuestions().get(i).getOptions().get(Integer.parseInt(answer)), null, j);
                }
                if (questionsBean.getQuestions().get(i).getOptions().get(j).length()>=textLong.length()){
                    textLong=questionsBean.getQuestions().get(i).getOptions().get(j);
                }
            }
        }
        mSpc.mWidthStr=textLong;
        // Rewrites the <mark> tags as square brackets and removes CRLF pairs and &nbsp; entities,
        // then builds the spans with this fragment as their click listener.
        mSpc.makeData(this, tvSubject, questionsBean.getQuestion().replaceAll("<mark>","[").replaceAll("</mark>","]").replaceAll("\r\n","").replaceAll("&nbsp;",""));

        popupWindowCloze = new PopupWindowCloze(getActivity(),
                clozeIndex,
                optionIndex);
        // rlPopupBg is made visible in OnClick when the popup opens and hidden here when it
        // closes.
        popupWindowCloze.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlPopupBg.setVisibility(View.GONE);
            }
        });
        // Once the spans exist, each answered blank i gets "i+1." plus the text of its saved
        // option.
        for (int i = 0; i < questionsBean.getQuestions().size(); i++) {

            String answer = ((LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity)getActivity()).recordList.get(clozeIndex).get(optionIndex)).get(i)).getAnswer();
            if (!answer.equals("-1")){
                mSpc.setData((i+1)+"."+questionsBean.getQuestions().get(i).getOptions().get(Integer.parseInt(answer)), null, i);

            }
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus events from reaching this fragment after its views are gone; subscribe is
        // set in onActivityCreated, so that call must have run first.
        subscribe.dispose();
    }

    public void nextPager() {

    }

    /**
     * In analysis mode a tap only selects that blank's page; otherwise it builds one
     * ClozeOptionsBean per option, carrying the blank's correct answer, the saved user answer and
     * the points, and opens the popup next to the blank.
     */
    @Override
    public void OnClick(TextView v, int what, ReplaceSpan span, int position) {
        if (DoProblemsActivity.isShowAnalysis){
            viewpager.setCurrentItem(position);
            return;
        }
        ArrayList<ClozeOptionsBean> clozeOptionsBeen = new ArrayList<>();
        for (int i = 0; i < questionsBean.getQuestions().get(position).getOptions().size(); i++) {
            String s = questionsBean.getQuestions().get(position).getOptions().get(i);

            String answer = questionsBean.getQuestions().get(position).getAnswer();
            String useranswer = ((LastSubmitBean.RecordBean) ((ArrayList) ((DoProblemsActivity)getActivity()).recordList.get(clozeIndex).get(optionIndex)).get(position)).getAnswer();
            clozeOptionsBeen.add(new ClozeOptionsBean(s,false,useranswer,answer,questionsBean.getPoints()));
        }
        popupWindowCloze.setData(clozeOptionsBeen,position);




        RectF rectF = mSpc.drawSpanRect(v, span);
        int xoff = 0;
        int off = 0;
        //0:left 1:right

        int deirect = 0;
        // 1: popup shown above the blank, 0: below
        int vertical = 0;
        // A blank that starts right of the text view's middle gets the popup's right edge aligned
        // with the blank's right edge, or with the view's right edge when the rect's right is 0,
        // and deirect 1.
        if (rectF.left > v.getRight() / 2) {
            xoff =(rectF.right==0? v.getRight():(int) rectF.right)-popupWindowCloze.getWidth() + v.getLeft();
            deirect = 1;
        } else {
            xoff = (int) rectF.left + v.getLeft();
        }
        // Compares the blank's bottom on screen with half the screen height plus 100px; on a
        // 1920px screen a bottom at 1200 exceeds 1060, so the popup opens above the blank and
        // vertical becomes 1.
        if ((int)rectF.bottom+v.getTop()-scrollView.getScrollY()>DensityUtil.getScreenHeight(getActivity())/2+100){
            off=(int) rectF.top + v.getTop() - scrollView.getScrollY()-popupWindowCloze.getHeight();
            vertical=1;
        }else {
            off=(int) rectF.bottom + v.getTop() - scrollView.getScrollY();
        }
        popupWindowCloze.setbg(deirect,vertical);
        // The offsets computed above are applied relative to rlShowPopup, and setbg receives both
        // directions so the popup background can match the side it opens on.
        popupWindowCloze.showAsDropDown(rlShowPopup, xoff, off);
        rlPopupBg.setVisibility(View.VISIBLE);
    }


    private Bitmap getscrollviewBitmap() {
        // The drawing cache is copied by createBitmap, so the returned bitmap stays valid after
        // the cache is disabled again.
        scrollView.setDrawingCacheEnabled(true);
        //创建
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getDrawingCache());
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Empty text is ignored; otherwise the text replaces the content of blank i.
     */
    public void FillText(String s, int i) {
        if (TextUtils.isEmpty(s)){
            return;
        }
        mSpc.setData(s, null, i);

    }
    /**
     * Shared with the global layout listener registered in fragmentJump, which runs after this
     * method returns.
     */
    private int jumpPosition;
    boolean isjump = false;

    /**
     * In analysis mode the page is selected 100ms later, after the pager can take the change. In
     * both modes the passage scrolls to the blank on the next layout pass, when span geometry can
     * be measured. isjump limits that scroll to the first layout callback after each jump, and a
     * position with no span is caught as IndexOutOfBoundsException.
     */
    public void fragmentJump(int position) {
        if (DoProblemsActivity.isShowAnalysis){
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewpager.setCurrentItem(position);
                }
            },100);
        }



        jumpPosition=position;
        isjump = true;
        tvSubject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (isjump) {
                        RectF rectF = mSpc.drawSpanRect(tvSubject, mSpc.getSpan(jumpPosition));
                        scrollView.scrollTo(0, ((int) rectF.bottom)+tvSubject.getTop()-100);
                        isjump = false;
                    }
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }

            }
        });
    }






    /**
     * Heights of the scroll view's children are summed so the bitmap covers the whole content, not
     * just the visible part. Children are painted white first because RGB_565 has no alpha, and
     * they keep that background afterwards.
     */
    public Bitmap getShareBitmap() {
        int h = 0;

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);

        final Canvas canvas = new Canvas(bitmap);

        scrollView.draw(canvas);



        return bitmap;
    }

}
