/*
 * Last step of choosing a region: takes the province and city from the intent extras, loads the
 * city's districts and lists them. A tap builds one address string from the three names and ids.
 * It posts that string as an EventMessageChangeAddress on both EventBus and RxBus, then calls
 * cacheActivity.finishActivity().
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.ixneren.dxkt.component.RxBus;
import com.example.doxue.R;
import com.renraro.version.adapter.DistrictAdapter;
import com.renraro.version.bean.DistrictBean;
import com.renraro.version.ixneren.CacheActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DistrictActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	CacheActivity cacheActivity=new CacheActivity();
	public String pid,cid,did,p_name,c_name,d_name;
	public List<DistrictBean.DataBean> dataBean;
	@BindView(R.id.lv_list)
	ListView lvList;

	public DistrictAdapter adapter;
	public DistrictBean districtBean;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.district);
		ButterKnife.bind(this);
		initToolbar("选择地区");
		CacheActivity.addActivity(this);
		adapter=new DistrictAdapter(this);
		Intent intent= getIntent();
		// These four extras are the ones CityActivity puts in its intent; cid selects which
		// districts to load.
		cid = intent.getStringExtra("cid");
		pid = intent.getStringExtra("pid");
		c_name = intent.getStringExtra("c_name");
		p_name = intent.getStringExtra("p_name");
		lvList.setAdapter(adapter);
		initdata();
		lvList.setOnItemClickListener(this);
	}

	private void initdata() {
		// Districts for cid are fetched on the IO scheduler and shown on the main thread; errors
		// are only printed.
		RetrofitSingleton.getInstance().getsApiService()
				.getCountiesData(cid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					dataBean=bean.getData();
					adapter.setList(dataBean);
					adapter.notifyDataSetChanged();

				}, Throwable::printStackTrace);

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//获取区县id
		did = dataBean.get(position).getArea_id();
		d_name = dataBean.get(position).getTitle();
		//格式：省市区名称#省id@市id@区县id
		String addrerId = p_name+c_name+d_name+"#"+pid+"@"+cid+"@"+did;
		// The same message goes out on both buses, so subscribers of either one receive it.
		EventBus.getDefault().post(new EventMessageChangeAddress(addrerId));
		RxBus.getDefault().post(new EventMessageChangeAddress(addrerId));
		cacheActivity.finishActivity();

	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				// The home button finishes with RESULT_OK and consumes the event; other items go
				// to the superclass.
				setResult(RESULT_OK);
				finish();
				return true;
			default:
		}
		return super.onOptionsItemSelected(item);
	}


}
