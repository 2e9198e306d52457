/*
 * First step of region selection. It fetches the province list and shows each province's title in
 * a ListView. A tap opens CityActivity with that province's area_id as "pid" and its title as
 * "p_name". The fetched beans are kept in dataBeen, and the adapter rows are rebuilt from the same
 * list in the same order, so a row position maps straight back to its province. The activity also
 * registers itself with CacheActivity.addActivity.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.renraro.version.bean.ProvinceBean;
import com.renraro.version.ixneren.CacheActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: 省份, 之后是城市(CityActivity)和区县(DistrictActivity)
 */
public class ProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Runs parallel to the adapter rows: entry i is the province shown at row i.
	 */
	public List<ProvinceBean.DataBean> dataBeen = new ArrayList<>();
	@BindView(R.id.lv_list)
	ListView lvList;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.province);
		ButterKnife.bind(this);
		CacheActivity.addActivity(this);
		initToolbar("选择地区");
		// Rows are inflated from item_area, with the title set into tv_area. The list stays empty
		// until the response arrives.
		adapter = new ArrayAdapter<>(this, R.layout.item_area, R.id.tv_area, new ArrayList<String>());
		lvList.setAdapter(adapter);
		lvList.setOnItemClickListener(this);
		initdata();
	}

	private void initdata() {
		RetrofitSingleton.getInstance().getsApiService()
				.getProvince()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					dataBeen = bean.getData();
					// Clearing before re-adding keeps the rows one-to-one with the new dataBeen.
					// On error the stack trace is only printed and the list stays as it was.
					adapter.clear();
					for (ProvinceBean.DataBean province : dataBeen) {
						adapter.add(province.getTitle());
					}
				}, Throwable::printStackTrace);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//进入城市选择界面
		Intent intent = new Intent(this, CityActivity.class);
		// position indexes dataBeen directly, which relies on the adapter holding titles in the
		// same order.
		intent.putExtra("pid", dataBeen.get(position).getArea_id());
		intent.putExtra("p_name", dataBeen.get(position).getTitle());
		startActivity(intent);
	}
}
