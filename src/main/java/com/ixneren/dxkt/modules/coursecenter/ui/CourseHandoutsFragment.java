/*
 * Shows the handouts for one course section as a list of titles, with a label when there are none.
 * onCreateView builds the list and an adapter over the shared handouts list, reads "section_id"
 * from the arguments and fetches at once. onRefresh stores a new section id and fetches again once
 * the adapter exists. Each fetch runs the request on an IO thread and handles the reply on the
 * main thread, where the list is cleared, refilled from the reply's "data" array and handed back
 * to the adapter.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseHandoutBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 小节的配套讲义 (播放页的"资料"页): 按 section_id 向后台取讲义列表, onRefresh(sectionid) 换小节时重取。
 */
public class CourseHandoutsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private BaseQuickAdapter<CourseHandoutBean, BaseViewHolder> adapter;
    /**
     * The adapter is built over this same list, and each reply clears and refills it in place, so
     * this list and the adapter's data stay one object.
     */
    private final List<CourseHandoutBean> handouts = new ArrayList<>();
    private String sectionId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_handouts, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<CourseHandoutBean, BaseViewHolder>(R.layout.item_course_file, handouts) {
            @Override
            protected void convert(BaseViewHolder helper, CourseHandoutBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        recyclerView.setAdapter(adapter);
        // Without arguments sectionId stays null, and the request below is still sent with it.
        if (getArguments() != null) {
            sectionId = getArguments().getString("section_id");
        }
        getHandouts();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Before onCreateView the adapter is null, so this only stores the id; onCreateView then
     * overwrites it with the "section_id" argument whenever arguments are set.
     */
    public void onRefresh(String sectionid) {
        sectionId = sectionid;
        if (adapter != null) {
            getHandouts();
        }
    }

    private void getHandouts() {
        RetrofitSingleton.getInstance().getsApiService().getCourseHandoutData(sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        // Clearing first means a reply with no "data" array leaves the list empty
                        // and shows the label, instead of keeping the previous section's handouts.
                        handouts.clear();
                        if (result.has("data") && result.get("data").isJsonArray()) {
                            List<CourseHandoutBean> list = new Gson().fromJson(result.get("data"),
                                    new TypeToken<List<CourseHandoutBean>>() {
                                    }.getType());
                            handouts.addAll(list);
                        }
                        adapter.setNewData(handouts);
                        tvEmpty.setVisibility(handouts.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the label is shown, but the list keeps whatever the last
                        // successful reply put in it.
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
