/*
 * Robolectric tests that drive sign-in, registration with a first patient, password reset and
 * splash auto-login against the stub server from the base class. login fills the form and clicks
 * without waiting, so callers then wait on a toast or on the next started activity. openRegister
 * requests a verification code and waits until the server holds one. submit fills the remaining
 * fields and ticks the terms box. Registrations use phones other than the demo account, whose
 * password only the reset test changes, on that test's own server.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appframe.app.MyApplication;
import com.torrivio.jining.view.activity.BindSocialCardActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.TorrivioActivity;
import com.torrivio.jining.view.activity.UserLoginActivity;
import com.torrivio.jining.view.activity.UserRegisterActivity;
import com.torrivio.jining.view.activity.UserRegisterProtocolActivity;
import valleza.utils.SharedPreferencesUtils;

/** Sign-in, registration with the first patient, password reset and auto-login. */
public class AuthTest extends AppTestBase {
    /**
     * Credentials the stub server accepts when it starts.
     */
    static final String DEMO_PHONE = "13800000000";
    static final String DEMO_PASSWORD = "abc12345";

    /**
     * Starts a fresh login screen, fills both fields and clicks login. It returns at once, before
     * any reply arrives.
     */
    static Activity login(String phone, String password) {
        UserLoginActivity login = start(UserLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * follow waits for the started intent and launches it. If sign-in fails, waitFor times out
     * instead of returning.
     */
    static MainPagerActivity loginToMain() {
        Activity login = login(DEMO_PHONE, DEMO_PASSWORD);
        return (MainPagerActivity) follow(login);
    }

    /**
     * Checks only the latest toast, so a matching toast followed by another one does not count.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginOpensMainAndRemembersPhone() {
        MainPagerActivity main = loginToMain();
        ViewPager tabs = main.findViewById(R.id.vp_content);
        // Login must give three main tabs, save the phone for the next login form, and leave a
        // non-empty token.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(DEMO_PHONE, SharedPreferencesUtils.getInstance(main).getString("user_phone", ""));
        assertTrue(MyApplication.getInstance().getToken().length() > 0);

        // A new login screen must show the remembered phone.
        UserLoginActivity again = start(UserLoginActivity.class, null);
        assertEquals(DEMO_PHONE, ((EditText) again.findViewById(R.id.et_phone_number)).getText().toString());
    }

    @Test
    public void loginRejectsWrongPasswordAndEmptyPhone() {
        Activity wrong = login(DEMO_PHONE, "wrong123");
        waitForToast("错误：用户名或密码错误");
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // Dialogs are reset so the next check sees only this attempt. An empty phone must be
        // rejected with a toast and no dialog.
        ShadowDialog.reset();
        Activity empty = login("", DEMO_PASSWORD);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(empty).getNextStartedActivity());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen must show the no_internet text and open no dialog.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity offline = login(DEMO_PHONE, DEMO_PASSWORD);
        assertEquals(offline.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void autoLoginWithSavedPasswordElseLoginScreen() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.mInstance);
        prefs.putString("user_phone", DEMO_PHONE);
        prefs.putString("user_pass", DEMO_PASSWORD);
        TorrivioActivity splash = start(TorrivioActivity.class, null);
        // Advances the main looper four seconds so the splash screen's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(follow(splash) instanceof MainPagerActivity);

        // A saved password that no longer matches sends the splash to the login screen with the
        // error toast.
        prefs.putString("user_pass", "changed99");
        TorrivioActivity stale = start(TorrivioActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(stale).getComponent().getClassName());
        assertEquals("错误：用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * where_from chooses the screen's mode. The registration tests pass 2 and the reset test
     * passes 1.
     */
    private UserRegisterActivity openRegister(int whereFrom, String phone) {
        UserRegisterActivity register = start(UserRegisterActivity.class, new Intent().putExtra("where_from", whereFrom));
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.send_verify).performClick();
        // The request has fully returned only when the server holds a code for the phone, the send
        // button is disabled and some toast has appeared.
        waitFor(() -> server.validCode(phone) != null && !register.findViewById(R.id.send_verify).isEnabled()
                && ShadowToast.getTextOfLatestToast() != null);
        return register;
    }

    private static void submit(UserRegisterActivity register, String password, String code) {
        ((TextView) register.findViewById(R.id.et_password)).setText(password);
        ((EditText) register.findViewById(R.id.et_verify_code)).setText(code);
        CheckBox agree = register.findViewById(R.id.cb_register_service);
        agree.setChecked(true);
        // Idles so work posted by ticking the box runs before the submit click.
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_next_step).performClick();
    }

    @Test
    public void registerThenAddFirstPatient() {
        String phone = "13911112222";
        UserRegisterActivity register = openRegister(2, phone);
        register.findViewById(R.id.tv_register_service).performClick();
        // The terms link is checked only through its started intent. The protocol screen is never
        // launched.
        assertEquals(UserRegisterProtocolActivity.class.getName(), nextStarted(register).getComponent().getClassName());

        // Picks a code that surely differs from the server's, so the first submit must fail with
        // the wrong-code toast.
        String wrong = "000000".equals(server.validCode(phone)) ? "111111" : "000000";
        submit(register, "pass1234", wrong);
        waitForToast("验证码错误");
        submit(register, "pass1234", server.validCode(phone));
        // The right code moves on to adding the first patient.
        BindSocialCardActivity bind = (BindSocialCardActivity) follow(register);
        ((EditText) bind.findViewById(R.id.real_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.id_card)).setText("11010519491231002X");
        bind.findViewById(R.id.bind).performClick();
        // Binding returns to login with a success toast, and the new account can then sign in.
        assertEquals(UserLoginActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("添加就诊人成功"));

        Activity relogin = login(phone, "pass1234");
        assertEquals(MainPagerActivity.class.getName(), nextStarted(relogin).getComponent().getClassName());
    }

    @Test
    public void registerThenSkipPatient() {
        String phone = "13911113333";
        UserRegisterActivity register = openRegister(2, phone);
        submit(register, "pass1234", server.validCode(phone));
        BindSocialCardActivity bind = (BindSocialCardActivity) follow(register);
        bind.findViewById(R.id.skip).performClick();
        // Skipping opens a dialog whose button exists only in code, so it is found by its text.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦"));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        UserRegisterActivity reset = openRegister(1, DEMO_PHONE);
        // After a reset, the old password must fail and the new one must reach the main screen.
        submit(reset, "newpass88", server.validCode(DEMO_PHONE));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());

        Activity old = login(DEMO_PHONE, DEMO_PASSWORD);
        waitForToast("错误：用户名或密码错误");
        assertNull(shadowOf(old).getNextStartedActivity());
        Activity renewed = login(DEMO_PHONE, "newpass88");
        assertEquals(MainPagerActivity.class.getName(), nextStarted(renewed).getComponent().getClassName());
    }
}
