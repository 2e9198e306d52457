/*
 * Shows the study material for one section id. It renders the topic list as generated HTML in a
 * WebView placed inside a FrameLayout. onActivityCreated reads the section id from the arguments
 * and the cached JSON from shared preferences, then binds the container. After that, initData
 * first renders any cached copy through viewCacheData and then requests fresh data. A non-empty
 * response overwrites the cache under the key "pere_cache" plus the id and is rendered again. Each
 * render creates a new WebView and adds it to the same FrameLayout, on top of any earlier one.
 */
package com.renraro.ixneren.video.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SynchronizationProfileFragment extends Fragment {
	// 同步资料
	private View view;
	private TextView exercise_no;
	/**
	 * Starts as "0" and is replaced by the value from the arguments in onActivityCreated.
	 */
	private String jie_id= "0"; // 节 id
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private FragmentActivity instance;
	/**
	 * Cached "data" JSON string for this section. It is empty when nothing has been stored yet.
	 */
	private String pere_cache;
	private String token;
	private String uid;
	private ListView listview;

	/**
	 * Reassigned on every render, so it only points at the most recently added WebView.
	 */
	private WebView webView;
	private FrameLayout layoutWebView;

	public SynchronizationProfileFragment() {
	}

	/**
	 * Stores the id in the arguments as well as the field, because the framework recreates
	 * fragments through the no-argument constructor and only the arguments survive.
	 */
	public SynchronizationProfileFragment(String jie_id) {
		this.jie_id = jie_id;
		Bundle bundle = new Bundle();
		bundle.putString("jie_id", jie_id);
		setArguments(bundle);
	}


	public static SynchronizationProfileFragment newInstance(String jieId) {
		return new SynchronizationProfileFragment(jieId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls. On reuse it is detached from its old parent
		// first, because a View with a parent cannot be added to another container.
		if ( view == null ) {
			view = inflater.inflate(R.layout.version_asynhtml_list, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Assumes arguments were set through newInstance or the one-argument constructor. With the
		// bare constructor, getArguments returns null and this line throws.
		jie_id = getArguments().getString("jie_id");
		preferences = getActivity().getSharedPreferences("DOUXUE", Context.MODE_PRIVATE);
		editor = preferences.edit();
		instance = getActivity();
		// The cache key is per section: for jie_id "12" the key is "pere_cache12".
		pere_cache = preferences.getString("pere_cache" + jie_id, "");
		uid = SharedPreferenceUtil.getInstance().getUser().getUidString();
		token = preferences.getString("token", "");
		// Must run before initData, since both render paths add their WebView to layoutWebView.
		initView(getView());
		initData();
	}

	private void initData() {
		// The cached copy is drawn immediately, so content appears before the network answer
		// arrives.
		if( !TextUtils.isEmpty(pere_cache) ) {
			viewCacheData(pere_cache);
		}
		// The request runs on the io scheduler and the callback on the main thread. WebView
		// creation and view changes have to happen on the UI thread.
		RetrofitSingleton.getInstance().getsApiService().getVideoWatchData(jie_id, uid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<JsonObject>() {
					@Override
					public void accept(JsonObject response) throws Exception {
						// The Gson tree is turned back into text so it can be read with org.json.
						String json = new Gson().toJson(response);
						try {
							// If "data" is missing, getString throws. The outer catch logs it and
							// nothing is rendered from this response.
							String data = new JSONObject(json).getString("data");
							// An empty "data" shows a fixed page with a single asset image. The
							// cache is left as it was.
							if (TextUtils.isEmpty(data)){
								webView = new WebView(instance);
								webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
								webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
								layoutWebView.addView(webView);
								StringBuilder stringBuilder = new StringBuilder();
								String htmls = "<!DOCTYPE html PUBLIC\"-//W3C//DTD XHTML 1.0 Transitional//EN\"\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\">";
								stringBuilder.append(htmls).append("<head><meta http-equiv=\"Content-Type\" content=\"text/html;charset=\"UTF-8\"><title>同步资料</title>").append("<body><div class=\"askcBox\"><img src=\"file:///android_asset/.png\"width=\"100%\"/></div></body></html>");
								String content = URLDecoder.decode(URLEncoder.encode(stringBuilder.toString(), "UTF-8"), "UTF-8");
								webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
							}else {
								// commit writes synchronously before parsing. The cache is
								// therefore stored even if parsing "topics" fails below, and
								// viewCacheData will hit the same failure on the next visit.
								editor.putString("pere_cache" + jie_id, data);
								editor.commit();
								JSONObject object = new JSONObject(data);
								// getString also returns the text of a nested array, so "topics"
								// may arrive either as an array or as a string holding array JSON.
								String topics = object.getString("topics");
								JSONArray jsonarray = new JSONArray(topics);
								webView = new WebView(instance);
								webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
								webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
								layoutWebView.addView(webView);

								StringBuilder stringBuilder = new StringBuilder();
								String htmls = "<!DOCTYPE html PUBLIC\"-//W3C//DTD XHTML 1.0 Transitional//EN\"\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\">";
								stringBuilder.append(htmls).append("<head><meta http-equiv=\"Content-Type\" content=\"text/html;charset=\"UTF-8\"><title>同步资料</title><style>");
								stringBuilder.append("html, body, ul, li, ol, dl, dd, dt, p, h1, h2, h3, h4, h5, h6, form, fieldset, legend, img { margin:0; padding:0; }ul, ol {list-style: none;}");
								stringBuilder.append("body { color:#313131;font:14px/22px \"Microsoft YaHei\",\"SimSun\",\"Arial Narrow\",HELVETICA; background:#fff; }");
								stringBuilder.append(".Arial{ font-family:Verdana,Helvetica,Arial;}.ue-it{margin:20px 0 0px 0;padding-bottom:10px; border-bottom:1px solid #ccc;}.ue-it img { display:inline;}");
								stringBuilder.append(".askcBox {  padding: 0px 25px 22px 19px;  margin-top: 22px; }.bag{ padding: 0 0 10px;}.bag p{font-size: 16px;color: #434343;} .bag p.bagtitH{ font-size:18px; } .bagtit{padding: 0 0 5px; }");
								stringBuilder.append(".answers{} .answers .it-op a{ display:block;line-height: 27px;padding: 5px 0 5px 10px; color: #313131;  }.answers .it-op a.curt{background: #22ac38; color:#fff; }");
								stringBuilder.append(".vbcQst li {display:block;line-height:27px;padding: 5px 0 5px 10px;color: #313131; }.vbcQst li b { font-weight: normal; }.vbcQst li em {font-style: normal;padding-right: 10px;}");
								stringBuilder.append(" .vbcQst li.vqHver {background: #22ac38;color: #fff;}</style></head><body><div class=\"askcBox\">");

								stringBuilder.append("<div class=\"askcBox\">");

								// Each topic yields a counter header and a block with its name and
								// content. With 3 topics the headers read "Questions 1/3",
								// "Questions 2/3" and "Questions 3/3". topicname and topiccontent
								// are inserted as raw HTML without escaping.
								for (int i = 0; i < jsonarray.length(); i++) {
									JSONObject obj = jsonarray.getJSONObject(i);
									String title = obj.getString("topicname");
									String content = obj.getString("topiccontent");

									stringBuilder.append("<div class=\"ue-it\">" + "<p class=\"Arial bagtitH\">Questions " + (i + 1) + "/" + jsonarray.length() + "</p>");
									stringBuilder.append("</div>" + "<div class=\"bag bagtit\">" + title);
									stringBuilder.append("<p>" + content + "</p></div>");
								}

								stringBuilder.append("</div></body></html>");

								// A load failure is logged here on its own. The cache write above
								// has already happened.
								try {
									String content = URLDecoder.decode(URLEncoder.encode(stringBuilder.toString(), "UTF-8"), "UTF-8");
									webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, Throwable::printStackTrace);
	}

	/**
	 * Builds the same page as the network path from a stored "data" string. Any parse error is
	 * logged and nothing is added. It relies on instance and layoutWebView already being set by
	 * onActivityCreated.
	 */
	private void viewCacheData(String pere_cache) {
		try {
			JSONObject object = new JSONObject(pere_cache);
			String topics = object.getString("topics");
			JSONArray jsonarray = new JSONArray(topics);
			webView = new WebView(instance);
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			layoutWebView.addView(webView);

			StringBuilder stringBuilder = new StringBuilder();
			String htmls = "<!DOCTYPE html PUBLIC\"-//W3C//DTD XHTML 1.0 Transitional//EN\"\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\">";
			stringBuilder.append(htmls).append("<head><meta http-equiv=\"Content-Type\" content=\"text/html;charset=\"UTF-8\"><title>同步资料</title><style>");
			stringBuilder.append("html, body, ul, li, ol, dl, dd, dt, p, h1, h2, h3, h4, h5, h6, form, fieldset, legend, img { margin:0; padding:0; }ul, ol {list-style: none;}");
			stringBuilder.append("body { color:#313131;font:14px/22px \"Microsoft YaHei\",\"SimSun\",\"Arial Narrow\",HELVETICA; background:#fff; }");
			stringBuilder.append(".Arial{ font-family:Verdana,Helvetica,Arial;}.ue-it{margin:20px 0 0px 0;padding-bottom:10px; border-bottom:1px solid #ccc;}.ue-it img { display:inline;}");
			stringBuilder.append(".askcBox {  padding: 0px 25px 22px 19px;  margin-top: 22px; }.bag{ padding: 0 0 10px;}.bag p{font-size: 16px;color: #434343;} .bag p.bagtitH{ font-size:18px; } .bagtit{padding: 0 0 5px; }");
			stringBuilder.append(".answers{} .answers .it-op a{ display:block;line-height: 27px;padding: 5px 0 5px 10px; color: #313131;  }.answers .it-op a.curt{background: #22ac38; color:#fff; }");
			stringBuilder.append(".vbcQst li {display:block;line-height:27px;padding: 5px 0 5px 10px;color: #313131; }.vbcQst li b { font-weight: normal; }.vbcQst li em {font-style: normal;padding-right: 10px;}");
			stringBuilder.append(" .vbcQst li.vqHver {background: #22ac38;color: #fff;}</style></head><body><div class=\"askcBox\">");

			stringBuilder.append("<div class=\"askcBox\">");

			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject obj = jsonarray.getJSONObject(i);
				String title = obj.getString("topicname");
				String content = obj.getString("topiccontent");

				stringBuilder.append("<div class=\"ue-it\">" + "<p class=\"Arial bagtitH\">Questions " + (i + 1) + "/" + jsonarray.length() + "</p>");
				stringBuilder.append("</div>" + "<div class=\"bag bagtit\">" + title);
				stringBuilder.append("<p>" + content + "</p></div>");
			}

			stringBuilder.append("</div></body></html>");

			String content = URLDecoder.decode(URLEncoder.encode(stringBuilder.toString(), "UTF-8"), "UTF-8");
			webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects the layout to hold a FrameLayout with id layoutFragment. Any other view type there
	 * makes this cast throw.
	 */
	private void initView(View view) {
		layoutWebView = (FrameLayout) view.findViewById(R.id.layoutFragment);
	}
}
