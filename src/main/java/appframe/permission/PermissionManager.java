package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 运行时权限：请求权限，并按结果调用目标上 @PermissionGranted / @PermissionDenied 标注的方法
 */
public class PermissionManager {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_CALL_PHONE = 2;
    public static final int REQUEST_EXTERNAL = 3;

    public static void requestCameraPermission(Activity activity) {
        request(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestCallPhonePermission(Activity activity) {
        request(activity, REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    public static void requestExternalPermission(Activity activity) {
        request(activity, REQUEST_EXTERNAL, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, int requestCode, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            invoke(activity, PermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        invoke(target, granted ? PermissionGranted.class : PermissionDenied.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) {
                continue;
            }
            int code = annotation instanceof PermissionGranted
                    ? ((PermissionGranted) annotation).requestCode()
                    : ((PermissionDenied) annotation).requestCode();
            if (code == requestCode) {
                try {
                    method.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
