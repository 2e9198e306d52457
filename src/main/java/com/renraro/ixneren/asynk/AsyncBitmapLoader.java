/*
 * Looks for an image first in an in-memory map of soft references. Only if the URL has no entry
 * there does it check a fixed folder on external storage, using the URL's last path segment as the
 * file name. Otherwise it downloads the image on a new thread, puts it in the map, passes it to
 * the callback through a Handler and saves it as PNG in that folder. A null return means the image
 * will arrive later through the callback.
 */
package com.renraro.ixneren.asynk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

//异步图片加载，使用HashMap<String,SoftReference<Bitmap>>来存放加载的图片，
//如果需要加载的图片在内存或本地文件中存在，则直接返回；
//如果不存在，则另开子线程去加载图片，并将其保存到内存和文件后，通过回调的函数将图片传给主线程显示。
public class AsyncBitmapLoader {
	/**
	 * Every read and write synchronizes on the map, because the download thread writes to it while
	 * the caller reads it.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache = null;
	public AsyncBitmapLoader() {
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
	}

	// 根据给定的图片URL异步加载一个原图片
	public Bitmap loadBitmap(final ImageView imageView, final String imageURL,
			final ImageCallBack imageCallBack) {
		// 如果缓存中存在，则直接返回
		if (cacheContains(imageURL)) {
			SoftReference<Bitmap> softReference = cacheGet(imageURL);
			Bitmap bitmap = softReference.get();
			// softReference.get()在内存中除去了或者回收了，会返回为null
			if (bitmap != null) {
				return bitmap;
			}
		} else {
			String str = imageURL.substring(imageURL.lastIndexOf("/")+1);
			File[] listFiles = new File("/mnt/sdcard/test/").listFiles();
			int i = 0;
			if (listFiles != null) {
				while(i<listFiles.length){
					if(!str.equals(listFiles[i].getName())){
						i++;
					}else{
						break;
					}
				}
				// i stays below the length only when a file with that name was found.
				if(i<listFiles.length){
					Bitmap bm = BitmapFactory.decodeFile("/mnt/sdcard/test/" + str);
					return bm;
				}
				
			} 
		}

		// 缓存中不存在，则到子线程中加载，并将加载后的图片存文件和放入缓存中
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// 再对主线程的控件进行赋值
				imageCallBack.imageLoad(imageView, (Bitmap) message.obj);
			}
		};

		new Thread() {
			@Override
			public void run() {
				InputStream inputStream = HttpUtils
						.getStreamFromURL(imageURL);
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				// 将子线程加载后的图片放到缓存中
				synchronized (imageCache) {
					imageCache.put(imageURL, new SoftReference<Bitmap>(bitmap));
				}
				// The message is sent even when decoding failed, so the callback can receive null.
				Message message = handler.obtainMessage(0, bitmap);
				handler.sendMessage(message);
				// Returning here after the notification skips writing a file for a failed decode.
				if (bitmap == null) {
					return;
				}

				File file = new File("/mnt/sdcard/test/");
				if (!file.exists()) {
					file.mkdirs(); // 建立目录,可以建立多层文件夹
				}
				File file2 = new File("/mnt/sdcard/test/"+imageURL.substring(imageURL.lastIndexOf("/")+1));
				if (!file2.exists()) {
					try {
						file2.createNewFile();  //建立文件
					} catch (IOException e) {

						e.printStackTrace();
					}
				}
				try {
					FileOutputStream  fos = new FileOutputStream(file2);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					
					fos.close();
				} catch (FileNotFoundException e) {
					
					e.printStackTrace();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		}.start();

		// On this path, the result reaches the caller only through the callback.
		return null;
	}

	private boolean cacheContains(String imageURL) {
		synchronized (imageCache) {
			return imageCache.containsKey(imageURL);
		}
	}

	private SoftReference<Bitmap> cacheGet(String imageURL) {
		synchronized (imageCache) {
			return imageCache.get(imageURL);
		}
	}

	// 返回给主线程的回调函数
	public interface ImageCallBack {
		public void imageLoad(ImageView imageView, Bitmap bitmap);
	}
}
