/*
 * Robolectric tests for booking against the stub server. They cover departments and a doctor's
 * week, doctor search, booking and cancelling, visit times, paying a same-day registration, repeat
 * booking, turning an appointment into a paid registration, history filtering and appraisal.
 * Helpers chain the path: signInAt logs in and sets the current hospital, and openBooking waits
 * for categories. openDepartment opens a department's week, openDoctorDay or clickDay opens a
 * day's slots, and bookFirstSlot submits and lands on the record. Most waits poll the UI because
 * replies arrive on Rx threads.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.view.activity.AppointmentRegisterDesActivity;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.EvaluationDisplayActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentHistoryActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentRegisterActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorActivity;
import com.torrivio.jining.view.activity.HospitalDepartmentDoctorDetailsActivity;
import com.torrivio.jining.view.activity.HospitalFastDepartmentDoctorActivity;
import com.torrivio.jining.view.activity.PayOrderActivity;
import com.torrivio.jining.view.adapter.EvaluationQuestionListAdapter;
import com.torrivio.jining.view.fragment.DepartmentFragment;
import com.torrivio.jining.view.widget.AddPatientCardDialog;
import com.torrivio.jining.view.widget.SelectVisitTimeDialog;

/** Booking: departments, the week's slots, booking, the record's detail, cancel, history and appraisal. */
public class BookingTest extends AppTestBase {
    /**
     * Ids of the two seeded hospitals. Tests pair DY with function code subAndReg and QF with
     * subscription.
     */
    static final String DY = "jnsdyrmyyadmin";
    static final String QF = "qfsrmyyadmin";

    /** Signs in and chooses the hospital (with its area and functions) the way the hospital picker saves it. */
    static void signInAt(String hospitalId, String name, String areaId, String regSubFunction) {
        // Logs in through the real screens, then sets the hospital on the application directly.
        // The hospital gets one area and one enabled function carrying the given code.
        AuthTest.loginToMain();
        HospitalInfoBean h = new HospitalInfoBean(name, "", hospitalId, "");
        HospitalAreaInfoBean area = new HospitalAreaInfoBean();
        area.hospital_id = hospitalId;
        area.hospital_area_id = areaId;
        area.area_name = "本部院区";
        h.setHospitalArea(area);
        HospitalFunctionBean f = new HospitalFunctionBean();
        f.function_code = regSubFunction;
        f.function_status = true;
        List<HospitalFunctionBean> functions = new ArrayList<>();
        functions.add(f);
        h.setFunctionList(functions);
        MyApplication.getInstance().setCurrentHospital(h);
    }

