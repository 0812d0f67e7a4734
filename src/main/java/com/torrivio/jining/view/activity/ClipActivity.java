/*
 * Lets the user crop a picture whose file path arrives in the "path" extra, then saves the crop as
 * a PNG and returns the saved path to the caller. onCreate checks the file, loads a reduced bitmap
 * into the ClipImageLayout and makes the confirm button ask for external storage permission.
 * PermissionManager passes the permission result to the methods marked with request code 3. On a
 * grant, cropping and saving run on a worker thread and the activity finishes with RESULT_OK. On a
 * denial, a toast explains where to switch the permission on.
 */
package com.torrivio.jining.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import valleza.utils.ImageTools;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.EmptyPresenter;
import com.torrivio.jining.view.ILoadDataView;
import com.torrivio.jining.view.widget.clip.ClipImageLayout;

import java.io.File;

/**
 * Desc: 头像的截取
 *
 */
public class ClipActivity extends BaseFragmentActivity<ILoadDataView, EmptyPresenter> implements ILoadDataView {
    private ClipImageLayout clipImageLayout;
    private String imagePath;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clipimage);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在处理");

        // The caller must pass a path to a file that exists. An empty extra or a missing file
        // shows a toast and ends setup before the crop view is filled or the button is wired.
        imagePath = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            showToast("没有找到");
            return;
        }
        // Asks ImageTools for a bitmap bounded by 600 by 600, as the inline note says. A null
        // result means decoding failed and is handled the same way as a missing file.
        Bitmap bitmap = ImageTools.convertToBitmap(imagePath, 600, 600);//压缩后的高宽
        if (bitmap == null) {
            showToast("没有找到");
            return;
        }

        clipImageLayout = findViewById(R.id.id_clipImageLayout);
        clipImageLayout.setImageView(bitmap);

        Button mBtnOK = findViewById(R.id.id_action_clip);
        // The click only requests permission. The crop itself starts from
        // externalPermissionGranted once PermissionManager reports a grant.
        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //获取外部存储权限
                PermissionManager.requestExternalPermission(ClipActivity.this);
            }
        });
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result goes to PermissionManager, which picks the annotated method
        // below by request code and outcome.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Cropping and writing the PNG run off the main thread while the progress dialog shows. Naming
     * the file by the current time in milliseconds gives each crop its own file in the cache
     * folder.
     */
    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap cliped = clipImageLayout.clip();
                String savePath=Environment.getExternalStorageDirectory() + "/examplehospital/cache/";
                String fileName=System.currentTimeMillis() + ".png";
                ImageTools.saveBitmapToSDCard(cliped, savePath, fileName);
                progressDialog.dismiss();
                //关闭当前
                Intent intent=new Intent();
                // The caller reads the result's "path" extra, which is the folder and the file
                // name joined, such as the cache folder followed by "<millis>.png".
                intent.putExtra("path",savePath+fileName);
                setResult(RESULT_OK,intent);
                finish();
            }
        }).start();

    }


    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        showToast("存储空间权限未开启，请到设置-应用-示例应用-示例医院中开启存储空间权限");
    }




}
