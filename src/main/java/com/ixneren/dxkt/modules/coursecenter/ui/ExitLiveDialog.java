/*
 * Shows a dialog asking why the user is leaving a live session, with four fixed reasons in a
 * RecyclerView where at most one can be selected. onCreate builds the reason list, wires the
 * adapter and its single-choice click handler, then builds a JSON string describing the device.
 * Confirm dismisses the dialog and finishes the hosting LiveBeingActivity. If a reason was picked,
 * it then sends that reason with the user's identity, the two ids and the device JSON to the
 * feedback API on an IO thread. Cancel only dismisses.
 */
package com.ixneren.dxkt.modules.coursecenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.coursecenter.adapter.ExitLiveAdapter;
import com.ixneren.dxkt.modules.coursecenter.domain.ExitLiveBean;
import com.ixneren.dxkt.modules.personal.domain.User;
import com.example.doxue.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ExitLiveDialog extends Dialog {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private ArrayList<ExitLiveBean> list;
    /**
     * A value of -1 means no reason has been chosen, and onclick skips submission for any value
     * below zero.
     */
    private int selectposition=-1;
    private Context context;
    private String id;
    private String sectionId;
    /**
     * Filled by getDeviceInfo and passed unchanged as the device field of the feedback request.
     */
    private String json;
    private String osNumber;
    private String imsi;
    private String mtype;
    private String versionName;

    /**
     * id and sectionId are only stored here and forwarded as-is to sendLiveFeedbackData.
     */
    public ExitLiveDialog(@NonNull Context context,String id,String sectionId) {
        super(context, R.style.ExitLive);
        this.context = context;
        this.id = id;
        this.sectionId = sectionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_live);
        // Binding must come before initView, because recyclerView is injected here and would
        // otherwise be null.
        ButterKnife.bind(this);
        initData();
        initView();
        // Runs during onCreate, so json is already set before any confirm click can reach submit.
        getDeviceInfo();
    }

    private void initData() {
        list = new ArrayList<>();
        list.add(new ExitLiveBean(false,"临时有事"));
        list.add(new ExitLiveBean(false,"播放卡顿严重"));
        list.add(new ExitLiveBean(false,"课程质量差"));
        list.add(new ExitLiveBean(false,"其他"));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        ExitLiveAdapter exitLiveAdapter = new ExitLiveAdapter(R.layout.item_exit_live,list);
        recyclerView.setAdapter(exitLiveAdapter);
        exitLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps the choice single. For example, tapping item 2
                // after item 0 leaves only item 2 selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                selectposition = position;
                list.get(position).setSelect(true);
                // A full refresh redraws every row, so the previously checked row loses its mark.
                exitLiveAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.tv_sure,R.id.tv_cancel})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tv_sure:
                dismiss();
                ((LiveBeingActivity)context).finish();
                if(selectposition<0){
                    return;
                }else{
                    submit();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void submit(){
        // The logged-in user is read from shared preferences, and its fields are used directly.
        User user = SharedPreferenceUtil.getInstance().getUser();

        int uid = user.getUid();
        String phone = user.getPhone();
        String email = user.getEmail();
        // uid is sent as text by concatenating it with an empty string. The reason sent is the
        // title of the selected list entry.
        RetrofitSingleton.getInstance().getsApiService()
                .sendLiveFeedbackData(uid+"",email,phone,list.get(selectposition).getTitle(),id,sectionId,json,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // the response is ignored
                .subscribe(res -> {
                }, throwable -> {
                });

    }

    private void getDeviceInfo() {
        osNumber = Build.VERSION.RELEASE;
        imsi = Build.BRAND;
        mtype = Build.MODEL;
        versionName = SystemUtils.getVersionName(context);
        // The JSON is assembled by string concatenation. factory_name takes the value held in
        // imsi, which is Build.BRAND, and software_code and os are fixed literals.
        json="{\"factory_name\":\""+imsi+"\",\"software_code\":\""+"DXKT"+"\",\"device_type\":\""+mtype+"\",\"os\":\""+"Android"+"\",\"os_version\":\""+osNumber+"\",\"software_version\":\""+versionName+"\"}";
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
