/*
 * Keeps bitmaps as compressed files in one directory and tracks them in an access-ordered
 * key-to-path index, so the least recently used files are deleted once limits are passed.
 * Instances come only from openCache, which returns null when the directory can't be created or
 * written or lacks room. put writes the file, indexes it and then trims. get and containsKey
 * consult the index first, then the disk, and re-index a file found there. The index's monitor
 * guards put, get and clearCache, and addIndexEntry and trimCache keep entryCount and cacheSize in
 * step with the index.
 */
package com.torrivio.jining.Utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskLruCache {

	/**
	 * Also used by trimCache as the entry-count limit, so up to 8192 files may be indexed before
	 * the count alone triggers deletion.
	 */
	private final int bufferSize = 8 * 1024;

	/**
	 * The 16 MB default is always replaced by the constructor argument.
	 */
	private long maxSize = 16 * 1024 * 1024;

	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

	/**
	 * Quality from 0 to 100 passed to Bitmap.compress; setCompressParams changes format and
	 * quality for later puts.
	 */
	private int compressQuality = 70;

	private final File cacheDir;
	private int entryCount = 0;
	/**
	 * Sum of the on-disk lengths of indexed files in bytes, compared with maxSize in trimCache.
	 */
	private int cacheSize = 0;

	/**
	 * The third argument true makes the map access-ordered, so each get moves a key to the end and
	 * iteration starts at the least recently used entry, which trimCache relies on.
	 */
	private final Map<String, String> lruIndex = Collections
			.synchronizedMap(new LinkedHashMap<String, String>(32, 0.75f, true));

	/**
	 * Limits listing and deletion to files named by createFilePath, so other files in the
	 * directory are left alone.
	 */
	private static final FilenameFilter cacheFileFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String filename) {
			return filename.startsWith("cache_");
		}
	};

	private DiskLruCache(File cacheDir, long maxSize) {
		this.cacheDir = cacheDir;
		this.maxSize = maxSize;
	}

	public static DiskLruCache openCache(File cacheDir, long maxSize) {
		if (!cacheDir.exists()) {
			/** 建立目录 */
			if (!cacheDir.mkdirs()) {
				Log.e("DiskLruCache", "ERROR: Cannot create dir "
						+ cacheDir.toString() + "!!!");
			}
		}

		// Free space must be strictly greater than maxSize: with the 50 MB limit ImageLoader asks
		// for, exactly 50 MB free yields null, so callers must handle a null cache.
		if (!cacheDir.isDirectory() || !cacheDir.canWrite()
				|| getAvailableSpace(cacheDir) <= maxSize) {
			return null;
		}

		Log.i("DiskLruCache", "cacheDir :" + cacheDir.toString());
		return new DiskLruCache(cacheDir, maxSize);
	}

	public void put(String key, Bitmap bitmap) {
		synchronized (lruIndex) {
			// An already indexed key is not rewritten, so a second bitmap for it is dropped; if
			// compress fails, the index is left unchanged.
			if (lruIndex.get(key) == null) {
				try {
					final String file = createFilePath(cacheDir, key);
					if (saveBitmap(bitmap, file)) {
						addIndexEntry(key, file);
						trimCache();// 判断是否达到最大大小
					}
				} catch (FileNotFoundException e) {
					Log.e("DiskLruCache", "Error in put: " + e.getMessage());
				} catch (IOException e) {
					Log.e("DiskLruCache", "Error in put: " + e.getMessage());
				}
			}
		}
	}

	private void addIndexEntry(String key, String file) {
		lruIndex.put(key, file);
		entryCount = lruIndex.size();// 重新获取大小
		// The length is read back from disk after writing, so cacheSize counts the compressed
		// size.
		this.cacheSize += new File(file).length();// 增加缓存所用大小
	}

	private void trimCache() {
		// At most four eldest entries are removed per call, so one put can leave the cache over
		// its limits until later puts trim further.
		for (int i = 0; i < 4 && (entryCount > bufferSize || cacheSize > maxSize); i++) {// 最多删除4次
			// Because of access order, the first entry is the least recently used one.
			final Map.Entry<String, String> eldestEntry = lruIndex.entrySet()
					.iterator().next();// 获得下一个入口
			final File fileToDelete = new File(eldestEntry.getValue());// 要删除的文件,通过入口的值(文件在SD卡上的地址)
			final long fileLength = fileToDelete.length();
			lruIndex.remove(eldestEntry.getKey());// 在lruIndex中中移除
			// The result of delete is ignored; the counters drop whether or not the file went
			// away.
			fileToDelete.delete();// 在SD卡上删除
			this.entryCount = lruIndex.size();// 重新获取大小
			this.cacheSize -= fileLength;// 重新获取已使用大小
		}
	}

	public Bitmap get(String key) {
		synchronized (lruIndex) {
			String file = lruIndex.get(key);

			if (file != null) {
				return BitmapFactory.decodeFile(file);
			}

			// On an index miss the file may still exist from an earlier instance, so it is
			// re-indexed and its size counts toward the limit again.
			file = createFilePath(cacheDir, key);
			if (new File(file).exists()) {
				addIndexEntry(key, file);
				return BitmapFactory.decodeFile(file);
			}

			return null;
		}
	}

	public boolean containsKey(String key) {
		// 在lruindex中判断
		if (lruIndex.containsKey(key)) {
			return true;
		}

		// 在SD读卡上判断
		String file = createFilePath(cacheDir, key);// 获得该文件所在SD的绝对地址
		if (new File(file).exists()) {
			addIndexEntry(key, file);
			return true;
		}

		// 其他
		return false;
	}

	public void clearCache() {
		synchronized (lruIndex) {
			deleteCacheFiles(cacheDir);
			lruIndex.clear();
			entryCount = 0;
			cacheSize = 0;
		}
	}

	/**
	 * Deletes only the files; the index of any open instance is left as it is.
	 */
	public static void clearCache(Context context, String uniqueName) {
		deleteCacheFiles(getDiskCacheDir(context, uniqueName));
	}

	private static void deleteCacheFiles(File cacheDir) {
		File[] files = cacheDir.listFiles(cacheFileFilter);
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		// isCacheFallbackAllowed returns true, so the external cache is chosen only when external
		// storage is mounted; otherwise the internal cache directory is used.
		final String cachePath = (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isCacheFallbackAllowed()) ? getExternalCacheDir(
				context).getPath() : context.getCacheDir().getPath();

		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * The file name comes from the key's hashCode; for example, key "a" becomes cache_97.
	 */
	public static String createFilePath(File cacheDir, String key) {
		return cacheDir.getAbsolutePath() + File.separator + "cache_"
				+ key.hashCode();
	}

	public String createFilePath(String key) {
		return createFilePath(cacheDir, key);
	}

	public void setCompressParams(Bitmap.CompressFormat compressFormat,
			int quality) {
		this.compressFormat = compressFormat;
		this.compressQuality = quality;
	}

	private boolean saveBitmap(Bitmap bitmap, String file) throws IOException,
			FileNotFoundException {
		if (bitmap == null) {
			return false;
		}

		boolean saved = false;
		OutputStream out = null;

		try {
			// The finally block closes the stream even if compress throws, and the exception then
			// propagates to put.
			out = new BufferedOutputStream(new FileOutputStream(file), 8 * 1024);// 输出文件缓冲流
			saved = bitmap.compress(compressFormat, compressQuality, out);// 压缩
		} finally {
			if (out != null) {
				out.close();
			}
		}

		return saved;
	}

	private static long getAvailableSpace(File path) {
		final StatFs stat = new StatFs(path.getPath());// 通过路径来构造可用空间对象
		// Both factors are cast to long before multiplying: 4096-byte blocks times 1,000,000
		// available blocks gives 4,096,000,000, which is beyond the int range.
		return (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
	}

	private static boolean isFroyoOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	private static File getExternalCacheDir(Context context) {
		// Before Froyo, the path /Android/data/<package>/cache/ is built under the external
		// storage root.
		if (isFroyoOrLater()) {
			return context.getExternalCacheDir();
		}
		final String cacheDir = "/Android/data/" + context.getPackageName()
				+ "/cache/";
		return new File(Environment.getExternalStorageDirectory().getPath()
				+ cacheDir);
	}

	private static boolean isCacheFallbackAllowed() {
		return true;
	}

}
