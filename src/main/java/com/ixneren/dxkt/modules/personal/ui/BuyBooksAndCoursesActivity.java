/*
 * Shows the signed-in user's purchased books in a vertical list, loaded once when the activity is
 * created. onCreate binds the views and creates the backing list. initView then builds the adapter
 * around that list, and initData reads the uid and starts the request. The result is appended to
 * the same list on the main thread, which decides whether the list or the empty placeholder is
 * shown. Tapping a row copies its delivery number to the clipboard, or reports that the book has
 * not shipped yet.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.adapter.BuyBooksAdapter;
import com.example.doxue.R;
import com.renraro.version.bean.BooksBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BuyBooksAndCoursesActivity extends BaseActivity {
    private ArrayList<BooksBean.DataBean> dataBeen;
    private BuyBooksAdapter adapter;
    private int uid;
    private View view;

    public Toast mtoast;
    private Context context;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_nobooks)
    LinearLayout llNobooks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_booksandcourses);
        ButterKnife.bind(this);
        context = this;
        // The list must exist before initView, because the adapter is built around this same
        // instance and item clicks index into it.
        dataBeen = new ArrayList<>();
        initView();
        initData();
    }
    private void initView() {
        initToolbar("已购图书");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);

        adapter = new BuyBooksAdapter(R.layout.fragment_buy_books_recycleview_mb, dataBeen,this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataBeen directly; this works because the adapter holds the
                // same list that getRequest fills.
                String delivery = dataBeen.get(position).getDelivery_number();
                String red = "";
                // A null delivery number and an empty one both count as not shipped; only a
                // non-empty value is copied.
                if (delivery == null || "".equals(delivery)) {
                    red = "书籍暂未发货";
                } else {
                    ClipboardManager systemService = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
                    systemService.setText(delivery);
                    red = "已将快递单号复制到粘贴板";
                }
                ToastUtil.showShort(red);
            }
        });
        recycleview.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reuses one Toast, so repeated calls replace the shown text instead of queuing new toasts;
     * the first call creates it with the activity context.
     */
    public void showTextToast(String show) {
        if (mtoast == null) {
            //第一个参数是上下文，第二个参数是提示的文本内容，第三个参数代表Toast显示的时长
            mtoast = Toast.makeText(context, show,Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(show);
        }
        //显示消息
        mtoast.show();

    }
    private void initData() {
        // 加载购买了的书籍
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        getRequest();
    }

    private void getRequest() {
        // The uid is sent as a string; subscribeOn runs the call on an IO thread and observeOn
        // returns the result to the main thread so views can be changed; an error only prints its
        // stack trace.
        RetrofitSingleton.getInstance().getsApiService().getMyBooks(uid + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(booksBean -> {
                    // Appends to the list the adapter already holds, so a second call would add
                    // the rows again; an empty result shows the placeholder instead of the list.
                    dataBeen.addAll(booksBean.getData());
                    if(dataBeen == null||dataBeen.size()==0){
                        recycleview.setVisibility(View.GONE);
                        llNobooks.setVisibility(View.VISIBLE);
                    }else {
                        recycleview.setVisibility(View.VISIBLE);
                        llNobooks.setVisibility(View.GONE);
                        // Hands the adapter the list it already holds, then redraws all rows.
                        adapter.setNewData(dataBeen);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> throwable.printStackTrace());
    }


}
