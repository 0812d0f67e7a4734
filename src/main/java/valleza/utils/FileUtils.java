/*
 * Reads a whole file into memory by copying 8 KB chunks into a growing byte buffer. Any failure is
 * printed and returned as an empty array, so callers cannot tell a missing or unreadable file from
 * an empty one.
 */
package valleza.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 读取文件的全部字节；读取失败时返回空数组
     */
    public static byte[] read(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        } finally {
            // The stream is still null when opening the file threw, so only a stream that was
            // actually opened gets closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