    static HospitalAppointmentRegisterActivity openBooking() {
        // the home grid starts it with no extras after the booking notice
        HospitalAppointmentRegisterActivity home = start(HospitalAppointmentRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalAppointmentRegisterActivity.class));
        ListView first = home.findViewById(R.id.lv_hospital_department_first);
        // Ready once the first-level category list has at least one entry.
        waitFor(() -> first.getAdapter().getCount() > 0);
        return home;
    }

    /** From the booking screen: the department of the first category at this index, opened at its week. */
    static HospitalDepartmentDoctorActivity openDepartment(HospitalAppointmentRegisterActivity home, int index) {
        ListView second = home.findViewById(R.id.lv_hospital_department_second);
        // The second list fills asynchronously after a category is chosen, so the wait covers the
        // wanted index.
        waitFor(() -> second.getAdapter().getCount() > index);
        second.performItemClick(null, index, 0);
        HospitalDepartmentDoctorActivity week = (HospitalDepartmentDoctorActivity) follow(home);
        ListView doctors = week.findViewById(R.id.lv_doctors);
        // Waits for doctor rows to be laid out as children, because later steps reach them through
        // getChildAt.
        waitFor(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() > 0 && doctors.getChildCount() > 0);
        return week;
    }

    /** Clicks the day cell of a week strip (a RecyclerView of hospital_department_data_pager_item). */
    static void clickDay(RecyclerView days, int day) {
        // The view holder must exist before its day label can be clicked. The click goes to
        // tv_department_type inside the cell, not to the cell itself.
        waitFor(() -> days.findViewHolderForAdapterPosition(day) != null);
        days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_department_type).performClick();
    }

    /** Opens the doctor's (row of the expert tab) slots of the day (0 = today). */
    static HospitalDepartmentDoctorDetailsActivity openDoctorDay(HospitalDepartmentDoctorActivity week, int doctor, int day) {
        ListView doctors = week.findViewById(R.id.lv_doctors);
        // The doctor index counts laid-out children of the doctor list, so that row must be on
        // screen.
        clickDay(doctors.getChildAt(doctor).findViewById(R.id.rv_appointment_data), day);
        return waitForSlots((HospitalDepartmentDoctorDetailsActivity) follow(week));
    }

    static HospitalDepartmentDoctorDetailsActivity waitForSlots(HospitalDepartmentDoctorDetailsActivity details) {
        RecyclerView slots = details.findViewById(R.id.schedule_list);
        TextView patient = details.findViewById(R.id.tv_patient_name_content);
        // Ready only when the slots are bound and laid out and a patient name is filled in.
        waitFor(() -> slots.getAdapter().getItemCount() > 0 && slots.getChildCount() > 0 && patient.getText().length() > 0);
        return details;
    }

    /** Picks the first half day (period slots) and submits; returns the record's detail screen. */
    static AppointmentRegisterDesActivity bookFirstSlot(HospitalDepartmentDoctorDetailsActivity details) {
        RecyclerView slots = details.findViewById(R.id.schedule_list);
        // Clicking the first slot row selects it. The submit button then books it.
        slots.getChildAt(0).performClick();
        details.findViewById(R.id.btn_submit_appoint).performClick();
        return (AppointmentRegisterDesActivity) follow(details);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity a, int id, String text) {
        // Polls because record screens fill their fields from network replies.
        waitFor(() -> text.equals(text(a, id)));
    }

    /** The "剩余N个" text of the first slot of a freshly opened copy of the screen. */
    static String remaining(HospitalDepartmentDoctorDetailsActivity details) {
        // Opens a new copy of the slot screen from the same intent, so the count reflects the
        // server after each change.
        HospitalDepartmentDoctorDetailsActivity again = waitForSlots(start(HospitalDepartmentDoctorDetailsActivity.class, details.getIntent()));
        return ((TextView) ((RecyclerView) again.findViewById(R.id.schedule_list)).getChildAt(0).findViewById(R.id.num)).getText().toString();
    }

    static void confirm(String button) {
        // Expects the latest dialog to be an AlertDialog whose positive button has the given
        // label.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void browseListsDepartmentsAndTheWeekOfBothClinics() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        HospitalAppointmentRegisterActivity home = openBooking();
        ListView first = home.findViewById(R.id.lv_hospital_department_first);
        ListView second = home.findViewById(R.id.lv_hospital_department_second);
        assertEquals(2, first.getAdapter().getCount()); // 内科, 外科 of the main area; 儿科 is in the east area
        waitFor(() -> second.getAdapter().getCount() == 2);
        // Choosing the second category refills the second list.
        first.performItemClick(null, 1, 0);
        assertEquals("骨科", departmentName(second, 0));
        // the seeded visit at this hospital is offered for quick booking
        ListView fast = home.findViewById(R.id.lv_faster_appointment);
        waitFor(() -> fast.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_faster_appointment).getVisibility());

        // Returns to the first category before opening its first department's week.
        first.performItemClick(null, 0, 0);
        HospitalDepartmentDoctorActivity week = openDepartment(home, 0); // 心内科
        ListView doctors = week.findViewById(R.id.lv_doctors);
        assertEquals(2, doctors.getAdapter().getCount()); // 王建国, 李秀英 have slots this week
        RecyclerView wangDays = doctors.getChildAt(0).findViewById(R.id.rv_appointment_data);
        waitFor(() -> wangDays.findViewHolderForAdapterPosition(2) != null);
        // Each week strip has seven day cells, and day 0 is today. The first doctor's first three
        // days must show three different states.
        assertEquals(7, wangDays.getAdapter().getItemCount());
        assertEquals("挂号", dayText(wangDays, 0)); // today
        assertEquals("预约", dayText(wangDays, 1));
        assertEquals("无号", dayText(wangDays, 2));

        // generalDays switches to the general clinic tab and returns that tab's own strip.
        RecyclerView generalDays = generalDays(week);
        assertEquals("心内科", text(week, R.id.tv_department_name));
        waitFor(() -> generalDays.findViewHolderForAdapterPosition(0) != null);
        assertEquals(7, generalDays.getAdapter().getItemCount());

        // back leaves the booking screen while no view holds the focus
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.back_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void doctorSearchFindsSlotsAndKeepsHistory() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        HospitalAppointmentRegisterActivity home = openBooking();
        // Opens the search box. Typing then searches without a submit click.
        home.findViewById(R.id.ll_search).performClick();
        ((EditText) home.findViewById(R.id.search_et)).setText("王建国");
        ListView found = home.findViewById(R.id.lv_search);
        waitFor(() -> found.getAdapter().getCount() == 1 && found.getChildCount() == 1);
        // Day 1 of the found doctor opens the slot screen with appointment mode.
        clickDay(found.getChildAt(0).findViewById(R.id.rv_appointment_data), 1);
        Intent slot = nextStarted(home);
        assertEquals(HospitalDepartmentDoctorDetailsActivity.class.getName(), slot.getComponent().getClassName());
        assertEquals("appointment", slot.getStringExtra("registerOrAppointment"));

        // delete_btn stores the searched name at the top of the history.
        home.findViewById(R.id.delete_btn).performClick();
        ListView history = home.findViewById(R.id.lv_search_history);
        assertEquals("王建国", history.getAdapter().getItem(0));
        ((EditText) home.findViewById(R.id.search_et)).setText("不存在的医生");
        waitFor(() -> found.getVisibility() == View.GONE); // the empty view replaces the list
        shadowOf(Looper.getMainLooper()).idle(); // clicks re-enable after a frame
        home.findViewById(R.id.delete_btn).performClick();
        // A search with no results is still stored, giving two entries.
        assertEquals(2, history.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // With the search field focused, iv_search_delete must empty the whole history.
        shadowOf(home).setCurrentFocus(home.findViewById(R.id.search_et)); // the user is typing in the search field
        home.findViewById(R.id.iv_search_delete).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void appointmentForALaterDayIsBookedThenCancelled() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        HospitalDepartmentDoctorActivity week = openDepartment(openBooking(), 0);
        HospitalDepartmentDoctorDetailsActivity details = openDoctorDay(week, 0, 1); // 王建国 tomorrow
        // Tomorrow's slots are an appointment, so the confirm-appointment label and a count of
        // five come before booking.
        assertEquals("确认预约", text(details, R.id.btn_submit_appoint));
        assertEquals("剩余5个", remaining(details));
        AppointmentRegisterDesActivity record = bookFirstSlot(details);
        // Booking lowers the count from five to four, and cancelling must restore five.
        waitForText(record, R.id.tv_appointment_state, "待挂号");
        assertEquals("专家门诊 王建国", text(record, R.id.tv_department_type));
        assertEquals("张明", text(record, R.id.tv_patient_name));
        assertEquals("剩余4个", remaining(details));

        // this hospital does not offer taking the number early
        assertEquals(View.GONE, record.findViewById(R.id.btn_promptly_register).getVisibility());
        record.findViewById(R.id.btn_cancel_appointment).performClick();
        // Cancelling asks for confirmation, and its positive button must carry the cancel label.
        confirm("取消预约");
        waitForText(record, R.id.tv_appointment_state, "已取消");
        assertEquals("剩余5个", remaining(details));
        // Re-booking from a cancelled record opens the week of the same department id.
        record.findViewById(R.id.btn_re_sub_reg).performClick();
        Intent again = nextStarted(record);
        assertEquals(HospitalDepartmentDoctorActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("dept-h1-nk", again.getStringExtra("department_id"));
    }

    @Test
    public void aChosenVisitTimeIsBookedAndNotOfferedAgain() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        // Second doctor row, tomorrow. Its first half day asks for a visit time through a dialog.
        HospitalDepartmentDoctorDetailsActivity details = openDoctorDay(openDepartment(openBooking(), 0), 1, 1); // 李秀英 tomorrow
        // Three times are offered and the second is taken. Its range must then show on the record.
        assertEquals(3, pickVisitTime(details, 1));
        details.findViewById(R.id.btn_submit_appoint).performClick();
        AppointmentRegisterDesActivity record = (AppointmentRegisterDesActivity) follow(details);
        waitForText(record, R.id.tv_appointment_state, "待挂号");
        assertTrue(text(record, R.id.tv_see_doctor_time).endsWith("15:00-16:00"));
        HospitalDepartmentDoctorDetailsActivity again = waitForSlots(start(HospitalDepartmentDoctorDetailsActivity.class, details.getIntent()));
        // Reopening offers one time fewer, 3 then 2, because the booked time is no longer free.
        assertEquals(2, pickVisitTime(again, 0));
    }

    /** Taps the first half day, which asks for the free visit times; picks one. Returns how many were offered. */
    static int pickVisitTime(HospitalDepartmentDoctorDetailsActivity details, int pick) {
        ((RecyclerView) details.findViewById(R.id.schedule_list)).getChildAt(0).performClick();
        // Times load asynchronously, so the waits cover the dialog appearing and the row at pick
        // being laid out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectVisitTimeDialog);
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.time_list);
        waitFor(() -> times.getChildCount() > pick);
        int offered = times.getAdapter().getItemCount();
        times.getChildAt(pick).performClick();
        // Idles so work posted by the choice runs before the caller submits.
        shadowOf(Looper.getMainLooper()).idle();
        return offered;
    }

    @Test
    public void registrationForTodayHandsItsOrderToPayment() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        HospitalDepartmentDoctorActivity week = openDepartment(openBooking(), 0);
        // Day 0 of the general clinic is today, so this is a registration at the general fee.
        clickDay(generalDays(week), 0);
        HospitalDepartmentDoctorDetailsActivity details = waitForSlots((HospitalDepartmentDoctorDetailsActivity) follow(week));
        assertEquals("确认挂号", text(details, R.id.btn_submit_appoint));
        assertEquals("普通号：10.00元", text(details, R.id.tv_department_cost));
        AppointmentRegisterDesActivity record = bookFirstSlot(details);
        // A same-day registration waits for payment, shows the pay button and lists the fee.
        waitForText(record, R.id.tv_appointment_state, "待支付");
        assertEquals(View.VISIBLE, record.findViewById(R.id.btn_go_pay).getVisibility());
        assertEquals("10.00元", text(record, R.id.tv_register_fee));

        record.findViewById(R.id.btn_go_pay).performClick();
        Intent pay = nextStarted(record);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the order as a serializable extra. Its amount, source and status
        // are checked.
        OrderInfoBean order = (OrderInfoBean) pay.getSerializableExtra("payOrder");
        assertEquals("10.00", order.order_amount);
        assertEquals("register", order.data_src);
        assertEquals("1", order.order_status);

        // a second registration in the department that day: the unpaid one is offered
        details.findViewById(R.id.btn_submit_appoint).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您已有当前科室未支付的的挂号记录，是否查看？", message.getText().toString());
    }

    @Test
    public void bookingAgainOffersTheRecordAndAPatientWithoutCardsIsAskedToBindOne() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        HospitalDepartmentDoctorDetailsActivity details = openDoctorDay(openDepartment(openBooking(), 0), 0, 1);
        AppointmentRegisterDesActivity first = bookFirstSlot(details);
        waitForText(first, R.id.tv_appointment_state, "待挂号");

        // A second submit prompts with the existing record. Viewing it must open a record with the
        // same submit time.
        details.findViewById(R.id.btn_submit_appoint).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        confirm("查看");
        AppointmentRegisterDesActivity offered = (AppointmentRegisterDesActivity) follow(details);
        waitForText(offered, R.id.tv_appointment_state, "待挂号");
        assertEquals(text(first, R.id.tv_submit_data), text(offered, R.id.tv_submit_data));

        // the patient picker hands back 张小雨, who has neither a hospital card nor a social card
        PatientInfoBean child = new PatientInfoBean();
        child.patient_id = "patient-demo-2";
        child.real_name = "张小雨";
        child.id_card = "370811201506060025";
        // Idles so clicks re-enable before the next tap, as after the earlier submit.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.iv_patient_select).performClick();
        Intent picker = nextStarted(details);
        assertEquals(CommonPatientActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult delivers the picker's answer as if the user chose that patient. The picker
        // is never launched.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("patientDetailsInfo", child));
        assertEquals("张小雨", text(details, R.id.tv_patient_name_content));
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.btn_submit_appoint).performClick();
        // For a patient with no cards, the submit must open AddPatientCardDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddPatientCardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appointmentWhereTheHospitalOffersItIsTurnedIntoAPaidRegistration() {
        // The second hospital, with the subscription function code.
        signInAt(QF, "曲阜市人民医院（演示）", "qfsrmyy-main", "subscription");
        HospitalDepartmentDoctorActivity week = openDepartment(openBooking(), 0); // 普通内科
        HospitalDepartmentDoctorDetailsActivity details = openDoctorDay(week, 0, 0); // 郑国华, tomorrow (first day here)
        AppointmentRegisterDesActivity record = bookFirstSlot(details);
        waitForText(record, R.id.tv_appointment_state, "待挂号");
        // This record offers paying and taking the number, which opens payment with a subscription
        // order.
        assertEquals("缴费取号", text(record, R.id.btn_promptly_register));
        record.findViewById(R.id.btn_promptly_register).performClick();
        Intent pay = nextStarted(record);
        OrderInfoBean order = (OrderInfoBean) pay.getSerializableExtra("payOrder");
        assertEquals("20.00", order.order_amount);
        assertEquals("subscription", order.data_src);
        // the appointment now shows its number taken
        HospitalAppointmentHistoryActivity history = start(HospitalAppointmentHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.lv_appointment_register_history);
        // Six records must be listed. The one at position 1 is expected to carry type 1 and status
        // 2.
        waitFor(() -> list.getAdapter().getCount() == 6);
        SubscriptionRegisterInfoBean newest = (SubscriptionRegisterInfoBean) list.getAdapter().getItem(1);
        assertEquals("1", newest.type);
        assertEquals("2", newest.status);
    }

    @Test
    public void historyFiltersByHospitalOpensARecordAndRebooksQuickly() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        // started from the user tab with no extras
        HospitalAppointmentHistoryActivity history = start(HospitalAppointmentHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.lv_appointment_register_history);
        // Unfiltered, the account shows four records. Typing a hospital name must leave three.
        waitFor(() -> list.getAdapter().getCount() == 4 && list.getChildCount() > 0);
        history.findViewById(R.id.ll_search).performClick();
        ((EditText) history.findViewById(R.id.search_et)).setText("曲阜");
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() > 0);
        // Rows are built straight from the adapter at the record's position, so it does not matter
        // whether they are laid out.
        View cancelled = list.getAdapter().getView(position(list, "reg-seed-2"), null, list);
        assertEquals("已取消", ((TextView) cancelled.findViewById(R.id.tv_register_type)).getText().toString());
        View seeded = list.getAdapter().getView(position(list, "reg-pay-1"), null, list);
        assertEquals("2024-05-12 星期日 上午 08:00-12:00", ((TextView) seeded.findViewById(R.id.tv_patient_diagnosis_time_content)).getText().toString());
        // The detail link on the cancelled row opens its record screen.
        cancelled.findViewById(R.id.tv_check_des).performClick();
        AppointmentRegisterDesActivity record = (AppointmentRegisterDesActivity) follow(history);
        waitForText(record, R.id.tv_appointment_state, "已取消");
        assertEquals("曲阜市人民医院（演示）-本院", text(record, R.id.tv_hospital_name));

        shadowOf(Looper.getMainLooper()).idle();
        // delete_btn ends the filter, so all four records come back.
        history.findViewById(R.id.delete_btn).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4 && list.getChildCount() > 0);
        // the visit to 王建国 at this hospital
        list.getAdapter().getView(position(list, "reg-seed-1"), null, list).findViewById(R.id.tv_fast_appoint).performClick();
        // The quick-book link on the seeded visit opens the fast booking screen for that doctor.
        HospitalFastDepartmentDoctorActivity fast = (HospitalFastDepartmentDoctorActivity) follow(history);
        waitForText(fast, R.id.tv_doctor_name, "王建国");
        RecyclerView days = fast.findViewById(R.id.rv_appointment_data);
        clickDay(days, 1);
        Intent slot = nextStarted(fast);
        assertEquals(HospitalDepartmentDoctorDetailsActivity.class.getName(), slot.getComponent().getClassName());
        // Slots opened from the quick-book screen must carry this where_from value.
        assertEquals(100101, slot.getIntExtra("where_from", 0));
    }

    @Test
    public void evaluationLoadsTheTemplateAndSubmitsOnce() {
        signInAt(DY, "济宁市第一人民医院（演示）", "jnsdyrmyy-main", "subAndReg");
        // A visit record built by hand is passed as the screen's sub_reg_info extra.
        SubscriptionRegisterInfoBean visit = new SubscriptionRegisterInfoBean();
        visit.id = "reg-seed-1";
        visit.hospital_id = DY;
        visit.real_name = "张明";
        visit.type = "2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationDisplayActivity.class).putExtra("sub_reg_info", visit);
        EvaluationDisplayActivity eval = start(EvaluationDisplayActivity.class, intent);
        ListView questions = eval.findViewById(R.id.lv_container_eval_dis);
        waitFor(() -> questions.getAdapter().getCount() == 3 && questions.getChildCount() == 3);
        // The ID card is shown masked. Only its length is compared with a masked example.
        assertEquals("3701**********1236".length(), text(eval, R.id.tv_patient_idCard_content).length());
        ((RatingBar) questions.getChildAt(0).findViewById(R.id.rb_evaluation)).setRating(4);
        // the first row's view reused for the unanswered second row adds no answer
        EvaluationQuestionListAdapter answers = (EvaluationQuestionListAdapter) questions.getAdapter();
        // Binding row 1 onto row 0's view must not add an answer. Only the rating given to row 0
        // counts.
        answers.getView(1, questions.getChildAt(0), questions);
        assertEquals(1, answers.getAppraiseList().size());
        ((EditText) questions.getChildAt(2).findViewById(R.id.et_evaluation)).setText("候诊时间短");
        eval.findViewById(R.id.btn_go_evaluate).performClick();
        // A successful submit shows the success toast and finishes the screen.
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(eval.isFinishing());

        // Submitting the same visit again must be refused with an already-evaluated toast, and the
        // screen stays open.
        EvaluationDisplayActivity again = start(EvaluationDisplayActivity.class, intent);
        ListView q2 = again.findViewById(R.id.lv_container_eval_dis);
        waitFor(() -> q2.getChildCount() == 3);
        ((RatingBar) q2.getChildAt(1).findViewById(R.id.rb_evaluation)).setRating(5);
        again.findViewById(R.id.btn_go_evaluate).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("已评价"));
        assertTrue(!again.isFinishing());
    }

    /** The general clinic tab's week strip. */
    static RecyclerView generalDays(HospitalDepartmentDoctorActivity week) {
        // Clicking the tab brings up the DepartmentFragment. The strip is then looked up inside
        // that fragment's view.
        week.findViewById(R.id.general_clinic).performClick();
        for (Fragment f : week.getSupportFragmentManager().getFragments()) {
            if (f instanceof DepartmentFragment) return f.getView().findViewById(R.id.rv_appointment_data);
        }
        throw new AssertionError("no general clinic tab");
    }

    static String departmentName(ListView list, int i) {
        // Builds the row straight from the adapter, so rows that are not laid out work too.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.doctor_department)).getText().toString();
    }

    static String dayText(RecyclerView days, int i) {
        // The view holder must already exist, so callers wait for it first.
        return ((TextView) days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_department_type)).getText().toString();
    }

    /**
     * Finds a record's adapter position by id, so assertions do not depend on list order.
     */
    private static int position(ListView list, String recordId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (recordId.equals(((SubscriptionRegisterInfoBean) list.getAdapter().getItem(i)).id)) return i;
        }
        throw new AssertionError("no record " + recordId);
    }

}
