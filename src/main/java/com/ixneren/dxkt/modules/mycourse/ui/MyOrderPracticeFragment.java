/*
 * Lists the notes for the id passed as "section_id": onCreateView builds the list and then calls
 * refresh() once. Pull-to-refresh and refresh(String) rerun the same query. Each successful
 * response replaces the adapter's items with a new list. The swipe spinner is stopped on every
 * response and on every error.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.doxue.R;
import com.ixneren.dxkt.base.BaseFragment;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseNoteAdapter;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseNoteMultiItem;
import com.ixneren.dxkt.modules.coursecenter.domain.CourseNoteBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 笔记: the notes of a section (SectionPlayerActivity) or of a course (CourseBuiedInfo), whichever id
 * comes as "section_id"; refresh() shows a note just saved.
 */
public class MyOrderPracticeFragment extends BaseFragment {
    private RecyclerView recycleview;
    private SwipeRefreshLayout swiperefreshlayout;
    private CourseNoteAdapter adapter;
    /**
     * Only seeds the adapter; setNewData in refresh hands the adapter a fresh list, so after the
     * first successful load this field no longer holds the displayed notes.
     */
    private List<CourseNoteMultiItem> list = new ArrayList<>();
    private String sectionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liveing_note, container, false);
        // Without arguments, sectionId is null and refresh() does nothing until refresh(String)
        // supplies an id.
        sectionId = getArguments() == null ? null : getArguments().getString("section_id");
        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh calls the same refresh(), so it also does nothing while sectionId is
        // empty.
        swiperefreshlayout.setOnRefreshListener(this::refresh);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseNoteAdapter(list, getActivity());
        // This view is shown whenever the adapter has no items, including when no id was given.
        adapter.setEmptyView(inflater.inflate(R.layout.course_note_empey_view, null));
        recycleview.setAdapter(adapter);
        refresh();
        return view;
    }

    public void refresh() {
        // Before onCreateView has run, adapter is null, so refresh(String) then only records the
        // id.
        if (adapter == null || TextUtils.isEmpty(sectionId)) {
            return;
        }
        // Always asks for page 1 with size 100, so no more than that single page of notes is ever
        // shown.
        RetrofitSingleton.getInstance().getsApiService()
                .getCourseNoteData(sectionId, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseNoteBean -> {
                    // The spinner is stopped before the flag check, so it ends even when the
                    // server reports failure.
                    swiperefreshlayout.setRefreshing(false);
                    if (courseNoteBean.getFlag() != 1) {
                        return;
                    }
                    List<CourseNoteMultiItem> items = new ArrayList<>();
                    for (CourseNoteBean.DataBean.NotesBean note : courseNoteBean.getData().getNotes()) {
                        // A note with a null or empty screenshot gets the NOIMAGE item type; any
                        // other note gets IMAGE.
                        items.add(new CourseNoteMultiItem(TextUtils.isEmpty(note.getScreenshot())
                                ? CourseNoteMultiItem.NOIMAGE : CourseNoteMultiItem.IMAGE, note));
                    }
                    adapter.setNewData(items);
                }, throwable -> swiperefreshlayout.setRefreshing(false));
    }

    /**
     * Switches to another id and reloads, for example after the caller saves a note.
     */
    public void refresh(String sectionid) {
        sectionId = sectionid;
        refresh();
    }

    /**
     * Left empty because loading is started in onCreateView instead.
     */
    @Override
    protected void lazyLoad() {
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
