/*
 * Shows a purchased course: a player fragment at the top, a tabbed pager below it, and toolbar
 * buttons for back, download, note, study-together, share and favourite. onCreate reads the intent
 * extras and the "DOUXUE" preferences before building the views. If course JSON was cached under
 * "buied_course"+vid, jsonExpand parses it into the shared groups/childs lists and registers a
 * DownloadInfo per lesson in DataSet. Each expansion ends in initData, which creates the
 * PlayerFragment only once. The fragment gets this activity's handler: message 1 carries fresh
 * course JSON that is cached and re-expanded, 2 a favourite toggle result, 3 the study-together
 * count, and 420 a repeat initData.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.download.ui.DownloadChoiceActivity;
import com.ixneren.dxkt.modules.main.ui.MyApplication;
import com.example.doxue.R;
import com.renraro.cuplmba.utils.CourseDetailData;
import com.renraro.cuplmba.utils.CourseDetailData.DataBean;
import com.renraro.cuplmba.utils.CourseDetailData.DataBean.DirBean;
import com.renraro.questionbank.json.XpathJson;
import com.renraro.version.bean.StudyTimeBean;
import com.renraro.version.ixneren.receiver.ConnectionChangeReceiver;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已购买课程
 */
public class CourseBuiedInfo  extends FragmentActivity implements MyOrderPracticeFragment.OnFragmentInteractionListener, PlayerFragment.OnFragmentInteractionListener, View.OnClickListener {

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private ConnectionChangeReceiver myReceiver;
	/**
	 * 章节数据
	 */
	public List<Map<String, String>> groups = new ArrayList<>();
	/**
	 * Entry i holds the lesson maps of chapter groups[i]; jsonExpand fills both lists in the same
	 * loop, so their sizes always match.
	 */
	public List<List<Map<String, String>>> childs = new ArrayList<>();
	public List<StudyTimeBean> studyTimes = new ArrayList<>();
	// 分享LinearLayout 下课件、课程、课件页面Linearlayout
	public LinearLayout courseInfoiconLinearLayout;
	// 是否有缓存
	private boolean cache = false;

	// 规划TAB
	private TabLayout mycourse_tab;
	private ViewPager myorderViewpager;
	private String TAG = "CourseBuiedInfo";

