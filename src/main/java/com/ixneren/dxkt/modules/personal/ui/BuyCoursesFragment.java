/*
 * Lists the user's purchased video courses and opens a course's detail screen on tap. onCreate
 * reads the uid; onCreateView inflates the layout, attaches the adapter and click listener, then
 * starts an OkHttp request. The response is parsed with Gson on OkHttp's background thread and
 * stored in list. Message 4 then carries the update to handler, which gives the adapter the new
 * list. Clicks read the same list field, so positions line up with the data last pushed to the
 * adapter.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.BackendInterceptor;
import com.ixneren.dxkt.modules.coursecenter.ui.CourseVideoCourseDetailActivity;
import com.ixneren.dxkt.modules.mycourse.domain.CourseBuiedUtils01;
import com.ixneren.dxkt.modules.personal.adapter.BuyCoursesAdapter;
import com.ixneren.dxkt.modules.personal.domain.BuyCourseInfo;
import com.example.doxue.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BuyCoursesFragment extends Fragment implements AdapterView.OnItemClickListener{
    private View view;
    public BuyCourseInfo buyCourseInfo = new BuyCourseInfo();
    public List<BuyCourseInfo.DataBean> list = new ArrayList<>();
    private ListView lv_buycourse;
    private BuyCoursesAdapter adapter;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs the
     * fragment; this is how the network callback gets the adapter update onto that thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Only what == 4 is handled; other messages are ignored.
                case 4:
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
            }
        }
    };
    private String uid;
    private List<CourseBuiedUtils01> infos;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a string because it is appended straight into the query URL.
        uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
        infos = new ArrayList<CourseBuiedUtils01>();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buy_courses, container, false);
        initView();
        getdata();
        return view;
    }

    private void initView() {
        adapter = new BuyCoursesAdapter(getActivity());
        lv_buycourse = (ListView) view.findViewById(R.id.lv_buycourse);
        lv_buycourse.setAdapter(adapter);
        lv_buycourse.setOnItemClickListener(this);
    }

    public void getdata(){
        // A new client is built on every call, with BackendInterceptor applied to its requests.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new BackendInterceptor()).build();
        Request request = new Request.Builder().url("https://m.app-host.example/port/ucenter/get_myvideo_list_all3?uid="+uid).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Reading or parsing inside try means any IO or JSON error is only printed,
                    // and list keeps its previous value.
                    String json  = response.body().string();
                    Gson gson = new Gson();
                    buyCourseInfo = gson.fromJson(json, BuyCourseInfo.class);
                    // The field is replaced before the message is sent, so both the handler and
                    // onItemClick see the new data.
                    list = buyCourseInfo.getData();
                    Message msg = handler.obtainMessage(4);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), CourseVideoCourseDetailActivity.class);
        // Passes the course id under "vid", with type 1, to the detail screen.
        intent.putExtra("vid", list.get(position).getId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
