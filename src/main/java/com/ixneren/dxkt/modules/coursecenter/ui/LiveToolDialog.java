/*
 * Full-screen tool menu for a course playback page, offering download, evaluate, consultation and
 * feedback entries plus cancel. The constructor keeps the context, course id, live flag and title.
 * onCreate inflates the layout, binds views, sizes the window and hides the download entry for
 * live sessions. setData records whether the user has already reviewed the course and then shows
 * the dialog. Every tap goes through onclick, and each tool entry also records a tracker
 * impression tagged with the course title.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.ixneren.dxkt.modules.personal.ui.AppFeedBackActivity;
import com.example.doxue.R;

import org.piwik.sdk.extra.TrackHelper;

public class LiveToolDialog extends Dialog {

    @BindView(R.id.tv_download)
    TextView tvDownload;
    private OnStartDownload onStartDownload;
    private Context context;
    /**
     * True for a live session, in which case initView hides the download entry.
     */
    private boolean isLiving;
    private String id;
    private String title;
    /**
     * Set only through setData; when true, the evaluate entry shows a toast instead of opening the
     * review screen.
     */
    private boolean isUserComment;

    public LiveToolDialog(@NonNull Context context, String courseId, boolean isLiving, String title) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
        this.id = courseId;
        this.isLiving = isLiving;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_tool_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenWidth(context);
        // Height is the screen height minus the status bar, so the dialog covers the area below
        // it; e.g. a 1920 px screen with a 72 px status bar gives 1848 px.
        lp.height = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        tvDownload.setVisibility(isLiving ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the review flag before calling show(), so the flag is already set when any entry is
     * tapped; the first show also triggers onCreate.
     */
    public void setData(boolean isUserComment) {
        this.isUserComment = isUserComment;
        show();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_evaluate, R.id.tv_consultation, R.id.tv_feedback, R.id.rl_rootview, R.id.tv_download})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                // Calls the listener directly, so setOnStartDownload must have been called before
                // this entry is tapped; the dialog stays open after a download.
                onStartDownload.download();
                TrackHelper.track().impression("直播播放页-工具-下载").piece(title).with(MyApplication.getInstance().getTracker());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_evaluate:
                // Returning here skips both the dismiss and the impression, so for an already
                // reviewed course the menu stays open.
                if (isUserComment) {
                    ToastUtil.showShort("你已经评价过该课程");
                    return;
                }
                dismiss();
                Intent intent = new Intent(context, EvaluateActivity.class);
                intent.putExtra("id", id);
                // Sends the course id under "id" and false under "isStopLive" to EvaluateActivity.
                intent.putExtra("isStopLive",false);
                context.startActivity(intent);
                TrackHelper.track().impression("直播播放页-工具-评价").piece(title).with(MyApplication.getInstance().getTracker());
                break;
            case R.id.tv_consultation:
                dismiss();
                Intent intent1 = new Intent(context, IMWebViewActivity.class);
                context.startActivity(intent1);
                TrackHelper.track().impression("直播播放页-工具-咨询").piece(title).with(MyApplication.getInstance().getTracker());
                break;
            case R.id.tv_feedback:
                dismiss();
                Intent intent2 = new Intent(context, AppFeedBackActivity.class);
                context.startActivity(intent2);
                TrackHelper.track().impression("直播播放页-工具-反馈").piece(title).with(MyApplication.getInstance().getTracker());
                break;
            // Tapping the root layout outside the entries closes the dialog.
            case R.id.rl_rootview:
                dismiss();
                break;
        }
    }

    public void setOnStartDownload(OnStartDownload onStartDownload) {
        this.onStartDownload = onStartDownload;
    }

    interface OnStartDownload {
        void download();
    }
}
