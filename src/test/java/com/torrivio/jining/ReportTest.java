/*
 * Covers report queries: choosing hospital, patient and report kind, the list the query opens,
 * opening a report, and binding missing cards when the backend asks for them. `openReportQuery`
 * signs in, sets the current hospital and opens the query screen. Each test then drives it through
 * `pickKind`, `pickSecondPatient` and `queryReports`. `row` and `tap` take report indexes and
 * shift them past the list's header views. `bindCardDialog` waits for the card dialog to show
 * after a query, and the bind tests then rerun the same query. Several helpers are package-static
 * so other tests can reuse them.
 */
package com.torrivio.jining;

import static com.torrivio.jining.PatientTest.click;
import static com.torrivio.jining.PatientTest.deliverResult;
import static com.torrivio.jining.PatientTest.resume;
import static com.torrivio.jining.PatientTest.text;
import static com.torrivio.jining.PatientTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.HospitalCheckReportActivity;
import com.torrivio.jining.view.activity.HospitalInspectionReportActivity;
import com.torrivio.jining.view.activity.HospitalReportDesActivity;
import com.torrivio.jining.view.activity.SelectHospitalActivity;
import com.torrivio.jining.view.widget.AddPatientCardDialog;

/** Reports: query by hospital, patient and kind, the list, one report; binding a missing card on the way. */
public class ReportTest extends AppTestBase {

