package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.torrivio.jining.view.widget.AddPatientCardDialog;

/** Booking: departments, the week's slots, booking, the record's detail, cancel, history and appraisal. */
public class BookingTest extends AppTestBase {
    static final String DY = "jnsdyrmyyadmin";
    static final String QF = "qfsrmyyadmin";

    /** Signs in and chooses the hospital (with its area and functions) the way the hospital picker saves it. */
    static void signInAt(String hospitalId, String name, String areaId, String regSubFunction) {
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
        waitFor(() -> first.getAdapter().getCount() > 0);
        return home;
    }

    /** From the booking screen: the department of the first category at this index, opened at its week. */
    static HospitalDepartmentDoctorActivity openDepartment(HospitalAppointmentRegisterActivity home, int index) {
        ListView second = home.findViewById(R.id.lv_hospital_department_second);
        waitFor(() -> second.getAdapter().getCount() > index);
        second.performItemClick(null, index, 0);
        HospitalDepartmentDoctorActivity week = (HospitalDepartmentDoctorActivity) follow(home);
        ListView doctors = week.findViewById(R.id.lv_doctors);
        waitFor(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() > 0 && doctors.getChildCount() > 0);
        return week;
    }

    /** Clicks the day cell of a week strip (a RecyclerView of hospital_department_data_pager_item). */
    static void clickDay(RecyclerView days, int day) {
        waitFor(() -> days.findViewHolderForAdapterPosition(day) != null);
        days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_department_type).performClick();
    }

    /** Opens the doctor's (row of the expert tab) slots of the day (0 = today). */
    static HospitalDepartmentDoctorDetailsActivity openDoctorDay(HospitalDepartmentDoctorActivity week, int doctor, int day) {
        ListView doctors = week.findViewById(R.id.lv_doctors);
        clickDay(doctors.getChildAt(doctor).findViewById(R.id.rv_appointment_data), day);
        return waitForSlots((HospitalDepartmentDoctorDetailsActivity) follow(week));
    }

    static HospitalDepartmentDoctorDetailsActivity waitForSlots(HospitalDepartmentDoctorDetailsActivity details) {
        RecyclerView slots = details.findViewById(R.id.schedule_list);
        TextView patient = details.findViewById(R.id.tv_patient_name_content);
        waitFor(() -> slots.getAdapter().getItemCount() > 0 && slots.getChildCount() > 0 && patient.getText().length() > 0);
        return details;
    }

    /** Picks the first half day (period slots) and submits; returns the record's detail screen. */
    static AppointmentRegisterDesActivity bookFirstSlot(HospitalDepartmentDoctorDetailsActivity details) {
        RecyclerView slots = details.findViewById(R.id.schedule_list);
        slots.getChildAt(0).performClick();
        details.findViewById(R.id.btn_submit_appoint).performClick();
        return (AppointmentRegisterDesActivity) follow(details);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity a, int id, String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    /** The "剩余N个" text of the first slot of a freshly opened copy of the screen. */
    static String remaining(HospitalDepartmentDoctorDetailsActivity details) {
        HospitalDepartmentDoctorDetailsActivity again = waitForSlots(start(HospitalDepartmentDoctorDetailsActivity.class, details.getIntent()));
        return ((TextView) ((RecyclerView) again.findViewById(R.id.schedule_list)).getChildAt(0).findViewById(R.id.num)).getText().toString();
    }

    static void confirm(String button) {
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
        first.performItemClick(null, 1, 0);
        assertEquals("骨科", text2(second, 0));
        // the seeded visit at this hospital is offered for quick booking
        ListView fast = home.findViewById(R.id.lv_faster_appointment);
        waitFor(() -> fast.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_faster_appointment).getVisibility());

        first.performItemClick(null, 0, 0);
        HospitalDepartmentDoctorActivity week = openDepartment(home, 0); // 心内科
        ListView doctors = week.findViewById(R.id.lv_doctors);
        assertEquals(2, doctors.getAdapter().getCount()); // 王建国, 李秀英 have slots this week
        RecyclerView wangDays = doctors.getChildAt(0).findViewById(R.id.rv_appointment_data);
        waitFor(() -> wangDays.findViewHolderForAdapterPosition(2) != null);
        assertEquals(7, wangDays.getAdapter().getItemCount());
        assertEquals("挂号", dayText(wangDays, 0)); // today
        assertEquals("预约", dayText(wangDays, 1));
        assertEquals("无号", dayText(wangDays, 2));

        week.findViewById(R.id.general_clinic).performClick();
        RecyclerView generalDays = week.findViewById(R.id.rv_appointment_data);
        assertEquals("心内科", text(week, R.id.tv_department_name));
        waitFor(() -> generalDays.findViewHolderForAdapterPosition(0) != null);
        assertEquals(7, generalDays.getAdapter().getItemCount());
    }

    static String text2(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.doctor_department)).getText().toString();
    }

    static String dayText(RecyclerView days, int i) {
        return ((TextView) days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_department_type)).getText().toString();
    }
}
