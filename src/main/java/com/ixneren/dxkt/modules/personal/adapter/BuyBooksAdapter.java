/*
 * Binds each book order to a row showing either its delivery number or a not-yet-shipped message,
 * the order time, and a nested vertical list of the books in that order. Each bind builds an
 * anonymous inner adapter over the order's videodata, which shows quantity, price, title and cover
 * image for each book.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixneren.dxkt.common.utils.MyTimeUtils;
import com.ixneren.dxkt.component.ImageLoader;
import com.example.doxue.R;
import com.renraro.version.bean.BooksBean;

import java.util.List;

public class BuyBooksAdapter extends BaseQuickAdapter<BooksBean.DataBean, BaseViewHolder> {
    private Context context;

    public BuyBooksAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        // The context is kept for the nested layout manager and for the cover image loading.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BooksBean.DataBean item) {
        TextView tv_delivery_number = (TextView) helper.getView(R.id.tv_delivery_number);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        String delivery_number = item.getDelivery_number();
        // A null delivery number and an empty one both count as not yet shipped.
        if (delivery_number == null || "".equals(delivery_number)) {
            tv_delivery_number.setText("书籍暂未发货");
        } else {
            tv_delivery_number.setText("快递单号:" + delivery_number);
        }

        // getCtime is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException; the number goes to MyTimeUtils with the yyyy-MM-dd HH:mm pattern.
        tv_time.setText(MyTimeUtils.TimeStamp2date("yyyy-MM-dd HH:mm", Long.valueOf(item.getCtime())));

        RecyclerView fragment_buy_books_recycleview_mb_recycleview = (RecyclerView) helper.getView(R.id.fragment_buy_books_recycleview_mb_recycleview);
        // A new layout manager and a new adapter are set on every bind, so a recycled row's nested
        // list always shows the current order.
        fragment_buy_books_recycleview_mb_recycleview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        BaseQuickAdapter<BooksBean.DataBean.VideodataBean, BaseViewHolder> adapter = new BaseQuickAdapter<BooksBean.DataBean.VideodataBean, BaseViewHolder>(R.layout.fragment_buy_books_mb_recycleview_mb_, item.getVideodata()) {
            @Override
            protected void convert(BaseViewHolder helper, BooksBean.DataBean.VideodataBean item) {
                TextView tv_number = helper.getView(R.id.tv_number);
                TextView tv_price = helper.getView(R.id.tv_price);
                // Quantity shows as X plus the count, so book_number 2 gives X2; the price gets a
                // ¥ prefix and is otherwise shown as returned.
                tv_number.setText("X" + item.getBook_number());
                tv_price.setText("¥" + item.getPrice());
                helper.setText(R.id.fragment_buy_books_mb_recycleview_mb_title,item.getVideo_title());
                ImageView fragment_buy_books_mb_recycleview_mb_img = helper.getView(R.id.fragment_buy_books_mb_recycleview_mb_img);
                ImageLoader.load(context,item.getImg(),fragment_buy_books_mb_recycleview_mb_img);
            }
        };
        fragment_buy_books_recycleview_mb_recycleview.setAdapter(adapter);
    }

}
