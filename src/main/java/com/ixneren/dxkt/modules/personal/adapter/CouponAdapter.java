/*
 * ListView adapter for the coupons usable on an order. unusedlist supplies the rows. isselected
 * holds the chosen coupon, and only its first element is compared by id to mark a row as checked.
 * Each row shows the expiry date or 不限时间, a type label, and a discount amount formatted according
 * to the type.
 */
package com.ixneren.dxkt.modules.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.dxkt.modules.mycourse.domain.OrderUseabledCouponsBean;
import com.example.doxue.R;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：优惠券适配器
 */
public class CouponAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Both lists start empty, so getView can check isselected.size() before any setter has run.
     */
    private List<OrderUseabledCouponsBean.DataBean> isselected=new ArrayList<>();
    private List<OrderUseabledCouponsBean.DataBean> unusedlist=new ArrayList<>();
    Context context;

    /**
     * This constructor leaves inflater null, and getView inflates with it, so rows can only be
     * built after the Context constructor.
     */
    public CouponAdapter() { }

    public void setUnusedlist(List<OrderUseabledCouponsBean.DataBean> unusedlist) {
        this.unusedlist = unusedlist;
    }

    public void setIsselected(List<OrderUseabledCouponsBean.DataBean> isselected) {
        this.isselected = isselected;
    }

    /**
     * Only the inflater is created here; the context field is not assigned.
     */
    public CouponAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }



    /**
     * Sets the rows and the selection together; the lists are kept as given, not copied, so later
     * changes by the caller show on the next getView.
     */
    public void setList(List<OrderUseabledCouponsBean.DataBean> unusedlist,List<OrderUseabledCouponsBean.DataBean> isselected) {
        this.unusedlist = unusedlist;
        this.isselected=isselected;
    }

    @Override
    public int getCount() {
        // A null row list counts as empty.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        CouponAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon, null);
            holder = new CouponAdapter.ViewHolder();
            holder.iv_ischecked = (ImageView) convertView.findViewById(R.id.iv_ischecked);
            holder.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (CouponAdapter.ViewHolder) convertView.getTag();
        }
        OrderUseabledCouponsBean.DataBean data = unusedlist.get(position);
        // A null, empty or "0" expiry all mean the coupon has no time limit.
        if (TextUtils.isEmpty(data.getExpire_time()) || "0".equals(data.getExpire_time())){
            holder.tv_time.setText("不限时间");
        }else {
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            // The expiry is in seconds and is multiplied by 1000 for milliseconds, so 86400
            // becomes 86400000 ms; it is then formatted as yyyy-MM-dd in the device's default time
            // zone.
            String date=sdf.format(new Date(Long.parseLong(data.getExpire_time())*1000));//获取时间
            holder.tv_time.setText(date+"到期");
        }
        // Type "1" is a cash coupon: the discount is parsed as a double and shown with up to two
        // decimals, so 5.50 becomes ￥5.5 and 10 becomes ￥10.
        if ("1".equals(data.getType())){
            DecimalFormat df = new DecimalFormat("0.##");
            holder.tv_type.setText("抵扣券");
            holder.tv_discount.setText("￥"+df.format(Double.parseDouble(data.getDiscount())));//设置￥
        }else if ("0".equals(data.getType())){//折扣
            holder.tv_type.setText("折扣券");
            DecimalFormat df = new DecimalFormat("0.#");
            holder.tv_discount.setText(data.getDiscount());
            // This second setText is the one that stays visible. old_discount is multiplied by ten
            // and shown with the 0.# pattern, so 0.85 gives 8.5折 and 0.8 gives 8折.
            holder.tv_discount.setText(df.format(data.getOld_discount()*10.0)+"折");
        }else{//满减
            DecimalFormat df = new DecimalFormat("0.##");
            holder.tv_type.setText("满减券");
            holder.tv_discount.setText("￥"+df.format(Double.parseDouble(data.getDiscount())));//设置￥
        }
        // With no selection every row gets the unchecked mark; otherwise only the row whose id
        // equals the first selected coupon's id is marked. Each branch sets a background, so a
        // recycled row never keeps an old mark.
        if (isselected.size()==0){
            holder.iv_ischecked.setBackgroundResource(R.drawable.coupon_nocheck_mark);
        }else{
            // The selected coupon's getId must be non-null, since equals is called on it.
            if (isselected.get(0).getId().equals(unusedlist.get(position).getId())){
                holder.iv_ischecked.setBackgroundResource(R.drawable.coupon_selected_bg);
            }else{
                holder.iv_ischecked.setBackgroundResource(R.drawable.coupon_nocheck_mark);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView iv_ischecked;
        TextView tv_discount,tv_type,tv_time;
    }
}