	// 返回ImageView
	private ImageView courseInfoReturnImageView;
	//课件缓存下载
	private ImageView downloadImageView;
	//课程笔记
	private ImageView noteImageView;
	private RelativeLayout learnTogetherRelativeLayout;
	private TextView learnTogetherCountTextView;
	//分享
	private ImageView shareImageView;
	/**
	 * Starts as the intent extra and names the per-course preferences file and cache key, then
	 * jsonExpand overwrites it with the video id parsed from the JSON.
	 */
	private String vid;
	public String chapterId;
	public String allow_download;
	public String imageurl;
	private String video_txt;
	public String course_title;
	//收藏
	public ImageView favorImageView;
	private String uid;
	private String course_duration;
	private String expire_time;
	private String zhujiang_name;
	private String zhujiang_image;
	private String zhujiang_inro;
	private SharedPreferences.Editor editor;
	private MyOrderPagerAdapter adapter;
	private SharedPreferences preferences;
	private String have_cache_data;
	public PlayerFragment playerFragment;
	/**
	 * Preferences file named after the incoming vid; its "video_id" is read here and again when
	 * the note button is clicked, so a value stored later is seen.
	 */
	private SharedPreferences vidPreferences;
	private SharedPreferences.Editor vidEditor;
	private String kid;

	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_course_buied_details_page);
		// Preferences and extras must be loaded before initView, because initView reads the cache
		// with them and may run jsonExpand and create the player at once.
		registerReceiver();
		preferences = getSharedPreferences("DOUXUE",Context.MODE_PRIVATE);
		editor = preferences.edit();
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		watchrecords = preferences.getString("watchrecords", null);
		Bundle bundle = getIntent().getExtras();
		vid = bundle.getString("vid");
		imageurl = bundle.getString("imageurl");
		video_title = bundle.getString("video_title");
		kid = bundle.getString("kid");
		chapterId = bundle.getString("chapterId","default");
		vidPreferences = getSharedPreferences(vid, Context.MODE_PRIVATE);
		video_id = vidPreferences.getString("video_id",null);
		wifi_download_yes = preferences.getString("wifi_download_yes", "");
		download_clear = preferences.getString("download_clear", "");
		wifi_play_yes = preferences.getString("wifi_play_yes", "");
		token = preferences.getString("token", "");
		have_cache_data = preferences.getString("buied_course" + vid, "");

		initView();
		initListener();
		// getSDFreeSize returns whole megabytes, so this warns when less than 100 MB of external
		// storage is free.
		if(getSDFreeSize() < 100){
			Toast.makeText(getBaseContext(), "手机sd卡存储空间不足100M", Toast.LENGTH_SHORT).show();
		}
		// Reports the network type once at start; later connectivity broadcasts go to the receiver
		// registered above.
		ConnectivityManager manager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if(info != null){
			int type = info.getType();
			if(type == ConnectivityManager.TYPE_MOBILE)
			{
				Toast.makeText(getBaseContext(),"您正在使用移动网络",Toast.LENGTH_LONG).show();
			}else if(type == ConnectivityManager.TYPE_WIFI)
			{
				Toast.makeText(getBaseContext(),"您正在使用WIFI网络",Toast.LENGTH_LONG).show();
			}
		}

	}
	/**
	 * 获取手机sd卡存储空间
	 * @return  存储空间大小 ， 单位是M
	 */
	public long getSDFreeSize()
	{
		//取得sd卡文件路径
		File path = Environment.getExternalStorageDirectory();
		// Free size is available blocks times block size, divided by 1024 twice with integer
		// truncation; e.g. 51200 blocks of 4096 bytes give 209,715,200 bytes, which is 200.
		StatFs sf = new StatFs(path.getPath());
		// 获取单个数据块的大小(Byte)
		long blockSize = sf.getBlockSize();
		// 空闲的数据块的数量
		long freeBlocks = sf.getAvailableBlocks();
		//返回sd卡空闲大小
		 return (freeBlocks * blockSize)/1024 /1024;
	}
	/**
	 * 初始化View
	 */
	private void initView() {
		//头部
		courseInfoiconLinearLayout = (LinearLayout) findViewById(R.id.courseInfoiconLinearLayout);
		//返回
		courseInfoReturnImageView = (ImageView) findViewById(R.id.courseInfoReturnImageView);
		downloadImageView = (ImageView) findViewById(R.id.downloadImageView);
		noteImageView = (ImageView) findViewById(R.id.noteImageView);
		learnTogetherRelativeLayout = (RelativeLayout) findViewById(R.id.learnTogetherRelativeLayout);
		learnTogetherCountTextView = (TextView) findViewById(R.id.learnTogetherCountTextView);
		shareImageView = (ImageView) findViewById(R.id.shareImageView);
		favorImageView = (ImageView) findViewById(R.id.favorImageView);
		mycourse_tab = (TabLayout) findViewById(R.id.mycourse_tab);
		myorderViewpager = (ViewPager)findViewById(R.id.myorderViewpager);
		// tabTitle has three entries and getPageTitle indexes it by position, so the pager may
		// hold at most three fragments; this single fragment gets the title 章节.
		MyOrderPracticeFragment fragment1 = new MyOrderPracticeFragment();
		Bundle bundle1 = new Bundle();
		// The chapter fragment receives the course vid under the key "section_id".
		bundle1.putString("section_id", vid);
		fragment1.setArguments(bundle1);
		//用于传递fragment数据
		ArrayList<Fragment> data = new ArrayList<>();
		data.add(fragment1);
		//初始化Adater
		adapter = new MyOrderPagerAdapter(getSupportFragmentManager());
		adapter.setData(data);
		myorderViewpager.setAdapter(adapter);
		mycourse_tab.setupWithViewPager(myorderViewpager);
		// If JSON was cached for this vid, it is expanded now, so chapters and the player appear
		// before fresh JSON comes through the handler.
		String have_cache_data = preferences.getString("buied_course"+vid, "");
		if(!TextUtils.isEmpty(have_cache_data))
		{
			cache = true;
			jsonExpand(have_cache_data);
		}

	}
	class MyOrderPagerAdapter extends FragmentStatePagerAdapter{
		private String[] tabTitle = {"章节","详情","笔记"};
		private List<Fragment> list;
		public MyOrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Must be called before the adapter is attached, because getCount and getItem read list
		 * directly.
		 */
		public void setData(List<Fragment> data2) {
			list = data2;
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitle[position];
		}
	}
	private void initListener()
	{
		courseInfoReturnImageView.setOnClickListener(this);
		downloadImageView.setOnClickListener(this);
		noteImageView.setOnClickListener(this);
		learnTogetherRelativeLayout.setOnClickListener(this);
		shareImageView.setOnClickListener(this);
		favorImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// 返回
			case R.id.courseInfoReturnImageView:
				finish();
				break;
			case R.id.learnTogetherRelativeLayout:
				Intent intent = new Intent(this, LearnTogetherActivity.class);
				intent.putExtra("course_title",course_title);
				intent.putExtra("vid",vid);
				startActivity(intent);
				break;
			case R.id.noteImageView:
				// Read again because the stored video id may have been written after onCreate; a
				// note needs both a stored video id and a created player, and it passes the
				// player's duration text.
				video_id = vidPreferences.getString("video_id", null);
				if(video_id!= null && playerFragment != null)
				{
					Intent noteIntent = new Intent(this, NoteActivity.class);
					noteIntent.putExtra("vid", vid);
					noteIntent.putExtra("video_time_sec",playerFragment.playDuration.getText().toString());
					startActivity(noteIntent);
				}
				else Toast.makeText(getBaseContext(), "没有课程播放,笔记不可用",Toast.LENGTH_SHORT).show();
				break;
			case R.id.downloadImageView:
				Intent downloadIntent = new Intent(this,DownloadChoiceActivity.class);
				// ArrayList and HashMap are Serializable, so the chapter and lesson lists travel
				// as extras to the download chooser.
				downloadIntent.putExtra("chapterList", (Serializable) groups);
				downloadIntent.putExtra("childs", (Serializable) childs);
				// The result comes back to onActivityResult under the DOWNLOAD_CHOICE request
				// code.
				startActivityForResult(downloadIntent, DOWNLOAD_CHOICE);
				break;
			case R.id.shareImageView:
				showShare();
				break;
		}
	}

	/**
	 * Builds the view's drawing cache and returns that cached bitmap, which stays owned by the
	 * view's cache.
	 */
	public static Bitmap convertViewToBitmap(View view)
	{
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}
	private void registerReceiver(){

		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

		myReceiver = new ConnectionChangeReceiver(CourseBuiedInfo.this);

		registerReceiver(myReceiver, filter);

	}

	private void unregisterReceiver(){

		unregisterReceiver(myReceiver);

	}
	private final int DOWNLOAD_CHOICE = 0x005;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results are matched by request code, and a result with no data intent is ignored.
		switch (requestCode)
		{
			case DOWNLOAD_CHOICE:
				if(null != data)
				{
					ArrayList<HashMap<String, Object>> chosenChapter = (ArrayList<HashMap<String, Object>>) data.getSerializableExtra("intent");
				}
				break;
		}
	}

	/**
	 * Only a response whose flag is 1 fills the lists and DataSet; initData runs in every case, so
	 * the player is created even when parsing reports failure.
	 */
	private void jsonExpand(String json)
	{
		XpathJson paesJson = XpathJson.getInstance();
		CourseDetailData packageList = paesJson.getCourseDetail(json);
		if(packageList.getFlag() == 1){
			String message = packageList.getMsg();
			DataBean dataBean = packageList.getData();
			DataBean.VideoBean video = dataBean.getVideo();
			// From here vid holds the parsed video id, which the DownloadInfo entries and the
			// player use.
			vid = video.getId();
			video.getAllow_download();
			expire_time = video.getExpire_time();
			course_title = video.getVideo_title();
			course_duration = video.getDuration();
			video_txt = video.getVideo_txt();
			imageurl = video.getImgurl();
			DataBean.VideoBean.TeacherBean teacher = video.getTeacher();
			if(teacher != null) {
				zhujiang_name = teacher.getName();
				zhujiang_image = teacher.getHead_img();
				zhujiang_inro = teacher.getInro();
			}
			
			List<DataBean.DirBean> dirBeen = dataBean.getDir();
			// The download folder is scanned once per expansion, before the loop, giving the base
			// names of existing .mp4 files.
			List<String> temp = addOldVideo();//载入旧课程
			for(int i = 0;i<dirBeen.size();i++){
				DataBean.DirBean dirBean = dirBeen.get(i);
				// This local shadows the course_title field, so the DownloadInfo below passes
				// this.course_title to keep the course-level title.
				String course_title = dirBean.getVideo_title();
				String zhangID = dirBean.getId();
				String order = dirBean.getOrder();
				Map<String,String> map = new HashMap<String, String>();
				map.put("group", course_title);
				map.put("zhangid", zhangID);
				map.put("order", order);
				groups.add(map);
				List<DirBean.JielistBean> jielistBeen = dirBean.getJielist();
				List<Map<String,String>> child_children_list = new ArrayList<Map<String,String>>();
				for(int j = 0;j<jielistBeen.size();j++){
					DirBean.JielistBean jielistBean = jielistBeen.get(j);
					String videoTitle = jielistBean.getVideo_title();
					String videoId = jielistBean.getVideo_id();
					String duration = jielistBean.getDuration().trim();
					// The field is overwritten for every lesson and ends up holding the last
					// lesson's value.
					allow_download = jielistBean.getAllow_download();
					String isfree = jielistBean.getIsfree();
					String isStudy = jielistBean.getIsStudy()+"";
					String order1 = jielistBean.getOrder();
					String jieid = jielistBean.getId();
					int watched_count = jielistBean.getWatched_count();
					String has_inclass_exercises = jielistBean.isHas_inclass_exercises()+"";
					boolean has_topics = jielistBean.isHas_topics();

					// Chapter 2, lesson 3 gives xuhao 203, jie_data "2.3" and video_title "2.3
					// <title>"; xuhao stays unique only while a chapter has fewer than 100
					// lessons.
					String xuhao = (i+1)*100+(j+1)+"";
					String jie_data = (i+1)+"."+(j+1);
					String video_title = jie_data +" "+videoTitle;
						// 旧版本缓存的下载信息缺少习题和章节字段，需要重建
						if(DataSet.hasDownloadInfo(videoId) && DataSet.getDownloadInfo(videoId).getHasExercises() ==null && DataSet.getDownloadInfo(videoId).getZhangid() == null)
						{
							// After removal the next branch rebuilds the entry with the exercise
							// and chapter fields.
							DataSet.removeDownloadInfo(videoId);
						}
						if(!DataSet.hasDownloadInfo(videoId)){
							// New entries start with status -1 and zero counters; if a matching
							// .mp4 already exists, the status is set to 400 and "1" is stored
							// under the video id in the "jiami" preferences.
							DownloadInfo downloadInfo = new DownloadInfo(jie_data, xuhao, has_inclass_exercises, zhangID, jieid, imageurl, this.course_title, videoId, videoTitle, video_title, -1, vid, course_duration, duration,0,0,"0",0);
							DataSet.addDownloadInfo(downloadInfo);
							Log.d(TAG,"videoId: "+downloadInfo.getVideoId()+" duration: "+downloadInfo.getDuration()+" video_title :"+downloadInfo.getVideo_title()+" vid :"+downloadInfo.getVid()+" Course_title :"+downloadInfo.getCoursetitle()+"jie_data "+downloadInfo.getJie_data());
							Log.d(TAG,"downloadInfo added:..."+downloadInfo.getVideoId());

							if(temp.contains(downloadInfo.getVideoId())){
								Log.d(TAG,"找到旧文件");
								downloadInfo.setStatus(400);
								DataSet.updateDownloadInfo(downloadInfo);
								SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("jiami", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = preferences.edit();
								editor.putString(downloadInfo.getVideoId(),"1");
								editor.commit();
								Log.d(TAG,"已更新MAP.");
							}
						}else{
							// Existing entries keep their state, and only courseTime is refreshed:
							// "1" when Constants.isExpire(expire_time) is true, otherwise "0".
							String courseTime = "";
							if(Constants.isExpire(expire_time))
							{
								courseTime = "1";

							}else{
								courseTime = "0";
							}
							DataSet.getDownloadInfo(videoId).setCourseTime(courseTime);
						}

					// One map per lesson, with string values only, because the lists are passed on
					// as serializable maps of strings.
					Map<String,String> child_children_maps = new HashMap<String, String>();
					child_children_maps.put("video_id", videoId);
					child_children_maps.put("child", videoTitle);
					child_children_maps.put("allow_download",allow_download);
					child_children_maps.put("isfree",isfree);
					child_children_maps.put("isStudy",isStudy);
					child_children_maps.put("duration",duration);
					child_children_maps.put("order",order1);
					child_children_maps.put("watched_count",watched_count+"");
					child_children_maps.put("has_topics","" + has_topics);
					child_children_maps.put("xuhao",xuhao);
					child_children_maps.put("jie_data",jie_data);
					child_children_maps.put("jieid",jieid);
					child_children_list.add(child_children_maps);
				}
				childs.add(child_children_list);
			}
		}
		initData();
	}

	/**
	 * Counts player creations, so initContainer runs only once even though initData is reached
	 * from the cached expansion, from message 1 and from message 420.
	 */
	private int times = 0;
	private void initData() {
		if(times == 0 ){
			initContainer();
			times ++;
		}
	}
	public void initContainer()
	{
		// The fragment receives the vid parsed so far and this activity's handler, whose message
		// cases are handled in handleMessage below.
		playerFragment = new PlayerFragment(vid, imageurl,handler);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = supportFragmentManager.beginTransaction();
		// replace swaps out whatever fragment is in playerContainer instead of stacking a second
		// one.
		ft.replace(R.id.playerContainer, playerFragment);
		ft.commit();
	}

	/**
	 * Builds a one-key share dialog with fixed text and the app name as the site, then shows it
	 * over this activity.
	 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题，微信、QQ和QQ空间等使用
		oks.setTitle(getString(R.string.share));
		// titleUrl标题链接，微信、QQ和QQ空间等使用
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我是分享文本");
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://sharesdk.cn");
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl("http://sharesdk.cn");

		// 启动分享GUI
		oks.show(this);
	}


	private String video_id;
	private String wifi_download_yes;
	private String download_clear;
	private String token;
	private String video_title;
	private String wifi_play_yes;
	public String watchrecords;
	private String studyRecordJson;
	private PowerManager pManager;
	private PowerManager.WakeLock mWakeLock  ;
	@Override

	public void onResume() {
		// A new partial wake lock is acquired on every resume and released in onPause, keeping the
		// CPU running while the activity is in the foreground.
		pManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = pManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
		mWakeLock.acquire();
		super.onResume();
	}
	@Override
	protected void onPause() {
		if (mWakeLock != null) {
			mWakeLock.release();
		}
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Study data is posted before the receiver is unregistered and the activity is torn down.
		Log.d(TAG,"CourseBuiedInfoActivity.....onDestroy");
		postStudyData();
		unregisterReceiver();
		super.onDestroy();
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns file names without the ".mp4" suffix, so "abc.mp4" yields "abc"; the list is empty
	 * when the download folder does not exist.
	 */
	public List<String> addOldVideo() {
		String filepath = Constants.VIDEO_DOWNLOAD;
		File file1 = new File(filepath);
		List<String> temp = new ArrayList<String>();
		if(file1.exists() && file1.isDirectory()){
			for(File f : file1.listFiles()){
				String name = f.getName();
				if(name.endsWith(".mp4")){
					temp.add(f.getName().substring(0,name.length() - 4));
				}
			}
		}

		return temp;
	}
	@Override
	public void onFragmentInteraction(Uri uri) {

	}

	@Override
	public void onFragmentInteraction(boolean consumed_hours, String watched_count) {

	}

	public PlayerFragment getPlayerFragment() {
		return playerFragment;
	}
	private final int STUDY_END = 0x0064;
	public void postStudyData() {
		long endTime = System.currentTimeMillis() / 1000;
		// With no player created there is no play position to read, so nothing is done.
		if (playerFragment == null) return;
		long playPosition = playerFragment.getPlayPosition();

		
	}
	/**
	 * Built with the no-argument constructor, so messages are handled on the looper of the thread
	 * that creates the activity, the UI thread.
	 */
	private Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what) {
				// Repeats initData, which has no effect once the player exists.
				case 420:
					initData();
					break;
				case 1:
					String jsonData = (String)msg.obj;
					XpathJson paesJson = XpathJson.getInstance();
					Log.d(TAG, jsonData);
					CourseDetailData packageList = paesJson.getCourseDetail(jsonData);
					if(packageList.getFlag() == 1){
						// Clears the lists only when the cache was already expanded; otherwise
						// they are still empty.
						if(cache){
							groups.clear();
							childs.clear();
						}
						// The raw JSON is stored under the vid held before expansion, because
						// jsonExpand may then replace vid with the parsed id.
						editor.putString("buied_course"+vid, jsonData);
						editor.commit();
						jsonExpand(jsonData);
						// Setting the same adapter again makes the ViewPager query it anew and
						// rebuild its pages.
						if(myorderViewpager != null)
							myorderViewpager.setAdapter(adapter);
					}

					break;
				case 2:
					String isfavor = (String)msg.obj;
					Log.d(TAG, isfavor);
					try
					{
						JSONObject jsonObject = new JSONObject(isfavor);
						int flag = jsonObject.getInt("flag");
						if(flag == 1){
							String msgs="";
							// Toggles is_favor between 0 and 1 on the DataSet entry for the stored
							// video_id, updates the icon and shows the lesson title; the entry
							// must already exist in DataSet.
							if(DataSet.getDownloadInfo(video_id).getIs_favor() == 0)
							{
								DataSet.getDownloadInfo(video_id).setIs_favor(1);
								msgs = DataSet.getDownloadInfo(video_id).getVideo_title();
								favorImageView.setImageResource(R.drawable.icon_infofavor_checked);
								customToast(msgs,"收藏成功");
							}else
							{
								DataSet.getDownloadInfo(video_id).setIs_favor(0);
								msgs = DataSet.getDownloadInfo(video_id).getVideo_title();
								favorImageView.setImageResource(R.drawable.icon_infofavor_uncheck);
								customToast(msgs, "取消收藏");
							}

						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;
				case 3:
					String countJsonStr = (String)msg.obj;
					try
					{
						JSONObject countJsonObject = new JSONObject(countJsonStr);
						int flag = countJsonObject.getInt("flag");
						if(flag == 1){
							// On flag 1 the count string under data.count is shown unchanged next
							// to the study-together button.
							JSONObject data = countJsonObject.getJSONObject("data");
							String count = data.getString("count");
							learnTogetherCountTextView.setText(count);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;
			}
		}
	};

	/**
	 * Inflates the custom toast layout, puts the title and result text into it, and shows it
	 * briefly at the centre of the screen.
	 */
	private void customToast(String msg,String state ){
		View toast = View.inflate(getBaseContext(), R.layout.layout_customtoast, null);
		TextView toastTitleTextView = (TextView) toast.findViewById(R.id.toastTitleTextView);
		TextView toastResultTextView = (TextView) toast.findViewById(R.id.toastResultTextView);
		toastTitleTextView.setText(msg);
		toastResultTextView.setText(state);
		Toast t = new Toast(getBaseContext());
		t.setGravity(Gravity.CENTER, 0, 0);
		t.setDuration(Toast.LENGTH_SHORT);
		t.setView(toast);
		t.show();

	}
}
