package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.torrivio.jining.R;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hssf.converter.ExcelToHtmlConverter;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.PicturesManager;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.PictureType;
import org.w3c.dom.Document;

public class PDFActivity extends AppCompatActivity {


    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Full path from the intent. Its substrings choose the preview type, and its last 14
     * characters become fileName.
     */
    String filePath;

    /**
     * Holds the last 14 characters of filePath, set by both load methods; the part before its
     * first dot names the HTML output and the Word picture folder.
     */
    private String fileName;

    private String defaultDir = "/mnt/sdcard/";
    /**
     * Converted HTML and extracted Word pictures are both written under this directory, the
     * external storage that DownLoadActivity saves the file to.
     */
    private String outputDir = Environment.getExternalStorageDirectory() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);


        ButterKnife.bind(this);

        mTitle.setText("预览");

        filePath = getIntent().getStringExtra("FILE");
        // contains tests the whole path and not only the extension, and "pdf" is tested first. A
        // path holding "doc" goes to the Word branch, and every other path goes to the Excel
        // branch.
        if (filePath.contains("pdf")) {
            refushPDF();
            pdfView.setVisibility(View.VISIBLE);
            web_view.setVisibility(View.GONE);
        } else if (filePath.contains("doc")) {
            pdfView.setVisibility(View.GONE);
            web_view.setVisibility(View.VISIBLE);
            loadWordPreview();
        } else {
            pdfView.setVisibility(View.GONE);
            web_view.setVisibility(View.VISIBLE);
            loadExcelPreview();
        }


    }


    private void loadWordPreview() {


        //转换doc为html
        fileName = filePath.substring(filePath.length() - 14);
        // Example: for a path ending in ab12345678.doc, the last 14 characters are
        // "ab12345678.doc", so name is "ab12345678" and the HTML goes to outputDir +
        // "ab12345678.html".
        String name = fileName.substring(0, fileName.indexOf("."));

        try {
            // Conversion errors are only printed, so the WebView below still loads this HTML path
            // whether or not a file was written.
            convert2Html(filePath, outputDir + name + ".html");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The storage state is only logged and does not change what happens next.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                ) {//如果SD卡存在的话
            Log.i("wubin", "yes");
        } else {
            Log.i("wubin", "no");

        }
        // Overview mode together with a wide viewport fits the converted page to the screen width,
        // and the zoom settings let the user enlarge it.
        android.webkit.WebSettings mWebSettings = web_view.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Loads the same path that convert2Html wrote to.
        web_view.loadUrl("file://" + outputDir + name + ".html");


    }


    /**
     * Follows the same steps as loadWordPreview but converts with convertExcel2Html. The name is
     * derived the same way, so a path ending in ab12345678.xls yields ab12345678.html.
     */
    private void loadExcelPreview() {


        //转换Excel为html
        fileName = filePath.substring(filePath.length() - 14);
        String name = fileName.substring(0, fileName.indexOf("."));

        try {
            convertExcel2Html(filePath, outputDir + name + ".html");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                ) {//如果SD卡存在的话
            Log.i("wubin", "yes");
        } else {
            Log.i("wubin", "no");

        }
        android.webkit.WebSettings mWebSettings = web_view.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        web_view.loadUrl("file://" + outputDir + name + ".html");


    }


    /**
     * Opens filePath in the PDFView at the first page, with no annotation rendering and no scroll
     * handle. The load-complete callback does nothing, and setup exceptions are printed and
     * dropped.
     */
    public void refushPDF() {
        try {


            pdfView.fromFile(new File(filePath))
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {


                        }

                    })
                    .scrollHandle(null)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


    /**
     * 把doc文件转换成html
     *
     * @param inputFile
     * @param outputFile
     */
    public void convert2Html(String inputFile, String outputFile) {

        try {
            InputStream input = new FileInputStream(inputFile);
            // HWPFDocument reads the binary Word format from the open file stream.
            HWPFDocument wordDocument = new HWPFDocument(input);
            if (wordDocument != null) {
                Log.i("wubin", "doc文件存在");
            }
            WordToHtmlConverter wordToHtmlConverter = new WordToHtmlConverter(
                    DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder().newDocument());
            // The pictures manager only returns the relative src each image gets in the HTML,
            // name/suggestedName. The loop below writes the image bytes into outputDir/name, the
            // folder that this relative path points at beside the HTML file.
            wordToHtmlConverter.setPicturesManager(new PicturesManager() {

                @Override
                public String savePicture(byte[] content,
                                          PictureType pictureType, String suggestedName,
                                          float widthInches, float heightInches) {

                    return fileName.substring(0, fileName.indexOf(".")) + "/" + suggestedName;

                }

            });
            //保存图片
            List<Picture> pics = wordDocument.getPicturesTable().getAllPictures();
            if (pics != null) {
                Log.i("wubin", "pics!=null");
                for (int i = 0; i < pics.size(); i++) {
                    Picture pic = (Picture) pics.get(i);
                    System.out.println(pic.suggestFullFileName());
                    try {

                        String path2 = fileName.substring(0, fileName.indexOf("."));
                        // The picture folder is created on the first picture and reused after
                        // that; mkdirs also creates any missing parent folders.
                        File picDir = new File(outputDir + path2);
                        if (!picDir.exists()) {
                            picDir.mkdirs();
                        }
                        FileOutputStream picOut = new FileOutputStream(new File(picDir, pic.suggestFullFileName()));
                        // The finally block closes the stream even when writing fails. A
                        // FileNotFoundException for one picture is printed, and the loop goes on
                        // with the next picture.
                        try {
                            pic.writeImageContent(picOut);
                        } finally {
                            picOut.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }


            // processDocument builds the HTML DOM, which is then serialized into memory as
            // indented HTML.
            wordToHtmlConverter.processDocument(wordDocument);
            Document htmlDocument = wordToHtmlConverter.getDocument();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DOMSource domSource = new DOMSource(htmlDocument);
            StreamResult streamResult = new StreamResult(out);

            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer serializer = tf.newTransformer();
            // The bytes are later decoded with the platform default charset, which is UTF-8 on
            // Android and so matches this encoding; writeFile encodes the text as UTF-8 again.
            serializer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.setOutputProperty(OutputKeys.METHOD, "html");
            serializer.transform(domSource, streamResult);
            out.close();

            //保存html文件
            writeFile(new String(out.toByteArray()), outputFile);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 将html文件保存到sd卡
     *
     * @param content
     */
    public void writeFile(String content, String outputFile) {
        FileOutputStream fos = null;
        BufferedWriter bw = null;
        try {
            File file = new File(outputFile);
            // createNewFile runs only for a missing file. The FileOutputStream below truncates an
            // existing one, so opening the same document again overwrites the previous HTML.
            if (!file.exists()) {
                file.createNewFile();
            }
            // Whether the file exists is only logged.
            if (file.exists()) {
                Log.i("wubin", "文件存在！");
            } else {
                Log.i("wubin", "文件不存在！");
            }

            fos = new FileOutputStream(file);
            bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));
            bw.write(content);
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // Closing the buffered writer first flushes the text into fos; an error while closing
            // is ignored.
            try {
                if (bw != null)
                    bw.close();
                if (fos != null)
                    fos.close();
            } catch (IOException ie) {
            }
        }
    }


    /**
     * 把Excel文件转换成html
     *
     * @param excelFile
     * @param htmlFile
     * @throws IOException
     * @throws TransformerException
     */
    public static void convertExcel2Html(String excelFile, String htmlFile) throws IOException, TransformerException {
        File excel = new File(excelFile);
        File html = new File(htmlFile);
        // The parent of the HTML path is the output folder, and it is created below if it does not
        // exist.
        File htmldir = new File(html.getParent());
        OutputStream output = null;
        InputStream inputXLS = null;
        StringWriter stringWriter = null;
        try {
            // A missing Excel file writes nothing and returns normally, so the caller still loads
            // the HTML path.
            if (excel.exists()) {
                if (!htmldir.exists()) {
                    htmldir.mkdirs();
                }
                inputXLS = new FileInputStream(excel);
                // HSSFWorkbook reads the binary .xls format.
                HSSFWorkbook excelBook = new HSSFWorkbook(inputXLS);
                ExcelToHtmlConverter excelToHtml = null;
                try {
                    excelToHtml = new ExcelToHtmlConverter(DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder().newDocument());
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                }

                excelToHtml.processWorkbook(excelBook);
                stringWriter = new StringWriter();

                Transformer transformer = TransformerFactory.newInstance()
                        .newTransformer();

                transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

                transformer.setOutputProperty(OutputKeys.INDENT, "yes");

                transformer.setOutputProperty(OutputKeys.METHOD, "html");

                // Serializes the workbook's HTML DOM into a string, then writes it out as UTF-8
                // bytes, which matches the declared encoding.
                transformer
                        .transform(
                                new DOMSource(excelToHtml.getDocument()),
                                new StreamResult(stringWriter));

                output = new FileOutputStream(html);

                output.write(stringWriter.toString().getBytes("UTF-8"));

                output.flush();

                // output and stringWriter are closed here and again in the finally block; a second
                // close on these streams has no further effect.
                output.close();

                stringWriter.close();

            }
        } finally {
            // Closes whichever streams were opened, including inputXLS, which the success path
            // never closes itself.
            try {
                if (inputXLS != null) {
                    inputXLS.close();
                }
                if (output != null) {
                    output.close();
                }
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
