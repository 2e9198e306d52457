/*
 * Lets the user pick lessons to download from a chapter list handed in by the starting screen, and
 * returns the chosen video ids as the activity result. The chapters arrive as a serialized list
 * under "chapterList". initView shows them in an ExpandableListView with every group expanded,
 * using a private adapter that draws each lesson and adds or removes its id in the shared
 * selection list when its row is tapped. The confirm button checks the network type and a saved
 * preference before createDownloadTask puts the selection into the result intent; the cancel
 * button clears the selection and closes.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.Utils;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.modules.personal.ui.AppSetActivity;
import com.example.doxue.R;
import com.renraro.version.bean.SectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程下载选择页面
 */
public class CourseDownloadChoiceActivity extends Activity {


    private ImageView downloadChoiceCancelImageView, downloadChoiceEnsureImageView;
    private TextView checkedTextView;
    private DownloadELVAdapter downloadELVAdapter;
    /**
     * Replaced in onCreate by the "chapterList" extra; the adapter and the expand loop call size()
     * on it, so the extra must be present.
     */
    public List<SectionBean.DataBean.DirBean> groups = new ArrayList<>();
    /**
     * Video ids the user has selected. An id is added only when it is not already present, so the
     * list holds no duplicates; it is both the checkbox state source and the activity result.
     */
    ArrayList<String> list = new ArrayList<String>();
    /**
     * Used as the context for the alert dialogs and the settings intent, so they are tied to this
     * activity.
     */
    private Context instantce = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_download_choice);
        // A ColorDrawable of 0 is fully transparent, so whatever lies behind this window shows
        // through around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unchecked cast of the serialized extra; if the starting screen passes another type, this
        // fails at runtime.
        groups = (List<SectionBean.DataBean.DirBean>) getIntent().getSerializableExtra("chapterList");
        initView();
        initListener();
    }

    private void initView() {

        // The top offset is 9/32 of the screen width in integer arithmetic, e.g. a width of 1080
        // gives 9720 / 32 = 303 pixels.
        int marginTop = Utils.getScreenWidth(getBaseContext()) * 9 / 32;
        LinearLayout choiceMarginTopLinearLayout = (LinearLayout) findViewById(R.id.choiceMarginTopLinearLayout);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) choiceMarginTopLinearLayout.getLayoutParams(); //取控件当前的布局参数
        linearParams.setMargins(0, marginTop, 0, 0);
        choiceMarginTopLinearLayout.setLayoutParams(linearParams);

        //取消按钮
        downloadChoiceCancelImageView = (ImageView) findViewById(R.id.downloadChoiceCancelImageView);
        //确定按钮
        downloadChoiceEnsureImageView = (ImageView) findViewById(R.id.downloadChoiceEnsureImageView);
        //已选择的个数
        checkedTextView = (TextView) findViewById(R.id.checkedTextView);
        ExpandableListView downloadELV = (ExpandableListView) findViewById(R.id.downloadELV);

        // Returning true consumes group clicks, so groups cannot be collapsed; together with the
        // expand loop below, every lesson stays visible.
        downloadELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        downloadELV.setDivider(null);
        downloadELVAdapter = new DownloadELVAdapter();
        downloadELV.setAdapter(downloadELVAdapter);

        // Must run after setAdapter, because expandGroup needs the adapter to know the group
        // count.
        for (int i = 0; i < groups.size(); i++) {// 遍历所有的分组,展开分组
            downloadELV.expandGroup(i);
        }
    }

    private void initListener() {
        //取消
        downloadChoiceCancelImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the selection before finish means nothing is handed back, and the
                // refresh and posted count update reset the visible state to zero.
                list.clear();
                if (downloadELVAdapter != null) {
                    downloadELVAdapter.notifyDataSetChanged();
                }
                checkedTextView.post(new Runnable() {

                    @Override
                    public void run() {
                        checkedTextView.setText(list.size() + "");
                    }
                });
                finish();
            }
        });

        //确定下载
        downloadChoiceEnsureImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Type 0 is treated as no connection and type 1 starts the download at once; any
                // other value goes through one of the data-traffic dialogs below.
                int type = Constants.getNetworkType(getApplicationContext());
                // When the key is unset the default "2" applies, so the dialog that only points to
                // the settings screen is shown, not the one that allows downloading.
                String temp = getSharedPreferences("DOUXUE", MODE_PRIVATE).getString("wifi_download_yes", "2");
                if (type == 0) {
                    Toast.makeText(getApplicationContext(), "没有网络连接！", Toast.LENGTH_SHORT)
                            .show();
                } else if (type == 1) {
                    createDownloadTask();
                } else {
                    if (temp.equals("2")) {
                        // This branch offers no way to download; its negative button opens
                        // AppSetActivity, where the preference is presumably changed.
                        AlertDialog.Builder build = new AlertDialog.Builder(instantce);
                        build.setTitle("提示：正在使用2/3/4G数据流量");
                        build.setMessage("为保护您的流量，当前系统设置为“不允许运营商网络下载”。如您需要继续播放网络下载，请前往个人中心设置——“允许运营商网络播放”。");
                        build.setNegativeButton("去设置", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(instantce, AppSetActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        build.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build.show();
                    } else {
                        AlertDialog.Builder build = new AlertDialog.Builder(instantce);
                        build.setTitle("提示：正在使用2/3/4G数据流量");
                        build.setMessage("使用运营商数据流量可能产生流量费用，您仍要继续下载吗？");
                        // Only this dialog lets the user go on over mobile data, and it does so by
                        // calling createDownloadTask.
                        build.setNegativeButton("继续下载", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                createDownloadTask();
                            }
                        });
                        build.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        build.show();
                    }
                }
            }
        });
    }

    /**
     * The selection is attached to the intent under the key "intent" before the empty check, but
     * on an empty list the method returns early without setting a result or finishing, so the user
     * stays on the screen.
     */
    public void createDownloadTask() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("intent", list);
        if (list.size() == 0) {
            Toast.makeText(getBaseContext(), "没有视频下载", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getBaseContext(), list.size() + "个视频准备下载", Toast.LENGTH_SHORT).show();
        // The result code is 0, which is the value of RESULT_CANCELED, so the caller has to read
        // the extra rather than test for RESULT_OK.
        setResult(0, intent);
        finish();
    }

    private class DownloadELVAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group's children are its getJielist() entries, and getChild below indexes the
            // same list.
            return groups.get(groupPosition).getJielist().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getJielist().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, so the list view cannot
            // track rows across data changes by id.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String video_title = groups.get(groupPosition).getVideo_title();
            // The header number comes from the chapter's own order value, not its position, e.g.
            // order "3" with title T gives "3. T".
            String size = groups.get(groupPosition).getOrder();
            String to = size + ". " + video_title;
            // A fresh layout is inflated on every call and convertView is ignored, so no state
            // carries over from recycled rows.
            RelativeLayout reLayout = (RelativeLayout) View.inflate(CourseDownloadChoiceActivity.this, R.layout.version_buied_coursegroup, null);
            TextView course_group_tv_to = (TextView) reLayout.findViewById(R.id.group_textView);
            ImageView groupIcon = (ImageView) reLayout.findViewById(R.id.groupIcon);
            course_group_tv_to.setText(to);
            if (isExpanded) {
                groupIcon.setBackgroundResource(R.drawable.bottom_01_02);
            } else {
                groupIcon.setBackgroundResource(R.drawable.bottom_01_01);
            }

            return reLayout;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            final SectionBean.DataBean.DirBean.JielistBean gchild = groups.get(groupPosition).getJielist().get(childPosition);
            String title = gchild.getVideo_title();
            String size = gchild.getDuration();
            final String chapterId = gchild.getVideo_id();
            // Lesson numbers are built from positions, both shifted by one, e.g. group 0, child 2
            // gives "1.3 " followed by the title.
            String childTo = (groupPosition + 1) + "." + (childPosition + 1) + " " + title;
            String allow_download = gchild.getAllow_download();
            LinearLayout reLayout = (LinearLayout) View.inflate(CourseDownloadChoiceActivity.this,
                    R.layout.activity_coursedownloadchoice_child, null);

            TextView course_child_tv_size = (TextView) reLayout.findViewById(R.id.child_course_time);
            course_child_tv_size.setText(size);

            final CheckBox child_cb = (CheckBox) reLayout.findViewById(R.id.downloadChoiceCheckBox);
            ImageView downloadButton = (ImageView) reLayout.findViewById(R.id.downloadChoiceDownloadImageView);

            // Because rows are rebuilt each time, the checkbox state is restored from the
            // selection list, which keeps checks correct after scrolling or notifyDataSetChanged.
            if (list.contains(chapterId)) {
                child_cb.setChecked(true);
            } else {
                child_cb.setChecked(false);
            }
            final RelativeLayout course_child_re = (RelativeLayout) reLayout.findViewById(R.id.itemRelativeLayout);
            TextView course_child_tv_to = (TextView) reLayout.findViewById(R.id.childTo);
            ImageButton playButton = (ImageButton) reLayout.findViewById(R.id.loadButton);
            // Status stays 0 when DataSet has no record for this id, which falls into the
            // selectable branch below.
            int states = 0;
            if (DataSet.getDownloadInfo(chapterId) != null) {
                states = DataSet.getDownloadInfo(chapterId).getStatus();
            }
            // A lesson can be selected only when getIsBuy() is 1, its allow_download value parses
            // to 1 and it is not expired; parseInt throws if that value is not numeric.
            if ((gchild.getIsBuy() == 1) && Integer.parseInt(gchild.getAllow_download()) == 1 && !gchild.isExpire()) {
                // Any of these four statuses hides the checkbox even for an eligible lesson, so it
                // cannot be queued again.
                if (states == 400 || states == 100 || states == 200
                        || states == 300) {
                    // 已在下载任务中的视频隐藏点击框
                    child_cb.setVisibility(View.INVISIBLE);
                } else {
                    child_cb.setVisibility(View.VISIBLE);
                }
            } else {
                child_cb.setVisibility(View.INVISIBLE);
            }

            // The icon is chosen in order: a download flag of "0" wins over status, and only
            // status 400 selects the finished image.
            if (allow_download.equals("0")) {
                downloadButton.setImageResource(R.drawable.icon_itemdownload_notallow);
            } else if (states == 400) {
                downloadButton.setImageResource(R.drawable.icon_itemdownload_finish);
            } else {
                downloadButton.setImageResource(R.drawable.icon_itemdownload);
            }

            // The whole row, not the checkbox, handles taps, and each tap flips the id in the
            // shared list and the box together so the two never disagree.
            course_child_re.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Hidden checkboxes mark lessons that cannot be chosen, so returning here
                    // keeps their ids out of the selection.
                    if (child_cb.getVisibility() == View.INVISIBLE) return;

                    if (list.contains(chapterId)) {
                        child_cb.setChecked(false);
                        list.remove(chapterId);

                    } else {
                        child_cb.setChecked(true);
                        list.add(chapterId);
                    }

                    // The count is refreshed on the text view's queue from the current list size,
                    // e.g. selecting two lessons shows "2".
                    checkedTextView.post(new Runnable() {

                        @Override
                        public void run() {
                            checkedTextView.setText(list.size() + "");
                        }
                    });
                }
            });
            course_child_tv_to.setText(childTo);
            return reLayout;
        }


        /**
         * Returning true lets child rows take touch events, which the row click listener relies
         * on.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

}
