/*
 * Fragment form of the purchased-books list. onCreateView inflates and keeps the root view;
 * onActivityCreated then creates the list, looks up child views from that root and requests books
 * for the stored uid. Row taps are caught by an item-touch listener on the RecyclerView, which
 * copies a non-empty delivery number to the clipboard or reports that the book is unshipped.
 * Unlike the activity, a failed request shows the empty placeholder.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.modules.personal.adapter.BuyBooksAdapter;
import com.example.doxue.R;
import com.renraro.version.bean.BooksBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BuyBooksFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private ArrayList<BooksBean.DataBean> dataBeen;

    /**
     * Set in onCreateView; initView finds its children through it, so it must be assigned before
     * onActivityCreated runs.
     */
    private View view;
    public Toast mtoast;
    private int uid;
    private SharedPreferences preferences;
    private BuyBooksAdapter adapter;
    private LinearLayout ll_nobooks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buy_books, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initView so the adapter and the touch listener share the list that
        // getRequest fills.
        dataBeen = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        ll_nobooks = view.findViewById(R.id.ll_nobooks);
        recyclerView = (RecyclerView) view.findViewById(R.id.buy_books_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The click comes from a touch listener on the RecyclerView rather than from the adapter;
        // position indexes dataBeen, the same list the adapter shows.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String delivery = dataBeen.get(position).getDelivery_number();
                String red = "";
                if (delivery == null || "".equals(delivery)) {
                    red = "书籍暂未发货";
                } else {
                    // The clipboard service is obtained through getActivity() because a Fragment
                    // is not itself a Context.
                    ClipboardManager systemService = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                    systemService.setText(delivery);
                    red = "已将快递单号复制到粘贴板";
                }
                ToastUtil.showShort(red);
            }
        });
        adapter = new BuyBooksAdapter(R.layout.fragment_buy_books_recycleview_mb, dataBeen,getActivity());
        recyclerView.setAdapter(adapter);

    }

    /**
     * AdapterView variant of the click logic: only a null number counts as unshipped, so an empty
     * string would be copied, and the message goes through showTextToast.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String message = "";
        if (dataBeen.get(position).getDelivery_number() != null) {
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(dataBeen.get(position).getDelivery_number());
            message = "已经复制快递单号到手机";
        } else {
            message = "书籍暂未发货";
        }
        showTextToast(message);
    }

    private void initData() {
        // 加载购买了的书籍
        preferences = getActivity().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
        uid = SharedPreferenceUtil.getInstance().getUser().getUid();

        getRequest();
    }

    private void getRequest() {
        RetrofitSingleton.getInstance().getsApiService().getMyBooks(uid + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(booksBean -> {
                    // Results are appended to the shared list; with an empty response the list is
                    // hidden and the "no books" layout is shown.
                    dataBeen.addAll(booksBean.getData());
                    if(dataBeen == null||dataBeen.size()==0){
                        recyclerView.setVisibility(View.GONE);
                        ll_nobooks.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        ll_nobooks.setVisibility(View.GONE);
                        adapter.setNewData(dataBeen);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // On any request error the same empty state is shown as for a response with no
                    // books.
                    recyclerView.setVisibility(View.GONE);
                    ll_nobooks.setVisibility(View.VISIBLE);
                });
    }

    /**
     * One Toast created with the host activity is reused, so each call replaces the text instead
     * of stacking toasts.
     */
    public void showTextToast(String show) {
        if (mtoast == null) {
            //第一个参数是上下文，第二个参数是提示的文本内容，第三个参数代表Toast显示的时长
            mtoast = Toast.makeText(getActivity(), show,Toast.LENGTH_SHORT);
        } else {
            mtoast.setText(show);
        }
        //显示消息
        mtoast.show();

    }

    @Override
    public void onClick(View v) {

    }
}
