/*
 * Decodes images shrunk to fit a size box, saves bitmaps as PNG files, and turns a picked image's
 * Uri into a readable file path. convertToBitmap reads only the bounds first, then decodes with a
 * power-of-two sample, then scales exactly. getPath tries the file scheme, then document
 * providers, then a MediaStore query through queryDataColumn. When no readable path comes out, it
 * falls back to copyToCache. The quiet close helper ends streams for both the save and copy paths.
 */
package valleza.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具类：压缩解码、保存、Uri转路径
 */
public class ImageTools {

    /**
     * 按maxWidth x maxHeight压缩解码图片，保持宽高比；失败返回null
     */
    public static Bitmap convertToBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // allocates no pixels. A file that cannot be decoded leaves them non-positive, hence the
        // null return.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // 先按2的幂采样，减少内存占用
        int sample = 1;
        // The sample doubles only while both halved sides stay at or above the limits. Example: a
        // 4000x3000 image in an 800x600 box passes at 2000x1500 and 1000x750, then fails at 500,
        // so sample is 4.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        // 再精确缩放到限定范围内
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // In the example the 1000x750 decode gives scale min(0.8, 0.8) = 0.8, so the result is
        // 800x600. A scale of 1 or more skips this step, so images are never enlarged.
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same object, so the source is recycled only
            // when a new bitmap was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * 把图片以PNG格式保存到dir/fileName，目录不存在时创建
     */
    public static boolean saveBitmapToSDCard(Bitmap bitmap, String dir, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            // PNG is lossless and ignores the quality argument. The result is whatever compress
            // reports.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * 把相册返回的Uri（file、content、4.4以上的document）转成文件路径；
     * 取不到可读的路径时把内容复制到缓存目录，返回副本路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        try {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The id is split on colons. The branches below use the first part as a volume or
                // media type, and the second as a relative path or a row id.
                String[] split = docId.split(":");
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                        // Only the primary volume is mapped. Any other volume leaves path null and
                        // ends in the cache copy.
                        path = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    if (split.length > 1) {
                        path = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority) && docId.startsWith("raw:")) {
                    // Download ids with the raw: prefix carry an absolute path after the
                    // four-character prefix.
                    path = docId.substring(4);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                path = queryDataColumn(context, uri, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null path and a path the app cannot read both lead to copying the content into the
        // cache.
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(context, uri);
        }
        return path;
    }

    /**
     * Returns the data column of the first row. It returns null when the cursor is null or empty,
     * lacks the column, or the query throws. The cursor is closed in every case.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Copies the Uri's content into a cache file named by the current time with a .jpg name.
     * Returns its absolute path, or null when there is no stream or copying fails.
     */
    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Null and any close failure are ignored, so cleanup in finally blocks cannot replace a
     * method's result.
     */
    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
