/*
 * Tests the patient and hospital-card screens reached from the user centre, using the stub
 * server's demo data of two patients and one card. Each test signs in, opens a screen with the
 * intent the user centre sends, and drives it through helpers. These helpers do what Robolectric
 * leaves out: they resume a caller after its child screen finishes, hand results back, and idle
 * the main looper so repeated clicks go through. call changes server data directly, and list
 * screens are then resumed so they reload it.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import appframe.app.NetPathConstants;
import com.torrivio.jining.view.activity.AddPatientCardActivity;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.CommonPatientEditActivity;
import com.torrivio.jining.view.activity.OnLinePatientCardActivity;
import com.torrivio.jining.view.activity.PatientCardDetailActivity;
import com.torrivio.jining.view.activity.PatientCardListActivity;
import com.torrivio.jining.view.activity.SelectHospitalActivity;

/** Patients (list, add, edit, default, pick, delete) and their hospital cards, from the user centre. */
public class PatientTest extends AppTestBase {

    /**
     * Signs in and opens a screen with the intent the user centre's row sends: "常用就诊人"
     * (CommonPatientActivity, bindChannel "1") or "我的就诊卡" (PatientCardListActivity, no extras).
     */
    static Activity openFromUserCentre(Class<? extends Activity> screen) {
        // Taking the main screen's intent off the queue means the next started intent a test reads
        // is one that the test caused.
        nextStarted(AuthTest.login(AuthTest.DEMO_PHONE, AuthTest.DEMO_PASSWORD)); // the main screen, not opened here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (screen == CommonPatientActivity.class) intent.putExtra("bindChannel", "1");
        return start(screen, intent);
    }

    static ListView patientList(Activity list, int rows) {
        ListView lv = list.findViewById(R.id.lv_patient);
        // Both the adapter's presence and its row count are waited for, since rows appear only
        // once the list has loaded.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return lv;
    }

