/*
 * Checks the screens left over from the other tests: each one is started directly, with the intent
 * its starter would send or with none, and must show its title. `assertTitle` runs the main
 * looper, then asserts the view's text and that it is shown, naming the screen class in any
 * failure message. The remind flow also picks a patient through `PatientTest`'s helpers, and one
 * fragment is hosted in a bare `FragmentActivity`. A second test checks that the manifest declares
 * the network receiver for connectivity broadcasts.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.torrivio.jining.view.activity.AdvisoryDepartmentActivity;
import com.torrivio.jining.view.activity.BlankActivity;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.DepartmentOperationActivity;
import com.torrivio.jining.view.activity.DepartmentSearchResultActivity;
import com.torrivio.jining.view.activity.DiagnosisSelfActivity;
import com.torrivio.jining.view.activity.HospitalGuiderActivity;
import com.torrivio.jining.view.activity.HospitalHealthDetailActivity;
import com.torrivio.jining.view.activity.HospitalHealthPromotionActivity;
import com.torrivio.jining.view.activity.OfficeBusyActivity;
import com.torrivio.jining.view.activity.OfficeDepartmentActivity;
import com.torrivio.jining.view.activity.QueueRemindActivity;
import com.torrivio.jining.view.activity.RemindOperationActivity;
import com.torrivio.jining.view.activity.WaitingNotifyActivity;
import com.torrivio.jining.view.activity.nouse.AuthenticationActivity;
import com.torrivio.jining.view.fragment.MyQueueRemindFragment;
import com.torrivio.jining.view.receive.NetBroadcastReceiver;

/**
 * The screens that nothing starts, or that only stub screens start: each opens from the intent its
 * starter would send (or a bare one) and shows its layout.
 */
public class RemainingScreensTest extends AppTestBase {

    private static void assertTitle(Activity screen, int id, String title) {
        // Idling first lets titles that are set after creation reach the view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = screen.findViewById(id);
        assertEquals(screen.getClass().getSimpleName(), title, view.getText().toString());
        assertTrue(screen.getClass().getSimpleName(), view.isShown());
    }

    @Test
    public void eachScreenOpensOnItsLayout() {
        AuthTest.loginToMain();
        assertTitle(start(AdvisoryDepartmentActivity.class, null), R.id.tv_title, "就医咨询");
        // `BlankActivity` is checked on its left title button, not a centre title.
        assertTitle(start(BlankActivity.class, null), R.id.tv_title_left, "返回");
        assertTitle(start(DiagnosisSelfActivity.class, null), R.id.tv_title, "智能自诊");
        assertTitle(start(HospitalGuiderActivity.class, null), R.id.tv_title, "就医指南");
        assertTitle(start(HospitalHealthPromotionActivity.class, null), R.id.tv_title, "健康宣教");
        assertTitle(start(HospitalHealthDetailActivity.class, null), R.id.tv_title, "健康宣教");
        assertTitle(start(OfficeBusyActivity.class, null), R.id.tv_title, "科室繁忙度");
        // `OfficeDepartmentActivity` puts its title in `tv_title2`, not `tv_title`.
        assertTitle(start(OfficeDepartmentActivity.class, null), R.id.tv_title2, "科室繁忙度");
        assertTitle(start(DepartmentSearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepartmentSearchResultActivity.class).putExtra("department_name", "内科")), R.id.tv_title, "科室繁忙度");
        // `DepartmentOperationActivity` is given a `where_from` value and a department name, as
        // its starter would pass them, and then shows "排队提醒".
        assertTitle(start(DepartmentOperationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepartmentOperationActivity.class).putExtra("where_from", 1003).putExtra("departmentName", "内科")), R.id.tv_title, "排队提醒");
        assertTitle(start(WaitingNotifyActivity.class, null), R.id.tv_title, "等待通知");

        // RemindOperationActivity opens QueueRemindActivity on its second tab (BlankFragment); the first is QueueCheckFragment
        RemindOperationActivity remind = start(RemindOperationActivity.class, null);
        assertTitle(remind, R.id.tv_title, "添加排队提醒");
        // The patient icon starts the picker for a result; its intent is reused to build the
        // picker.
        remind.findViewById(R.id.iv_patient_select_list).performClick();
        CommonPatientActivity picker = start(CommonPatientActivity.class, shadowOf(remind).peekNextStartedActivityForResult().intent);
        ListView patients = PatientTest.patientList(picker, 2);
        // Row 1 is the second demo patient. Her name and ID number must arrive in the remind form
        // once the result is delivered.
        patients.performItemClick(PatientTest.row(patients, 1), 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PatientTest.deliverResult(remind, picker);
        assertEquals("张小雨", PatientTest.text(remind, R.id.et_patient_name));
        assertEquals("370811201506060025", PatientTest.text(remind, R.id.et_patient_id_card));
        // `index` 1 opens the pager on its second page out of two.
        QueueRemindActivity queue = start(QueueRemindActivity.class, new Intent(remind, QueueRemindActivity.class).putExtra("index", 1));
        assertTitle(queue, R.id.tv_title, "排队提醒");
        ViewPager pages = queue.findViewById(R.id.vp_queue_remind_pager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(2, pages.getAdapter().getCount());

        // The fragment gets a bare host because none of the screens in this test shows it;
        // `commitNow` attaches it at once, before the check.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyQueueRemindFragment()).commitNow();
        assertTitle(host, R.id.btn_add_remind, "添加排队提醒");

        AuthenticationActivity auth = start(AuthenticationActivity.class, null);
        // Tapping confirm on the freshly opened screen must show a dialog.
        auth.findViewById(R.id.confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void networkReceiverIsDeclaredForConnectivityChanges() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        boolean found = false;
        // Queries the package manager for receivers of `CONNECTIVITY_ACTION`. The `|=` keeps
        // `found` true once any entry names `NetBroadcastReceiver`.
        for (android.content.pm.ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(change, 0)) {
            found |= NetBroadcastReceiver.class.getName().equals(r.activityInfo.name);
        }
        assertTrue(found);
    }
}
