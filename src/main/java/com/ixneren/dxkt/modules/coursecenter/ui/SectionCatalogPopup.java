/*
 * Shows a full-screen popup that lists a course's chapters and their sections as an
 * always-expanded tree, titled with the current video's title. setData builds the adapter from the
 * section data and must run before the list has content; until then notifyData does nothing. Taps
 * on a section are passed to the registered OnChildClickListener, and the close icon dismisses the
 * popup. As a DownloadController observer, attached in onResume, the popup refreshes the list
 * whenever that controller calls update.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.download.DownloadController;
import com.ixneren.dxkt.modules.coursecenter.adapter.CourseDetailExpandableListAdapter;
import com.example.doxue.R;
import com.renraro.version.bean.SectionBean;

import java.util.ArrayList;

/**
 * 小节播放页的目录弹框
 *
 */

public class SectionCatalogPopup extends PopupWindow implements View.OnClickListener, DownloadController.Observer {

    private final View popupView;
    private Context context;
    private TextView tvVideoTitle;
    private ExpandableListView expandableListView;
    private OnChildClickListener onChildClickListener;
    private SectionBean sectionBean;
    private Handler handler;
    /**
     * Observer callback from DownloadController; it may arrive off the UI thread, so the refresh
     * is posted through the list view, which runs notifyData on the main thread.
     */
    @Override
    public void update() {
        expandableListView.post(new Runnable() {
            @Override
            public void run() {
                notifyData();
            }
        });
    }

    /**
     * The popup starts at match-parent width and height; showAsDropDown may shrink the height
     * later. It is detached from DownloadController here and attached only when onResume is
     * called.
     */
    public SectionCatalogPopup(Context context, Handler handler) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.handler=handler;
        DownloadController.detach(this);
        // Inflated with a null parent because the PopupWindow, not a view hierarchy, owns this
        // layout.
        popupView = LayoutInflater.from(context).inflate(R.layout.popup_section_catalog, null);
        setContentView(popupView);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.showPopupAnimation);
        initView();
    }
    public void onResume(){
        DownloadController.attach(this);
    }

    private CourseDetailExpandableListAdapter courseDetailExpandableListAdapter;
    /**
     * Safe to call before setData: with no adapter yet it returns without doing anything.
     */
    public void notifyData() {
        if(courseDetailExpandableListAdapter==null){
            return;
        }
        courseDetailExpandableListAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces any earlier adapter each time it is called. The directory list returned by getDir
     * must really be an ArrayList, or the cast throws ClassCastException.
     */
    public void setData(SectionBean sectionBean, String title) {
        this.sectionBean = sectionBean;
        tvVideoTitle.setText(title);
        courseDetailExpandableListAdapter = new CourseDetailExpandableListAdapter(context, (ArrayList<SectionBean.DataBean.DirBean>) sectionBean.getData().getDir(),handler);
        expandableListView.setAdapter(courseDetailExpandableListAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Consuming every group click keeps each chapter open, since all groups are expanded
            // just below.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //true消费事件，阻止菜单被关闭
                return true;
            }
        });
        for (int i = 0; i < courseDetailExpandableListAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        // setOnChildClickListener must have been called before the first section tap, because the
        // listener is called with no null check. Returning false leaves the click unconsumed so
        // the list's default handling still runs.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,  int groupPosition, int childPosition, long id) {
                onChildClickListener.onChildClick(groupPosition, childPosition);
                return false;
            }
        });
    }

    private void initView() {
        expandableListView = (ExpandableListView) popupView.findViewById(R.id.expandableListView);
        tvVideoTitle = (TextView) popupView.findViewById(R.id.tv_video_title);
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // From 7.0 on, the popup is placed by hand just below the anchor instead of using the
        // default drop-down placement. location holds the anchor's top-left corner in window
        // coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Example: display height 1920, anchor top 400, anchor height 100, yoff 0 gives a
                // popup height of 1920-400-100-0 = 1420, so it fills the space from the anchor's
                // bottom edge to the screen bottom.
                int  h= ((WindowManager)getContentView().getContext()
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
                //自适应的高度：锚点下方与屏幕底部之间的高度
                setHeight(h - location[1] - anchor.getHeight() - yoff);
            }
            // The y position is the anchor's bottom edge plus yoff; with the numbers above it is
            // 500.
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff,  location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener){
        this.onChildClickListener=onChildClickListener;
    }

    /**
     * Both positions are the zero-based group and child indices reported by the
     * ExpandableListView.
     */
    public interface OnChildClickListener{
        void onChildClick(int groupPosition,int childPositon);
    }
}
