package appframe.network.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本信息，以及从更新地址读取的更新信息
 */
public class UpdateChecker {

    /**
     * 更新信息 JSON：{versionCode, versionName, updateContent, apkUrl}
     */
    public static class UpdateInfo {
        public int versionCode;
        public String versionName;
        public String updateContent;
        public String apkUrl;
    }

    static final OkHttpClient CLIENT = new OkHttpClient();

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 同步读取更新信息，在工作线程调用
     */
    static UpdateInfo check(String url) throws Exception {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), UpdateInfo.class);
        }
    }
}
