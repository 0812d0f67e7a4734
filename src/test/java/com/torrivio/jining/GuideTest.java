/*
 * Drives the hospital guide through Robolectric screens, one flow per test. Each test first calls
 * signInAt, which sets a current hospital whose enabled function codes decide the columns the
 * guide lists. It then opens a screen and taps list rows, views and dialog buttons, checking the
 * texts, visibilities and intent extras that result. The ListView helpers build row views straight
 * from the adapter, so they read and tap adapter data rather than laid-out children. RecyclerViews
 * are measured and laid out by hand before their children are read. Asynchronous loads are awaited
 * with waitFor on row counts or text.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.view.activity.GuideHospitalActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentIntroduceActivity;
import com.torrivio.jining.view.activity.HospitalDoctorInfoListActivity;
import com.torrivio.jining.view.activity.HospitalGoMapActivity;
import com.torrivio.jining.view.activity.HospitalInfoActivity;
import com.torrivio.jining.view.activity.HospitalNavigationActivity;
import com.torrivio.jining.view.activity.HospitalNavigationListActivity;
import com.torrivio.jining.view.activity.HospitalNewsActivity;
import com.torrivio.jining.view.activity.HospitalWebsiteActivity;
import com.torrivio.jining.view.activity.IntelligentActivity;
import com.torrivio.jining.view.activity.SelfExamineActivity;

/** The hospital guide: menu, hospital information, featured departments, famous doctors, articles, news, smart guide. */
public class GuideTest extends AppTestBase {
    /**
     * Id of the hospital most tests sign in at; the schedule and smart-guide tests expect it back
     * in the "hospitalId" extra.
     */
    static final String H1 = "jnsdyrmyyadmin";
    static final String H1_NAME = "济宁市第一人民医院（演示）";
    /**
     * With all seven codes enabled, the guide shows the nine columns that openGuide(9) waits for;
     * the no-booking test passes only two of these codes, leaving out subAndReg.
     */
    static final String[] H1_FUNCTIONS = {"subAndReg", "qryOrder", "inhospitalPay", "outpatientPay", "qryReport", "qryHospitalInfo", "smartGuide"};

    /** Signs in and makes the hospital current the way SelectHospitalActivity does: the bean with its enabled functions. */
    static void signInAt(String hospitalId, String name, String... functions) {
        AuthTest.loginToMain();
        // The bean gets the display name and the id; the other two constructor arguments are left
        // empty.
        HospitalInfoBean hospital = new HospitalInfoBean(name, "", hospitalId, "");
        List<HospitalFunctionBean> list = new ArrayList<>();
        // Each code passed becomes an enabled function bean; a code that is not passed is simply
        // absent from the list, not present and disabled.
        for (String code : functions) {
            HospitalFunctionBean f = new HospitalFunctionBean();
            f.function_code = code;
            f.function_status = true;
            list.add(f);
        }
        hospital.setFunctionList(list);
        // Set after the login, so the screens opened next find this bean as the current hospital.
        MyApplication.getInstance().setCurrentHospital(hospital);
    }

