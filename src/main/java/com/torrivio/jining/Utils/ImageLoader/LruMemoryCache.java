/*
 * Shared in-memory bitmap cache with two levels: a strong LruCache bounded by byte size, backed by
 * a map of soft references that receives whatever the LruCache drops. getBitmapFromMemCache checks
 * the strong cache, then the soft map, and prunes soft entries whose bitmap has been reclaimed.
 */
package com.torrivio.jining.Utils.ImageLoader;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class LruMemoryCache {
	private static LruMemoryCache instance;
	/**
	 * The 8 MB budget is counted in bytes because sizeOf returns each bitmap's byte size.
	 */
	private int maxSize = 8 * 1024 * 1024;

	/**
	 * This map is static and access-ordered, and it is locked separately from bitmapCache when
	 * read.
	 */
	private static LinkedHashMap<String, SoftReference<Bitmap>> softCache = new LinkedHashMap<String, SoftReference<Bitmap>>(
			16, 0.75f, true);

	private LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(
			maxSize) {
		@Override
		protected void entryRemoved(boolean evicted, String key,
				Bitmap oldValue, Bitmap newValue) {
			// LruCache calls this for evictions and also for replacements and removals, so a
			// bitmap leaving the strong cache for any reason is kept softly.
			moveToSoftCache(evicted, key, oldValue, newValue);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return sizeOfBitmap(key, value);
		}

		protected int sizeOfBitmap(String key, Bitmap value) {
			// Bytes per row times the number of rows; for example, a 100×100 ARGB_8888 bitmap
			// takes 400 × 100 = 40,000 bytes.
			return value.getRowBytes() * value.getHeight();
		}

		protected void moveToSoftCache(boolean evicted, String key,
				Bitmap oldValue, Bitmap newValue) {
			softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	};

	public static synchronized LruMemoryCache getInstance() {
		if (instance == null) {
			instance = new LruMemoryCache();
		}
		return instance;
	}

	public void addBitmapToMemoryCache(String url, Bitmap bitmap) {
		// Keys found at either level are skipped, so a softly held bitmap is not promoted back
		// into the strong cache.
		if (getBitmapFromMemCache(url) == null) {
			if (bitmap != null) {
				synchronized (bitmapCache) {
					bitmapCache.put(url, bitmap);
				}
			}
		}
	}

	public Bitmap getBitmapFromMemCache(String url) {
		synchronized (bitmapCache) {
			Bitmap bitmap = bitmapCache.get(url);
			if (bitmap != null) {
				return bitmap;
			}
			synchronized (softCache) {
				SoftReference<Bitmap> bitmapSoftReference = softCache.get(url);

				if (bitmapSoftReference != null) {
					bitmap = bitmapSoftReference.get();
					if (bitmap != null) {
						return bitmap;
					}
					// The referent was reclaimed, so the stale entry is dropped.
					softCache.remove(url);
				} else {
					softCache.remove(url);
				}
			}
		}
		return null;
	}
}
