/*
 * Checks the app's opening sequence against the stub server. The first activity asks for
 * write-storage with request code 3 and, after four seconds, hands over to the guide. The guide's
 * three pages lead to login, and a later start goes straight to login. The update test feeds a
 * granted result and lets UpdateAgent report that nothing is newer. It then raises the server's
 * version and expects the main screen to offer it in a dialog.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import appframe.network.update.UpdateAgent;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.activity.SplashActivity;
import com.torrivio.jining.view.activity.TorrivioActivity;
import com.torrivio.jining.view.activity.UserLoginActivity;

/** The app's start: splash, storage permission, update check, guide, login screen. */
public class StartTest extends AppTestBase {

    /**
     * Four seconds of main-looper time let the splash's delayed hand-over run before follow reads
     * the screen it moved to.
     */
    private static Activity afterSplash(TorrivioActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return follow(splash);
    }

    @Test
    public void firstStartAsksForStorageThenOpensGuide() {
        TorrivioActivity splash = start(TorrivioActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // On a first start the splash leads to the guide and finishes itself, so back does not
        // return to it.
        assertTrue(afterSplash(splash) instanceof SplashActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guidePagesThenLoginAndSecondStartSkipsGuide() {
        SplashActivity guide = start(SplashActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.vp_guider);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Turning to page index 1 moves the indicator: the second dot gets the selected drawable
        // and the first falls back to the normal one.
        assertEquals(R.drawable.guide_switch_s, shadowOf(guide.findViewById(R.id.iv_carousel_2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.guide_switch_n, shadowOf(guide.findViewById(R.id.iv_carousel_1).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(2);
        // Idle runs the work posted by the page change before the last page's button is looked up
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(pager, "立即体验"));
        assertTrue(follow(guide) instanceof UserLoginActivity);

        // A second start within the same test goes to login, so completing the guide once is
        // remembered.
        assertTrue(afterSplash(start(TorrivioActivity.class, null)) instanceof UserLoginActivity);
    }

    @Test
    public void updateCheckReadsServerVersion() {
        TorrivioActivity splash = start(TorrivioActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        splash.onRequestPermissionsResult(3, storage, granted);
        // A one-element array lets the callback set a flag that waitFor can poll, since a lambda
        // cannot assign a local.
        boolean[] noUpdate = {false};
        UpdateAgent.update(splash, () -> noUpdate[0] = true);
        waitFor(() -> noUpdate[0]);
        // No dialog at all means the server's current version was not treated as newer.
        assertNull(ShadowDialog.getLatestDialog());

        // a newer version is offered on the main screen, which repeats the check once storage is granted
        server.setAppVersion(2, "1.1.0");
        MainPagerActivity main = AuthTest.loginToMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The dialog title carries the server's version string with a V in front.
        assertEquals("发现新版本 V1.1.0", shadowOf(offer).getTitle().toString());
        assertEquals("立即更新", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(main.isFinishing());
    }
}
