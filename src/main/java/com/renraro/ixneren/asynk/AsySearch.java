/*
 * An AsyncTask that stores a user id, a video id and a context, along with public purchase and
 * broadcast fields that have getters and setters. Its background step does no work and always
 * returns true, and the post-execute step takes no action on either result.
 */
package com.renraro.ixneren.asynk;

import android.content.Context;
import android.os.AsyncTask;

public class AsySearch extends AsyncTask<Void, Integer, Boolean> {

	public int getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(int is_buy) {
		this.is_buy = is_buy;
	}

	public String getBroadcast_endtime() {
		return broadcast_endtime;
	}

	public void setBroadcast_endtime(String broadcast_endtime) {
		this.broadcast_endtime = broadcast_endtime;
	}

	public String getBroadcast_time() {
		return broadcast_time;
	}

	public void setBroadcast_time(String broadcast_time) {
		this.broadcast_time = broadcast_time;
	}

	public String getLive_url() {
		return live_url;
	}

	public void setLive_url(String live_url) {
		this.live_url = live_url;
	}

	/**
	 * These fields are public, so they can be read or written without the accessors above.
	 */
	public int is_buy;
	public String broadcast_endtime;
	public String broadcast_time;
	public String live_url;

	public Context c;
	public String uid, vid;
	
	/**
	 * Only stores the arguments, and nothing runs until execute is called.
	 */
	public AsySearch(String uid, String vid, Context c) {
		this.uid=uid;
		this.vid=vid;
		this.c=c;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... param) {
	
		return true;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
		} else {
		}
	}
	
}
