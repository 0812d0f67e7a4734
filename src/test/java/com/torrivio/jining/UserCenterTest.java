/*
 * Checks the logged-in user's screens against the stub server. The message tab is covered first:
 * its pinned system summary, unread counts, taps and swipe delete. Then come the user centre's
 * entries and hotline, the profile with its edit popups and photo, and the settings screens.
 * Helpers build on each other. messages lays the list out at 720 by 1280 so row can fetch view
 * holders. tap idles the main looper after each click so the next ButterKnife click is accepted.
 * profile waits out the screen's own load before popups open. Server replies arrive on the looper
 * after a click, so most checks poll with waitFor.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import appframe.utils.PhotoManager;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.view.activity.AboutTorrivioActivity;
import com.torrivio.jining.view.activity.AppointmentRegisterDesActivity;
import com.torrivio.jining.view.activity.AdviceActivity;
import com.torrivio.jining.view.activity.ChangePhoneActivity;
import com.torrivio.jining.view.activity.ClipActivity;
import com.torrivio.jining.view.activity.CommonPatientActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentHistoryActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.MessageDetailActivity;
import com.torrivio.jining.view.activity.MyAddressActivity;
import com.torrivio.jining.view.activity.MyDrugsActivity;
import com.torrivio.jining.view.activity.PatientCardListActivity;
import com.torrivio.jining.view.activity.PayRecordActivity;
import com.torrivio.jining.view.activity.SettingActivity;
import com.torrivio.jining.view.activity.UpdatePasswordActivity;
import com.torrivio.jining.view.activity.UserInfoDesActivity;
import com.torrivio.jining.view.activity.UserLoginActivity;
import com.torrivio.jining.view.activity.UserRegisterProtocolActivity;
import com.torrivio.jining.view.widget.CircleImage;
import com.torrivio.jining.view.widget.ShowPicDialog;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import valleza.utils.SharedPreferencesUtils;

/** Messages, the user centre, the profile with its photo, and the settings screens. */
public class UserCenterTest extends AppTestBase {
    /** A seeded user with two system messages and three payment messages (two of all five unread). */
    private static final String MESSAGE_USER = "13800000013";

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: ButterKnife ignores a second click until its posted task has run. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Signs in any seeded phone with the shared demo password and returns the main pager that
     * login leads to.
     */
    private static MainPagerActivity main(String phone) {
        return (MainPagerActivity) follow(AuthTest.login(phone, AuthTest.DEMO_PASSWORD));
    }