    /** Signs in with 济宁市第一人民医院 as the current hospital and opens the report query as the home tab does. */
    static HospitalInspectionReportActivity openReportQuery() {
        // The screen that login starts is not launched; `nextStarted` takes its intent, and the
        // test sets the hospital itself on the next line.
        nextStarted(AuthTest.login(AuthTest.DEMO_PHONE, AuthTest.DEMO_PASSWORD));
        MyApplication.getInstance().setCurrentHospital(new HospitalInfoBean("济宁市第一人民医院（演示）", "三级甲等", "jnsdyrmyyadmin", ""));
        HospitalInspectionReportActivity query = start(HospitalInspectionReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalInspectionReportActivity.class));
        // The query screen loads the default patient asynchronously, so the test waits until the
        // name shows.
        waitFor(() -> "张明".equals(text(query, R.id.tv_patient_name_content)));
        return query;
    }

    /** Picks the kind of report in the bottom popup: R.id.clinic_report, hospitalization_report or medical_examination_report. */
    static void pickKind(Activity query, int kind) {
        click(query, R.id.ll_select_report_type);
        // The kind picker is a popup window, reached as the application shadow's latest popup; the
        // given id is tapped inside its content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind).performClick();
    }

    /** Taps "查询报告" and opens the report list it starts. */
    static ListView queryReports(Activity query, int reports) {
        click(query, R.id.btn_report);
        Activity list = follow(query);
        ListView lv = list.findViewById(R.id.lv_report);
        // The expected count leaves out header views, so it counts reports only.
        assertEquals(reports, lv.getAdapter().getCount() - lv.getHeaderViewsCount());
        return lv;
    }

    static View row(ListView lv, int report) {
        // Report index plus header count gives the adapter position, e.g. report 0 after one
        // header is position 1.
        return lv.getAdapter().getView(report + lv.getHeaderViewsCount(), null, lv);
    }

    static void tap(ListView lv, int report) {
        int position = report + lv.getHeaderViewsCount();
        lv.performItemClick(row(lv, report), position, position);
    }

    /** Picks the second demo patient (张小雨, no card) in the patient picker. */
    static void pickSecondPatient(Activity query) {
        click(query, R.id.iv_patient_select);
        // The picker is built from the intent the query screen started for a result, so the
        // delivered result matches it.
        CommonPatientActivity picker = start(CommonPatientActivity.class, shadowOf(query).peekNextStartedActivityForResult().intent);
        ListView patients = PatientTest.patientList(picker, 2);
        patients.performItemClick(PatientTest.row(patients, 1), 1, 1);
        // 200 ms of looper time lets the picker finish before its result is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        deliverResult(query, picker);
        assertEquals("张小雨", text(query, R.id.tv_patient_name_content));
    }

    /** The bind-card dialog that a card error (code 5/6/7) opens. */
    static Dialog bindCardDialog() {
        Dialog[] found = {null};
        waitFor(() -> {
            // The last showing `AddPatientCardDialog` among all shown dialogs is taken; other
            // dialog types are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AddPatientCardDialog && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void outpatientQueryListsTheDefaultPatientsReports() {
        HospitalInspectionReportActivity query = openReportQuery();
        assertEquals("济宁市第一人民医院（演示）", text(query, R.id.selected_hospital_name));
        ListView lv = queryReports(query, 3);
        assertEquals("尿常规", text(row(lv, 0), R.id.tv_report_type_name));
        assertEquals("审核中", text(row(lv, 0), R.id.tv_report_state_content));
        // A report under review has no arrow, and tapping it opens nothing (checked in the next
        // test).
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.right_arrow).getVisibility());
        assertEquals("胸部X线检查", text(row(lv, 1), R.id.tv_report_type_name));
        assertEquals("已审核", text(row(lv, 1), R.id.tv_report_state_content));
        assertEquals("张明", text(row(lv, 2), R.id.tv_report_patient_name));
    }

    @Test
    public void inpatientQueryNeedsTheSerialNumberAndExamQueryListsExams() {
        HospitalInspectionReportActivity query = openReportQuery();
        pickKind(query, R.id.hospitalization_report);
        assertEquals("住院报告", text(query, R.id.tv_report_type));
        assertEquals(View.VISIBLE, query.findViewById(R.id.serial_container).getVisibility());
        // The inpatient kind needs a hospitalization number: without one, a toast asks for it and
        // nothing starts.
        click(query, R.id.btn_report);
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(query).getNextStartedActivity());

        ((EditText) query.findViewById(R.id.input_serial_number)).setText("ZY20240001");
        ListView inpatient = queryReports(query, 1);
        assertEquals("肝功能", text(row(inpatient, 0), R.id.tv_report_type_name));

        pickKind(query, R.id.medical_examination_report);
        // Switching to the exam kind hides the number field again, and the query goes through
        // without it.
        assertEquals(View.GONE, query.findViewById(R.id.serial_container).getVisibility());
        ListView exams = queryReports(query, 1);
        assertEquals("年度健康体检", text(row(exams, 0), R.id.tv_report_type_name));
    }

    @Test
    public void aReportUnderReviewDoesNotOpenAViewableOneDoes() {
        ListView lv = queryReports(openReportQuery(), 3);
        Activity list = (Activity) lv.getContext();
        tap(lv, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(lv, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // Only the reviewed report opens the description screen, carrying the patient's id.
        assertEquals(HospitalReportDesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("patient-demo-1", open.getStringExtra("patientId"));
    }

    @Test
    public void resultItemsReportShowsItsTableWithHighAndLowMarks() {
        ListView lv = queryReports(openReportQuery(), 3);
        tap(lv, 2);
        Activity report = follow((HospitalCheckReportActivity) lv.getContext());
        ListView items = report.findViewById(R.id.lv_report_list);
        // The item list loads asynchronously; four rows are expected once headers are subtracted.
        waitFor(() -> items.getAdapter().getCount() - items.getHeaderViewsCount() == 4);
        assertEquals(View.VISIBLE, report.findViewById(R.id.include_jyd).getVisibility());
        assertEquals("血常规", text(report, R.id.tv_report_type_name));
        assertEquals("男", text(report, R.id.tv_report_patient_sex_content));
        assertEquals("34岁", text(report, R.id.tv_report_patient_age_content));
        View high = row(items, 0);
        assertEquals("白细胞计数", text(high, R.id.tv_check_name));
        assertEquals("3.5-9.5 ×10^9/L", text(high, R.id.tv_check_ref));
        ImageView highMark = high.findViewById(R.id.iv_checked_status);
        assertEquals(View.VISIBLE, highMark.getVisibility());
        // Row 0 is above its range and shows the up arrow; row 1 hides its mark (`INVISIBLE`); row
        // 2 shows the down arrow.
        assertEquals(R.drawable.icon_report_up_arrow, shadowOf(highMark.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, row(items, 1).findViewById(R.id.iv_checked_status).getVisibility());
        ImageView lowMark = row(items, 2).findViewById(R.id.iv_checked_status);
        assertEquals(R.drawable.icon_report_down_arrow, shadowOf(lowMark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void textReportShowsItsConclusion() {
        ListView lv = queryReports(openReportQuery(), 3);
        tap(lv, 1);
        Activity report = follow((HospitalCheckReportActivity) lv.getContext());
        // The conclusion loads asynchronously; the text section shows and the results table stays
        // hidden.
        waitFor(() -> !text(report, R.id.tv_xjbg_content).isEmpty());
        assertEquals(View.VISIBLE, report.findViewById(R.id.include_xjbg).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.include_jyd).getVisibility());
        assertEquals("双肺纹理清晰，心影大小形态正常，未见明显异常。", text(report, R.id.tv_xjbg_content));
        assertEquals("建议一年后复查。", text(report, R.id.tv_xjbg_content_detail));
    }

    @Test
    public void patientWithoutTheHospitalsCardBindsItThenTheQueryGoesThrough() {
        HospitalInspectionReportActivity query = openReportQuery();
        click(query, R.id.selected_hospital_name);
        // The hospital selector is started for a result with the function code "qryReport".
        Intent select = shadowOf(query).peekNextStartedActivityForResult().intent;
        assertEquals("qryReport", select.getStringExtra("function_code"));
        SelectHospitalActivity hospitals = start(SelectHospitalActivity.class, select);
        PatientTest.pickHospital(hospitals, 1); // 曲阜市人民医院（演示）: asks for its own card
        waitFor(hospitals::isFinishing);
        // Resuming the query screen lets it pick up the newly chosen hospital.
        resume(query);
        assertEquals("曲阜市人民医院（演示）", text(query, R.id.selected_hospital_name));
        pickSecondPatient(query);

        click(query, R.id.btn_report);
        Dialog bind = bindCardDialog();
        // This hospital asks only for its own card, so the social card field stays hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.social_card_container).getVisibility());
        ((EditText) bind.findViewById(R.id.patient_card)).setText("QF20240123");
        bind.findViewById(R.id.confirm_btn).performClick();
        waitForToast("添加就诊卡成功");
        ListView lv = queryReports(query, 1);
        assertEquals("微量元素", text(row(lv, 0), R.id.tv_report_type_name));
    }

    @Test
    public void patientWithNeitherCardBindsBothThenTheQueryGoesThrough() {
        HospitalInspectionReportActivity query = openReportQuery();
        pickSecondPatient(query);
        click(query, R.id.btn_report);
        Dialog bind = bindCardDialog();
        // When neither card is bound, the dialog also shows the social card field. Confirming with
        // only the hospital card gives "请先绑定社保卡" and the dialog stays open.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.social_card_container).getVisibility());
        ((EditText) bind.findViewById(R.id.patient_card)).setText("DY20240456");
        bind.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请先绑定社保卡", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.social_card)).setText("370800000000000099");
        // This time the confirm tap goes through the clicking helper on the dialog's decor view,
        // so the looper runs after it.
        click(bind.getWindow().getDecorView(), R.id.confirm_btn);
        waitFor(() -> !bind.isShowing());
        // the two bindings answer in either order
        waitFor(() -> ShadowToast.showedToast("添加就诊卡成功") && ShadowToast.showedToast("绑定成功，就医时请出示“社保卡”"));
        ListView lv = queryReports(query, 1);
        assertEquals("儿童血常规", text(row(lv, 0), R.id.tv_report_type_name));
    }
}
