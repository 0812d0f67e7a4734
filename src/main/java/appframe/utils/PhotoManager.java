package appframe.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照保存文件管理
 */
public class PhotoManager {

    /** 最近一次创建的拍照文件路径 */
    public static String sPhotoPath;

    /**
     * 创建拍照保存的文件，返回给相机用的Uri（7.0以上用FileProvider，以下用file://）
     */
    public static Uri createSaveCameraPhotoUriAboveN(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        sPhotoPath = photo.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        }
        return Uri.fromFile(photo);
    }
}
