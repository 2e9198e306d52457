/*
 * Shows the cities of the province whose id and name arrive in the intent extras "pid" and
 * "p_name", and lets the user pick one. initdata requests the cities for pid off the main thread
 * and fills the adapter from the result. onItemClick reads the tapped row from dataBeen and opens
 * DistrictActivity, passing the province and the chosen city.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.renraro.version.adapter.CityAdapter;
import com.renraro.version.bean.CityBean;
import com.renraro.version.ixneren.CacheActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	CacheActivity cacheActivity=new CacheActivity();
	//选择的省份id和省份名称
	public String pid, P_name;
	/**
	 * Cities from the last successful load; it is the same list given to the adapter, so a list
	 * position indexes straight into it.
	 */
	public List<CityBean.DataBean> dataBeen;
	@BindView(R.id.lv_list)
	ListView lvList;
	//自定义的Adapter
	public CityAdapter adapter;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city);
		ButterKnife.bind(this);
		CacheActivity.addActivity(this);
		initToolbar("选择地区");
		Intent intent= getIntent();
		// pid must be read before initdata runs, because the request uses it; it is also passed on
		// to the district screen.
		pid = intent.getStringExtra("pid");
		P_name = intent.getStringExtra("p_name");
		adapter=new CityAdapter(this);
		lvList.setAdapter(adapter);
		lvList.setOnItemClickListener(this);
		initdata();
	}

	private void initdata() {
		// The request runs on the IO scheduler and its result is handled on the main thread, where
		// the adapter may be changed; a failure is only printed, so the list stays empty.
		RetrofitSingleton.getInstance().getsApiService()
				.getCityData(pid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					//设置数据源
					dataBeen=bean.getData();
					//设置Adapter
					adapter.setList(dataBeen);
					adapter.notifyDataSetChanged();
				}, Throwable::printStackTrace);

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//进入县区选择界面
		Intent intent = new Intent(this,DistrictActivity.class);
		intent.putExtra("pid",pid);
		intent.putExtra("p_name",P_name);
		// cid and c_name are the area id and title of the tapped city, e.g. position 2 gives
		// dataBeen.get(2).
		intent.putExtra("cid",dataBeen.get(position).getArea_id());
		intent.putExtra("c_name",dataBeen.get(position).getTitle());
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar home button finishes with RESULT_OK and consumes the event; other
				// items go to the superclass.
				setResult(RESULT_OK);
				finish();
				return true;
			default:
		}
		return super.onOptionsItemSelected(item);
	}

}
