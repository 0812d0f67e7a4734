/*
 * Checks that the main screen's tab buttons and its pager stay in step in both directions, and
 * that the message badge shows the demo unread count. Also checks that an expired token is renewed
 * by signing in again when the message tab reloads.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

import appframe.app.MyApplication;
import com.torrivio.jining.view.activity.MainPagerActivity;

/** The main screen's three tabs and the message badge. */
public class MainTest extends AppTestBase {

    @Test
    public void tabsSwitchAndBadgeShowsUnreadCount() {
        MainPagerActivity main = AuthTest.loginToMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        TextView badge = main.findViewById(R.id.message_count);
        // The badge becomes visible only after the unread count arrives, so the wait comes before
        // its text is read.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.rb_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Paging directly must check the matching radio button, the reverse of the click above.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_patient_club)).isChecked());
    }

    @Test
    public void expiredTokenSignsInAgainWithSavedPassword() {
        MainPagerActivity main = AuthTest.loginToMain();
        String first = MyApplication.getInstance().getToken();
        // After expiry the old token is refused. A new token shows that sign-in ran again, and the
        // three messages show the retried request succeeded.
        server.expireTokens();
        // the message tab reloads its list whenever it is shown
        main.findViewById(R.id.rb_patient_club).performClick();
        waitFor(() -> !first.equals(MyApplication.getInstance().getToken()));
        RecyclerView messages = main.findViewById(R.id.message_list);
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
    }
}
