/*
 * Robolectric tests of the home tab that drive real activities and assert on their views, toasts,
 * dialogs and started intents. Most tests sign in with AuthTest.loginToMain, tap a home control
 * and then follow or start the screen it opens. The chosen hospital is shared state held by
 * MyApplication. chooseHospital sets it before sign-in, and tests that tap a grid function wait
 * until that hospital's function list has loaded. Two shadow classes stand in for PdfRenderer and
 * its Page, so the preview can lay out a downloaded PDF with no native engine.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import appframe.app.MyApplication;
import com.github.barteksc.pdfviewer.PDFView;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.view.activity.DownLoadActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentRegisterActivity;
import com.torrivio.jining.view.activity.HospitalInspectionReportActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.PDFActivity;
import com.torrivio.jining.view.activity.PublicInformationActivity;
import com.torrivio.jining.view.activity.SatisfactionSurveyActivity;
import com.torrivio.jining.view.activity.SelectHospitalActivity;
import com.torrivio.jining.view.activity.WebSiteActivity;
import com.torrivio.jining.view.activity.WindowActivity;
import valleza.utils.SharedPreferencesUtils;

/** The home tab: hospital choice, function grid, news carousel, medical-insurance window, downloads, survey. */
public class HomeTest extends AppTestBase {
    /**
     * Display names of two demo hospitals, matched against row and header text. The first has two
     * areas and asks which one to use; the second lacks the smart-guide function.
     */
    static final String DY = "济宁市第一人民医院（演示）";
    static final String QF = "曲阜市人民医院（演示）";