    /** The guide as the home grid opens it, with its columns loaded. */
    static GuideHospitalActivity openGuide(int columns) {
        GuideHospitalActivity guide = start(GuideHospitalActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideHospitalActivity.class));
        ListView list = guide.findViewById(R.id.guide_list);
        // The adapter fills asynchronously. The count covers fixed and hospital columns together,
        // e.g. 9 for H1 and 6 for the second hospital with two codes.
        waitFor(() -> list.getAdapter().getCount() == columns);
        return guide;
    }

    /**
     * Taps a ListView row and returns the activity that follow yields for the screen; callers cast
     * it to the activity the row is expected to open.
     */
    static Activity tapRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // A fresh row view is built from the adapter, so the tap works whether or not the list has
        // laid out children; the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(screen);
    }

    static String rowText(Activity screen, int listId, int position, int textId) {
        ListView list = screen.findViewById(listId);
        // Reads the text from a freshly built row view, so the result reflects the adapter's data
        // even for rows that are not on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitForRows(Activity screen, int listId, int rows) {
        ListView list = screen.findViewById(listId);
        // The wait ends only on an exact count, so a list that loads more rows than expected keeps
        // the test waiting.
        waitFor(() -> list.getAdapter().getCount() == rows);
    }

    @Test
    public void guideMenuListsFixedAndHospitalColumnsInOrderAndMapFindsAddress() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        GuideHospitalActivity guide = openGuide(9);
        // Rows 0 and 4 carry the same title here; row 4 is a hospital column, which the second
        // hospital names differently.
        String[] expected = {"医院介绍", "特色科室", "名医推荐", "医院地图", "医院介绍", "新闻动态", "楼层导航", "就医指南", "使用帮助"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rowText(guide, R.id.guide_list, i, R.id.guider_title_hospital));
        }
        // Only the floor-navigation row is checked for its hint, against the string resource
        // rather than a literal.
        assertEquals(guide.getString(R.string.guide_floor), rowText(guide, R.id.guide_list, 6, R.id.guider_hint_hospital));
        assertEquals(H1_NAME, text(guide, R.id.selected_hospital_name));

        // Row 3 is the map column; tapping it opens the map screen.
        HospitalGoMapActivity map = (HospitalGoMapActivity) tapRow(guide, R.id.guide_list, 3);
        WebView web = map.findViewById(R.id.wv_hospital_local);
        // The map page loads after the screen opens, so the test waits until the web view has
        // recorded some URL before checking the encoded address query.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wd=%E5%B1%B1%E4%B8%9C%E7%9C%81%E6%B5%8E%E5%AE%81%E5%B8%82")); // 山东省济宁市
    }

    @Test
    public void hospitalInfoShowsDetailsCallsAndOpensWebsiteAndMap() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        HospitalInfoActivity info = (HospitalInfoActivity) tapRow(openGuide(9), R.id.guide_list, 0);
        // Waiting on the phone text shows the hospital details have arrived; the other fields are
        // then checked without waiting.
        waitFor(() -> text(info, R.id.tv_hospital_phone_content).equals("0537-5550120"));
        assertEquals("山东省济宁市任城区健康路1号", text(info, R.id.tv_hospital_address_content));
        assertEquals("公交：1路、6路健康路站下车\n出租车：到健康路1号门诊楼", text(info, R.id.tv_hospital_transport));
        assertTrue(text(info, R.id.tv_hospital_brief).startsWith("本院是一所"));

        info.findViewById(R.id.tv_hospital_phone_content).performClick();
        // Tapping the phone number first shows a confirmation dialog; clickText must find and tap
        // its confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clickText(confirm.getWindow().getDecorView(), "确认"));
        // Idling the main looper lets the work posted by the confirm tap run, so the permission
        // request is made before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test grants the permission and then calls the result callback itself with request
        // code 2, so the activity goes on to place the call.
        info.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0537-5550120", call.getDataString());

        info.findViewById(R.id.tv_hospital_url_content).performClick();
        // Tapping the URL opens the website screen, whose web view must load exactly the
        // hospital's URL.
        HospitalWebsiteActivity site = (HospitalWebsiteActivity) follow(info);
        assertEquals("https://www.jnsdyrmyy.example/", shadowOf((WebView) site.findViewById(R.id.hospital_website)).getLastLoadedUrl());

        info.findViewById(R.id.tv_hospital_address_content).performClick();
        // Only the "address" extra of the started intent is checked, not the target activity.
        assertEquals("山东省济宁市任城区健康路1号", nextStarted(info).getStringExtra("address"));
    }

    @Test
    public void otherHospitalShowsItsOwnColumnsAndNoWebsite() {
        // This hospital enables only two codes, so the guide has six columns instead of nine.
        signInAt("qfsrmyyadmin", "曲阜市人民医院（演示）", "subscription", "qryHospitalInfo");
        GuideHospitalActivity guide = openGuide(6);
        assertEquals("医院动态", rowText(guide, R.id.guide_list, 4, R.id.guider_title_hospital));
        HospitalNewsActivity news = (HospitalNewsActivity) tapRow(guide, R.id.guide_list, 4);
        waitForRows(news, R.id.lv_hospital_news, 1);
        assertEquals("我院新门诊楼启用", rowText(news, R.id.lv_hospital_news, 0, R.id.tv_hospital_news_title));

        // The info screen is opened directly with an explicit intent instead of through the guide
        // row.
        HospitalInfoActivity info = start(HospitalInfoActivity.class, new Intent(guide, HospitalInfoActivity.class));
        waitFor(() -> text(info, R.id.tv_hospital_phone_content).equals("0537-5550220"));
        info.findViewById(R.id.tv_hospital_url_content).performClick();
        // This hospital has no website, so tapping the URL field starts no activity.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void featuredDepartmentsOpenTheChosenCategorysDepartmentIntroduction() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        // Row 1 opens the departments screen in its featured-departments mode.
        HospitalDepartmentActivity depts = (HospitalDepartmentActivity) tapRow(openGuide(9), R.id.guide_list, 1);
        assertEquals("特色科室", text(depts, R.id.tv_title));
        // The search bar is hidden in this mode; the doctor-search test shows it in use when the
        // screen is started with where_from 2003.
        assertEquals(View.GONE, depts.findViewById(R.id.search_container).getVisibility());
        waitForRows(depts, R.id.lv_hospital_department_first, 3);
        assertEquals("外科", rowText(depts, R.id.lv_hospital_department_first, 1, R.id.doctor_department));
        ListView first = depts.findViewById(R.id.lv_hospital_department_first);
        // A null view is passed because only the position is needed; the second column then
        // updates at once, so its text is read without waiting.
        first.performItemClick(null, 1, 1);
        assertEquals("普外科", rowText(depts, R.id.lv_hospital_department_second, 1, R.id.doctor_department));

        // Tapping a department opens its introduction, tagged with where_from 200201 for a
        // department rather than a doctor.
        HospitalDepartmentIntroduceActivity intro = (HospitalDepartmentIntroduceActivity) tapRow(depts, R.id.lv_hospital_department_second, 1);
        assertEquals(200201, intro.getIntent().getIntExtra("where_from", 0));
        waitFor(() -> text(intro, R.id.tv_department_name).equals("普外科"));
        assertEquals("门诊楼三层西侧", text(intro, R.id.tv_department_address));
        assertEquals("腹腔镜微创手术", text(intro, R.id.tv_department_feature_content));
        assertEquals("科室简介", text(intro, R.id.tv_department_brief));
        // The doctor section stays hidden when the introduction describes a department.
        assertEquals(View.GONE, intro.findViewById(R.id.include_doctor).getVisibility());
    }

    @Test
    public void famousDoctorsOfADepartmentLeadToTheDoctorAndItsSchedule() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        // Row 2 opens the same departments screen, here listing departments for the famous-doctor
        // column.
        HospitalDepartmentActivity depts = (HospitalDepartmentActivity) tapRow(openGuide(9), R.id.guide_list, 2);
        waitForRows(depts, R.id.lv_hospital_department_second, 2);
        HospitalDoctorInfoListActivity doctors = (HospitalDoctorInfoListActivity) tapRow(depts, R.id.lv_hospital_department_second, 0);
        waitForRows(doctors, R.id.lv_doctor_list, 2);
        // The title combines the department name with the number of doctors, which matches the two
        // rows awaited above.
        assertEquals("心内科（2位医生）", text(doctors, R.id.tv_doctor_list_title));
        assertEquals("主任医师", rowText(doctors, R.id.lv_doctor_list, 0, R.id.tv_doctor_type));
        assertEquals("专家门诊", rowText(doctors, R.id.lv_doctor_list, 0, R.id.tv_department_type));

        // Tapping a doctor opens the same introduction screen, now showing the doctor and
        // labelling the feature text as the doctor's specialty.
        HospitalDepartmentIntroduceActivity intro = (HospitalDepartmentIntroduceActivity) tapRow(doctors, R.id.lv_doctor_list, 0);
        waitFor(() -> text(intro, R.id.tv_doctor_name).equals("王建国"));
        assertEquals("冠心病、高血压", text(intro, R.id.tv_department_feature_content));
        assertEquals("擅长", text(intro, R.id.tv_department_feature));
        intro.findViewById(R.id.btn_go_appointment_register).performClick();
        // The booking button passes department, hospital, doctor, the 200301 origin code and the
        // whole hospital bean to the schedule screen.
        Intent schedule = nextStarted(intro);
        assertEquals(HospitalDepartmentDoctorActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("dept-h1-nk", schedule.getStringExtra("department_id"));
        assertEquals(H1, schedule.getStringExtra("hospitalId"));
        assertEquals(H1_NAME, schedule.getStringExtra("hospitalName"));
        assertEquals("王建国", schedule.getStringExtra("doctor_name"));
        assertEquals(200301, schedule.getIntExtra("where_from", 0));
        assertEquals(H1, ((HospitalInfoBean) schedule.getSerializableExtra("hospitalInfo")).hospital_id);
    }

    @Test
    public void doctorSearchFindsFamousDoctorsByNameAndKeepsTheChosenCategory() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        // Starting the screen directly with where_from 2003 puts it in famous-doctor mode without
        // tapping a guide row.
        Intent fromGuide = new Intent(RuntimeEnvironment.getApplication(), HospitalDepartmentActivity.class).putExtra("where_from", 2003);
        HospitalDepartmentActivity depts = start(HospitalDepartmentActivity.class, fromGuide);
        waitForRows(depts, R.id.lv_hospital_department_first, 3);
        ((ListView) depts.findViewById(R.id.lv_hospital_department_first)).performItemClick(null, 1, 1);
        // Tapping the search area shows the search field; typing into it starts the search.
        depts.findViewById(R.id.ll_search).performClick();
        EditText search = depts.findViewById(R.id.search_et);
        search.setText("赵");
        waitForRows(depts, R.id.doctor_search_list, 1);
        assertEquals("赵立新", rowText(depts, R.id.doctor_search_list, 0, R.id.tv_doctor_name));
        // the search refreshes the lists: the second column still belongs to the chosen category (外科)
        assertEquals("骨科", rowText(depts, R.id.lv_hospital_department_second, 0, R.id.doctor_department));

        ListView results = depts.findViewById(R.id.doctor_search_list);
        // Tapping the single result passes the doctor's id and department id on to the doctor
        // introduction.
        results.performItemClick(null, 0, 0);
        Intent intro = nextStarted(depts);
        assertEquals(200301, intro.getIntExtra("where_from", 0));
        assertEquals("doc-h1-zhao", intro.getStringExtra("doctorId"));
        assertEquals("dept-h1-xhnk", intro.getStringExtra("departmentId"));

        search.setText("周文斌"); // a doctor who is not among the famous ones
        // Both the empty result list and the visible empty-state view are required before the test
        // goes on.
        waitFor(() -> results.getAdapter().getCount() == 0 && depts.findViewById(R.id.rl_search_empty).getVisibility() == View.VISIBLE);
        depts.findViewById(R.id.delete_btn).performClick();
        // The delete button clears the search and shows the department lists again.
        assertEquals(View.VISIBLE, depts.findViewById(R.id.department_content).getVisibility());
    }

    @Test
    public void floorNavigationVisitGuideAndHelpListTheirArticles() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        GuideHospitalActivity guide = openGuide(9);
        // Each entry gives the guide row position and the number of articles its list must show.
        int[][] columns = {{6, 3, 200401}, {7, 2, 200501}, {8, 1, 200901}};
        String[] titles = {"楼层导航", "就医指南", "使用帮助"};
        for (int c = 0; c < columns.length; c++) {
            HospitalNavigationListActivity list = (HospitalNavigationListActivity) tapRow(guide, R.id.guide_list, columns[c][0]);
            waitForRows(list, R.id.lv_hospital_navigation, columns[c][1]);
            assertEquals(titles[c], text(list, R.id.tv_title));
            assertEquals(View.GONE, list.findViewById(R.id.rl_empty).getVisibility());
            // Only the floor-navigation list is followed into an article; the other two lists are
            // checked for row count, title and hidden empty state.
            if (c == 0) {
                assertEquals("门诊楼一层", rowText(list, R.id.lv_hospital_navigation, 0, R.id.tv_hospital_navigation_title));
                HospitalNavigationActivity article = (HospitalNavigationActivity) tapRow(list, R.id.lv_hospital_navigation, 0);
                assertEquals("楼层导航", text(article, R.id.tv_title));
                assertEquals("门诊楼一层", text(article, R.id.tv_hospital_navigation_title));
                // A navigation article hides the date field, while a news article shows it.
                assertEquals(View.GONE, article.findViewById(R.id.tv_hospital_news_data).getVisibility());
                // The article body is loaded with loadDataWithBaseURL, so the recorded data is
                // searched for a text of the page.
                assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_hospital_navigation)).getLastLoadDataWithBaseURL().data.contains("导医服务台"));
            }
        }
    }

    @Test
    public void newsListNewestFirstWithDatesAndArticleShowsItsDate() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        HospitalNewsActivity news = (HospitalNewsActivity) tapRow(openGuide(9), R.id.guide_list, 5);
        waitForRows(news, R.id.lv_hospital_news, 2);
        // Row 0 holds the later item, which shows the list is ordered newest first.
        assertEquals("心内科开设高血压专病门诊", rowText(news, R.id.lv_hospital_news, 0, R.id.tv_hospital_news_title));
        assertEquals("2024-05-10 16:30:00", rowText(news, R.id.lv_hospital_news, 0, R.id.tv_hospital_news_data));
        assertEquals("2024-05-06 15:00:00", rowText(news, R.id.lv_hospital_news, 1, R.id.tv_hospital_news_data));
        // News articles reuse the navigation article screen, titled for news and with the date
        // shown.
        HospitalNavigationActivity article = (HospitalNavigationActivity) tapRow(news, R.id.lv_hospital_news, 1);
        assertEquals("新闻动态", text(article, R.id.tv_title));
        assertEquals("2024-05-06 15:00:00", text(article, R.id.tv_hospital_news_data));
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_hospital_news_data).getVisibility());
    }

    /** Taps the part and picks the symptom in the popup; returns the recommended-departments screen. */
    static SelfExamineActivity pickSymptom(IntelligentActivity smart, int partId, String symptom) throws Exception {
        // Both fields are private, so reflection is the only way the test can reach the loaded
        // body parts and the symptom popup.
        Field parts = IntelligentActivity.class.getDeclaredField("partList");
        Field popup = IntelligentActivity.class.getDeclaredField("symptomPopup");
        parts.setAccessible(true);
        popup.setAccessible(true);
        // A non-null part list shows the body parts have loaded, so the part click below can open
        // a popup.
        waitFor(() -> {
            try {
                return parts.get(smart) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        smart.findViewById(partId).performClick();
        PopupWindow window = (PopupWindow) popup.get(smart);
        assertTrue(window.isShowing());
        // The tapped part image is drawn fully opaque once it is selected.
        assertEquals(255, ((ImageView) smart.findViewById(partId)).getImageAlpha());
        View content = window.getContentView();
        // The RecyclerView creates its children only after a layout pass, so the popup content is
        // measured and laid out at 720 by 1280 first.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        RecyclerView symptoms = content.findViewById(R.id.symptom_list);
        for (int i = 0; i < symptoms.getChildCount(); i++) {
            View row = symptoms.getChildAt(i);
            // Every row whose title equals the symptom is clicked; the recommended-departments
            // screen is then taken from follow.
            if (symptom.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) row.performClick();
        }
        return (SelfExamineActivity) follow(smart);
    }

    @Test
    public void smartGuideLeadsFromBodyPartToARecommendedDepartmentsSchedule() throws Exception {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        IntelligentActivity smart = start(IntelligentActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntelligentActivity.class));
        SelfExamineActivity self = pickSymptom(smart, R.id.abdomen, "腹痛");
        RecyclerView list = self.findViewById(R.id.recommend_depart_list);
        // The abdomen symptom yields two recommended departments, and the second one is checked
        // and booked.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list is laid out by hand so that getChildAt returns real rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View second = list.getChildAt(1);
        assertEquals("普外科", ((TextView) second.findViewById(R.id.department_name)).getText().toString());
        assertEquals("门诊楼三层西侧", ((TextView) second.findViewById(R.id.department_address)).getText().toString());
        second.findViewById(R.id.to_register).performClick();
        Intent schedule = nextStarted(self);
        assertEquals(HospitalDepartmentDoctorActivity.class.getName(), schedule.getComponent().getClassName());
        // The schedule intent carries the id of the recommended department and the current
        // hospital's id and name.
        assertEquals("dept-h1-pwk", schedule.getStringExtra("department_id"));
        assertEquals(H1, schedule.getStringExtra("hospitalId"));
        assertEquals(H1_NAME, schedule.getStringExtra("hospitalName"));
    }

    @Test
    public void hospitalWithoutBookingShowsNotOpenInsteadOfTheSchedule() throws Exception {
        // Without subAndReg among the enabled codes, booking is not open at this hospital.
        signInAt(H1, H1_NAME, "qryHospitalInfo", "smartGuide");
        IntelligentActivity smart = start(IntelligentActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntelligentActivity.class));
        SelfExamineActivity self = pickSymptom(smart, R.id.head, "头痛");
        RecyclerView list = self.findViewById(R.id.recommend_depart_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The single recommended row's booking button shows a notice dialog instead of opening the
        // schedule.
        list.getChildAt(0).findViewById(R.id.to_sub).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦"));
        // After the notice is dismissed, no activity has been started.
        assertNull(shadowOf(self).getNextStartedActivity());

        // The doctor introduction is opened directly with the doctor's extras, to check that its
        // booking button is blocked the same way.
        Intent doctorIntro = new Intent(self, HospitalDepartmentIntroduceActivity.class)
                .putExtra("where_from", 200301).putExtra("departmentId", "dept-h1-nk").putExtra("doctorId", "doc-h1-wang");
        HospitalDepartmentIntroduceActivity intro = start(HospitalDepartmentIntroduceActivity.class, doctorIntro);
        waitFor(() -> text(intro, R.id.tv_doctor_name).equals("王建国"));
        intro.findViewById(R.id.btn_go_appointment_register).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦"));
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void unknownDepartmentOrDoctorShowsTheServersMessage() {
        signInAt(H1, H1_NAME, H1_FUNCTIONS);
        // An unknown department id makes the server return an error, shown as a toast.
        start(HospitalDepartmentIntroduceActivity.class, new Intent(RuntimeEnvironment.getApplication(), HospitalDepartmentIntroduceActivity.class)
                .putExtra("where_from", 200201).putExtra("departmentId", "dept-none"));
        // String.valueOf turns a toast that has not appeared yet into the text "null", so the wait
        // keeps polling without a null check.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("科室不存在"));
        // The same check for an unknown doctor id, using the doctor origin code 200301.
        start(HospitalDepartmentIntroduceActivity.class, new Intent(RuntimeEnvironment.getApplication(), HospitalDepartmentIntroduceActivity.class)
                .putExtra("where_from", 200301).putExtra("doctorId", "doc-none"));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("医生不存在"));
    }
}
