/*
 * Runs video downloads on a thread pool, keeps each one's state in DownloadInfo records from
 * DataSet, and pushes state and progress changes to registered observers. download marks a record
 * WAIT and submits a DownloadTask, which is kept in downloadTaskMap by video id until its run
 * ends. The task either starts a fresh .tmp file or resumes one whose length equals the position
 * saved in SharedPreferences, copying only while the status stays DOWNLOAD. pause cancels the task
 * and sets PAUSE, and the task then saves position and size so a later download call can resume. A
 * completed file goes through both encrypt helpers.
 */
package com.ixneren.dxkt.component.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.Constants;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.download.DataSet;
import com.ixneren.dxkt.common.utils.download.MediaUtil;
import com.ixneren.dxkt.common.utils.http.HttpHelper;
import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.ixneren.dxkt.modules.main.ui.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeDownloadManager {

	/**
	 * Status codes stored through DownloadInfo.setStatus. DownloadTask.run can also set 0, which
	 * is none of these.
	 */
	public static final int WAIT = 100; // 等待
	public static final int DOWNLOAD = 200; // 下载
	public static final int PAUSE = 300; // 暂停
	public static final int FINISH = 400; // 完成
	public static final int ERROR = 500; // 错误

	/**
	 * Eager singleton. Its constructor reads MyApplication.getContext(), so the context is
	 * captured once, when this class is first loaded.
	 */
	private static NativeDownloadManager nativeDownloadManager = new NativeDownloadManager();
	/**
	 * Shared by every DownloadTask. Each run reassigns them to the same two preference files,
	 * DownloadInfoPosition and DownloadInfoSize.
	 */
	private SharedPreferences sp_position;
	private SharedPreferences sp_size;

	private String Tag = "NativeDownloadManager";
	private Context mContext;
	/**
	 * Concurrent map from video id to its task. download adds the entry, the end of
	 * DownloadTask.run removes it, and stopDownload uses it to find the task to cancel.
	 */
	public Map<String, DownloadTask> downloadTaskMap;
	/**
	 * Guarded by synchronizing on the list itself in register, unregister and both notify methods.
	 */
	private List<DownloadObserver> observerList;

	private NativeDownloadManager() {
		this.mContext = MyApplication.getContext();

		observerList = new ArrayList<>();

		// 存放的是任务池的所有任务
		downloadTaskMap = new ConcurrentHashMap<String, DownloadTask>();
	}

	public static NativeDownloadManager getInstance() {
		return nativeDownloadManager;
	}

	public DownloadInfo getDownloadInfo(String videoId) {
		DownloadInfo data = DataSet.getDownloadInfo(videoId);
		return data;
	}

	public void registerObserver(DownloadObserver observer) {
		synchronized (observerList) {
			// Null and duplicate observers are ignored, so each observer is called once per
			// notification.
			if (observer != null && !observerList.contains(observer)) {
				observerList.add(observer);
			}
		}
	}

	public void unRegisterObserver(DownloadObserver observer) {
		synchronized (observerList) {
			if (observer != null && observerList.contains(observer)) {
				observerList.remove(observer);
			}
		}
	}

	/**
	 * Observers are called synchronously on the calling thread, with the list lock held. During a
	 * download that thread is the pool thread running DownloadTask. An InterruptedException from
	 * one observer is printed and the remaining observers are still notified. A null record
	 * notifies nobody.
	 */
	public void notifyDownloadStateChange(final DownloadInfo downloadInfo) {
		synchronized (observerList) {
			if (downloadInfo != null) {
				for (DownloadObserver observer : observerList) {
					try {
						observer.onDownloadStateChange(downloadInfo);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void notifyDownloadProgressChange(DownloadInfo downloadInfo) {
		synchronized (observerList) {
			if (downloadInfo != null) {
				for (DownloadObserver observer : observerList) {
					observer.onDownloadProgressChange(downloadInfo);
				}
			}
		}
	}

	/**
	 * 获取id对应的数据信息 ，然后交个任务去处理
	 * 
	 * @param videoId
	 *            video id
	 */
	public synchronized void download(String videoId) {
		if (videoId != null) {
			// The record is used without a null check, so videoId must have a record in DataSet.
			DownloadInfo downloadInfo = getDownloadInfo(videoId);

			downloadInfo.setStatus(WAIT);
			// 更新Map中的数据
			Log.d(Tag, "status Changed:" + downloadInfo.getStatus() + "更新了Map");
			notifyDownloadStateChange(downloadInfo);

			// A new task is made on every call, and its map entry replaces any earlier one for the
			// same id.
			DownloadTask downloadTask = new DownloadTask(downloadInfo);
			Log.d(Tag, "status Changed:" + downloadInfo.getStatus() + "新建下载任务");

			ThreadManager.getThreadProxyPool().execute(downloadTask);
			Log.d(Tag, "status Changed:" + downloadInfo.getStatus() + "新建线程执行");
			downloadTaskMap.put(downloadInfo.getVideoId(), downloadTask);
		}
	}

	/**
	 * 停止下载该视频
	 *
	 */

	public synchronized void pause(String videoId) {
		if (videoId != null) {
			DownloadInfo data = getDownloadInfo(videoId);
			stopDownload(videoId);

			// Only WAIT or DOWNLOAD move to PAUSE; a finished or already paused record is left as
			// it is. The copy loops in DownloadTask.run test for DOWNLOAD on every chunk, so a
			// PAUSE they see ends the loop and leads to the position being saved.
			if (data.getStatus() == WAIT || data.getStatus() == DOWNLOAD) {
				data.setStatus(PAUSE);

				DataSet.updateDownloadInfo(data);
				notifyDownloadStateChange(data);
			}
		}

	}

	/**
	 * Does nothing if no task is registered for the id. Otherwise it asks the pool to cancel the
	 * task and saves DataSet.
	 */
	private synchronized void stopDownload(String videoId) {
		DownloadInfo data = getDownloadInfo(videoId);

		DownloadTask task = downloadTaskMap.get(data.getVideoId());
		if (task != null) {
			// 取消指定的任务

			ThreadManager.getThreadProxyPool().cancel(task);
			Log.d(Tag, "cancel task......");
			DataSet.saveDownloadData();
			Log.d(Tag, "save Data...");
		}

	}

	/**
	 * 正常加密视频
	 *
	 * @param filePath
	 *            文件目录
	 */
	private void encrypt(String filePath) {
		// Marks filePath with "1" in the jiami preferences, and commit writes this synchronously.
		// It then calls EnDecodeVideo on the renamed file, using the device id as key, or the file
		// name when no device id is available.
		String evaFileName = MediaUtil.changeSuffix(filePath);
		SharedPreferences sp = mContext.getSharedPreferences("jiami", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(filePath, "1");
		editor.commit();
		String msg = SystemUtils.getDeviceId(mContext);
		if (TextUtils.isEmpty(msg)) {
			msg = evaFileName;
		}
		BaseActivity.EnDecodeVideo(evaFileName, msg);
	}

	/**
	 * 原生加密视频
	 *
	 * @param filePath
	 *            文件目录
	 */
	private void nativeEncrypt(String filePath) {
		// Makes the same EnDecodeVideo call as encrypt, but with a fixed key string and without
		// recording anything in preferences.
		String evaFileName = MediaUtil.changeSuffix(filePath);
		String msg = "VIDEO_KEY_PLACEHOLDER";
		if (TextUtils.isEmpty(msg)) {
			msg = evaFileName;
		}
		BaseActivity.EnDecodeVideo(evaFileName, msg);
	}

	// 视频专用
	public class DownloadTask implements Runnable {

		private DownloadInfo downloadInfo;

		/**
		 * 构造方法，创建自定义 下载任务
		 */
		public DownloadTask(DownloadInfo downloadInfo) {
			this.downloadInfo = downloadInfo;
		}

		@Override
		public void run() {

			// Restores the position and size saved by an earlier paused run, keyed by videoId plus
			// a suffix. Both default to 0 when nothing was saved.
			sp_position = mContext.getSharedPreferences("DownloadInfoPosition", 0);// 用来存储CurrentPosition
			sp_size = mContext.getSharedPreferences("DownloadInfoSize", 0);// 用来存储Size
			long CurrentPositioninSharedPrefernces = sp_position.getLong(downloadInfo.getVideoId() + "CurrentPosition", 0);
			long SizeinSharedPrefernces = sp_size.getLong(downloadInfo.getVideoId() + "DownloadInfoSize", 0);

			downloadInfo.setCurrentPosition(CurrentPositioninSharedPrefernces);
			downloadInfo.setSize(SizeinSharedPrefernces);

			Log.d(Tag, "---------------" + CurrentPositioninSharedPrefernces);
			Log.d(Tag, "---------------" + SizeinSharedPrefernces);
			// 将状态改为下载中
			downloadInfo.setStatus(DOWNLOAD);
			DataSet.updateDownloadInfo(downloadInfo);
			notifyDownloadStateChange(downloadInfo);

			// 创建下载目录
			String directory = Constants.VIDEO_DOWNLOAD;
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdir();
			}
			Log.d(Tag, "status Changed:" + DOWNLOAD + "文件目录已创建....");

			// The partial download lives at <VIDEO_DOWNLOAD>/<videoId>.tmp in both branches.
			String filename = directory + "/" + downloadInfo.getVideoId() + ".tmp";

			File file = new File(filename);

			Log.d(Tag, "status Changed:" + DOWNLOAD + "查找文件....");
			// Starts over unless the file exists, saved progress is non-zero and the two match
			// exactly. A saved 0 means a fresh start. A saved 5,000,000 with a 5,000,000-byte file
			// resumes. The same saved value with a 4,800,000-byte file is deleted and restarted.
			if (!file.exists() || file.length() != downloadInfo.getCurrentPosition() || downloadInfo.getCurrentPosition() == 0) {
				downloadInfo.setCurrentPosition(0);
				// 如果存储的数据不等与当前的数据就刚把视频的数据删除，之前的数据和文件和当前位置归零重新下载
				Log.d(Tag, "status Changed:" + DOWNLOAD + "删除文件...重头下载");
				file.delete();

				String address="http://dl.video-school.example/videos/"+downloadInfo.getVid()+"/"+downloadInfo.getVideoId()+".tmp";

				HttpHelper.HttpResult result = HttpHelper.download(address);
				Log.d(Tag, "开始下载" + address);

				if (result != null) {
					// The size comes from the response entity's Content-Length. If the server
					// gives none it is negative, and the finish test below requires size > 0.
					long pro = result.mResponse.getEntity().getContentLength();
					downloadInfo.setSize(pro);
					InputStream in = result.getInputStream();

					if (in != null) {
						FileOutputStream out = null;
						try {
							// 创建文件

							Log.d(Tag, "startDownload....写入文件");
							// The file is opened in append mode, but it was just deleted, so
							// writing starts at byte 0, matching position 0.
							out = new FileOutputStream(file, true);
							int len = 0;
							byte[] bytes = new byte[1024];
							// Each read of up to 1024 bytes is written and flushed before the
							// position advances, so the position never counts bytes not yet on
							// disk. The loop also stops once another thread changes the status
							// away from DOWNLOAD.
							while ((len = in.read(bytes)) != -1
									&& downloadInfo.getStatus() == DOWNLOAD) {

								out.write(bytes, 0, len);
								out.flush();
								long CurrentPosition = downloadInfo
										.getCurrentPosition();
								CurrentPosition = CurrentPosition + len;
								downloadInfo.setCurrentPosition(CurrentPosition);
								float downloadProgress = CurrentPosition + 0f;

								float t = downloadInfo.getSize() + 0f;
								// The percentage truncates: 2,621,440 of 10,485,760 bytes gives
								// 25. Sizes are shown in MiB rounded half-up to two places, here
								// "2.5M / 10.0M".
								int progress = (int) (downloadProgress
										/ t * 100);
								float alreadyDownLoadSize = downloadInfo
										.getCurrentPosition()
										/ 1024f
										/ 1024f;
								float sumSize = downloadInfo.getSize() / 1024f
										/ 1024f;
								BigDecimal currentSize = new BigDecimal(
										alreadyDownLoadSize);
								BigDecimal totalSize = new BigDecimal(sumSize);
								float currentSizeF = currentSize.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								float totalSizeF = totalSize.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								String progressText = "" + currentSizeF + "M"
										+ " / " + "" + totalSizeF + "M";

								downloadInfo.setProgressText(progressText);
								downloadInfo.setProgress(progress);
								// 通知主线程更新进度条
								DataSet.updateDownloadInfo(downloadInfo);
								notifyDownloadProgressChange(downloadInfo);
							}
							Log.d(Tag, "tracer:break"
									+ downloadInfo.getStatus());
						} catch (Exception e) {
							e.printStackTrace();
							Log.d(Tag, "下载异常...");
							// A failed transfer is treated as a pause. The record ends as PAUSE,
							// so the branch after the transfer saves the position reached for a
							// later resume.
							stopDownload(downloadInfo.getVideoId());
							downloadInfo.setStatus(PAUSE);
							DataSet.updateDownloadInfo(downloadInfo);
							notifyDownloadStateChange(downloadInfo);

						} finally {
							Log.d(Tag, "下载终止，关闭连接");
							try {
								if (out != null) {
									out.close();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								in.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}
				}
			} else {
				if (file.exists()) {
					// 用来判断是否暂停之后又进行的续传
					if (downloadInfo.getCurrentPosition() == file.length()) {
						// 若是续传，先检查数据
						Log.d(Tag, "keep downloading...");
						// 获取连接对象
						HttpURLConnection conn = null;
						InputStream is = null;
						FileOutputStream fos = null;
						try {
							// 封装Url
							URL url = new URL(com.ixneren.dxkt.component.BackendInterceptor.rewrite(okhttp3.HttpUrl.get("http://dl.video-school.example/videos/"+downloadInfo.getVid()+"/"+downloadInfo.getVideoId()+".tmp")).toString());
							// 打开连接
							conn = (HttpURLConnection) url
									.openConnection();
							// 对连接对象进行配置
							// 设置请求方式
							conn.setRequestMethod("GET");
							// 设置超时时间
							conn.setConnectTimeout(5000);

							// 设置进入界面显示的文件大小
							downloadInfo.setSize(SizeinSharedPrefernces);
							Log.d(Tag, downloadInfo.getCurrentPosition()
									+ "----------------");
							Log.d(Tag, downloadInfo.getSize()
									+ "____________________");
							// Asks for the rest of the file from the saved position, using the
							// size restored from preferences rather than one from the response.
							// With position 5,000,000 and size 10,000,000 the header is
							// bytes=5000000-10000000, and the bytes are appended to the existing
							// .tmp file.
							conn.setRequestProperty("Range", "bytes="
									+ downloadInfo.getCurrentPosition() + "-"
									+ downloadInfo.getSize());

							is = conn.getInputStream();
							// 将连接的输入流写入到文件中
							Log.d(Tag, "成功截取流对象！：" + is.toString());

							// 打开文件的输出流
							fos = new FileOutputStream(file,
									true);
							Log.d(Tag, "输出准备...");

							// 创建字节数组
							byte[] buffer = new byte[1024];
							// 定义变量，用来标识读取是否完成
							int temp = 0;
							// 使用 循环不停的将数据从 写流转向打开的输出流
							Log.d(Tag, "开始写入....");
							// Follows the same copy, progress and notification steps as the
							// fresh-download loop.
							while ((temp = is.read(buffer)) != -1
									&& downloadInfo.getStatus() == DOWNLOAD) {
								// 将数据写到文件库
								fos.write(buffer, 0, temp);
								fos.flush();
								long CurrentPosition = downloadInfo
										.getCurrentPosition();
								CurrentPosition = CurrentPosition + temp;
								downloadInfo.setCurrentPosition(CurrentPosition);
								float downloadProgress = CurrentPosition + 0f;

								float t = downloadInfo.getSize() + 0f;
								int progress = (int) (downloadProgress
										/ t * 100);

								float alreadyDownLoadSize = downloadInfo
										.getCurrentPosition()
										/ 1024f
										/ 1024f;
								float sumSize = downloadInfo.getSize() / 1024f
										/ 1024f;
								BigDecimal currentSize = new BigDecimal(
										alreadyDownLoadSize);
								BigDecimal totalSize = new BigDecimal(sumSize);
								float currentSizeF = currentSize.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								float totalSizeF = totalSize.setScale(2,
										BigDecimal.ROUND_HALF_UP).floatValue();
								String progressText = "" + currentSizeF + "M"
										+ " / " + "" + totalSizeF + "M";
								downloadInfo.setProgressText(progressText);
								downloadInfo.setProgress(progress);
								// 通知主线程更新进度条
								DataSet.updateDownloadInfo(downloadInfo);
								notifyDownloadProgressChange(downloadInfo);
							}

						} catch (Exception e) {
							e.printStackTrace();
							Log.d(Tag, "续传异常！");
							// As in the fresh branch, an error leaves the record as PAUSE so the
							// position is saved below.
							downloadInfo.setStatus(PAUSE);
							stopDownload(downloadInfo.getVideoId());
							DataSet.updateDownloadInfo(downloadInfo);
							notifyDownloadStateChange(downloadInfo);

						} finally {
							Log.d(Tag, "续传终止，关闭连接");
							try {
								if (fos != null) {
									fos.close();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								if (is != null) {
									is.close();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The connection is released after both streams are closed.
							if (conn != null) {
								conn.disconnect();
							}
						}
					}

				}
			}
			// 将状态设为完成
			if (downloadInfo.getSize() > 0
					&& downloadInfo.getCurrentPosition() == downloadInfo.getSize()) {
				// Finished means a positive size has been fully reached. Both encrypt helpers run,
				// fixed key first and device key second, only when MediaUtil.createFile(videoId,
				// ".mp4") names an existing file. Observers hear FINISH either way.
				downloadInfo.setStatus(FINISH);

				if (MediaUtil.createFile(downloadInfo.getVideoId(), ".mp4")
						.exists()) {
					DataSet.updateDownloadInfo(downloadInfo);

					Log.d(Tag, "解密");
					nativeEncrypt(downloadInfo.getVideoId());
					Log.d(Tag, "加密");
					encrypt(downloadInfo.getVideoId());
				}

				notifyDownloadStateChange(downloadInfo);

			} else if (downloadInfo.getStatus() == PAUSE) {

				// Paused, whether by pause or by an error. The position and size saved here are
				// what the next run reads back to decide whether to resume.
				DataSet.updateDownloadInfo(downloadInfo);
				notifyDownloadStateChange(downloadInfo);
				sp_position = mContext.getSharedPreferences(
						"DownloadInfoPosition", 0);
				SharedPreferences.Editor editor_position = sp_position.edit();
				editor_position.putLong(downloadInfo.getVideoId()
						+ "CurrentPosition", downloadInfo.getCurrentPosition());

				sp_size = mContext
						.getSharedPreferences("DownloadInfoSize", 0);
				SharedPreferences.Editor editor_size = sp_size.edit();
				editor_size.putLong(downloadInfo.getVideoId() + "DownloadInfoSize",
						downloadInfo.getSize());

				editor_position.commit();
				editor_size.commit();
			} else {
				// 在其他情况下，删除文件并重置进度和状态
				file.delete();
				// Any other ending, such as no response or a stream that ended short while still
				// DOWNLOAD, discards the partial file. The record is reset to position 0 and
				// status 0.
				downloadInfo.setCurrentPosition(0);
				downloadInfo.setStatus(0);
				DataSet.updateDownloadInfo(downloadInfo);
				notifyDownloadStateChange(downloadInfo);
			}

			// The entry is removed last, so stopDownload can find the task for as long as run is
			// executing.
			downloadTaskMap.remove(downloadInfo.getVideoId());

		}

	}

	/**
	 * Implemented by listeners and called from the notify methods on whatever thread triggers
	 * them. An InterruptedException from onDownloadStateChange is caught per observer.
	 */
	public interface DownloadObserver {

		public void onDownloadStateChange(DownloadInfo downloadInfo)
				throws InterruptedException;

		public void onDownloadProgressChange(DownloadInfo downloadInfo);

	}
}
