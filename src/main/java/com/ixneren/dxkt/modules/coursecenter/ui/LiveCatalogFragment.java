/*
 * Shows the lesson catalog of one live course as a list of chapter headers and lesson rows, and
 * opens a replay or live screen when a purchased lesson is tapped. onCreate reads the course id,
 * image URL, title and course bean from the arguments and starts the catalog request at once.
 * onCreateView builds the RecyclerView around the fragment's own list. The request result is
 * appended to that same list and the adapter is told to redraw. Taps read the row back from the
 * list by position, check purchase and expiry in epoch seconds, then choose replay or live by the
 * row's playback URL.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.LiveCatalogAdapter;
import com.ixneren.dxkt.modules.coursecenter.adapter.LiveCatalogSectionBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveCourseBean;
import com.ixneren.dxkt.modules.coursecenter.domain.LiveSectionBean;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.piwik.sdk.extra.TrackHelper;

public class LiveCatalogFragment extends BaseFragment {
    public static final String TAG = "LiveCatalogFragment";
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private View view;
    /**
     * Backing rows for the adapter: header rows carry a chapter title and the others wrap one
     * lesson. Filled only by getCatalogData and read by position in the click handler.
     */
    private ArrayList<LiveCatalogSectionBean> list = new ArrayList<>();
    private LiveCatalogAdapter liveCatalogAdapter;
    private String title;
    private LiveSectionBean liveSectionBean;
    private String id;
    private String imageurl;
    /**
     * Passed in through the arguments; supplies the single row for courses without chapters and
     * the student client token for live rooms.
     */
    private LiveCourseBean liveCourseBean;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. All four keys are read before getCatalogData because
        // the request uses id and its result uses liveCourseBean.
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        imageurl = arguments.getString("imageurl");
        title = arguments.getString("title");
        liveCourseBean = (LiveCourseBean) arguments.getSerializable("liveCourseBean");
        getCatalogData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_live_more_back_play, container, false);
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        // The adapter is built over the fragment's list field, so rows that getCatalogData appends
        // later appear once notifyDataSetChanged is called.
        liveCatalogAdapter = new LiveCatalogAdapter(R.layout.item_live_catalog_child, R.layout.item_live_catalog_head, list, getActivity());
        recycleview.setAdapter(liveCatalogAdapter);
        liveCatalogAdapter.setNewData(list);
        liveCatalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chapter header rows have no lesson behind them, so a tap on one does nothing.
                if (list.get(position).isHeader) {
                    return;
                }
                // Access needs isBuy equal to 1 and an expire_time, in epoch seconds, later than
                // now. For example, an expire_time of 1000 passes against a current 999, while 999
                // against 999 fails and shows the purchase toast below.
                if (list.get(position).t.getIsBuy() == 1 && Long.parseLong(list.get(position).t.getExpire_time()) > System.currentTimeMillis() / 1000) {
                    // A non-empty replay URL opens the replay screen whatever the current time, so
                    // the live window below is checked only for lessons without one.
                    if (!TextUtils.isEmpty(list.get(position).t.getLive_playback_url())) {//进入直播回放
                        Intent intent = new Intent(getActivity(), LivePlayBackActivity.class);
                        intent.putExtra("number", list.get(position).t.getLive_playback_url());
                        intent.putExtra("time", list.get(position).t.getBroadcast_time());
                        intent.putExtra("title", list.get(position).t.getVideo_title());
                        intent.putExtra("id", id);
                        intent.putExtra("url", imageurl);
                        startActivity(intent);
                        TrackHelper.
                                track().
                                impression("直播目录页-观看回放").
                                piece(list.get(position).t.getVideo_title()).
                                with(MyApplication.getInstance().getTracker());
                    } else {//仅在直播时间段内进入正在直播
                        // Both ends are exclusive: with broadcast_time 100 and broadcast_endtime
                        // 200, only a current second from 101 to 199 opens the live room. Outside
                        // that range the tap does nothing and shows no message.
                        if (System.currentTimeMillis() / 1000 > Long.parseLong(list.get(position).t.getBroadcast_time()) &&
                                System.currentTimeMillis() / 1000 < Long.parseLong(list.get(position).t.getBroadcast_endtime())) {
                            Intent intent = new Intent(getActivity(), LiveBeingActivity.class);
                            intent.putExtra("number", list.get(position).t.getLive_room_id());
                            intent.putExtra("time", list.get(position).t.getBroadcast_time());
                            intent.putExtra("title", list.get(position).t.getVideo_title());
                            intent.putExtra("id", id);
                            intent.putExtra("url", imageurl);
                            // The live screen is started only when the course-level client token
                            // is non-empty; otherwise a toast reports that the room cannot be
                            // opened.
                            if (!TextUtils.isEmpty(liveCourseBean.getData().getVideo().getLive_student_client_token())) {
                                intent.putExtra("client_token", liveCourseBean.getData().getVideo().getLive_student_client_token());//直播课的token
                                startActivity(intent);
                                TrackHelper.
                                        track().
                                        impression("直播目录页-正在直播").
                                        piece(list.get(position).t.getVideo_title()).
                                        with(MyApplication.getInstance().getTracker());
                            } else {
                                ToastUtil.showShort("直播间参数有错误,无法打开,请联系工作人员");
                            }

                        }
                    }

                } else {
                    ToastUtil.showShort("请先购买课程");
                }
            }
        });

    }

    /**
     * Fetches the catalog for the course id and the stored user's uid on the io scheduler and
     * handles the result on the main thread, so the list and adapter are changed only from the UI
     * thread.
     */
    private void getCatalogData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().getLiveSections(id, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveSectionBean -> {
                    this.liveSectionBean = liveSectionBean;
                    // A flag other than 1 means the request failed, and the server's message is
                    // shown as a toast instead.
                    if (liveSectionBean.getFlag() == 1) {//请求成功
                        // With no chapter list, the course itself becomes one lesson row built
                        // from liveCourseBean, with no header. If that course also lacks a replay
                        // URL, the list stays empty.
                        if (liveSectionBean.getData().getDir() == null || liveSectionBean.getData().getDir().size() == 0) {//此为无类型的课程，显示为一个章节
                            if (!TextUtils.isEmpty(liveCourseBean.getData().getVideo().getLive_playback_url())) {
                                LiveSectionBean.DataBean.DirBean.JielistBean jielistBean = new LiveSectionBean.DataBean.DirBean.JielistBean();
                                jielistBean.setVideo_title(liveCourseBean.getData().getVideo().getVideo_title());
                                jielistBean.setVideo_id(liveCourseBean.getData().getVideo().getId());
                                jielistBean.setId(liveCourseBean.getData().getVideo().getId());
                                jielistBean.setLive_playback_url(liveCourseBean.getData().getVideo().getLive_playback_url());
                                jielistBean.setBroadcast_time(liveCourseBean.getData().getVideo().getBroadcast_time());
                                jielistBean.setBroadcast_endtime(liveCourseBean.getData().getVideo().getBroadcast_endtime());
                                list.add(new LiveCatalogSectionBean(jielistBean));
                                liveCatalogAdapter.notifyDataSetChanged();
                            }
                        } else {//此为多层级课程
                            // Each chapter adds a header row followed by its lessons in server
                            // order.
                            for (int i = 0; i < liveSectionBean.getData().getDir().size(); i++) {
                                list.add(new LiveCatalogSectionBean(true, liveSectionBean.getData().getDir().get(i).getVideo_title()));
                                for (int j = 0; j < liveSectionBean.getData().getDir().get(i).getJielist().size(); j++) {
                                    LiveSectionBean.DataBean.DirBean.JielistBean jielistBean = liveSectionBean.getData().getDir().get(i).getJielist().get(j);
                                    // Numbering restarts at 1 in each chapter and is written into
                                    // the bean's own title. So a second lesson titled Intro shows
                                    // as 2．Intro, and the live and replay screens receive the
                                    // numbered title.
                                    jielistBean.setVideo_title((j + 1) + "．" + jielistBean.getVideo_title());
                                    list.add(new LiveCatalogSectionBean(jielistBean));
                                }
                            }
                            liveCatalogAdapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.showShort(liveSectionBean.getMsg());
                    }
                }, Throwable::printStackTrace);
    }

}
