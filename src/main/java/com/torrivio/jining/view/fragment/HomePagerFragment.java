/*
 * Runs the home tab: a news carousel that advances itself on a timer, a pager of common-function
 * buttons, and a header for the currently selected hospital. initData and onVisible start
 * presenter queries, and the IHomeFragment callbacks below take in the news list, the hospital's
 * function list and its area info. Shared state is newsList, the cached currentHospital and the
 * pending autoScrollHandler messages; onVisible reloads the hospital and restarts scrolling, and
 * onHidden stops it. A function tap goes through onClick, which requires a selected hospital, and
 * then through handleFunctionClick, which opens a screen only when the hospital's function list
 * has the matching key.
 */
package com.torrivio.jining.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.app.SpecialHospitalContent;
import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragment;
import com.torrivio.jining.base.BasePagerAdapter;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.presenter.Impl.HomeFragmentPresenter;
import com.torrivio.jining.view.IHomeFragment;
import com.torrivio.jining.view.activity.AllPayRecordActivity;
import com.torrivio.jining.view.activity.CommonPatientEditActivity;
import com.torrivio.jining.view.activity.DataBankStatisticsActivity;
import com.torrivio.jining.view.activity.DataHosStatisticsActivity;
import com.torrivio.jining.view.activity.DispenSaryOLActivity;
import com.torrivio.jining.view.activity.GuideHospitalActivity;
import com.torrivio.jining.view.activity.HospitalAppointmentRegisterActivity;
import com.torrivio.jining.view.activity.HospitalCostsActivity;
import com.torrivio.jining.view.activity.HospitalInspectionReportActivity;
import com.torrivio.jining.view.activity.ICCardPrePaidActivity;
import com.torrivio.jining.view.activity.IntelligentActivity;
import com.torrivio.jining.view.activity.OutPatientActivity;
import com.torrivio.jining.view.activity.PublicInformationActivity;
import com.torrivio.jining.view.activity.SatisfactionSurveyActivity;
import com.torrivio.jining.view.activity.SelectHospitalActivity;
import com.torrivio.jining.view.activity.WindowActivity;
import com.torrivio.jining.view.adapter.PublicInformationPagerAdapter;
import com.torrivio.jining.view.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener for both the ButterKnife-bound views and the buttons
 * wired by hand in initCommonFunctionPager, so onClick must tell all of them apart by view id.
 */
public class HomePagerFragment extends BaseFragment<IHomeFragment, HomeFragmentPresenter> implements View.OnClickListener, IHomeFragment {
    @BindView(R.id.vp_news)
    ViewPager mNews;
    /**
     * Five indicator dots for the news carousel; initPublicInformationPager hides those past the
     * news count, and updatePagerDots selects one of them.
     */
    @BindViews({R.id.iv_carousel_1, R.id.iv_carousel_2, R.id.iv_carousel_3, R.id.iv_carousel_4, R.id.iv_carousel_5})
    List<ImageView> mPagerDots;
    @BindView(R.id.common_function_pager)
    ViewPager mCommonFunctionPager;
    @BindView(R.id.func_carousel_1)
    ImageView mCommonFuncDot1;
    @BindView(R.id.func_carousel_2)
    ImageView mCommonFuncDot2;
    @BindView(R.id.hospital_name)
    TextView mSelectedHospitalName;
    @BindView(R.id.hospital_level)
    TextView mHospitalLevel;
    @BindView(R.id.change_hospital_hint)
    TextView mChangeHospitalHint;
    @BindView(R.id.tv_hospital_name)
    TextView mHospitalName;
    @BindView(R.id.select_hospital_hint)
    TextView mSelectHospitalHint;
    @BindView(R.id.select_hospital_arrow)
    ImageView mSelectHospitalArrow;
    private PublicInformationPagerAdapter newsAdapter;
    private List<NewsBean> newsList;
    /**
     * Delay in milliseconds between automatic news page changes and after a touch ends.
     */
    private final int autoScrollInterval = 6000;
    /**
     * Each message moves the news pager forward one item and posts the next message, so one
     * pending message keeps the loop running; every caller clears the queue before posting so that
     * two loops never run at once.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentItem = mNews.getCurrentItem();
            // The item index grows without wrapping; only the dot index is reduced modulo the news
            // count.
            mNews.setCurrentItem(++currentItem);
            updatePagerDots(currentItem);
            autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);
        }
    };
    /**
     * Cached copy of the application's current hospital, refreshed in onVisible and read by the
     * presenter callbacks and handleFunctionClick.
     */
    HospitalInfoBean currentHospital;