    private static RecyclerView messages(MainPagerActivity main, int rows) {
        // Switching to home and back to the message tab, then waiting for the row count, lets
        // repeated calls see the server's current list.
        tap(main, R.id.rb_home);
        tap(main, R.id.rb_patient_club);
        RecyclerView list = main.findViewById(R.id.message_list);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A fixed measure and layout make the RecyclerView bind view holders, which row needs;
        // without them it finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for an unbound position, which would fail
        // here with a null pointer.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a message: the swipe list listens on the item's own view inside its swipe frame. */
    private static void tapRow(RecyclerView list, int position) {
        ((View) row(list, position).findViewById(R.id.iv_message).getParent()).performClick();
    }

    /**
     * Depth-first search in child order; returns the root itself when it matches and null when
     * nothing in the tree does.
     */
    private static View find(View root, Predicate<View> what) {
        if (what.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), what);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Opens settings through the user tab for the default demo account.
     */
    private static SettingActivity settings() {
        MainPagerActivity main = AuthTest.loginToMain();
        tap(main, R.id.rb_user);
        tap(main, R.id.rl_setting);
        return (SettingActivity) follow(main);
    }

    private static String pref(String key) {
        // An absent key reads as the empty string, so the logout checks cannot tell a removed
        // value from an emptied one.
        return SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString(key, "");
    }

    private static void clickDialogButton(String label) {
        // Uses the latest alert dialog, so it must be the one just raised; idle lets work posted
        // by the click run.
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), label));
        idle();
    }

    @Test
    public void messageListPinsSystemSummaryAndCountsUnread() {
        MainPagerActivity main = main(MESSAGE_USER);
        RecyclerView list = messages(main, 4);
        // Row 0 is the system summary, pinned first with the latest system text and its own unread
        // count of 1.
        assertEquals("系统消息", text(row(list, 0), R.id.tv_message_type));
        assertEquals("平台将于6月8日22:00至24:00停机维护（演示）。", text(row(list, 0), R.id.tv_message));
        assertEquals("1", text(row(list, 0), R.id.tv_no_read_total));
        assertEquals("门诊缴费成功", text(row(list, 1), R.id.tv_message_type));
        assertEquals("06-04 10:20", text(row(list, 1), R.id.tv_message_time));
        // Row 2 is a payment message already read, so its count is hidden but keeps its space.
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.tv_no_read_total).getVisibility());
        TextView badge = main.findViewById(R.id.message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The tab badge sums unread over all rows: one system and one payment message give 2.
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void tapOnSystemMessageMarksItReadAndOpensSystemMessages() {
        MainPagerActivity main = main(MESSAGE_USER);
        tapRow(messages(main, 4), 0);
        Activity detail = follow(main);
        assertTrue(detail instanceof MessageDetailActivity);
        ListView systemList = detail.findViewById(R.id.lv_message_center);
        // The system screen lists both system messages; rows are built straight from the adapter,
        // so nothing needs laying out.
        waitFor(() -> systemList.getAdapter().getCount() == 2);
        View first = systemList.getAdapter().getView(0, null, systemList);
        assertEquals("2024-06-05 18:00:00", text(first, R.id.tv_message_data));
        assertEquals("欢迎使用济宁智慧医疗平台（演示）。",
                text(systemList.getAdapter().getView(1, null, systemList), R.id.tv_message));
        tap(detail, R.id.tv_title_left);
        // The title's left button closes the detail screen.
        assertTrue(detail.isFinishing());

        // read on the server: the summary is no longer unread, only the payment message is
        RecyclerView list = messages(main, 4);
        // The badge falls from 2 to 1 once the system message is read on the server.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.message_count)).getText().toString()));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_no_read_total).getVisibility());
    }

    @Test
    public void tapOnPaymentMessageOpensItsPaymentRecord() {
        MainPagerActivity main = main(MESSAGE_USER);
        RecyclerView list = messages(main, 4);
        // Each triple holds where_from, tradeNo and the shown amount for message rows 1, 2 and 3
        // in list order.
        String[][] expected = {{"OUTPATIENT", "order-uc-32", "￥86.50"}, {"INHOSPITAL", "order-uc-34", "￥1000.00"}, {"ECARDPAY", "order-uc-33", "￥200.00"}};
        for (int i = 0; i < expected.length; i++) {
            tapRow(list, i + 1);
            Activity records = follow(main);
            assertTrue(records instanceof PayRecordActivity);
            assertEquals(expected[i][0], records.getIntent().getStringExtra("where_from"));
            assertEquals(expected[i][1], records.getIntent().getStringExtra("tradeNo"));
            ListView found = records.findViewById(R.id.lv_pay_record);
            waitFor(() -> found.getAdapter().getCount() == 1);
            View record = found.getAdapter().getView(0, null, found);
            assertEquals(expected[i][2], text(record, R.id.tv_pay_money));
            assertEquals("李华", text(records, R.id.tv_patient_name_content));
            // Only the first record opens its detail, whose item container should fill with two
            // lines.
            if (i == 0) {
                record.findViewById(R.id.btn_detail).performClick();
                Activity detail = follow(records);
                ViewGroup lines = detail.findViewById(R.id.ll_pay_item_container);
                waitFor(() -> lines.getChildCount() == 2);
            }
        }
    }

    @Test
    public void tapOnBookingMessageOpensTheBookingDetail() {
        MainPagerActivity main = AuthTest.loginToMain();
        // The default demo account has three rows: the summary, then an appointment and a
        // registration.
        RecyclerView list = messages(main, 3);
        String[][] expected = {{"1", "reg-seed-2"}, {"2", "reg-seed-1"}}; // appointment, registration
        for (int i = 0; i < expected.length; i++) {
            tapRow(list, i + 1);
            Intent intent = nextStarted(main);
            assertEquals(AppointmentRegisterDesActivity.class.getName(), intent.getComponent().getClassName());
            // For bookings where_from is an int extra, unlike the string used for payment records.
            assertEquals(100104, intent.getIntExtra("where_from", 0));
            SubscriptionRegisterInfoBean record = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
            assertEquals(expected[i][0], record.type);
            assertEquals(expected[i][1], record.id);
        }
        // Reopening the tab reloads the list, and the badge shows what the server now counts as
        // unread.
        messages(main, 3);
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.message_count)).getText().toString()));
    }

    @Test
    public void swipeMenuDeletesOneMessage() {
        MainPagerActivity main = main(MESSAGE_USER);
        RecyclerView list = messages(main, 4);
        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(1); // the swipe
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888))); // a frame ends the slide
        ((View) find(row(list, 1), v -> v instanceof TextView && "删除".equals(((TextView) v).getText().toString())).getParent()).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.layout(0, 0, 720, 1280);
        // The next payment message moves up into row 1, and the badge drops from 2 to 1, so the
        // deleted message was unread.
        assertEquals("住院预交金缴纳成功", text(row(list, 1), R.id.tv_message_type));
        assertEquals("1", ((TextView) main.findViewById(R.id.message_count)).getText().toString());
        messages(main, 3); // gone on the server too
    }

    @Test
    public void userCentreShowsProfileAndOpensEachEntry() {
        MainPagerActivity main = AuthTest.loginToMain();
        tap(main, R.id.rb_user);
        waitFor(() -> "演示用户".equals(text(main, R.id.user_name)));
        // Each row is entry id, expected activity, and an optional string extra name with its
        // value; null skips the extra check.
        Object[][] entries = {
                {R.id.rl_user_info, UserInfoDesActivity.class, null, null},
                {R.id.rl_common_patienter, CommonPatientActivity.class, "bindChannel", "1"},
                {R.id.rl_patient_card, PatientCardListActivity.class, null, null},
                {R.id.rl_my_appointment_register, HospitalAppointmentHistoryActivity.class, null, null},
                {R.id.outpatient_pay_record, PayRecordActivity.class, "where_from", "OUTPATIENT"},
                {R.id.hospitalization_pay_record, PayRecordActivity.class, "where_from", "INHOSPITAL"},
                {R.id.card_recharge_record, PayRecordActivity.class, "where_from", "ECARDPAY"},
                {R.id.card_address, MyAddressActivity.class, null, null},
                {R.id.card_dispensary, MyDrugsActivity.class, null, null},
                {R.id.rl_setting, SettingActivity.class, null, null}};
        for (Object[] entry : entries) {
            // tap idles after each click so the next entry's click is not swallowed.
            tap(main, (Integer) entry[0]);
            Intent intent = nextStarted(main);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry[2] != null) assertEquals(entry[3], intent.getStringExtra((String) entry[2]));
        }
    }

    @Test
    public void hotlineAsksForCallPermissionThenOffersTheCall() {
        // storage granted earlier, so the main screen's own prompt is not open (one prompt at a time)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainPagerActivity main = AuthTest.loginToMain();
        tap(main, R.id.rb_user);
        tap(main, R.id.txt_call);
        // Without the call permission the tap only requests it, and no dialog appears yet.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The grant is fed back by hand, repeating the request's own code and permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("021-55501234"));
        // Drains the started intents so that the one read after the button click can only be the
        // call.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission prompt's own intent
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        // ACTION_CALL dials directly, which is why the CALL_PHONE grant was needed first.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:021-55501234"), call.getData());
    }

    /**
     * Opens the profile from the user centre only after the name has loaded there.
     */
    private static UserInfoDesActivity profile() {
        MainPagerActivity main = AuthTest.loginToMain();
        tap(main, R.id.rb_user);
        waitFor(() -> "演示用户".equals(text(main, R.id.user_name)));
        tap(main, R.id.rl_user_info);
        UserInfoDesActivity screen = (UserInfoDesActivity) follow(main);
        // its own fetch ends first: a reply closes any popup that is open
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /**
     * Taps the row, then reads the private popupWindow field by reflection, as the popup is not in
     * the activity's view tree. The test fails if the field is renamed or the window is not
     * showing.
     */
    private static View popup(UserInfoDesActivity screen, int row) throws Exception {
        tap(screen, row);
        Field field = UserInfoDesActivity.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow window = (PopupWindow) field.get(screen);
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * Types the value into the popup's field and confirms with its title's right button; idle lets
     * the save request start.
     */
    private static void editText(UserInfoDesActivity screen, int row, String value) throws Exception {
        View edit = popup(screen, row);
        ((EditText) edit.findViewById(R.id.et_edit)).setText(value);
        edit.findViewById(R.id.tv_title_right).performClick();
        idle();
    }

    @Test
    public void profileEditsAreSavedAndShownAgain() throws Exception {
        UserInfoDesActivity screen = profile();
        waitFor(() -> "演示用户".equals(text(screen, R.id.tv_user_name)));
        assertEquals("13800000000", text(screen, R.id.tv_user_phone));

        // Whitespace only counts as empty and is refused with a toast.
        editText(screen, R.id.rl_user_name, "   ");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        editText(screen, R.id.rl_user_name, "王小明");
        waitFor(() -> "王小明".equals(text(screen, R.id.tv_user_name)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        View sex = popup(screen, R.id.rl_user_sex);
        // The sex popup marks the current value, man, as selected before woman is chosen.
        assertTrue(sex.findViewById(R.id.tv_sex_man).isSelected());
        sex.findViewById(R.id.tv_sex_woman).performClick();
        waitFor(() -> "女".equals(text(screen, R.id.tv_user_sex)));

        tap(screen, R.id.rl_user_birth_day);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) find(picker, v -> v instanceof DatePicker)).updateDate(1985, 4, 20);
        assertTrue(clickText(picker, "确定"));
        waitFor(() -> "1985-05-20".equals(text(screen, R.id.tv_user_birth_day)));

        editText(screen, R.id.rl_user_family_address, "山东省济宁市兖州区");
        waitFor(() -> "山东省济宁市兖州区".equals(text(screen, R.id.tv_user_family_address)));

        // a fresh screen reads the saved profile from the server
        UserInfoDesActivity again = start(UserInfoDesActivity.class, new Intent());
        waitFor(() -> "王小明".equals(text(again, R.id.tv_user_name)));
        assertEquals("女", text(again, R.id.tv_user_sex));
        assertEquals("1985-05-20", text(again, R.id.tv_user_birth_day));
        assertEquals("山东省济宁市兖州区", text(again, R.id.tv_user_family_address));
    }

    @Test
    public void photoFromGalleryIsCroppedUploadedAndServed() throws Exception {
        UserInfoDesActivity screen = profile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        popup(screen, R.id.rl_change_photo).findViewById(R.id.albums).performClick();
        // The album button asks for any content through ACTION_GET_CONTENT for a result.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // the host's gallery answers with a picture the test made
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the gallery request makes the screen start the crop screen with the picture's
        // path.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picture.getPath(), crop.intent.getStringExtra("path"));

        ClipActivity clip = start(ClipActivity.class, crop.intent);
        tap(clip, R.id.id_action_clip);
        waitFor(clip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Intent result = shadowOf(clip).getResultIntent();
        File cropped = new File(result.getStringExtra("path"));
        // The cropped file is written under an examplehospital/cache directory, and its path is
        // returned in the result.
        assertTrue(cropped.getPath().contains("/examplehospital/cache/"));

        // Handing the crop result back to the profile triggers the upload, which ends with the
        // success toast.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, result);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // the server keeps the upload and serves it at the URL it now gives as head_pic
        UserInfoDesActivity again = start(UserInfoDesActivity.class, new Intent());
        // Polls until the stored login info holds a head_pic under the stub server's files/ path.
        waitFor(() -> MyApplication.getInstance().getLoginInfo().userInfo.head_pic.startsWith(server.url() + "files/"));
        try (InputStream in = new URL(MyApplication.getInstance().getLoginInfo().userInfo.head_pic).openStream()) {
            // Byte-for-byte equality shows the server serves exactly the cropped file that was
            // uploaded.
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
        CircleImage photo = again.findViewById(R.id.ci_user_photo);
        waitFor(() -> { // frames pass, so Glide learns the view's size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return photo.getDrawable() instanceof GlideDrawable; // the placeholder is a plain bitmap
        });
    }

    @Test
    public void cameraPictureGoesToTheCropScreen() throws Exception {
        UserInfoDesActivity screen = profile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        popup(screen, R.id.rl_change_photo).findViewById(R.id.photograph).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries an output Uri; the file behind it is PhotoManager.sPhotoPath,
        // which the test fills below.
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) instanceof Uri);

        // the host's camera writes its picture to the file behind EXTRA_OUTPUT and answers without data
        try (FileOutputStream out = new FileOutputStream(PhotoManager.sPhotoPath)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null data is what a camera that wrote to EXTRA_OUTPUT returns, so the screen must use
        // the stored path.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ClipActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen receives that same stored path.
        assertEquals(PhotoManager.sPhotoPath, crop.intent.getStringExtra("path"));
    }

    @Test
    public void changePhoneWithCodeThenSignInWithNewPhone() {
        SettingActivity settings = settings();
        assertEquals("13800000000", text(settings, R.id.phone_number));
        tap(settings, R.id.rl_update_phone);
        ChangePhoneActivity change = (ChangePhoneActivity) follow(settings);
        assertTrue(text(change, R.id.tv_phone_number).contains("13800000000"));

        ((EditText) change.findViewById(R.id.et_phone_number)).setText(MESSAGE_USER);
        tap(change, R.id.send_verify);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("该手机号已被使用"));

        String phone = "13900000013";
        ((EditText) change.findViewById(R.id.et_phone_number)).setText(phone);
        tap(change, R.id.send_verify);
        // The wait needs both a code issued on the server and the send button disabled.
        waitFor(() -> server.validCode(phone) != null && !change.findViewById(R.id.send_verify).isEnabled());
        // The wrong code is picked to differ from the real one, whatever the server issued.
        String wrong = "000000".equals(server.validCode(phone)) ? "111111" : "000000";
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(wrong);
        tap(change, R.id.btn_next_step);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码错误"));
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(server.validCode(phone));
        tap(change, R.id.btn_next_step);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the success dialog finishes the screen and saves the new phone under
        // user_phone.
        clickDialogButton("确定");
        assertTrue(change.isFinishing());
        assertEquals(phone, pref("user_phone"));

        // Signing in with the new number and the unchanged password must reach the main screen.
        Activity login = AuthTest.login(phone, AuthTest.DEMO_PASSWORD);
        assertEquals(MainPagerActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void changePasswordNeedsTheRightOldPassword() {
        SettingActivity settings = settings();
        tap(settings, R.id.rl_change_password);
        UpdatePasswordActivity update = (UpdatePasswordActivity) follow(settings);
        ((EditText) update.findViewById(R.id.et_old_password)).setText("wrong999");
        ((EditText) update.findViewById(R.id.et_password)).setText("newpass77");
        tap(update, R.id.btn_register_now);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("原密码错误"));
        // A wrong old password gives only a toast, no success dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) update.findViewById(R.id.et_old_password)).setText(AuthTest.DEMO_PASSWORD);
        tap(update, R.id.btn_register_now);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        clickDialogButton("确定");
        assertTrue(update.isFinishing());
        // The new password replaces the saved one, and login with it reaches the main screen.
        assertEquals("newpass77", pref("user_pass"));
        Activity login = AuthTest.login(AuthTest.DEMO_PHONE, "newpass77");
        assertEquals(MainPagerActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndOpensQrCodeLarge() throws Exception {
        SettingActivity settings = settings();
        tap(settings, R.id.rl_about_us);
        AboutTorrivioActivity about = (AboutTorrivioActivity) follow(settings);
        // The expected text is built from the installed package's versionName, so the check holds
        // for any version.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V" + version, text(about, R.id.version));
        tap(about, R.id.qr_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowPicDialog && dialog.isShowing());
        assertEquals("V" + version, text(dialog.getWindow().getDecorView(), R.id.version));
        // Tapping the large image closes the dialog; idle runs the dismissal.
        dialog.findViewById(R.id.img).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void termsOpenAndSuggestionIsSent() {
        SettingActivity settings = settings();
        tap(settings, R.id.rl_service_terms);
        Intent terms = nextStarted(settings);
        assertEquals(UserRegisterProtocolActivity.class.getName(), terms.getComponent().getClassName());
        // canBackToMain is set when the terms open from settings.
        assertTrue(terms.getBooleanExtra("canBackToMain", false));

        tap(settings, R.id.rl_suggest);
        AdviceActivity advice = (AdviceActivity) follow(settings);
        tap(advice, R.id.submit_btn);
        // An empty suggestion is refused with a toast and the screen stays open.
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.advice)).setText("希望增加夜间门诊的预约号源。");
        tap(advice, R.id.submit_btn);
        // A filled suggestion is sent and the screen finishes once the server answers.
        waitFor(advice::isFinishing);
        assertEquals("您的建议已提交！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsSavedLoginAndOpensLogin() {
        SettingActivity settings = settings();
        assertEquals(AuthTest.DEMO_PASSWORD, pref("user_pass"));
        tap(settings, R.id.btn_logout);
        Intent login = nextStarted(settings);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task before login opens, so back cannot
        // return to signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        // Both saved credentials read as empty afterwards.
        assertEquals("", pref("user_phone"));
        assertEquals("", pref("user_pass"));
    }
}
