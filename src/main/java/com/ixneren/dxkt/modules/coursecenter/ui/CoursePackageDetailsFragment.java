/*
 * Shows a course package as an expandable list of courses, their chapters and their sections, and
 * opens the player at the right section. The package bean arrives through the fragment arguments
 * and is read when the view is created. Then one course row is added per package video and a
 * chapter and section request is started for each one. Each response fills in the sub-items for
 * its course and updates the shared resume target: the latest-played bought section, or else the
 * index of the first bought video course. The host activity calls toPlayVideo after that to start
 * playback.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.ExpandablePackageAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.CoursePackageDetailsBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageChapterBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageCourseBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PackageSectionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.PlayVideoBean;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class CoursePackageDetailsFragment extends BaseFragment {
    /**
     * Identifies this fragment; it is not read inside this class.
     */
    public static final String TAG = "CoursePackageDetailsFragment";


    private View view;
    private CoursePackageDetailsBean coursePackageDetailsBean;
    private ArrayList<MultiItemEntity> courselist;
    private String aid;
    /**
     * The bought section with the greatest study end time seen across all responses so far;
     * toPlayVideo prefers it.
     */
    private PackageSectionBean lastPackageSectionBean;
    /**
     * Holds, as a string, the courselist index of the first bought course whose kctype is 1 or 2;
     * empty means none was found.
     */
    private String firstVideo = "";
    /**
     * The largest end time accepted so far. Responses are observed on the main thread, so updates
     * from different courses never interleave.
     */
    private long lastPlayTime = 0;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private ExpandablePackageAdapter expandablePackageAdapter;

    public CoursePackageDetailsFragment() {
    }


    /**
     * Places the bean in the arguments so that a copy rebuilt by the system with the no-argument
     * constructor can still read it in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public CoursePackageDetailsFragment(CoursePackageDetailsBean coursePackageDetailsBean) {
        this.coursePackageDetailsBean = coursePackageDetailsBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("coursePackageDetailsBean", coursePackageDetailsBean);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_course_package_details, container, false);
        ButterKnife.bind(this, view);
        // Reading from the arguments covers both construction paths; without arguments the bean
        // stays as the constructor left it, possibly null.
        if (getArguments() != null) {
            coursePackageDetailsBean = (CoursePackageDetailsBean) getArguments().getSerializable("coursePackageDetailsBean");
        }


        courselist = new ArrayList<>();
        initView();
        initData();
        return view;

    }

    /**
     * Left empty; all loading starts directly from onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }


    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);
        // 创建并设置Adapter
        expandablePackageAdapter = new ExpandablePackageAdapter(courselist, getActivity());
        recycleview.setAdapter(expandablePackageAdapter);

    }

    //整理数据
    private void initData() {
        // With no bean or no video list, the list stays empty and firstVideo stays empty.
        if (coursePackageDetailsBean == null) return;
        if (coursePackageDetailsBean.getData().getVideos() == null) return;
        for (int i = 0; i < coursePackageDetailsBean.getData().getVideos().size(); i++) {
            String video_title = coursePackageDetailsBean.getData().getVideos().get(i).getVideo_title();
            String id = coursePackageDetailsBean.getData().getVideos().get(i).getId();
            String imgurl = coursePackageDetailsBean.getData().getVideos().get(i).getImgurl();
            String kctype = coursePackageDetailsBean.getData().getVideos().get(i).getKctype();
            // Only bought courses of kctype "1" or "2" qualify, and only the first one is kept.
            // For example, if the videos are [unbought, bought kctype 2, bought kctype 1],
            // firstVideo becomes "1".
            if (coursePackageDetailsBean.getData().getVideos().get(i).getIsbuy() == 1) {
                if ("1".equals(kctype) || "2".equals(kctype)){
                    if (TextUtils.isEmpty(firstVideo)){
                        firstVideo =i +"";
                    }
                }
            }
            // Each course is appended in loop order, so index i always matches its position in
            // courselist, which toPlayVideo relies on.
            PackageCourseBean packageCourseBean = new PackageCourseBean(video_title, id, imgurl, kctype);
            courselist.add(packageCourseBean);
            // One request per course; the chapters appear later, when each response arrives.
            getCoueseData(packageCourseBean, coursePackageDetailsBean.getData().getVideos().get(i).getId(), i);

        }
        // Shows the course rows at once; their children are attached asynchronously and refreshed
        // with notifyDataSetChanged.
        expandablePackageAdapter.setNewData(courselist);

    }


    public void getCoueseData(PackageCourseBean packageCourseBean, String id, int postiton) {


        // The user id from stored preferences is sent so the response carries per-user purchase
        // and study data.
        int u_id = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService()
                .getVideoChapterAndSections(id, u_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonObject json) -> {


                    // An exception thrown in this handler, such as a failed number parse, goes to
                    // the error consumer, which only prints it.
                    LiveSectionBean liveSectionBean = new Gson().fromJson(json, LiveSectionBean.class);
                    for (int i = 0; i < liveSectionBean.getData().getDir().size(); i++) {

                        // Chapter titles are numbered from one by list position, for example
                        // "2.Grammar" for the second chapter.
                        PackageChapterBean packageChapterBean = new PackageChapterBean((i + 1) + "." + liveSectionBean.getData().getDir().get(i).getVideo_title());
                        // Chapters start expanded, so their sections show as soon as the course is
                        // opened.
                        packageChapterBean.setExpanded(true);
                        for (int j = 0; j < liveSectionBean.getData().getDir().get(i).getJielist().size(); j++) {
                            PackageSectionBean packageSectionBean = new PackageSectionBean();
                            packageSectionBean.setDirOrder(i + 1);
                            packageSectionBean.setSectionOrder(j + 1);
                            packageSectionBean.setKctype(liveSectionBean.getData().getKctype());
                            packageSectionBean.setVideo_title(packageCourseBean.getVideo_title());
                            packageSectionBean.setVideo_image(packageCourseBean.getVideo_image());

                            PlayVideoBean playVideoBean = new PlayVideoBean();
                            playVideoBean.setNeedCheckZeroBuy(false);
                            playVideoBean.setFromDown(false);
                            playVideoBean.setKid(id);
                            playVideoBean.setVideoId(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getVideo_id());
                            playVideoBean.setSectionId(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getId());
                            // Combines chapter and section positions, for example chapter 2,
                            // section 3 gives "2.3  Title"; the numeric order fields are parsed
                            // separately below.
                            playVideoBean.setSectionTitle((i + 1) + "." + (j + 1) + "  " +
                                    liveSectionBean.getData().getDir().get(i).getJielist().get(j).getVideo_title());
                            playVideoBean.setSectionNum(Integer.parseInt(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getOrder()));
                            playVideoBean.setChapterId(liveSectionBean.getData().getDir().get(i).getId());
                            playVideoBean.setChapterNum(Integer.parseInt(liveSectionBean.getData().getDir().get(i).getOrder()));
                            // The resume position is 0 when there is no study record or its
                            // video_to is empty.
                            playVideoBean.setVideoto(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy() == null
                                    || TextUtils.isEmpty(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getVideo_to()) ? 0 :
                                    Long.parseLong(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getVideo_to()));

                            packageSectionBean.setPlayVideoBean(playVideoBean);

                            // Copies the package-level can_buy_section flag onto every section
                            // before the section is attached.
                            liveSectionBean.getData().getDir().get(i).getJielist().get(j).setIs_single_buy(liveSectionBean.getData().getPriceDetail().getCan_buy_section());
                            packageSectionBean.setJielistBean(liveSectionBean.getData().getDir().get(i).getJielist().get(j));

                            packageChapterBean.addSubItem(packageSectionBean);

                            // A section is a resume candidate only when it has a study end time
                            // and is bought. The strict comparison keeps the earlier section on
                            // ties; for example, end times 100 then 250 select the second.
                            if (liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy() != null
                                    && !TextUtils.isEmpty(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getEndtime())) {
                                if (liveSectionBean.getData().getDir().get(i).getJielist().get(j).getIsBuy() == 1){
                                    if (liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy() != null) {
                                        if (lastPlayTime < Long.parseLong(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getEndtime())) {
                                            lastPlayTime = Long.parseLong(liveSectionBean.getData().getDir().get(i).getJielist().get(j).getStudy().getEndtime());
                                            lastPackageSectionBean = packageSectionBean;
                                        }
                                    }
                                }
                            }
                        }



                        packageCourseBean.addSubItem(packageChapterBean);
                    }
                    // Refreshes the whole list after each course's response, because sub-items
                    // were added to rows that are already shown.
                    expandablePackageAdapter.notifyDataSetChanged();
                    // If nothing can be played after this response, the host activity switches its
                    // buy text; the cast assumes the host is CourseVideoCourseDetailActivity. This
                    // check runs after every response, so it may run more than once.
                    if (TextUtils.isEmpty(firstVideo) && lastPackageSectionBean==null && getActivity() != null){
                        ((CourseVideoCourseDetailActivity)getActivity()).setBuyText();
                    }
                }, Throwable::printStackTrace);


    }
    /**
     * Two paths. The most recently played section wins. Otherwise the first section of the first
     * chapter of the firstVideo course is used. If neither exists, nothing happens.
     */
    public void toPlayVideo() {
        if (lastPackageSectionBean == null && !TextUtils.isEmpty(firstVideo)) {
            PackageCourseBean courseBean = (PackageCourseBean) courselist.get(Integer.parseInt(firstVideo));
            // Returns quietly while that course's response has not arrived yet or its first
            // chapter has no sections.
            if (!courseBean.hasSubItem() || !courseBean.getSubItem(0).hasSubItem()) {
                return;
            }
            Intent intent = new Intent(getActivity(), SectionPlayerActivity.class);
            PackageSectionBean subItem =
                    ((PackageCourseBean) courselist.get(Integer.parseInt(firstVideo))).getSubItem(0)
                            .getSubItem(0);
            // The player gets the prepared PlayVideoBean plus the course title and image copied
            // onto the section.
            intent.putExtra("videoplay", subItem.getPlayVideoBean());
            intent.putExtra("video_title", subItem.getVideo_title());
            intent.putExtra("imageurl", subItem.getVideo_image());
            startActivity(intent);
            return;
        }
        if (lastPackageSectionBean != null) {
            Intent intent = new Intent(getActivity(), SectionPlayerActivity.class);
            intent.putExtra("videoplay", lastPackageSectionBean.getPlayVideoBean());
            intent.putExtra("video_title", lastPackageSectionBean.getVideo_title());
            intent.putExtra("imageurl", lastPackageSectionBean.getVideo_image());
            startActivity(intent);
        }
    }

}
