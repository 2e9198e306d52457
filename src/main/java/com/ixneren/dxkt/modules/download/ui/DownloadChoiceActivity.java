/*
 * A screen with a transparent window background that lets the user pick lessons to download from
 * the chapter and lesson lists passed in the "chapterList" and "childs" extras. An expandable list
 * shows chapters as groups and lessons as children. Tapping a selectable lesson toggles its video
 * id in list, and checkedTextView shows how many are picked. The ensure button checks the network
 * type and the "wifi_download_yes" preference before calling createDownloadTask, which returns the
 * chosen ids to the caller and closes. The cancel button clears the selection and closes without
 * setting a result.
 */
package com.ixneren.dxkt.modules.download.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.personal.ui.AppSetActivity;
import com.example.doxue.R;
import com.renraro.version.bean.SectionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程下载页面
 */
public class DownloadChoiceActivity extends Activity {
    
    private ImageView downloadChoiceCancelImageView;
    private ImageView downloadChoiceEnsureImageView;
    
    private TextView checkedTextView;
    
    /**
     * Holds the video ids of the chosen lessons. An id is added only when absent, so each appears
     * at most once, and the list is returned to the caller as the result.
     */
    ArrayList<String> list = new ArrayList<String>();
    private List<SectionBean.DataBean.DirBean> groups;//父条目数据
    /**
     * Indexed in parallel with groups: childs.get(g) holds the lessons of groups.get(g), so both
     * need the same length and order.
     */
    private List<List<SectionBean.DataBean.DirBean.JielistBean>> childs;//子条目数据
    /**
     * Activity context for dialogs and intents built inside anonymous listeners, where this refers
     * to the listener.
     */
    private Context instantce=this;
    private DownloadELVAdapter downloadELVAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_choice);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 没有背景
        // Both extras must be present, because the adapter calls size() on them as soon as the
        // list is laid out.
        groups = (List<SectionBean.DataBean.DirBean>) getIntent().getSerializableExtra("chapterList");
        childs = (List<List<SectionBean.DataBean.DirBean.JielistBean>>) getIntent().getSerializableExtra("childs");
        initView();
        initListener();
    }
    
    private void initView() {
        //顶部边距为屏幕宽度的9/32
        int screenWidth = Utils.getScreenWidth(getBaseContext());
        // Integer division drops the fraction: a 1080-pixel wide screen gives 9720 / 32 = 303
        // pixels.
        int height = screenWidth * 9 / 32;
        LinearLayout choiceMarginTopLinearLayout = (LinearLayout) findViewById(R.id.choiceMarginTopLinearLayout);
        LinearLayout.LayoutParams marginTopParam = (LinearLayout.LayoutParams) choiceMarginTopLinearLayout.getLayoutParams();
        marginTopParam.setMargins(0, height, 0, 0);
        choiceMarginTopLinearLayout.setLayoutParams(marginTopParam);
        
        downloadChoiceCancelImageView = (ImageView) findViewById(R.id.downloadChoiceCancelImageView);
        downloadChoiceEnsureImageView = (ImageView) findViewById(R.id.downloadChoiceEnsureImageView);
        checkedTextView = (TextView) findViewById(R.id.checkedTextView);
        
        //下载课程内容ExpandableListView
        ExpandableListView downloadELV = (ExpandableListView) findViewById(R.id.downloadELV);
        downloadELV.setDivider(null);
        downloadELVAdapter = new DownloadELVAdapter();
        downloadELV.setAdapter(downloadELVAdapter);
    }
    
    private void initListener() {
        downloadChoiceCancelImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Cancel discards the selection, redraws the rows so their checkboxes clear, and
                // closes without a result.
                list.clear();
                if (downloadELVAdapter != null) {
                    downloadELVAdapter.notifyDataSetChanged();
                }
                checkedTextView.post(new Runnable() {
                    
                    @Override
                    public void run() {
                        checkedTextView.setText("" + list.size());
                    }
                });
                finish();
            }
        });
        
        downloadChoiceEnsureImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                //手机网络的类型
                int type = Constants.getNetworkType(getApplicationContext());
                SharedPreferences sp = getSharedPreferences("DOUXUE", 0);
                // With no stored preference the value defaults to "2", which the mobile-data
                // branch below treats as mobile downloads not allowed.
                String wifiDownloadYes = sp.getString("wifi_download_yes", "2");
                
                switch (type) {
                    case 0:// 没有网络
                        Toast.makeText(getApplicationContext(), "没有网络连接！", Toast.LENGTH_SHORT).show();
                        break;
                    
                    case 1:// Wi-Fi网
                        createDownloadTask();
                        break;
                    
                    default:// 2,3,4G网络下
                        //判断是否只允许wifi网络下载
                        if (wifiDownloadYes.equals("2")) {//不允许运营商网络下载
                            // On this path nothing is downloaded: the negative button opens the
                            // app settings screen and the positive one only dismisses.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(instantce);
                            builder.setTitle("提示：正在使用2/3/4G数据流量");
                            builder.setMessage("为保护您的流量，当前系统设置为“不允许运营商网络下载”。如您需要继续播放网络下载，请前往个人中心设置——“允许运营商网络播放”。");
                            //设置
                            builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(instantce, AppSetActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            
                            //取消
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(instantce);
                            builder.setTitle("提示：正在使用2/3/4G数据流量");
                            builder.setMessage("使用运营商数据流量可能产生流量费用，您仍要继续下载吗？");
                            // Here the negative button is the one that proceeds to
                            // createDownloadTask; the positive one only closes the dialog.
                            builder.setNegativeButton("继续下载", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    createDownloadTask();
                                }
                            });
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                        break;
                }
            }
        });
    }
    
    /**
     * 创建下载任务
     */
    public void createDownloadTask() {
        Intent intent = new Intent();
        // The id list is attached before the empty check. With nothing chosen, a toast appears and
        // the screen stays open so the user can choose again.
        intent.putExtra("intent", list);
        if (list.size() == 0) {
            Toast.makeText(getBaseContext(), "没有视频下载", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), list.size() + "个视频准备下载", Toast.LENGTH_SHORT).show();
            // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the
            // "intent" extra under code 0, not RESULT_OK.
            setResult(0, intent);
            finish();
        }
    }
    
    /**
     * Chapters are groups and their lessons children, read straight from groups and childs. Ids
     * are plain positions and hasStableIds is false, so rows are rebuilt from the data after each
     * change.
     */
    private class DownloadELVAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groups.size();
        }
        
        @Override
        public int getChildrenCount(int groupPosition) {
            return childs.get(groupPosition).size();
        }
        
        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }
        
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            
            return childs.get(groupPosition).get(childPosition);
        }
        
        @Override
        public long getGroupId(int groupPosition) {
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
            
            // Each call inflates a new header row. Order 2 and title "Basics" show "2. Basics",
            // and the arrow image follows isExpanded.
            String video_title = groups.get(groupPosition).getVideo_title();
            String order =  groups.get(groupPosition).getOrder();

            RelativeLayout gorupName = (RelativeLayout) View.inflate(DownloadChoiceActivity.this, R.layout.version_buied_coursegroup, null);
            TextView group_textView = (TextView) gorupName.findViewById(R.id.group_textView);
            ImageView groupIcon = (ImageView) gorupName.findViewById(R.id.groupIcon);
            group_textView.setText(order + ". " + video_title);
            if (isExpanded) {
                groupIcon.setBackgroundResource(R.drawable.bottom_01_02);
            } else {
                groupIcon.setBackgroundResource(R.drawable.bottom_01_01);
            }
            return gorupName;
        }
        
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            
            // Reads the lesson's name, watch count, duration, video id and download permission by
            // their string keys.
            Map<String, String> childMap = (Map<String, String>) getChild(groupPosition, childPosition);
            String child = childMap.get("child");
            String watchedCount = childMap.get("watched_count");
            String duration = childMap.get("duration");
            final String videoId = childMap.get("video_id");//视频id
            // The number comes from the positions, not from the data: group 0, child 2 named "X"
            // gives "1.3 X".
            final String local_course_id = (groupPosition + 1) + "." + (childPosition + 1) + " " + childMap.get("child");
            final String allowDownload = childMap.get("allow_download");//是否允许下载(0表示不允许)
            
            LinearLayout linearLayout = (LinearLayout) View.inflate(DownloadChoiceActivity.this, R.layout.activity_downloadchoice_child, null);
            TextView child_course_time = (TextView) linearLayout.findViewById(R.id.child_course_time);
            child_course_time.setText(duration);
            
            TextView lookTextView = (TextView) linearLayout.findViewById(R.id.lookTextView);
            lookTextView.setText(watchedCount);
            
            final CheckBox choiceCheckBox = (CheckBox) linearLayout.findViewById(R.id.downloadChoiceCheckBox);
            ImageView downloadChoiceExerciseImageView = (ImageView) linearLayout.findViewById(R.id.downloadChoiceExerciseImageView);
            final ImageView downloadChoiceDownloadImageView = (ImageView) linearLayout.findViewById(R.id.downloadChoiceDownloadImageView);
            // The checked state is rebuilt from list each time the row is built, so a selection
            // survives collapse, expand and notifyDataSetChanged.
            if (list.contains(videoId)) {
                choiceCheckBox.setChecked(true);
            } else {
                choiceCheckBox.setChecked(false);
            }
            DownloadInfo info = DataSet.getDownloadInfo(videoId);
            downloadChoiceExerciseImageView.setVisibility(View.GONE);
            
            RelativeLayout itemChoiceRelativeLayout = (RelativeLayout) linearLayout.findViewById(R.id.itemRelativeLayout);
            TextView item_chapter_id = (TextView) linearLayout.findViewById(R.id.childTo);
            item_chapter_id.setText(local_course_id);
            
            ImageButton loadButton = (ImageButton) linearLayout.findViewById(R.id.loadButton);
            // Without a stored DownloadInfo the lesson counts as status 0 and stays selectable.
            // Any non-zero status hides the checkbox, which also makes the row ignore taps.
            int state;
            if (info != null) {
                state = info.getStatus();
                if (state == 0) {
                    choiceCheckBox.setVisibility(View.VISIBLE);
                } else {
                    choiceCheckBox.setVisibility(View.INVISIBLE);
                }
            } else {
                choiceCheckBox.setVisibility(View.VISIBLE);
                state = 0;
            }
            // Status 400 shows the finished icon and 0 the download icon; other statuses keep the
            // image set in the layout.
            if (state == 400) {
                downloadChoiceDownloadImageView.setImageResource(R.drawable.icon_itemdownload_finish);
            } else if (state == 0) {
                downloadChoiceDownloadImageView.setImageResource(R.drawable.icon_itemdownload);
            }
            
            // allow_download "0" overrides the settings above, even for a finished download: the
            // not-allowed icon is shown and the checkbox hidden.
            if (allowDownload.equals("0")) {//0表示不允许下载
                downloadChoiceDownloadImageView.setImageResource(R.drawable.icon_itemdownload_notallow);
                choiceCheckBox.setVisibility(View.INVISIBLE);
            }
            
            itemChoiceRelativeLayout.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // A hidden checkbox marks a lesson that cannot be chosen, whether already
                    // downloading or not allowed, so the tap is ignored.
                    if (choiceCheckBox.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    //选中
                    if (list.contains(videoId)) {
                        choiceCheckBox.setChecked(false);
                        list.remove(videoId);
                    } else {//没选中
                        choiceCheckBox.setChecked(true);
                        list.add(videoId);
                    }
                    // After the change the counter shows the number of chosen ids, e.g. "3" after
                    // three different lessons are ticked.
                    checkedTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            checkedTextView.setText("" + list.size());
                        }
                    });
                    
                }
            });
            
            return linearLayout;
        }
        
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
