/*
 * Loads images for ImageViews through three tiers: the shared LruMemoryCache, a DiskLruCache in
 * the image cache directory, and an HTTP download. loadImage answers from memory on the calling
 * thread when it can; otherwise it queues an ImageLoadTask on a two-thread pool. The task reads
 * from disk, downloads on a miss, stores the result on disk and in memory, and posts a
 * ResultCallback to the Activity's UI thread. Failures reach the same listener with the
 * OnImageDownloadedListener codes.
 */
package com.torrivio.jining.Utils.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	/** 单例 */
	private static ImageLoader instance;
	private LruMemoryCache memoryCache;
	private ExecutorService executor;
	private Context context;
	private OnImageDownloadedListener listener;
	/**
	 * Static and public, and set by the constructor; it stays null when there is no cache root or
	 * openCache refuses the directory, and loadBitmap checks it for null before each use.
	 */
	public static DiskLruCache sDiskLruCache;

	private ImageLoader(Context context) {
		memoryCache = LruMemoryCache.getInstance();
		this.context = context;

		/** 检查是否有sdcard */
		String cacheRoot = FileUtil.getImageCacheDirPath();
		if (cacheRoot != null) {
			File file = new File(cacheRoot);
			sDiskLruCache = DiskLruCache.openCache(file, (long) (50 * 1024
					* 1024));// 建立最大空间
		}

		// With two worker threads, at most two loads run at once and further tasks wait in the
		// queue.
		executor = Executors.newFixedThreadPool(2);
	}

	/**
	 * The context from the first call is kept for the singleton's lifetime; later arguments are
	 * ignored.
	 */
	public static synchronized ImageLoader getInstance(Context app) {
		if (instance == null) {
			instance = new ImageLoader(app);
		}
		return instance;
	}

	/**
	 * @param url
	 *            请求图片的url
	 * @param imageView
	 *            要显示的imageview
	 * @param isSmoothScrolling
	 *            是否缓慢滚动
	 */
	public void loadImage(String url, ImageView imageView,
			boolean isSmoothScrolling) {
		/** 先在内存中查找是否已经缓存了 */
		Bitmap bitmap = memoryCache.getBitmapFromMemCache(url);

		// A memory hit with no listener set falls to the next branch and is loaded again in the
		// background; while smooth scrolling, a miss is skipped entirely.
		if (bitmap != null && listener != null) {
			listener.onImageloaded(bitmap, imageView);
		} else if (!isSmoothScrolling) {
			executor.submit(new ImageLoadTask(url, imageView));
		}
	}

	private Bitmap loadBitmap(String url, ImageView imageView) {
		Bitmap bitmap = null;
		if (FileUtil.hasSDCard() && sDiskLruCache != null) {
			bitmap = sDiskLruCache.get(url);
		}

		/** 如果没缓存的话，下载 */
		if (bitmap == null) {
			bitmap = downloadBitmap(url, imageView);
			// Only a freshly downloaded bitmap is written to disk, and only when the SD card is
			// present and has free space.
			if (FileUtil.hasSDCard() && FileUtil.isSDHasFree()
					& (sDiskLruCache != null)) {
				if (bitmap != null) {
					sDiskLruCache.put(url, bitmap);
				}
			}
		}
		return bitmap;
	}

	private Bitmap downloadBitmap(String imageUrl, ImageView imageView) {
		HttpURLConnection conn = null;
		InputStream in = null;
		URL url = null;
		// Precondition: the view's context must be an Activity, or this cast throws.
		Activity activity = (Activity) imageView.getContext();
		boolean hasInternet = HttpUtil.hasInternet(context);
		if (!hasInternet) {
			// This is posted even without a listener, because ResultCallback checks for one
			// itself.
			activity.runOnUiThread(new ResultCallback(
					OnImageDownloadedListener.NO_NET));
			return null;
		}
		String encodedUrl = HttpUtil.encodeUTF8(imageUrl);
		try {
			url = new URL(encodedUrl);
		} catch (MalformedURLException e) {
			if (listener != null) {
				activity.runOnUiThread(new ResultCallback(
						OnImageDownloadedListener.URL_FORMAT_ERROR));
			}
			return null;
		}
		try {
			conn = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			if (listener != null) {
				activity.runOnUiThread(new ResultCallback(
						OnImageDownloadedListener.CONN_TIME_OUT));
			}
			return null;
		}
		// Connect and read timeouts are 30 seconds each; any failure in getInputStream, a timeout
		// included, is reported as READ_TIME_OUT.
		conn.setConnectTimeout(30 * 1000);
		conn.setReadTimeout(30 * 1000);
		conn.setInstanceFollowRedirects(true);
		try {
			in = conn.getInputStream();
		} catch (IOException e) {
			conn.disconnect();
			if (listener != null) {
				activity.runOnUiThread(new ResultCallback(
						OnImageDownloadedListener.READ_TIME_OUT));
			}
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void setOnImageDownloadListener(
			OnImageDownloadedListener mImageLoadListener) {
		this.listener = mImageLoadListener;
	}

	public interface OnImageDownloadedListener {

		int NO_NET = 0;// 未开启网络

		int URL_FORMAT_ERROR = 1;// url格式错误

		int CONN_TIME_OUT = 2;// 创建连接报错

		int READ_TIME_OUT = 3;// 控制流读取报错

		void onImageloaded(Bitmap bitmap, ImageView imgview);

		void onDowndloadFailure(int errorType);
	}

	class ImageLoadTask implements Runnable {

		private ImageView imageView;
		private String url;

		public ImageLoadTask(String url, ImageView mImageView) {
			this.imageView = mImageView;
			this.url = url;
		}

		@Override
		public void run() {

			Bitmap bitmap = loadBitmap(url, imageView);

			// A null here, from a failed download or undecodable data, ends the task without a
			// success callback.
			if (bitmap == null) {
				return;
			}

			// The bitmap is cached in memory before the callback is posted, so a later loadImage
			// for the url hits memory.
			memoryCache.addBitmapToMemoryCache(url, bitmap);

			Activity mActivity = (Activity) imageView.getContext();
			mActivity.runOnUiThread(new ResultCallback(bitmap, imageView));
		}
	}

	class ResultCallback implements Runnable {

		/**
		 * -1 marks success; the error constructor sets one of the listener codes 0 to 3.
		 */
		private int errorCode = -1;

		public ResultCallback(int errorCode) {
			this.errorCode = errorCode;
		}

		public ResultCallback(Bitmap bitmap, ImageView imageview) {
			this.imageView = imageview;
			this.bitmap = bitmap;
		}

		private ImageView imageView;
		private Bitmap bitmap;

		@Override
		public void run() {

			if (listener != null) {
				if (errorCode == -1) {
					listener.onImageloaded(bitmap, imageView);
				} else {
					listener.onDowndloadFailure(errorCode);
				}
			}
		}
	}

}