    static View row(ListView lv, int position) {
        // Builds a detached row from the adapter's current data. Checks made after a reload call
        // this again rather than reusing an old row.
        return lv.getAdapter().getView(position, null, lv);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen comes back to the front (after the one it started has finished). */
    static void resume(Activity activity) {
        // Robolectric does not resume the caller when a started activity finishes, so screens that
        // reload on return are resumed by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** A user's tap: earlier taps' click debouncing has run out first. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * The same as the activity form, for views inside a row or a dialog.
     */
    static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Taps a row of SelectHospitalActivity's list once it has loaded and laid out that row. */
    static void pickHospital(Activity hospitals, int position) {
        RecyclerView rv = hospitals.findViewById(R.id.hospital_list);
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        // Scrolling lays nothing out until the main looper runs. Each check therefore advances
        // looper time by 20 ms before looking for the row's view holder.
        rv.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The result an activity set before finishing, handed to the caller as the system would. */
    static void deliverResult(Activity caller, Activity callee) {
        waitFor(callee::isFinishing);
        // The request is taken from the caller's started-for-result queue, so receiveResult
        // matches the request code the caller used. The callee's code and data are passed on
        // exactly as set.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** A direct call to the stub server as the signed-in user (test setup); returns the response body. */
    static String call(String path, String requestData) throws Exception {
        // Bypasses the app's screens and posts to the stub server directly.
        HttpURLConnection c = (HttpURLConnection) new URL(NetPathConstants.SERVER_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // requestData is spliced in unquoted, so it must already be JSON text. The session token
        // comes from the signed-in app.
        String body = "{\"requestToken\":\"" + MyApplication.getInstance().getToken() + "\",\"requestData\":" + requestData + "}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream waits for the reply. An HTTP error status makes
        // HttpURLConnection throw IOException here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Adds a patient through the edit screen. An invalid ID number and an ID already used by a
     * patient are each refused with a toast while the screen stays open. A valid ID finishes the
     * screen, and the list grows to three.
     */
    @Test
    public void addPatientFromUserCentre() {
        Activity list = openFromUserCentre(CommonPatientActivity.class);
        patientList(list, 2);
        click(list, R.id.btn_add_patient);
        CommonPatientEditActivity edit = (CommonPatientEditActivity) follow(list);
        assertEquals("新增就诊人", text(edit, R.id.tv_title));

        // The relationship picker is a popup window, and its parents entry fills the field.
        click(edit, R.id.ct_relationship);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.relationship_parents).performClick();
        assertEquals("父母", text(edit, R.id.ct_relationship));
        ((EditText) edit.findViewById(R.id.et_patient_name)).setText("张建国");
        ((EditText) edit.findViewById(R.id.et_patient_id_card)).setText("370811196007204562");
        ((EditText) edit.findViewById(R.id.et_patient_phone)).setText("13900000001");
        click(edit, R.id.btn_add_patient);
        // The format check happens in the app, so the toast is read without waiting.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_patient_id_card)).setText("370811199001011236"); // 张明's
        click(edit, R.id.btn_add_patient);
        // The duplicate is caught by the server, so this toast is waited for.
        waitForToast("该就诊人已存在");
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_patient_id_card)).setText("370811196007204561");
        click(edit, R.id.btn_add_patient);
        waitFor(edit::isFinishing);
        resume(list);
        ListView lv = patientList(list, 3);
        assertEquals("张建国", text(row(lv, 2), R.id.tv_patient_name));
        // The limit is five, so three added leaves two.
        assertEquals("已添加3位就诊人，还可添加2位", text(list, R.id.tv_patient_num_title));
    }

    /**
     * Three relatives added straight through the server bring the count to five. The list then
     * hides the add button, and a forced click only toasts.
     */
    @Test
    public void fivePatientsHideTheAddButtonAndTheAppRefusesASixth() throws Exception {
        Activity list = openFromUserCentre(CommonPatientActivity.class);
        patientList(list, 2);
        for (String id : new String[]{"370811198503151234", "370811198808082225", "370811199201013332"}) {
            call("patient/updatePatient", "{\"real_name\":\"亲属\",\"id_card\":\"" + id + "\",\"phone\":\"13900000002\",\"relationship\":\"其他\"}");
        }
        resume(list);
        patientList(list, 5);
        assertEquals(View.GONE, list.findViewById(R.id.btn_add_patient).getVisibility());
        assertEquals("已添加5位就诊人，还可添加0位", text(list, R.id.tv_patient_num_title));
        // performClick works on a hidden view, so this click reaches the app's own limit check.
        click(list, R.id.btn_add_patient);
        assertEquals("最多只能添加5位就诊人", ShadowToast.getTextOfLatestToast());
        // No screen was started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void editPatientShowsBarcodeAndSavesTheChange() {
        Activity list = openFromUserCentre(CommonPatientActivity.class);
        ListView lv = patientList(list, 2);
        // The row's edit icon takes the click, not the row itself.
        row(lv, 0).findViewById(R.id.iv_patient_editor).performClick();
        CommonPatientEditActivity edit = (CommonPatientEditActivity) follow(list);
        assertEquals("编辑就诊人", text(edit, R.id.tv_title));
        assertEquals("张明", text(edit, R.id.et_patient_name));
        assertEquals("370811199001011236", text(edit, R.id.et_patient_id_card));
        ImageView barcode = edit.findViewById(R.id.qr_code);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        assertTrue(barcode.getDrawable() instanceof BitmapDrawable);

        ((EditText) edit.findViewById(R.id.et_patient_name)).setText("张明明");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit); // the screen locks for a moment
        resume(edit);
        // The typed name survives the pause and resume, so returning to the screen does not reload
        // the patient over unsaved edits.
        assertEquals("张明明", text(edit, R.id.et_patient_name));
        click(edit, R.id.btn_save_patient);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        resume(list);
        waitFor(() -> "张明明".equals(text(row(lv, 0), R.id.tv_patient_name)));
        // The row's ID is the server's value, which differs from the number shown on the edit
        // screen.
        assertEquals("370800000000000001", text(row(lv, 0), R.id.tv_patient_idCard_content));
    }

    /**
     * In manage mode, tapping a row makes it the default patient. Its check box becomes set, the
     * first row's is cleared, and the list stays open.
     */
    @Test
    public void manageListSetsTheDefaultPatient() {
        Activity list = openFromUserCentre(CommonPatientActivity.class);
        ListView lv = patientList(list, 2);
        // The first demo patient starts as the default.
        assertTrue(((CheckBox) row(lv, 0).findViewById(R.id.cb_select_default_patient)).isChecked());
        lv.performItemClick(row(lv, 1), 1, 1);
        waitFor(() -> ((CheckBox) row(lv, 1).findViewById(R.id.cb_select_default_patient)).isChecked());
        assertFalse(((CheckBox) row(lv, 0).findViewById(R.id.cb_select_default_patient)).isChecked());
        assertFalse(list.isFinishing());
    }

    /**
     * The card list's patient selector opens the patient list for a result. Tapping a patient
     * returns that patient, and the card list switches to them; the second demo patient has no
     * cards.
     */
    @Test
    public void pickModeReturnsTheTappedPatientToTheCardList() {
        PatientCardListActivity cards = (PatientCardListActivity) openFromUserCentre(PatientCardListActivity.class);
        waitFor(() -> "张明".equals(text(cards, R.id.tv_patient_name_content)));
        click(cards, R.id.iv_patient_select);
        // peek leaves the request queued, so deliverResult can take it later.
        Intent pick = shadowOf(cards).peekNextStartedActivityForResult().intent;
        assertEquals(10010101, pick.getIntExtra("where_from", 0));
        CommonPatientActivity picker = start(CommonPatientActivity.class, pick);
        ListView lv = patientList(picker, 2);
        // Started this way, the rows show the hint view.
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.common_patient_hint).getVisibility());
        lv.performItemClick(row(lv, 1), 1, 1);
        // Lets work posted after the tap run before the result is collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        deliverResult(cards, picker);
        waitFor(() -> "张小雨".equals(text(cards, R.id.tv_patient_name_content)));
        waitFor(() -> "共0张".equals(text(cards, R.id.card_count)));
    }