    /** Saves the chosen hospital as SelectHospitalActivity does (MyApplication and its preferences). */
    static void chooseHospital(String id, String name) {
        // Setting the hospital before loginToMain means the main screen starts with it already
        // chosen, which the appointment and survey tests rely on.
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean(name, "", id, ""));
    }

    /**
     * Counts adapter items rather than laid-out children, so a filter's effect shows as soon as
     * the adapter changes, even before the list lays out again.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.hospital_list)).getAdapter().getItemCount();
    }

    /** The decor view of the showing dialog that holds the text. */
    private static View dialogWith(String text) {
        // A dialog from an earlier step may still be the latest one, or a new one may not be
        // showing yet. Only a showing dialog whose views contain the text ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks a view by id once ButterKnife's click debouncing lets clicks through again. */
    private static void click(Activity a, int id) {
        // idle() runs every task already due on the main looper, including whatever lets clicks
        // through again. Without it, a click that follows another click could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Clicks the hospital list's row that shows the name (the row, not its text, takes the click). */
    private static void clickRow(Activity select, String name) {
        // Laid-out children are scanned instead of adapter positions because only a row that
        // exists as a view can take a click.
        RecyclerView list = select.findViewById(R.id.hospital_list);
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returning performClick's result ends the wait only when a listener actually
                // handled the click on the matching row.
                if (hasText(list.getChildAt(i), name)) return list.getChildAt(i).performClick();
            }
            return false;
        });
    }

    /**
     * Depth-first search for any TextView whose text contains part as a substring. EditText and
     * Button count too, since both extend TextView.
     */
    private static boolean hasText(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) root).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    /**
     * Opens the city popup from the header and taps the city in it. The one-element array lets the
     * first wait's lambda keep the popup it found for the second wait.
     */
    private static void pickCity(Activity select, String city) {
        PopupWindow[] pop = {null};
        click(select, R.id.selected_hospital_name);
        // The assignment inside the condition keeps the popup seen on the check that succeeded.
        // The latest popup window is read from the application's shadow.
        waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing());
        waitFor(() -> clickText(pop[0].getContentView(), city));
    }

    /**
     * Walks the hospital picker. Search text and the city popup each narrow the three-row list, a
     * city without hospitals and a hospital not yet open both toast, and picking one of two areas
     * saves ids that a fresh main screen reads back.
     */
    @Test
    public void cityFilterAndSearchNarrowTheListAndTheChosenAreaIsKept() {
        MainPagerActivity main = AuthTest.loginToMain();
        main.findViewById(R.id.choose_hospital).performClick();
        Activity select = follow(main);
        assertTrue(select instanceof SelectHospitalActivity);
        // Three rows is the unfiltered demo count, the baseline each cleared filter returns to.
        waitFor(() -> rows(select) == 3);

        // The search box is opened first. Typing then filters immediately, since the next
        // assertion reads the count without waiting.
        click(select, R.id.ll_search);
        ((EditText) select.findViewById(R.id.search_et)).setText("曲阜");
        assertEquals(1, rows(select));
        ((EditText) select.findViewById(R.id.search_et)).setText("");
        // An empty search restores every row.
        assertEquals(3, rows(select));

        pickCity(select, "嘉祥县");
        // Both the empty list and the not-found toast are checked in one condition, so the wait
        // ends only when both hold.
        waitFor(() -> rows(select) == 0 && "未查询到医院列表".equals(ShadowToast.getTextOfLatestToast()));
        pickCity(select, "曲阜市");
        waitFor(() -> rows(select) == 1);
        // The same header view that opens the popup now shows the picked city.
        assertEquals("曲阜市", ((TextView) select.findViewById(R.id.selected_hospital_name)).getText().toString());
        pickCity(select, "邹城市");
        waitFor(() -> rows(select) == 1);
        clickRow(select, "邹城市中医院（演示）");
        // A hospital that is listed but not yet open answers the tap with only this toast.
        assertEquals("邹城市中医院（演示）暂未开通,敬请期待", ShadowToast.getTextOfLatestToast());
        pickCity(select, "全部");
        // 全部 clears the city filter, bringing back all three rows.
        waitFor(() -> rows(select) == 3);

        // the first hospital has two areas: the dialog asks which one
        clickRow(select, DY);
        // The area dialog is found by its prompt, and an area row is then tapped through the same
        // text search.
        View areas = dialogWith("请选择院区");
        waitFor(() -> clickText(areas, "东院区"));
        // Choosing an area finishes the picker. The saved ids can then be read from preferences.
        waitFor(select::isFinishing);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(main);
        // The preferences hold server ids, not display names: one for the hospital and one for its
        // area.
        assertEquals("jnsdyrmyyadmin", prefs.getString("hospitalId", ""));
        assertEquals("jnsdyrmyy-east", prefs.getString("hospitalAreaId", ""));

        // a restart keeps only what was saved; the home header asks for the area again
        MyApplication.getInstance().setCurrentHospital(null);
        MainPagerActivity again = start(MainPagerActivity.class, null);
        TextView header = again.findViewById(R.id.hospital_name);
        // The header joins the hospital and area names with a hyphen, for example the first
        // hospital's name followed by -东院区, which shows both ids were restored.
        waitFor(() -> (DY + "-东院区").equals(header.getText().toString()));
        // A restored choice hides the select-hospital hint.
        assertEquals(View.GONE, again.findViewById(R.id.select_hospital_hint).getVisibility());
    }

    /**
     * A grid function tapped with no hospital chosen routes to the picker first, and once a
     * hospital is picked, main opens the function. A hospital lacking a function answers with a
     * dialog instead of a screen.
     */
    @Test
    public void functionWithoutHospitalAsksForOneAndAMissingFunctionIsNotOpen() {
        MainPagerActivity main = AuthTest.loginToMain();
        main.findViewById(R.id.inquire_report).performClick();
        Intent choose = nextStarted(main);
        assertEquals(SelectHospitalActivity.class.getName(), choose.getComponent().getClassName());
        // The picker is started by hand from the captured intent, so its result can be routed back
        // explicitly below.
        Activity select = start(SelectHospitalActivity.class, choose);
        waitFor(() -> rows(select) == 3);
        clickRow(select, QF);
        waitFor(select::isFinishing);
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to main as the answer to the request.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(HospitalInspectionReportActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // this hospital has no smart guide
        click(main, R.id.intelligent);
        // Nothing is started; dialogWith returns once a showing dialog has this text.
        dialogWith("该医院暂未开通此功能");
    }

    /**
     * Booking goes through the notice dialog, and only its 同意 button starts the appointment
     * screen.
     */
    @Test
    public void appointmentShowsTheBookingNoticeFirst() {
        chooseHospital("jnsdyrmyyadmin", DY);
        MainPagerActivity main = AuthTest.loginToMain();
        // The tap waits until the current hospital has its function list, so it acts on a hospital
        // whose functions are known.
        waitFor(() -> MyApplication.getInstance().getCurrentHospital().hasFunctionList());
        main.findViewById(R.id.appointment).performClick();
        View notice = dialogWith("请按预约时间提前15分钟到院取号");
        // clickText reports whether a view with that text took the click.
        assertTrue(clickText(notice, "同意"));
        assertEquals(HospitalAppointmentRegisterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * A tap on the news pager starts the public-information screen with the slide's index, and
     * that screen's web view receives the article HTML.
     */
    @Test
    public void newsCarouselOpensTheTappedArticle() {
        MainPagerActivity main = AuthTest.loginToMain();
        ViewPager news = main.findViewById(R.id.vp_news);
        // Waiting for the adapter ensures the slides exist before visibility and the tap are
        // checked.
        waitFor(() -> news.getAdapter() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_carousel_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_carousel_3).getVisibility());
        // Jumps to item 301 without animation. The tap below must then start the article whose
        // index extra is 1.
        news.setCurrentItem(301, false);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap. The pager sees no movement it
        // could treat as a drag.
        news.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        news.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 20, 0));
        Intent open = nextStarted(main);
        assertEquals(1, open.getIntExtra("index", -1));
        Activity article = start(PublicInformationActivity.class, open);
        WebView web = article.findViewById(R.id.wv_hospital_navigation);
        // The article is loaded with loadDataWithBaseURL, so the shadow's last data is searched
        // for a phrase from the demo article.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("五一假期"));
    }

    /**
     * Every tab of the window screen fills the same lst_doc ListView. This helper taps a tab, then
     * waits until the list's adapter holds that tab's item count.
     */
    private static ListView showTab(Activity window, int tab, int count) {
        ListView list = window.findViewById(R.id.lst_doc);
        click(window, tab);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private static Activity openItem(Activity window, ListView list, int position) {
        // getView with a null convert view builds a fresh row from the adapter, so
        // performItemClick works even on a row that has not been laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(window);
    }

    /**
     * The window screen opens on a one-item first tab. The guide tab has two items, and its first
     * opens a website screen that shows the article text.
     */
    @Test
    public void windowTabsListArticlesAndOneOpens() {
        MainPagerActivity main = AuthTest.loginToMain();
        main.findViewById(R.id.hospital_window).performClick();
        Activity window = follow(main);
        ListView service = window.findViewById(R.id.lst_doc);
        // The first tab loads at start, so its count is checked before switching tabs.
        waitFor(() -> service.getAdapter() != null && service.getAdapter().getCount() == 1);
        Activity site = openItem(window, showTab(window, R.id.ll_guide, 2), 0);
        assertTrue(site instanceof WebSiteActivity);
        assertTrue(((TextView) site.findViewById(R.id.hospital_website)).getText().toString().contains("异地就医前"));
    }

    /** Downloads the download column's item. */
    private static Activity download(Activity window, int position) {
        // The download column is the ll_down tab with two items. The wait ends only on the success
        // text in txt_status.
        Activity download = openItem(window, showTab(window, R.id.ll_down, 2), position);
        assertTrue(download instanceof DownLoadActivity);
        TextView status = download.findViewById(R.id.txt_status);
        waitFor(() -> "下载成功!".equals(status.getText().toString()));
        return download;
    }

    private static PDFActivity preview(Activity download) {
        click(download, R.id.btn_qry);
        // The cast assumes btn_qry opened the PDF preview; any other screen fails here with a
        // ClassCastException.
        return (PDFActivity) follow(download);
    }

    /** Robolectric has no PDF engine: this one reads the page count from the file itself; pages are A4 and blank. */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The real renderer is kept so openPage can pass it to the Page constructor.
         */
        @RealObject PdfRenderer real;
        /**
         * Page count parsed in the constructor.
         */
        int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor in) throws IOException {
            // ISO-8859-1 maps each byte to exactly one char, so the binary body decodes without
            // error and the regex sees the ASCII structure intact.
            String pdf = new String(new FileInputStream(in.getFileDescriptor()).readAllBytes(), "ISO-8859-1");
            // Takes the page tree's /Count. For example, "/Type /Pages /Kids [3 0 R] /Count 3"
            // gives 3. Because [^>]* cannot cross a '>', the match stays inside one dictionary.
            Matcher count = Pattern.compile("/Type /Pages [^>]*/Count (\\d+)").matcher(pdf);
            // A file without the %PDF header or a page tree count throws the IOException that the
            // constructor declares.
            if (!pdf.startsWith("%PDF") || !count.find()) throw new IOException("not a PDF");
            pages = Integer.parseInt(count.group(1));
        }

        @Implementation
        protected int getPageCount() {
            // For the demo PDF this is 3, the page count the preview test expects.
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a Page through its non-public constructor with this renderer and index.
            // ShadowPdfPage's empty constructor then runs in place of the real one.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /**
     * Every page has the same fixed size and renders nothing. 595 by 842 is A4 in PDF points.
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPdfPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 595;
        }

        @Implementation
        protected int getHeight() {
            return 842;
        }

        /**
         * Leaves the bitmap untouched, so drawing the PDF view exercises only page layout and
         * scrolling.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    /**
     * Downloads both items of the download tab. The PDF previews in the PDF view with three pages
     * and can be handed to another app through a content URI. The spreadsheet previews as HTML in
     * the web view.
     */
    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfPage.class})
    public void downloadedPdfAndXlsOpenInThePreview() throws Exception {
        AuthTest.loginToMain();
        Activity window = start(WindowActivity.class, null);
        showTab(window, R.id.ll_service, 1); // the first tab's list, loaded at start, must not overwrite a later one
        Activity download = download(window, 0);
        PDFActivity pdf = preview(download);
        PDFView pages = pdf.findViewById(R.id.pdf_view);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.web_view).getVisibility());
        // The PDF view's mPageWidths field is read by reflection. Its length of 3 matches the page
        // count the shadow parsed.
        assertEquals(3, ((int[]) ReflectionHelpers.getField(pages, "mPageWidths")).length);
        waitFor(() -> pages.getWidth() > 0);
        // Drawing once the view has a size runs the PDF view's page layout. Afterwards the scroll
        // must still be at the top.
        pages.draw(new Canvas(Bitmap.createBitmap(pages.getWidth(), pages.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("opens on the first page", 0, pages.getScrollY());

        // another app may open it too, through the app's file provider
        click(download, R.id.btn_oth);
        // Robolectric shows no permission dialog, so a grant for request code 3 is delivered by
        // hand. The screen then starts an intent that carries the view intent in EXTRA_INTENT.
        download.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent view = shadowOf(download).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.torrivio.jining.provider/external/guide-2024.pdf", view.getData().toString());

        // Item 1 of the same tab is the spreadsheet, downloaded from the same window screen.
        PDFActivity xls = preview(download(window, 1));
        WebView web = xls.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/claim-form.html"));
        String html = new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), "UTF-8");
        assertTrue(html.contains("报销申请表") && html.contains("张明"));
    }

    /**
     * With a hospital chosen, the survey screen adds one button per questionnaire to btn_holder.
     * Tapping a button loads that questionnaire's page from the test server in the web view.
     */
    @Test
    public void surveyShowsOneButtonPerQuestionnaireOfTheChosenHospital() {
        chooseHospital("jnsdyrmyyadmin", DY);
        MainPagerActivity main = AuthTest.loginToMain();
        waitFor(() -> MyApplication.getInstance().getCurrentHospital().hasFunctionList());
        main.findViewById(R.id.satisfaction_survey).performClick();
        Activity survey = follow(main);
        assertTrue(survey instanceof SatisfactionSurveyActivity);
        LinearLayout buttons = survey.findViewById(R.id.btn_holder);
        waitFor(() -> buttons.getChildCount() == 2);
        assertEquals("患者满意度调查", ((TextView) survey.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, survey.findViewById(R.id.rl_empty).getVisibility());
        // Each button is a TextView whose text gives the questionnaire's number and title.
        assertEquals("问卷2:住院患者满意度问卷", ((TextView) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        WebView web = survey.findViewById(R.id.satisfaction_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(server.url() + "files/questionnaire/jnsdyrmyy-inpatient.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void surveyOfAHospitalWithoutQuestionnairesStaysEmpty() {
        AuthTest.loginToMain();
        // The hospital is set after sign-in, so the survey screen started next reads this choice
        // directly.
        chooseHospital("zcszyyadmin", "邹城市中医院（演示）");
        Activity survey = start(SatisfactionSurveyActivity.class, null);
        // The wait ends when the latest dialog is no longer showing, which this test takes as the
        // end of loading.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(0, ((LinearLayout) survey.findViewById(R.id.btn_holder)).getChildCount());
    }
}
