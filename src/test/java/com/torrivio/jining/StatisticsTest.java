/*
 * Checks the statistics screens of two roles against the figures the stub server returns.
 * openFromHome signs in and opens the screen behind the home tab's data entry. The bank account
 * lands on DataBankStatisticsActivity, which shows a total row plus one row per hospital. The
 * hospital account lands on DataHosStatisticsActivity, which shows only its own figures.
 * pickPeriod drives DateSelectActivity and hands its result back to the calling screen with
 * receiveResult, as Robolectric does not deliver results between activities by itself. Each check
 * then polls with waitFor until the reply has redrawn the table or the text fields.
 */
package com.torrivio.jining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.github.mikephil.charting.charts.BarChart;
import com.torrivio.jining.databean.DataSaticsBean;
import com.torrivio.jining.view.activity.DataBankStatisticsActivity;
import com.torrivio.jining.view.activity.DataHosStatisticsActivity;
import com.torrivio.jining.view.activity.DateSelectActivity;
import com.torrivio.jining.view.activity.MainPagerActivity;
import com.torrivio.jining.view.widget.HorizontalListView;
import com.torrivio.jining.view.widget.datepicker.DateUtils;
import com.torrivio.jining.view.widget.datepicker.MonthDateView;

/**
 * Statistics of the bank and hospital roles, opened from the home tab's data entry, against the
 * figures the stub server computes from its seeded bookings and orders (see stub-data.json, "stat-"
 * rows: today's and some of 2022).
 */
public class StatisticsTest extends AppTestBase {
    /**
     * Hospital names exactly as the server returns them; whole rows are compared as strings, so
     * these must match character for character.
     */
    static final String JINING = "济宁市第一人民医院（演示）";
    static final String QUFU = "曲阜市人民医院（演示）";

    /** Signs in with the account and taps the home tab's 数据统计 entry. */
    private static Activity openFromHome(String phone, String password) {
        MainPagerActivity main = (MainPagerActivity) follow(AuthTest.login(phone, password));
        View entry = main.findViewById(R.id.txt_data);
        // The entry is visible only for an account with a statistics role; a plain user sees it
        // gone.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        return follow(main);
    }

    /** Opens DateSelectActivity from the screen's calendar button, clicks the labels, submits and hands back the result. */
    private static DateSelectActivity pickPeriod(Activity screen, String tab, String... labels) {
        screen.findViewById(R.id.txt_this_month).performClick();
        // The same request intent is reused in receiveResult so the calling screen can match the
        // answer to what it asked for.
        Intent request = nextStarted(screen);
        DateSelectActivity picker = start(DateSelectActivity.class, request);
        View root = picker.getWindow().getDecorView();
        // The tab (year, month, quarter) is chosen first, and idle lets the tab switch rebuild its
        // labels before they are clicked.
        assertTrue(clickText(root, tab));
        shadowOf(Looper.getMainLooper()).idle();
        for (String label : labels) {
            // Each label is also the assertion message, so a failure names the label that could
            // not be found.
            assertTrue(label, clickText(root, label));
        }
        picker.findViewById(R.id.btn_submit).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are passed to the calling screen by hand, as if the
        // system returned them.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picker is returned so callers can read its result intent, as the limits test does.
        return picker;
    }

