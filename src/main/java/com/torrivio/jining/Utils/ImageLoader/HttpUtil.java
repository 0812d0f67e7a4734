/*
 * Checks network availability and percent-encodes the path part of an image URL before ImageLoader
 * opens it; encodeUTF8 keeps the scheme, host and port and passes the rest to encodePath.
 */
package com.torrivio.jining.Utils.ImageLoader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLEncoder;

public class HttpUtil {

	/**
	 * Returns false when the connectivity service is missing or there is no active network;
	 * otherwise returns the active network's isAvailable.
	 */
	public static boolean hasInternet(Context context) {
		boolean hasInternet = false;
		// cm 判断可用网络服务
		ConnectivityManager cm = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return hasInternet;
		} else {
			// 连接当前活动的网络
			NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				hasInternet = mNetworkInfo.isAvailable();// 判断是否可用
			}
		}
		return hasInternet;
	}

	private static String encodePath(String path) throws Exception {
		// Each piece between /, &, =, ? and space is URL-encoded and swapped back in with replace,
		// so the separators survive. Spaces never occur inside a piece and become %20 at the end,
		// so "img/a b.jpg" turns into "img/a%20b.jpg".
		String[] sk = path.split("[/&=? ]");
		String newpath = new String(path);
		String str;
		for (String key : sk) {
			str = URLEncoder.encode(key, "UTF-8");
			newpath = newpath.replace(key, str);
		}
		newpath = newpath.replaceAll(" ", "%20");
		return newpath;
	}

	public static String encodeUTF8(String url) {
		String[] pathin = url.split("^(https?://)?[^/]+(:\\d+)?/");
		if (pathin != null && pathin.length > 0) {
			int hostLength = url.length() - pathin[1].length();
			try {
				// If encoding throws, the url keeps its unencoded value.
				url = (String) (url.subSequence(0, hostLength) + encodePath(pathin[1]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			url = null;
		}
		return url;
	}

}