    @Test
    public void deletePatientAfterConfirmAndTheNextBecomesDefault() {
        Activity list = openFromUserCentre(CommonPatientActivity.class);
        ListView lv = patientList(list, 2);
        row(lv, 0).findViewById(R.id.iv_patient_editor).performClick(); // 张明, the default patient
        CommonPatientEditActivity edit = (CommonPatientEditActivity) follow(list);
        // Deleting needs the confirm dialog's 确认. Once confirmed, the edit screen finishes with a
        // toast.
        click(edit, R.id.btn_del_patient);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clickText(confirm.getWindow().getDecorView(), "确认"));
        waitFor(edit::isFinishing);
        assertEquals("删除就诊人成功", ShadowToast.getTextOfLatestToast());
        resume(list);
        patientList(list, 1);
        assertEquals("张小雨", text(row(lv, 0), R.id.tv_patient_name));
        // The remaining patient has become the default.
        assertTrue(((CheckBox) row(lv, 0).findViewById(R.id.cb_select_default_patient)).isChecked());
    }

    /**
     * Adds a card at a hospital chosen through the picker in data mode. Then opens the card from
     * the card list and deletes it from its detail screen.
     */
    @Test
    public void addCardAtAHospitalPickedInDataModeThenOpenAndDeleteIt() {
        PatientCardListActivity cards = (PatientCardListActivity) openFromUserCentre(PatientCardListActivity.class);
        LinearLayout cardViews = cards.findViewById(R.id.cards_info);
        waitFor(() -> cardViews.getChildCount() == 1);
        assertEquals("卡号：QF20240001", text(cardViews.getChildAt(0), R.id.card_num));

        click(cards, R.id.add_patient_card);
        AddPatientCardActivity add = (AddPatientCardActivity) follow(cards);
        click(add, R.id.add_card);
        // Adding with no hospital is refused in the app, before any request is made.
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());

        click(add, R.id.hospital_name);
        // peek leaves the request queued for deliverResult.
        Intent select = shadowOf(add).peekNextStartedActivityForResult().intent;
        assertEquals("select_hospital_for_data", select.getStringExtra("where_from"));
        SelectHospitalActivity hospitals = start(SelectHospitalActivity.class, select);
        pickHospital(hospitals, 0); // 济宁市第一人民医院（演示）
        deliverResult(add, hospitals);
        assertEquals("济宁市第一人民医院（演示）", text(add, R.id.hospital_name));

        ((EditText) add.findViewById(R.id.et_patient_card)).setText("DY20240077");
        click(add, R.id.add_card);
        waitFor(add::isFinishing);
        assertEquals("添加就诊卡成功", ShadowToast.getTextOfLatestToast());
        resume(cards);
        // The demo card and the new card must both be shown, and the count text must agree with
        // them.
        waitFor(() -> cardViews.getChildCount() == 2 && "共2张".equals(text(cards, R.id.card_count)));

        // Card order is not assumed; the card whose number contains DY is the new one.
        View dyCard = text(cardViews.getChildAt(0), R.id.card_num).contains("DY") ? cardViews.getChildAt(0) : cardViews.getChildAt(1);
        dyCard.performClick();
        PatientCardDetailActivity detail = (PatientCardDetailActivity) follow(cards);
        assertEquals("DY20240077", text(detail, R.id.card_num));
        assertTrue(((ImageView) detail.findViewById(R.id.qr_code)).getDrawable() instanceof BitmapDrawable);
        click(detail, R.id.btn_delete_patient_card);
        // The detail screen's confirm button reads 确认删除.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除"));
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        resume(cards);
        waitFor(() -> cardViews.getChildCount() == 1);
    }

    /**
     * A patient who already has a card at a hospital cannot bind another card there. The server
     * refuses with a toast, and the add screen stays open.
     */
    @Test
    public void aSecondCardAtTheSameHospitalIsRefused() {
        PatientCardListActivity cards = (PatientCardListActivity) openFromUserCentre(PatientCardListActivity.class);
        waitFor(() -> "共1张".equals(text(cards, R.id.card_count)));
        click(cards, R.id.add_patient_card);
        AddPatientCardActivity add = (AddPatientCardActivity) follow(cards);
        click(add, R.id.hospital_name);
        SelectHospitalActivity hospitals = start(SelectHospitalActivity.class, shadowOf(add).peekNextStartedActivityForResult().intent);
        pickHospital(hospitals, 1); // 曲阜市人民医院（演示）, where the card QF20240001 is bound
        deliverResult(add, hospitals);
        ((EditText) add.findViewById(R.id.et_patient_card)).setText("QF20249999");
        click(add, R.id.add_card);
        waitForToast("该就诊人已绑定该医院的就诊卡");
        assertFalse(add.isFinishing());
    }

    @Test
    public void onlineCardScreenOpens() {
        // Started with no sign-in; only the title and the add button are checked.
        OnLinePatientCardActivity online = start(OnLinePatientCardActivity.class, null);
        assertEquals("在线建卡", text(online, R.id.tv_title));
        assertNotNull(online.findViewById(R.id.btn_add_patient_card));
    }
}
