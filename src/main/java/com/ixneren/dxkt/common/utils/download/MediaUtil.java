/*
 * Builds File objects and path strings for downloads under the CCDownload folder on external
 * storage, creating that folder when needed. It also renames finished .tmp files to .mp4 or .pcm,
 * with one variant working in the nativeDownload folder. Each storage method first checks that
 * external storage is mounted and returns null, or false for deleteExistFile, otherwise.
 * getVideoFirstFrame reads a frame through MediaMetadataRetriever by reflection.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class MediaUtil {

	private static final String TAG = "MediaUtil";
	public static final String PCM_FILE_SUFFIX = ".pcm";
	public static final String MP4_FILE_SUFFIX = ".mp4";
	public static final String TMP_FILE_SUFFIX = ".tmp";

	/**
	 * Only the folder may be created; the returned File is not created on disk. For example, "abc"
	 * gives CCDownload/abc.tmp under the storage root.
	 */
	public static File createFileTmp(String file_name){
		if (android.os.Environment.MEDIA_MOUNTED

				.equals(android.os.Environment.getExternalStorageState())) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File dir = new File(sdCardDir + "/CCDownload");

			if (!dir.exists()) {
				// mkdir creates only this last folder level, and its result is not checked.
				dir.mkdir();
			}

			String path = dir + "/" + file_name + ".tmp";
			File mFile = new File(path);
			return mFile;
		}
		return null;

	}
	/**
	 * Same as createFileTmp but with the .pcm suffix.
	 */
	public static  File  createFile(String video_title){
		if (android.os.Environment.MEDIA_MOUNTED

				.equals(android.os.Environment.getExternalStorageState())) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File dir = new File(sdCardDir + "/CCDownload");

			if (!dir.exists()) {
				dir.mkdir();
			}

			String path = dir + "/" + video_title + PCM_FILE_SUFFIX;
			File mFile = new File(path);
			return mFile;
		}
		return null;

	}

	/**
	 * file_type is appended as given, so the caller must include the dot, for example ".mp4".
	 */
	public static File createFile(String video_title, String file_type) {
		if (android.os.Environment.MEDIA_MOUNTED

				.equals(android.os.Environment.getExternalStorageState())) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File dir = new File(sdCardDir + "/CCDownload");

			if (!dir.exists()) {
				dir.mkdir();
			}

			String path = dir + "/" + video_title + file_type;
			File mFile = new File(path);
			return mFile;
		}
		return null;
	}



	/**
	 * Builds the same path as createFile(video_title, file_type) but never creates the folder.
	 */
	public static String getFilePath(String video_title,String file_type){
		if (android.os.Environment.MEDIA_MOUNTED

				.equals(android.os.Environment.getExternalStorageState())) {
			String path = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + file_type;
			return path;
		}
		return null;
	}
	/**
	 * Moves name.tmp to name.mp4 in CCDownload. The result of renameTo is not checked, and the
	 * .mp4 path is returned either way.
	 */
	public static String changeSuffix(String video_title){
		String path = null;
		if (android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState())) {
			String videoPath = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + ".tmp";
			String audioPath = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + MP4_FILE_SUFFIX;
			File oldVideo=new File(videoPath);
			File newVideo=new File(audioPath);
			oldVideo.renameTo(newVideo);
			return audioPath;
		}
		return path;
	}
	/**
	 * Same as changeSuffix but renames to the .pcm suffix.
	 */
	public static String changeSuffixPcm(String video_title){
		String path = null;
		if (android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState())) {
			String videoPath = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + ".tmp";
			String audioPath = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + PCM_FILE_SUFFIX;
			File oldVideo=new File(videoPath);
			File newVideo=new File(audioPath);
			oldVideo.renameTo(newVideo);
			return audioPath;
		}
		return path;
	}

	/**
	 * Works in the nativeDownload folder, which no method here creates.
	 */
	public static String changeNativeSuffix(String video_title){
		String path = null;
		if (android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState())) {
			String videoPath = Environment.getExternalStorageDirectory() + "/nativeDownload/" + video_title + ".tmp";
			String audioPath = Environment.getExternalStorageDirectory() + "/nativeDownload/" + video_title + MP4_FILE_SUFFIX;
			File oldVideo=new File(videoPath);
			File newVideo=new File(audioPath);
			oldVideo.renameTo(newVideo);
			return audioPath;
		}
		return path;
	}


	/**
	 * Returns true only when the .mp4 file existed and File.delete succeeded; a missing file or
	 * unmounted storage gives false.
	 */
	public static boolean deleteExistFile(String video_title){
		boolean result = false;
		if (android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState())) {
			String path = Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + MP4_FILE_SUFFIX;
			File file = new File(path);
			if(file.exists()){
				result = file.delete();
				Log.i(TAG,"[deleteExistFile] 已经删除"+result+path);
			}else{
				String oldPath =Environment.getExternalStorageDirectory() + "/CCDownload/" + video_title + MP4_FILE_SUFFIX;
				File oldfile = new File(oldPath);
				if(oldfile.exists()){
					result = oldfile.delete();
					Log.i(TAG,"[deleteExistFile] 已经删除"+oldPath);
				}
			}
		}
		return result;
	}
	/**
	 * Calls setDataSource(Context, Uri) and then the no-argument getFrameAtTime by reflection. Any
	 * failure, including a missing class or method, returns null.
	 */
	public static Bitmap getVideoFirstFrame(Context context, final Uri uri) {
		Bitmap bitmap = null;
		try {
			Object instance = Class.forName("android.media.MediaMetadataRetriever").newInstance();
			Class.forName("android.media.MediaMetadataRetriever").getMethod("setDataSource", Context.class, Uri.class).invoke(instance, context, uri);
			bitmap = (Bitmap) Class.forName("android.media.MediaMetadataRetriever").getMethod("getFrameAtTime").invoke(instance);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