    private static String[] row(ListView table, int i) {
        // Items come from the adapter rather than drawn rows, so rows outside the visible area
        // still count.
        DataSaticsBean b = (DataSaticsBean) table.getAdapter().getItem(i);
        // The seven fields in this order are what every expected string lists, so reordering them
        // changes all row assertions.
        return new String[]{b.hospital_name, b.subscription_count, b.register_count, b.outpatient_count,
                b.inhospital_count, b.outpatient_amount, b.inhospital_amount};
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bankSeesEveryHospitalChangesPeriodAndOpensOneHospital() {
        DataBankStatisticsActivity bank = (DataBankStatisticsActivity) openFromHome("13900000001", "bank1234");
        ListView table = bank.findViewById(R.id.lv_select_data);
        // Three items are the total row plus two hospitals; polling waits for the reply that sets
        // the adapter.
        waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() == 3);
        // today: neither the unpaid outpatient order of 20.00 nor the cancelled appointment counts
        assertEquals("[总计, 3.00, 3.00, 2.00, 1.00, 47.50, 1000.00]", List.of(row(table, 0)).toString());
        assertEquals("[" + JINING + ", 2, 1, 1, 1, 35.50, 1000.00]", List.of(row(table, 1)).toString());
        assertEquals("[" + QUFU + ", 1, 2, 1, 0, 12.00, 0.00]", List.of(row(table, 2)).toString());
        // The footer counts hospitals only, 2, not the total row.
        assertEquals("总计：2家", text(bank, R.id.txt_total_hos));

        // The data button switches from the table to six figure pages with a bar chart.
        bank.findViewById(R.id.txt_data).performClick();
        ViewPager pages = bank.findViewById(R.id.vp_pager);
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, bank.findViewById(R.id.chartArea).getVisibility());
        assertTrue(((BarChart) bank.findViewById(R.id.chartArea)).getData().getEntryCount() > 0);
        // the page's name opens the list of the six figures; choosing one turns to its chart
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("预约量".equals(((TextView) pages.getChildAt(i).findViewById(R.id.txt_name)).getText().toString())) {
                pages.getChildAt(i).performClick();
            }
        }
        // Choosing the last of the six figures turns the pager to index 5, and the footer shows
        // that figure's sum without formatting: 1000.0.
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "住院交易金额"));
        assertEquals(5, pages.getCurrentItem());
        assertEquals("总计：1000.0", text(bank, R.id.txt_total_hos));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after this frame
        // txt_total switches back from the charts to the table, which the period check below
        // reads.
        bank.findViewById(R.id.txt_total).performClick();

        pickPeriod(bank, "年", "2022");
        assertEquals("2022年", text(bank, R.id.txt_year));
        // The first row's appointment count changing from 3.00 to 1.00 is the sign that the new
        // period's reply has arrived.
        waitFor(() -> "1.00".equals(row(table, 0)[1]));
        assertEquals("[" + JINING + ", 1, 1, 1, 0, 88.00, 0.00]", List.of(row(table, 1)).toString());
        assertEquals("[" + QUFU + ", 0, 0, 0, 1, 0.00, 500.00]", List.of(row(table, 2)).toString());

        // Child 2 is the third drawn row, the second hospital, and matches adapter row 2 only
        // while the list sits at its top.
        View hospitalRow = table.getChildAt(2);
        hospitalRow.findViewById(R.id.hospital_name).performClick();
        Intent open = nextStarted(bank);
        DataHosStatisticsActivity hospital = start(DataHosStatisticsActivity.class, open);
        // The detail screen opened from the row shows that row's hospital and the inpatient amount
        // of the chosen period.
        assertEquals(QUFU, text(hospital, R.id.txt_name));
        assertEquals("500.00", text(hospital, R.id.inhospital_amount));
    }

    @Test
    public void bankPeriodAnsweredWhileTheChartShowsReachesTheTable() {
        DataBankStatisticsActivity bank = (DataBankStatisticsActivity) openFromHome("13900000001", "bank1234");
        ListView table = bank.findViewById(R.id.lv_select_data);
        waitFor(() -> table.getAdapter() != null && table.getAdapter().getCount() == 3);
        bank.findViewById(R.id.txt_data).performClick();
        // The chart has one bar per hospital, so two here, and none for the total row.
        assertEquals(2, ((BarChart) bank.findViewById(R.id.chartArea)).getData().getEntryCount()); // a bar a hospital, none for 总计
        ViewPager pages = bank.findViewById(R.id.vp_pager);
        // The adapter in place before the pick is kept, so the wait below can tell when the reply
        // has rebuilt the pager.
        PagerAdapter before = pages.getAdapter();
        shadowOf(Looper.getMainLooper()).idle();
        pickPeriod(bank, "年", "2022");
        waitFor(() -> pages.getAdapter() != before);
        shadowOf(Looper.getMainLooper()).idle();
        bank.findViewById(R.id.txt_total).performClick();
        // 1.00 is the picked year's appointment total, so the table took the reply even though it
        // arrived while the charts were showing.
        assertEquals("1.00", row(table, 0)[1]);
        assertEquals("总计：2家", text(bank, R.id.txt_total_hos));
    }

    @Test
    public void hospitalSeesItsOwnFiguresByMonthAndQuarter() {
        // The hospital account's screen first shows today's figures for its own hospital only.
        DataHosStatisticsActivity hospital = (DataHosStatisticsActivity) openFromHome("13900000002", "hos12345");
        waitFor(() -> JINING.equals(text(hospital, R.id.txt_name)));
        assertEquals("2", text(hospital, R.id.subscription_count));
        assertEquals("35.50", text(hospital, R.id.outpatient_amount));

        // two months of 2022 are summed: March (an appointment, an outpatient payment) and May (a registration)
        pickPeriod(hospital, "月", "下一年", "下一年", "下一年", "下一年", "3月", "5月");
        // Several picks are joined by commas after the year.
        assertEquals("2022年,3月,5月", text(hospital, R.id.txt_year));
        waitFor(() -> "88.00".equals(text(hospital, R.id.outpatient_amount)));
        assertEquals("1", text(hospital, R.id.subscription_count));
        assertEquals("1", text(hospital, R.id.register_count));

        // the second quarter holds May only
        pickPeriod(hospital, "季", "下一年", "下一年", "下一年", "下一年", "第二季度");
        // The second quarter, April to June, holds only May's registration, so outpatient amount
        // and appointments fall to zero while registrations stay 1.
        waitFor(() -> "0.00".equals(text(hospital, R.id.outpatient_amount)));
        assertEquals("0", text(hospital, R.id.subscription_count));
        assertEquals("1", text(hospital, R.id.register_count));

        // a single pick shows the quick strip of that year's quarters; tapping the first one queries it
        HorizontalListView strip = hospital.findViewById(R.id.hv_list);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(clickText(strip, "第一季度"));
        // The item click is fired on position 0 so the strip's own listener runs; the first
        // quarter contains March, so 88.00 comes back.
        strip.performItemClick(strip.getChildAt(0), 0, 0);
        waitFor(() -> "88.00".equals(text(hospital, R.id.outpatient_amount)));
        assertEquals("2022年,第一季度", text(hospital, R.id.txt_year));

        hospital.findViewById(R.id.txt_data).performClick();
        ViewPager pages = hospital.findViewById(R.id.vp_pager);
        // The hospital screen has three figure pages against the bank's six.
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(((BarChart) hospital.findViewById(R.id.mchartarea)).getData().getEntryCount() > 0);
        pages.getChildAt(0).performClick();
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "交易金额"));
        // Choosing 交易金额 from the popup turns the pager to index 2.
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void pickerKeepsItsLimitsAndOnlyRolesSeeFigures() {
        // a user without a statistics role gets the server's refusal on the screen
        MainPagerActivity main = AuthTest.loginToMain();
        // The entry is hidden for this user, so the bank screen is started directly to reach the
        // server's refusal.
        assertEquals(View.GONE, main.findViewById(R.id.txt_data).getVisibility());
        DataBankStatisticsActivity plain = start(DataBankStatisticsActivity.class, null);
        waitFor(() -> "无权查看统计数据".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the table without an adapter.
        assertEquals(null, ((ListView) plain.findViewById(R.id.lv_select_data)).getAdapter());
        // the hospital screen without figures opens its chart and takes a period
        DataHosStatisticsActivity noFigures = start(DataHosStatisticsActivity.class, null);
        noFigures.findViewById(R.id.txt_data).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickPeriod(noFigures, "年", "2022");
        assertEquals("2022年", text(noFigures, R.id.txt_year));
        shadowOf(Looper.getMainLooper()).idle();

        // at most five picks; a sixth shows a toast and is not returned
        DateSelectActivity picker = pickPeriod(plain, "月", "1月", "2月", "3月", "4月", "5月", "6月");
        assertEquals("最多选择5项", ShadowToast.getTextOfLatestToast());
        // Without year clicks the picker's months encode as yyyyMM, 201801 to 201805, and the
        // sixth pick is dropped.
        assertEquals("201801,201802,201803,201804,201805", shadowOf(picker).getResultIntent().getStringExtra("Date"));
        // Type names the tab the picks came from.
        assertEquals("MONTH", shadowOf(picker).getResultIntent().getStringExtra("Type"));

        // days: a day of next month is not taken, the first of this month is
        plain.findViewById(R.id.txt_this_month).performClick();
        DateSelectActivity days = start(DateSelectActivity.class, nextStarted(plain));
        MonthDateView calendar = days.findViewById(R.id.monthDateView);
        // iv_right moves the calendar one month ahead; the first day there is refused, so submit
        // leaves the picker open.
        days.findViewById(R.id.iv_right).performClick();
        tapFirstDay(calendar);
        days.findViewById(R.id.btn_submit).performClick();
        assertFalse(days.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // iv_left returns to the current month, whose first day is accepted.
        days.findViewById(R.id.iv_left).performClick();
        tapFirstDay(calendar);
        shadowOf(Looper.getMainLooper()).idle();
        days.findViewById(R.id.btn_submit).performClick();
        Intent result = shadowOf(days).getResultIntent();
        assertEquals("DAY", result.getStringExtra("Type"));
        // Date is the calendar's year and month strings followed by 01, and SelectDate holds only
        // the label 1日.
        assertEquals(calendar.getSelYear() + calendar.getSelMonth() + "01", result.getStringExtra("Date"));
        assertEquals(List.of("1日"), result.getSerializableExtra("SelectDate"));

        // a day picked before turning to the year tab is not sent with the year
        shadowOf(Looper.getMainLooper()).idle();
        plain.findViewById(R.id.txt_this_month).performClick();
        DateSelectActivity years = start(DateSelectActivity.class, nextStarted(plain));
        tapFirstDay(years.findViewById(R.id.monthDateView));
        assertTrue(clickText(years.getWindow().getDecorView(), "年"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(years.getWindow().getDecorView(), "2022"));
        years.findViewById(R.id.btn_submit).performClick();
        // Only the year comes back, in both extras; the day tapped before the tab switch is not
        // sent.
        assertEquals("2022", shadowOf(years).getResultIntent().getStringExtra("Date"));
        assertEquals(List.of("2022"), shadowOf(years).getResultIntent().getSerializableExtra("SelectDate"));
    }

    /** Taps the calendar cell of the shown month's first day (the view lays out 7 columns by 6 rows). */
    private static void tapFirstDay(MonthDateView calendar) {
        shadowOf(Looper.getMainLooper()).idle();
        // One draw into an off-screen bitmap gives the view a drawn grid before the touch is
        // dispatched.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // getFirstDayWeek takes a zero-based month, hence the minus one, and its result is used as
        // the column of day 1.
        int column = DateUtils.getFirstDayWeek(Integer.parseInt(calendar.getSelYear()), Integer.parseInt(calendar.getSelMonth()) - 1);
        // Integer division width / 7 gives the column width, plus half a column reaches its
        // centre; y is half of one of six rows. For example, width 700 and column 3 give 100 × 3 +
        // 50 = 350.
        float x = calendar.getWidth() / 7 * column + calendar.getWidth() / 14f, y = calendar.getHeight() / 12f;
        // A down and an up at the same point, 10 ms apart, make one tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
