/*
 * Lets the user pick several course sections from a serialized chapter list for one combined
 * purchase, and shows the total as the unit price times the number of picks. The picks live in the
 * static list selectedJieIds, and the adapter reads that list to draw each row's check icon.
 * onCreate reads the "chapterList" extra and may preselect the section at CourseDetailFragment's
 * static group and child positions; it then binds the views and builds the adapter. Child clicks
 * and the select-all toggle add or remove SelectCourseBean entries, then refresh the list and the
 * price. The next button orders the picks and opens ConfirmOrderActivity, leaving the selection in
 * the static list.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.example.doxue.R;
import com.renraro.version.bean.SectionBean;
import com.renraro.version.bean.SelectCourseBean;
import com.renraro.version.ixneren.CacheActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description: 多课程购买activity
 */


public class MultiCourseBuyActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.ep_listview)
    ExpandableListView epListview;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    /**
     * Replaced in onCreate by the intent extra; the adapter is given this same list reference, so
     * both read the same sections.
     */
    public List<SectionBean.DataBean.DirBean> groups = new ArrayList<>();
    /**
     * Static, so it outlives any one instance; it is cleared in onCreate and onDestroy. Entries
     * are matched to sections by childId against the section's getId().
     */
    public static List<SelectCourseBean> selectedJieIds = new ArrayList<>();
    public ExpandableAdapter viewAdapter;     // 适配器
    /**
     * Current time in seconds, taken once when the activity is constructed and never refreshed;
     * every expire_time check compares against this value.
     */
    public long currenttime = System.currentTimeMillis() / 1000;
    public CacheActivity cacheActivity = new CacheActivity();
    /**
     * State of the select-all toggle; single child clicks do not change it.
     */
    public boolean isAllSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_course_buy);
        // Registers this activity with cacheActivity; onDestroy removes it again through
        // finishSingleActivity.
        cacheActivity.addActivity(this);
        // Clears the static list so picks left over from an earlier instance do not show up here.
        selectedJieIds.clear();

        // Unchecked cast; the extra must be a serializable list of DirBean. If it is absent,
        // groups is null and the next line throws.
        groups = (List<SectionBean.DataBean.DirBean>) getIntent().getSerializableExtra("chapterList");
        // The section the user came from is preselected only when its expire_time is strictly
        // before now; for example, "0" is preselected. Long.parseLong throws on a non-numeric
        // value.
        if (Long.parseLong(groups.get(CourseDetailFragment.groupPosition).getJielist()
                .get(CourseDetailFragment.childPosition).getExpire_time()) < currenttime) {
            SelectCourseBean bean = new SelectCourseBean();
            // The label joins group order and section order with a dot, so group order "2" and
            // section order "3" give "2.3".
            bean.setGroup_child(groups.get(CourseDetailFragment.groupPosition).getOrder() + "."
                    + groups.get(CourseDetailFragment.groupPosition).getJielist()
                    .get(CourseDetailFragment.childPosition).getOrder());
            bean.setChildName(groups.get(CourseDetailFragment.groupPosition).getJielist()
                    .get(CourseDetailFragment.childPosition).getVideo_title());
            bean.setChildDuration(groups.get(CourseDetailFragment.groupPosition).getJielist()
                    .get(CourseDetailFragment.childPosition).getDuration());
            bean.setIsBuy(groups.get(CourseDetailFragment.groupPosition).getJielist()
                    .get(CourseDetailFragment.childPosition).getIsBuy());
            bean.setChildId(groups.get(CourseDetailFragment.groupPosition).getJielist()
                    .get(CourseDetailFragment.childPosition).getId());
            // Stores the fragment's positions, not positions looked up in groups.
            bean.setGroup_order(CourseDetailFragment.groupPosition);
            bean.setChild_order(CourseDetailFragment.childPosition);
            selectedJieIds.add(bean);
        }

        // Binding has to happen after setContentView and before initData, because initData uses
        // epListview and the bound fields are null until now.
        ButterKnife.bind(this);
        initData();
        epListview.setOnChildClickListener(this);

        // Price is unit price times pick count, with two fixed decimals; unitPrice "9.9" with 3
        // picks gives "29.70". With no picks it shows "0.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        String x = df.format(Double.parseDouble(CourseVideoCourseDetailActivity.unitPrice) * selectedJieIds.size());
        tvPrice.setText(x + "");
    }

    public void initData() {
        epListview.setDivider(null);
        viewAdapter = new ExpandableAdapter(this, groups);
        viewAdapter.notifyDataSetInvalidated();
        epListview.setAdapter(viewAdapter);
        // Only the group the user came from starts expanded.
        epListview.expandGroup(CourseDetailFragment.groupPosition);
    }

    /**
     * 整个activity销毁时执行此方法
     * 我们在里面把单个activity的销毁重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cacheActivity.finishSingleActivity(this);
        selectedJieIds.clear();
    }

    /**
     * One handler for three views; the ViewBinding class routes clicks on each of them here.
     */
    @OnClick({R.id.iv_back, R.id.ll_select_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  // 返回上一级
                finish();
                break;
            case R.id.ll_select_all:    // 全部选中
                // Rebuilds the list from scratch. A section is added when it is not purchased
                // (isBuy != 1) or its expire_time is at or before now.
                if(!isAllSelected) {    // 选择所有
                    selectedJieIds.clear();
                    for(int i = 0; i < groups.size(); i++) {
                        for(int j = 0; j < groups.get(i).getJielist().size(); j++) {
                            SelectCourseBean bean = new SelectCourseBean();
                            bean.setGroup_child(groups.get(i).getOrder() + "." + groups.get(i).getJielist().get(j).getOrder());
                            bean.setChildName(groups.get(i).getJielist().get(j).getVideo_title());
                            bean.setChildDuration(groups.get(i).getJielist().get(j).getDuration());
                            bean.setIsBuy(groups.get(i).getJielist().get(j).getIsBuy());
                            if(groups.get(i).getJielist().get(j).getIsBuy() != 1 || Long.parseLong(groups.get(i).getJielist().get(j).getExpire_time()) <= currenttime) {
                                bean.setChildId(groups.get(i).getJielist().get(j).getId());
                                // Every entry gets the fragment's positions rather than i and j.
                                bean.setGroup_order(CourseDetailFragment.groupPosition);
                                bean.setChild_order(CourseDetailFragment.childPosition);
                                selectedJieIds.add(bean);
                                // The icon is set only when at least one section qualifies; with
                                // none, isAllSelected still becomes true but the icon keeps its
                                // old image.
                                ivSelectAll.setImageResource(R.drawable.sel_check);
                            }
                        }
                    }
                    isAllSelected = true;
                } else {                // 全选模式切换为非全选模式
                    // Turning select-all off clears every pick, including the one preselected in
                    // onCreate.
                    selectedJieIds.clear();
                    ivSelectAll.setImageResource(R.drawable.sel_nor);
                    isAllSelected = false;
                }
                // Redraws the check icons and recomputes the price for both branches.
                viewAdapter.notifyDataSetChanged();
                DecimalFormat df = new DecimalFormat("######0.00");
                String x = df.format(Double.parseDouble(CourseVideoCourseDetailActivity.unitPrice) * selectedJieIds.size());
                tvPrice.setText(x + "");
                break;
            case R.id.tv_next:  // 前往下个页面
                // With no picks a toast is shown and the screen stays open.
                if(selectedJieIds.size() == 0) {
                    Toast.makeText(this, "请选择你要购买的章节", Toast.LENGTH_SHORT).show();
                } else {
                    List<Integer> exchange_group_order = new ArrayList<>();
                    List<Integer> exchange_child_order = new ArrayList<>();

                    // Bubble pass ordering by group_order. Instead of swapping list positions, it
                    // copies j into a temporary bean, then moves field values between the adjacent
                    // beans.
                    for (int i = 0; i < selectedJieIds.size() - 1; i++) {
                        for (int j = 0; j < selectedJieIds.size() - i - 1; j++) {
                            if(selectedJieIds.get(j).getGroup_order() > selectedJieIds.get(j + 1).getGroup_order()) {
                                SelectCourseBean bean = new SelectCourseBean();
                                bean.setChild_order(selectedJieIds.get(j).getChild_order());
                                bean.setGroup_order(selectedJieIds.get(j).getGroup_order());
                                bean.setIsBuy(selectedJieIds.get(j).getIsBuy());
                                bean.setGroup_child(selectedJieIds.get(j).getGroup_child());
                                bean.setChildName(selectedJieIds.get(j).getChildName());
                                bean.setChildDuration(selectedJieIds.get(j).getChildDuration());
                                bean.setChildId(selectedJieIds.get(j).getChildId());
                                selectedJieIds.get(j).setChildDuration(selectedJieIds.get(j + 1).getChildDuration());
                                selectedJieIds.get(j).setChildId(selectedJieIds.get(j + 1).getChildId());
                                selectedJieIds.get(j).setGroup_order(selectedJieIds.get(j + 1).getGroup_order());
                                selectedJieIds.get(j).setChildDuration(selectedJieIds.get(j + 1).getChildDuration());
                                selectedJieIds.get(j).setChild_order(selectedJieIds.get(j + 1).getChild_order());
                                selectedJieIds.get(j).setIsBuy(selectedJieIds.get(j + 1).getIsBuy());
                                selectedJieIds.get(j).setChildName(selectedJieIds.get(j + 1).getChildName());
                                selectedJieIds.get(j + 1).setChild_order(bean.getChild_order());
                                selectedJieIds.get(j + 1).setChildName(bean.getChildName());
                                selectedJieIds.get(j + 1).setChildDuration(bean.getChildDuration());
                                selectedJieIds.get(j + 1).setGroup_order(bean.getGroup_order());
                                selectedJieIds.get(j + 1).setIsBuy(bean.getIsBuy());
                                selectedJieIds.get(j + 1).setChildId(bean.getChildId());
                                selectedJieIds.get(j + 1).setGroup_child(bean.getGroup_child());
                            }
                        }
                    }
                    // 用自定义类实现Comparator接口
                    Collections.sort(selectedJieIds, new SortByChildId());

                    // Only the "frommulti" flag goes in the intent; the selection itself stays in
                    // the static selectedJieIds.
                    Intent intent = new Intent(MultiCourseBuyActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("frommulti", "yes");
                    startActivity(intent);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 自定义比较器（排序）
     */
    class SortByChildId implements Comparator {
        @Override
        public int compare(Object o, Object t1) {
            SelectCourseBean s1 = (SelectCourseBean)o;
            SelectCourseBean s2 = (SelectCourseBean)t1;
            if(Integer.parseInt(s1.getChildId()) > Integer.parseInt(s2.getChildId())) {
                return 1;
            } else if(Integer.parseInt(s1.getChildId()) < Integer.parseInt(s2.getChildId())) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 对子项的点击事件
     * 第几组
     * 第几组的第几子项
     * 子项id
     */
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // Finds whether the clicked section is already picked by matching its id. A section with
        // isBuy == 1 and expire_time at or after now is ignored; any other section toggles in or
        // out. Either way the click is consumed by returning true.
        boolean isExist = false;
        int position = 0;
        for(int i = 0; i < selectedJieIds.size(); i++) {
            if(selectedJieIds.get(i).getChildId().equals(groups.get(groupPosition).getJielist().get(childPosition).getId())) {
                isExist = true;
                position = i;
                break;
            }
        }

        // 已购买且未过期的章节不可选择
        if((groups.get(groupPosition).getJielist().get(childPosition).getIsBuy() == 1
                && Long.parseLong(groups.get(groupPosition).getJielist().get(childPosition).getExpire_time()) >= currenttime)) {} else {
            // 检查此单击事件是是添加还是删除： true -> 表示已经选择了，本次为删除： false -> 表示未选择，本次为添加
            if(isExist) {
                // Removes by the index the search found, then recomputes the price from the new
                // size.
                selectedJieIds.remove(position);
                DecimalFormat df = new DecimalFormat("######0.00");
                String x = df.format(Double.parseDouble(CourseVideoCourseDetailActivity.unitPrice) * selectedJieIds.size());
                tvPrice.setText(x + "");
                viewAdapter.notifyDataSetChanged();
            } else {
                SelectCourseBean bean = new SelectCourseBean();
                bean.setGroup_child(groups.get(groupPosition).getOrder() + "." + groups.get(groupPosition).getJielist().get(childPosition).getOrder());
                bean.setChildName(groups.get(groupPosition).getJielist().get(childPosition).getVideo_title());
                bean.setChildDuration(groups.get(groupPosition).getJielist().get(childPosition).getDuration());
                bean.setIsBuy(groups.get(groupPosition).getJielist().get(childPosition).getIsBuy());
                bean.setChildId(groups.get(groupPosition).getJielist().get(childPosition).getId());
                // As in select-all, the fragment's positions are stored, not the clicked group and
                // child positions.
                bean.setGroup_order(CourseDetailFragment.groupPosition);
                bean.setChild_order(CourseDetailFragment.childPosition);
                selectedJieIds.add(bean);
                DecimalFormat df = new DecimalFormat("######0.00");
                String x = df.format(Double.parseDouble(CourseVideoCourseDetailActivity.unitPrice) * selectedJieIds.size());
                tvPrice.setText(x + "");
                viewAdapter.notifyDataSetChanged();
            }
        }
        // Returning true marks the click as handled.
        return true;
    }

    /*主要的Adapter内容，使用操作和一般的ListView适配器使用方法类似，只是多了组布局的设置*/
    class ExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * The same list object the activity passes in, so changes to it show after
         * notifyDataSetChanged.
         */
        private List<SectionBean.DataBean.DirBean> groups;
        private Context context;

        /**
         * Scratch values overwritten on each getChildView call; childId here holds the
         * "order.order" label, not the section id.
         */
        String childId;
        String childName;
        String childDuration;
        int isBuy;

        public ExpandableAdapter(Context context, List<SectionBean.DataBean.DirBean> groups) {
            this.context = context;
            this.groups = groups;
        }

        //得到子item需要关联的数据
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns null; nothing shown here calls it.
            return null;
        }

        //得到子item的id
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return childPosition;
        }

        //设置子item的组件
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Fills one section row with its "order.order title" label, its duration in brackets,
            // and a check icon that reflects selectedJieIds and purchase state.
            isBuy = groups.get(groupPosition).getJielist().get(childPosition).getIsBuy();
            childId = groups.get(groupPosition).getOrder() + "." + groups.get(groupPosition).getJielist().get(childPosition).getOrder();
            childName = groups.get(groupPosition).getJielist().get(childPosition).getVideo_title();
            childDuration = groups.get(groupPosition).getJielist().get(childPosition).getDuration();
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call without a parent; convertView is never reused.
            convertView = (LinearLayout) infalInflater.inflate(R.layout.multi_course_buy_child, null);

            TextView tv = (TextView) convertView.findViewById(R.id.childTo);
            ImageView addI = (ImageView)convertView.findViewById(R.id.showPlayImageView); // 显示选中状态

            tv.setText(childId + " " + childName);
            TextView child_course_time = (TextView) convertView.findViewById(R.id.child_course_time);
            child_course_time.setText("[" + childDuration + "]");

            // Parsed once per row; a non-numeric expire_time throws here.
            long expire_time = Long.parseLong(groups.get(groupPosition).getJielist().get(childPosition).getExpire_time());

            // If any picked bean has this section's id, the icon shows checked and the row returns
            // at once. Otherwise each non-matching bean resets the icon to unchecked and applies
            // the visibility rules: purchased hides it, and purchased but expired (expire_time <
            // now) shows it again. Unpurchased rows keep the layout's default visibility.
            if(selectedJieIds.size() > 0) {
                for(SelectCourseBean bean: selectedJieIds) {
                    if (bean.getChildId().equals(groups.get(groupPosition).getJielist().get(childPosition).getId())) {
                        addI.setBackground(ContextCompat.getDrawable(MultiCourseBuyActivity.this, R.drawable.sel_check));
                        return convertView;
                    }
                    addI.setBackground(ContextCompat.getDrawable(MultiCourseBuyActivity.this, R.drawable.sel_nor));
                    if (groups.get(groupPosition).getJielist().get(childPosition).getIsBuy() == 1) {
                        addI.setVisibility(View.INVISIBLE);
                    }
                    if (groups.get(groupPosition).getJielist().get(childPosition).getIsBuy() == 1
                            && expire_time < currenttime) {
                        addI.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no picks the same visibility rules apply, but the icon background is left
                // as inflated.
                if (groups.get(groupPosition).getJielist().get(childPosition).getIsBuy() == 1) {
                    addI.setVisibility(View.INVISIBLE);
                }
                if (groups.get(groupPosition).getJielist().get(childPosition).getIsBuy() == 1
                        && expire_time < currenttime) {
                    addI.setVisibility(View.VISIBLE);
                }
            }

            return convertView;
        }

        //获取当前父item下的子item的个数
        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if a group's jielist is null.
            return groups.get(groupPosition).getJielist().size();
        }

        //获取当前父item的数据
        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        //得到父item的ID
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * 设置父item组件
         *
         * @param groupPosition 父节点的序列号
         * @param isExpanded 展开标识
         * @param convertView view
         * @param parent 最外的布局
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group row text is order, a dot and the title, for example "3. Basics".
            String video_title = groups.get(groupPosition).getVideo_title();
            String order = groups.get(groupPosition).getOrder();
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (RelativeLayout) infalInflater.inflate(R.layout.multi_course_buy_group,
                    null);
            TextView tv = (TextView) convertView.findViewById(R.id.group_textView);
            ImageView grI = (ImageView) convertView.findViewById(R.id.groupIcon);
            tv.setText(order + ". " + video_title);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // False because ids are positions, not keys that stay with an item.
            return false;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            // ExpandableListView fires onChildClick only for children reported as selectable.
            return true;
        }

    }

}
