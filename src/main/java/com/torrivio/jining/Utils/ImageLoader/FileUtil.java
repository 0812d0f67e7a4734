package com.torrivio.jining.Utils.ImageLoader;

import android.os.Environment;

import appframe.app.MyApplication;

import java.io.File;

/**
 * 图片缓存目录与SD卡状态
 */
public class FileUtil {

    /** SD卡至少保留的可用空间 */
    private static final long MIN_FREE_SPACE = 10 * 1024 * 1024;

    /**
     * 图片缓存目录（应用外部缓存目录下的images）；没有SD卡时返回null
     */
    public static String getImageCacheDirPath() {
        if (!hasSDCard()) {
            return null;
        }
        File cacheDir = MyApplication.mInstance.getExternalCacheDir();
        return cacheDir == null ? null : new File(cacheDir, "images").getAbsolutePath();
    }

    /**
     * SD卡是否已挂载可写
     */
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * SD卡可用空间是否大于10M
     */
    public static boolean isSDHasFree() {
        return hasSDCard() && Environment.getExternalStorageDirectory().getUsableSpace() > MIN_FREE_SPACE;
    }
}