    public HomePagerFragment() {
        // The list is created once and then cleared and refilled in place, so the adapter built
        // from it sees the same instance.
        newsList = new ArrayList<>();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mContext, R.layout.fragment_home, null);
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Builds the function pager from one inflated page whose buttons all route to onClick; the two
     * dots are still updated for any page the listener reports.
     */
    private void initCommonFunctionPager() {
        List<View> pagerViewList = new ArrayList<>();
        final View commonFunctionView1 = View.inflate(getContext(), R.layout.layout_common_function_1, null);
        commonFunctionView1.findViewById(R.id.add_patient).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.inquire_expense).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.recharge).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.line_up).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.intelligent).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.depart_busyness).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.satisfaction_survey).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.online_dispensary).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.hospital_info).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.hospital_window).setOnClickListener(this);
        commonFunctionView1.findViewById(R.id.social_card_service).setOnClickListener(this);
        TextView txt_data = commonFunctionView1.findViewById(R.id.txt_data);
        txt_data.setOnClickListener(this);
        txt_data.setVisibility(View.VISIBLE);
        // The data button stays visible only when a user role is stored; with no role saved the
        // empty default makes it disappear.
        if (SharedPreferencesUtils.getInstance(mContext).getString("user_role", "").equals(""))
            txt_data.setVisibility(View.GONE);
        pagerViewList.add(commonFunctionView1);
        View.inflate(getContext(), R.layout.layout_common_function_2, null);
        mCommonFunctionPager.setAdapter(new BasePagerAdapter<View>(pagerViewList) {

            @Override
            public View createView(int position) {
                // Returns the prebuilt view for the position instead of inflating a new one.
                return pagerViewList.get(position);
            }
        });
        mCommonFunctionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                System.out.println("onPageSelected:---------->" + position);
                // Page 0 selects the first dot; any other page selects the second.
                if (position == 0) {
                    mCommonFuncDot1.setSelected(true);
                    mCommonFuncDot2.setSelected(false);
                } else {
                    mCommonFuncDot1.setSelected(false);
                    mCommonFuncDot2.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 刚开始时，默认显示第一页
        mCommonFuncDot1.setSelected(true);
        mCommonFuncDot2.setSelected(false);
    }

    @Override
    public void initListener() {
        initCommonFunctionPager();
        // A touch stops auto-scrolling on press. A release at exactly the pressed raw coordinates
        // counts as a tap and opens the news detail. ACTION_UP has no break, so it falls into
        // ACTION_CANCEL and auto-scrolling restarts after both taps and swipes.
        mNews.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // Clears every pending scroll message so the pager does not move under the
                        // finger.
                        autoScrollHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        if (event.getRawX() == downX && event.getRawY() == downY) {
                            // 确实点击在了View上
                            if (newsList.size() == 0)
                                break;
                            // Maps the ever-growing pager index to a news entry; with item 303 and
                            // 4 news entries the detail screen gets index 3.
                            int position = mNews.getCurrentItem() % newsList.size();
                            Intent intent = new Intent(mContext, PublicInformationActivity.class);
                            intent.putExtra("index", position);
                            startActivity(intent);
                        }
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        // With no news there is nothing to rotate, so no timer is started.
                        if (newsList.size() > 0)// 注册自动滑动
                            autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);
                        break;
                    }
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping keeps working.
                return false;
            }
        });
        // Keeps the dots in step with manual swipes as well as with timed changes.
        mNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePagerDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        mHospitalName.setText(R.string.hospital_name);
        // Requests the news list; the result arrives in initPublicInformationPager.
        mPresenter.getPublicInformation();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        System.out.println("onVisible+++++++++++++++++++++++++");
        currentHospital = MyApplication.getInstance().getCurrentHospital();
        if (currentHospital != null && !TextUtils.isEmpty(currentHospital.hospital_id)) {
            mChangeHospitalHint.setVisibility(View.VISIBLE);
            mHospitalLevel.setVisibility(View.VISIBLE);
            mSelectHospitalHint.setVisibility(View.GONE);
            mSelectHospitalArrow.setVisibility(View.GONE);
            mSelectedHospitalName.setText(currentHospital.getFullHospitalName());
            mHospitalLevel.setText(currentHospital.hospital_level);
            if (!currentHospital.hasFunctionList())
                mPresenter.queryHospitalFunctionList(currentHospital);
            if (currentHospital.needQueryHospitalArea())
                mPresenter.queryHospitalArea(currentHospital, currentHospital.getSavedHospitalAreaId());
        }
        if (newsList.size() > 0) {
            // Clearing first means repeated visibility changes never stack several scroll loops.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        System.out.println("onHidden+++++++++++++++++++++++++");
        // Stops the carousel while the tab is not shown.
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @OnClick({2131755795, 2131755801, 2131755804, 2131755802, 2131755803})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choose_hospital) {
            startActivity(new Intent(mContext, SelectHospitalActivity.class));
        } else if (v.getId() == R.id.txt_data) {
            // Only the BANK and HOSPITAL roles open a statistics screen; any other stored role
            // makes the tap do nothing.
            if (SharedPreferencesUtils.getInstance(mContext).getString("user_role", "").equals("BANK"))
                startActivity(new Intent(mContext, DataBankStatisticsActivity.class));
            else if (SharedPreferencesUtils.getInstance(mContext).getString("user_role", "").equals("HOSPITAL")) {
                Intent intent = new Intent(mContext, DataHosStatisticsActivity.class);
                // The "role" extra carries the hospital id saved under user_role_hospital_id, not
                // the role name.
                intent.putExtra("role", SharedPreferencesUtils.getInstance(mContext).getString("user_role_hospital_id", ""));
                startActivity(intent);
            }

        } else if (v.getId() == R.id.online_dispensary) {
            startActivity(new Intent(mContext, DispenSaryOLActivity.class));
        } else if (v.getId() == R.id.hospital_window) {
            startActivity(new Intent(mContext, WindowActivity.class));
        } else {
            if (MyApplication.getInstance().getCurrentHospital() == null || TextUtils.isEmpty(MyApplication.getInstance().getCurrentHospital().hospital_id)) {
                showToast("请先选择医院");
                Intent i = new Intent(getContext(), SelectHospitalActivity.class);
                i.putExtra("function_view_id", v.getId());
                startActivityForResult(i, 0x11);
                return;
            }
            handleFunctionClick(v.getId());
        }
    }

    /**
     * The divisor is at least 1, so an empty news list gives dot 0 and no division by zero;
     * position 301 with 4 entries selects dot 1.
     */
    private void updatePagerDots(int position) {
        int result =  newsList.size() == 0 ? 1 : newsList.size();
        ButterKnife.apply(mPagerDots, pagerDotSetter, position % result);
    }

    /**
     * Selects only the dot whose index equals the given value and clears all the others.
     */
    final ButterKnife.Setter<ImageView, Integer> pagerDotSetter = new ButterKnife.Setter<ImageView, Integer>() {

        @Override
        public void set(@NonNull ImageView view, Integer value, int index) {
            if (value == index) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    };


    @Override
    public void setHospitalFunctionList(List<HospitalFunctionBean> functionList) {
        // A null or empty result leaves the cached list as it was. This relies on currentHospital
        // having been set by onVisible.
        if (functionList != null && functionList.size() > 0)
            currentHospital.setFunctionList(functionList);
    }

    @Override
    public void initPublicInformationPager(List<NewsBean> list) {
        newsList.clear();
        if (list != null && list.size() > 0)
            newsList.addAll(list);

        ButterKnife.apply(mPagerDots, new ButterKnife.Setter<ImageView, Integer>() {

            @Override
            public void set(@NonNull ImageView view, Integer value, int index) {
                if (index == 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    // 除去第一位
                    if (index < value) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }, newsList.size());

        // A new adapter is built on every call so the pager picks up the refilled list.
        newsAdapter = new PublicInformationPagerAdapter(mContext, newsList);
        mNews.setAdapter(newsAdapter);
        // Starts at item 300, which is divisible by every count from 1 to 6, so for those counts
        // the first entry and first dot come up.
        mNews.setCurrentItem(300, true);
        updatePagerDots(mNews.getCurrentItem());
        // Auto-scroll is restarted only when there is news, after any earlier loop is cleared.
        if (newsList.size() > 0) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);// 注册自动滑动
        }
    }


    @Override
    public void setHospitalAreaInfo(HospitalAreaInfoBean areaInfo) {
        // Stores the area on the cached hospital and writes it back to MyApplication so other
        // screens see it, then redisplays the name built by getFullHospitalName.
        currentHospital.setHospitalArea(areaInfo);
        MyApplication.getInstance().setCurrentHospital(currentHospital);
        mSelectedHospitalName.setText(currentHospital.getFullHospitalName());
    }

    @Override
    public void showSubResNoticeDialog(String notice) {
        Spanned spanned;
        if (TextUtils.isEmpty(notice)) {
            spanned = new SpannableString("");
        } else {
            spanned = Html.fromHtml(notice);
        }
        System.out.println("subReg:" + spanned);
        new CommonDialog.Builder(getContext())
                .setTitle(R.string.title_sub_reg_notice)
                .setMessage(spanned.toString())
                .setWidthWeight(0.9222222f)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, HospitalAppointmentRegisterActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Same dialog as above, but the message comes from SpecialHospitalContent for the given
     * hospital id and which value.
     */
    public void showSubResNoticeDialog(String hospital_id,String which) {
        new CommonDialog.Builder(getContext())
                .setTitle(R.string.title_sub_reg_notice)
                .setMessage(SpecialHospitalContent.getHospitalSubRegNotice(mContext,hospital_id, which))
                .setWidthWeight(0.9222222f)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, HospitalAppointmentRegisterActivity.class));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    private void showDevelopingDialog(String message) {
        // A null or empty message falls back to the default notice; the text is shown as the
        // title, with a single button that closes the dialog.
        if (TextUtils.isEmpty(message))
            message = "功能努力开发中，敬请期待";
        new CommonDialog.Builder(getContext())
                .setTitle(message)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("知道啦", null)
                .create()
                .show();
    }

    private void showNotOpenDialog(String message) {
        // Used when the selected hospital lacks a function; a null or empty message gets the
        // default not-opened text.
        if (TextUtils.isEmpty(message))
            message = "该医院暂未开通此功能";
        new CommonDialog.Builder(getContext())
                .setTitle(message)
                .setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("知道啦", null)
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onActivityResult---------------------------------------------------");
        // Only a successful return from the selector started in onClick with request 0x11 is
        // handled; a missing extra gives id 0, which matches no case in handleFunctionClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x11) {// 返回码
            if(data!=null){
                int fucntionViewId = data.getIntExtra("function_view_id", 0);
                System.out.println("functionViewId:" + fucntionViewId);
                handleFunctionClick(fucntionViewId);
            }
        }
    }

    /**
     * Falls back to the application's hospital when the cache has no id. If the function list is
     * still missing it starts the query and returns, so this tap is not carried out and must be
     * repeated after the list arrives. Otherwise each case opens its screen only if the matching
     * function key exists.
     */
    private void handleFunctionClick(int functionViewId) {
        // 没有有效的医院信息时，重新获取当前医院
        if (currentHospital == null || TextUtils.isEmpty(currentHospital.hospital_id))
            currentHospital = MyApplication.getInstance().getCurrentHospital();

        // 检测医院是否有功能列表，如果没有，需要查询，拿到功能列表后，才能控制医院的功能是否开通
        if (!currentHospital.hasFunctionList()) {
            mPresenter.queryHospitalFunctionList(currentHospital);
            return;
        }
        switch (functionViewId) {
            case R.id.add_patient:
                // Adding a patient needs no function key; the two extras go to the edit screen
                // unchanged.
                Intent intent = new Intent(getActivity(), CommonPatientEditActivity.class);
                intent.putExtra("bindChannel", "1");
                intent.putExtra("where_from", 10010201);
                startActivity(intent);
                break;
            case R.id.inquire_expense:
                if (currentHospital.isFunctionExist("qryOrder"))
                    startActivity(new Intent(mContext, AllPayRecordActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.appointment:
                // Any of the three booking keys is enough; the presenter fetches the notice, and
                // the dialog's agree button then opens registration.
                if (currentHospital.isFunctionExist("subAndReg") || currentHospital.isFunctionExist("subscription") || currentHospital.isFunctionExist("register")) {
                    mPresenter.getSubRegNotice(currentHospital.hospital_id);

                } else
                    showNotOpenDialog(null);
                break;
            case R.id.hospitalization_pay:
                if (currentHospital.isFunctionExist("inhospitalPay"))
                    startActivity(new Intent(mContext, HospitalCostsActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.outpatient_pay:
                if (currentHospital.isFunctionExist("outpatientPay"))
                    startActivity(new Intent(mContext, OutPatientActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.inquire_report:
                if (currentHospital.isFunctionExist("qryReport"))
                    startActivity(new Intent(mContext, HospitalInspectionReportActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.recharge:
                // Recharge depends on the "eCardPay" key; without it the not-opened dialog shows.
                if (currentHospital.isFunctionExist("eCardPay"))
                    startActivity(new Intent(mContext, ICCardPrePaidActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.hospital_info:
                if (currentHospital.isFunctionExist("qryHospitalInfo"))
                    startActivity(new Intent(mContext, GuideHospitalActivity.class));
                else
                    showNotOpenDialog(null);
                break;
            case R.id.social_card_service:
                // This service always shows the in-development notice, whatever the hospital's
                // functions.
                showDevelopingDialog(null);
                break;
            case R.id.line_up:
                // Queueing is always reported as not opened, without checking the function list.
                showNotOpenDialog(null);
                break;
            case R.id.intelligent:// 智能导诊
                if (currentHospital.isFunctionExist("smartGuide")) {
                    startActivity(new Intent(mContext, IntelligentActivity.class));
                } else {
                    showNotOpenDialog(null);
                }
                break;
            case R.id.depart_busyness:
                showNotOpenDialog(null);
                break;
            case R.id.satisfaction_survey:
                // The survey opens for any hospital that has a function list, without checking a
                // key.
                startActivity(new Intent(mContext, SatisfactionSurveyActivity.class));
                break;
            default:
                break;
        }
    }
}
