/*
 * A ListView BaseAdapter for unused coupons. It uses the ViewHolder tag pattern to reuse inflated
 * item_mycoupon rows. setUnusedlist and setList both replace the whole list without notifying, so
 * callers must call notifyDataSetChanged themselves. getView reads the list by position and fills
 * each row with the expiry date, a type label with its discount, the scope, the minimum spend, and
 * the days remaining counted against currenttime. Each row also gets a button that opens
 * CourseCenterActivity.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixneren.dxkt.modules.coursecenter.ui.CourseCenterActivity;
import com.ixneren.dxkt.modules.personal.domain.MyUnuseCoupon;
import com.example.doxue.R;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/***
 * 未使用优惠券适配器
 */
public class MyUnuseCouponAdapter extends BaseAdapter {
    /**
     * Starts empty rather than null. A setter may still store null, and getCount then reports 0.
     */
    private List<MyUnuseCoupon.DataBean> unusedlist = new ArrayList<MyUnuseCoupon.DataBean>();
    private LayoutInflater inflater;
    /**
     * Epoch seconds captured once at construction, so days remaining are counted from that moment
     * rather than from each bind. The field is public, so callers can refresh it.
     */
    public long currenttime = System.currentTimeMillis() / 1000;

    /**
     * Leaves inflater and context null; getView and the use button need an instance built with the
     * Context constructor.
     */
    public MyUnuseCouponAdapter(){

    }

    Context context;
    public MyUnuseCouponAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    public void setUnusedlist(List<MyUnuseCoupon.DataBean>unusedlist){
        this.unusedlist=unusedlist;
    }

    public void setList(List<MyUnuseCoupon.DataBean> list) {
        this.unusedlist = list;
    }

    @Override
    public int getCount() {
        if (unusedlist == null) {
            return 0;
        } else {
            return unusedlist.size();
        }
    }
    @Override
    public Object getItem(int position) {
        return unusedlist.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its views cached in a tagged holder; a recycled row takes
        // the holder from its tag and skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mycoupon, null);
            holder = new ViewHolder();
            holder.tv_expire= (TextView) convertView.findViewById(R.id.tv_expire);
            holder.tv_remain_days= (TextView) convertView.findViewById(R.id.tv_remain_days);
            holder.tv_instant_use= (TextView) convertView.findViewById(R.id.tv_instant_use);
            holder.tv_discount=(TextView)convertView.findViewById(R.id.tv_discount);
            holder.tv_type= (TextView)convertView.findViewById(R.id.tv_type);
            holder.tv_use_condition= (TextView)convertView.findViewById(R.id.tv_use_condition);
            holder.tv_min_expense= (TextView) convertView.findViewById(R.id.tv_min_expense);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyUnuseCoupon.DataBean bean = unusedlist.get(position);
        if (TextUtils.isEmpty(bean.getExpire_time()) || "0".equals(bean.getExpire_time())){
            holder.tv_expire.setText("不限时间");
        }else {
            // Seconds are multiplied by 1000 for milliseconds; empty or "0" instead shows the
            // unlimited-time label.
            holder.tv_expire.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(bean.getExpire_time())*1000))+"到期");
        }
        // "0.#" keeps at most one decimal place and drops a trailing zero.
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        if ("1".equals(bean.getType())){
            holder.tv_type.setText("抵扣券");
            holder.tv_type.setBackgroundResource(R.drawable.text_box_green);
            // Amount types cast the parsed discount to int, truncating, and prefix a yuan sign.
            holder.tv_discount.setText("￥"+(int)Double.parseDouble(bean.getDiscount()));
        }else if ("0".equals(bean.getType())){
            holder.tv_type.setText("折扣券");
            holder.tv_type.setBackgroundResource(R.drawable.text_box_green);
            // Type "0" stores the discount as a fraction: 0.85 × 10 gives "8.5折", and 0.9 gives
            // "9折".
            holder.tv_discount.setText(decimalFormat.format(Double.parseDouble(bean.getDiscount())*10)+"折");

        }else {
            // Any type other than "0" or "1" gets the threshold label with the blue background.
            holder.tv_type.setText("满减券");
            holder.tv_type.setBackgroundResource(R.drawable.text_box_blue1);
            holder.tv_discount.setText("￥"+(int)Double.parseDouble(bean.getDiscount()));
        }
        holder.tv_instant_use.setText("立即使用");
        // Reset on every bind; it opens the course center whatever the coupon.
        holder.tv_instant_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent();
                context.startActivity(new Intent(context, CourseCenterActivity.class));
            }
        });
        if ("0".equals(bean.getApplication_type())){
            holder.tv_min_expense.setText("全场使用");
        }else if ("1".equals(bean.getApplication_type())){
            holder.tv_min_expense.setText("仅限课程使用");
        }else if ("2".equals(bean.getApplication_type())){
            holder.tv_min_expense.setText("仅限商品使用");
        }else if ("3".equals(bean.getApplication_type())){
            holder.tv_min_expense.setText("仅限套餐使用");
        }
        holder.tv_use_condition.setText("0".equals(bean.getMin_expense()) ? "全场可用" : "满" + bean.getMin_expense() + "元可用");
        if (!TextUtils.isEmpty(bean.getExpire_time()) && !"0".equals(bean.getExpire_time())){
            // Integer division by 86400 and then plus one. For example, an expiry 100000 seconds
            // after currenttime gives 100000/86400 = 1, then 2 days.
            holder.tv_remain_days.setText("剩余"+((Long.parseLong(bean.getExpire_time())-currenttime)/(24*3600)+1)+"天");
            holder.tv_remain_days.setVisibility(View.VISIBLE);
        }else {
            holder.tv_remain_days.setText("");
            // INVISIBLE rather than GONE keeps the row's layout space unchanged.
            holder.tv_remain_days.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled once per inflated
     * row.
     */
    public static class ViewHolder {
        TextView tv_expire,tv_instant_use,tv_discount,tv_type,tv_use_condition,tv_min_expense,tv_remain_days;
    }
}
