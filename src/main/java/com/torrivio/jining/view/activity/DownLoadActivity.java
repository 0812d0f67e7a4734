/*
 * Downloads the document whose URL is the content of a NewsBean into external storage while a
 * blocking progress dialog is shown, then lets the user view it in PDFActivity or open it in
 * another app. onCreate derives the local file, shows the dialog and starts a worker thread. That
 * thread reuses an existing file or calls downLoad, then posts DOWNLOAD_SUCCESS or DOWNLOAD_ERROR
 * to handler, which updates the views on the main thread. The view and open buttons, which read
 * downloadedFile, become visible only on success. On Android N and later, opening first requests
 * storage permission and builds a FileProvider URI in the result callback.
 */
package com.torrivio.jining.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.NewsBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadActivity extends AppCompatActivity {

    /**
     * Message.what codes that the worker thread sends to handler.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_qry)
    Button btnQry;
    @BindView(R.id.btn_oth)
    Button btnOth;
    @BindView(R.id.progesss)
    ProgressBar progesss;
    String downloadUrl ;
    /**
     * Target path under external storage; it also acts as a cache, because an existing file there
     * skips the download.
     */
    File localFile ;
    private ProgressDialog progressDialog;
    NewsBean news ;
    /**
     * Assigned only in the DOWNLOAD_SUCCESS branch of handler, at the same moment the buttons that
     * read it become visible.
     */
    File downloadedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load);
        ButterKnife.bind(this);
        mTitle.setText("下载");
        news = (NewsBean) getIntent().getSerializableExtra("NewsBean");
        downloadUrl= news.content;
        // Takes the last 14 characters of the URL, and getFileName then keeps what follows the
        // last slash in them, e.g. .../annual_report.pdf gives ual_report.pdf; a URL shorter than
        // 14 characters makes substring throw.
        String fileName = downloadUrl.substring(downloadUrl.length()-14);
        localFile = new File(Environment.getExternalStorageDirectory(),getFileName(fileName));
        progressDialog = new ProgressDialog(DownLoadActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置样式为水平显示
        // The dialog cannot be cancelled, so it stays up until the worker thread dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(){
            @Override
            public void run() {
                File existedFile = new File(localFile.getAbsolutePath());
                // downLoad only renames a fully read .tmp file to this path, so a file here counts
                // as a finished earlier download and is reported as success without any network
                // access.
                if(existedFile.exists()){
                    Message msg = Message.obtain();
                    msg.obj = existedFile;
                    msg.what=DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    progressDialog.dismiss();
                    return;
                }
                File file = downLoad(downloadUrl,localFile.getAbsolutePath(),progressDialog);
                Message msg = Message.obtain();
                if(file != null){
                    msg.obj=file;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(msg);
                progressDialog.dismiss();
            }
        }.start();
    }
    /**
     * Created during construction on the main thread, so it is bound to the main looper and
     * handleMessage may touch views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    progesss.setVisibility(View.GONE);
                    imgIcon.setBackgroundResource(R.drawable.nav_successful_appointment);
                    txtStatus.setText("下载成功!");
                    txtTitle.setText(news.title);
                    txtTitle.setVisibility(View.VISIBLE);
                    txtStatus.setVisibility(View.VISIBLE);
                    btnQry.setVisibility(View.VISIBLE);
                    btnOth.setVisibility(View.VISIBLE);
                    downloadedFile = (File) msg.obj;

                    break;
                case DOWNLOAD_ERROR:
                    progesss.setVisibility(View.GONE);
                    imgIcon.setBackgroundResource(R.drawable.icon_error);
                    txtStatus.setVisibility(View.VISIBLE);
                    txtStatus.setText("下载失败!");
            }
        }
    };
    /**
     * Returns the written file, or null on a non-200 response, on any exception, or when the final
     * rename fails; the dialog is its only link to the UI.
     */
    public static File downLoad(String downloadUrl,String path,ProgressDialog pd){
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Bounds only the connect phase at 5000 ms; reads have no timeout set here.
            conn.setConnectTimeout(5000);
            int code = conn.getResponseCode();
            if (code == 200) {
                // getContentLength returns -1 when the server sends no length, and that value is
                // passed to setMax unchanged.
                pd.setMax(conn.getContentLength()); //设置进度条的最大值
                is = conn.getInputStream();
                File file = new File(path);
                // Bytes go to a .tmp sibling first and reach the final name only through the
                // rename below, so a partial download never sits at path.
                File tmpFile = new File(path + ".tmp");
                fos = new FileOutputStream(tmpFile);
                byte[] b = new byte[1024];
                int currentProgress = 0;

                int len;
                while((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    // Progress counts bytes, e.g. after three full 1024-byte reads it is 3072.
                    currentProgress+=len;
                    pd.setProgress(currentProgress); //将当前进度赋给进度条
                }

                fos.flush();
                fos.close();
                is.close();
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into null here.
                if (!tmpFile.renameTo(file)) {
                    return null;
                }
                return file ;
            }else{
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the streams on paths where an exception skipped the explicit closes above;
            // the connection is disconnected on every path.
            try { if (fos != null) fos.close(); } catch (IOException ignored) { }
            try { if (is != null) is.close(); } catch (IOException ignored) { }
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 获取文件名字，包括后缀名
     */
    public static String getFileName(String picPath){
        // Returns the text after the last '/', or the whole string when there is no slash, because
        // lastIndexOf gives -1 and the start becomes 0.
        return picPath.substring(picPath.lastIndexOf("/")+1);
    }

    @OnClick({R.id.tv_title_left, R.id.btn_qry, R.id.btn_oth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_qry:
                Intent intent = new Intent(DownLoadActivity.this,PDFActivity.class);
                intent.putExtra("FILE",downloadedFile.getAbsolutePath());
                startActivity(intent);
                break;
            case R.id.btn_oth:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ActivityCompat.requestPermissions(DownLoadActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    openFile(Uri.fromFile(downloadedFile));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 3:
                // Runs whatever the grant results are; request code 3 matches the request in
                // onClick, and the authority string has to match the app's FileProvider
                // declaration.
                Uri contentUri = FileProvider.getUriForFile(DownLoadActivity.this, "com.torrivio.jining.provider", downloadedFile);
                DownLoadActivity.this.grantUriPermission(DownLoadActivity.this.getPackageName(),contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openFile(contentUri);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openFile(Uri contentUri){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The type is picked by URL substring in this order, so docx matches "doc" and xlsx
        // matches "xls". A URL containing both "pdf" and "doc" is treated as PDF, and when nothing
        // matches the intent carries no data at all.
        if (downloadUrl.contains("pdf")) {
            intent.setDataAndType(contentUri, "application/pdf");
        } else if (downloadUrl.contains("doc")) {
            intent.setDataAndType(contentUri, "application/msword");
        } else if (downloadUrl.contains("xls")) {
            intent.setDataAndType(contentUri, "application/vnd.ms-excel");
        }
        // The chooser asks the user to pick the viewing app each time.
        startActivity(Intent.createChooser(intent, "请选择"));
    }
}
