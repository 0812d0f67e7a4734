/*
 * Runs the appointment home screen for the current hospital, with a two-level department picker, a
 * quick-appointment list and a doctor search that keeps a history. onResume shows the hospital
 * name and asks the presenter to load departments and quick appointments. The getters hand the
 * presenter the live lists the adapters display, and refreshData or refreshFastData then updates
 * the views. Typing in the search box sends a schedule query, and the result comes back through
 * setSearchContent, which fills the doctor list and saves the search term. Four panels share the
 * screen and are shown or hidden in turn: department lists, quick appointments, search results and
 * search history.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.DateUtils;
import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.database.SearchHistoryDataManager;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DepartmentDoctorScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DepartmentScheduleSourceBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.HospitalAppointmentRegisterPresenter;
import com.torrivio.jining.view.IHospitalAppointmentRegisterView;
import com.torrivio.jining.view.adapter.DoctorAdapter;
import com.torrivio.jining.view.adapter.FasterAppointmentAdapter;
import com.torrivio.jining.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.jining.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.jining.view.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * function：预约挂号首页
 */
public class HospitalAppointmentRegisterActivity extends BaseFragmentActivity<IHospitalAppointmentRegisterView,HospitalAppointmentRegisterPresenter> implements IHospitalAppointmentRegisterView{

    /**
     * Checkable hospital title: onResume sets it checked, and tapping it unchecks it before the
     * hospital picker opens.
     */
    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;
    /* 快速预约列表*/
    @BindView(R.id.rl_faster_appointment)
    RelativeLayout mFasterAppointmentRl;
    @BindView(R.id.lv_faster_appointment)
    ListView mFasterAppointment;
    /*第一级科室列表*/
    @BindView(R.id.lv_hospital_department_first)
    ListView mHospitalDepartmentFirst;
    /*第二级科室列表*/
    @BindView(R.id.lv_hospital_department_second)
    ListView mHospitalDepartmentSecond;

    /**
     * Panel holding both department lists; its visibility is switched against the search results,
     * search history and quick-appointment panels.
     */
    @BindView(R.id.include_department_list)
    View mIncludeDepartmentList;
    @BindView(R.id.lv_search)
    ListView mSearchList;
    @BindView(R.id.include_search)
    View mIncludeSearchHistory;
    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;
    /**
     * Collapsed search button; tapping it hides it and shows mSearchContainer, the real input row.
     */
    @BindView(R.id.ll_search)
    View mSearchBtn;
    @BindView(R.id.rl_search)
    View mSearchContainer;
    /**
     * Clear-text button, made visible only while the search box holds text.
     */
    @BindView(R.id.delete_btn)
    ImageView mDeleteSearchBtn;

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_tx)
    TextView mSearchTx;

    private FasterAppointmentAdapter fasterAppointmentAdapter;
    private HospitalFirstDepartmentAdapter firstDepartmentAdapter;
    private HospitalSecondDepartmentAdapter secondDepartmentAdapter;
    private DoctorAdapter doctorAdapter;
    private SearchHistoryDataManager searchHistoryDataManager;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Backing lists are made once and changed only in place with clear and addAll, so the adapters
     * and the presenter-facing getters keep pointing at the same objects.
     */
    private ArrayList<SubscriptionRegisterInfoBean> fasterAppointmentList = new ArrayList<>();
    private ArrayList<DepartmentCategory> firstDepartmentList = new ArrayList<>();
    private ArrayList<DepartmentInfoBean> secondDepartmentList = new ArrayList<>();
    private ArrayList<String> searchHistoryList = new ArrayList<>();
    /**
     * Index of the highlighted first-level category. It starts at 0 so the first category's
     * sub-departments show on load, and it survives refreshData so a reload keeps the user's
     * choice.
     */
    private int selectedFirstDepartmentIndex = 0;
    private ArrayList<DepartmentDoctorScheduleInfoBean> doctorScheduleList = new ArrayList<>();

    @Override
    protected HospitalAppointmentRegisterPresenter createPresenter() {
        return new HospitalAppointmentRegisterPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_appointment_register);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, including after the hospital picker,
        // so the title and both lists follow whatever hospital is current now.
        HospitalInfoBean hospitalBean = MyApplication.getInstance().getCurrentHospital();
        mHospitalName.setText(hospitalBean.getFullHospitalName());
        mHospitalName.setChecked(true);
        mPresenter.getHospitalDepartment();
        mPresenter.getFastAppointment();
    }

    private void setupViews() {
        mSearchEt.setHint(getString(R.string.ar_appointment_register_hint));
        mSearchTx.setText(R.string.ar_appointment_register_hint);
        // setupViews runs from onCreate before any data arrives, so the list is empty here and the
        // panel starts hidden; refreshFastData shows it later.
        if (fasterAppointmentList.size()<=0){
            mFasterAppointmentRl.setVisibility(View.GONE);
        }else {
            mFasterAppointmentRl.setVisibility(View.VISIBLE);
        }

        //设置快速预约
        fasterAppointmentAdapter = new FasterAppointmentAdapter(this,fasterAppointmentList);
        mFasterAppointment.setAdapter(fasterAppointmentAdapter);
        fasterAppointmentAdapter.setFastAppointmentOnClick(new FasterAppointmentAdapter.FastAppointmentOnClickListener() {
            @Override
            public void fastAppointmentOnClickListener(int position) {

                // The adapter displays fasterAppointmentList directly, so its position indexes
                // that list.
                SubscriptionRegisterInfoBean subscriptionRegisterInfoBean =  fasterAppointmentList.get(position);
                Intent intent = new Intent();
                intent.setClass(HospitalAppointmentRegisterActivity.this,
                        HospitalFastDepartmentDoctorActivity.class);
                intent.putExtra("sub_reg_info",subscriptionRegisterInfoBean);
                startActivity(intent);
            }
        });

        firstDepartmentAdapter = new HospitalFirstDepartmentAdapter(this,firstDepartmentList);
        mHospitalDepartmentFirst.setAdapter(firstDepartmentAdapter);
        secondDepartmentAdapter = new HospitalSecondDepartmentAdapter(this,secondDepartmentList);
        mHospitalDepartmentSecond.setAdapter(secondDepartmentAdapter);

        doctorAdapter = new DoctorAdapter(this,doctorScheduleList);
        mSearchList.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemRecyclerClickListener(new DoctorAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int doctorPosition, int sourcePosition) {
                // Two-level lookup: doctorPosition picks the doctor in doctorScheduleList, and
                // sourcePosition picks one of that doctor's schedule slots.
                DepartmentDoctorScheduleInfoBean doctorBean = doctorScheduleList.get(doctorPosition);
                DepartmentScheduleSourceBean scheduleSourceBean = doctorBean.scheduleSourceList.get(sourcePosition);
                Intent intent = new Intent(HospitalAppointmentRegisterActivity.this,HospitalDepartmentDoctorDetailsActivity.class);
                HospitalInfoBean currentHospitalBean = MyApplication.getInstance().getCurrentHospital();
                intent.putExtra("hospitalId", currentHospitalBean.hospital_id);
                intent.putExtra("hospitalName", currentHospitalBean.hospital_name);
                intent.putExtra("doctorScheduleInfo",doctorBean);
                intent.putExtra("scheduleSourceBean", scheduleSourceBean);
                // A slot whose clinic_date string equals today's date from DateUtils counts as
                // same-day "register", and any other date as "appointment". The strings are
                // compared exactly, so both must use the same format.
                intent.putExtra("registerOrAppointment", scheduleSourceBean.clinic_date.equals(DateUtils.getCurrentDate()) ?
                        "register" : "appointment");
                intent.putExtra("where_from", 100101);
                startActivity(intent);
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this,searchHistoryList);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires afterTextChanged, so choosing a history entry runs that
                // search at once; the cursor then moves to the end of the text.
                mSearchEt.setText(searchHistoryList.get(position));
                mSearchEt.setSelection(searchHistoryList.get(position).length());
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke that leaves text in the box sends a new
                // query.
                if(s!=null && !TextUtils.isEmpty(s.toString())){
                    // Date window, by DateUtils day offsets: today through six days ahead by
                    // default; tomorrow through seven days ahead for a subscription-only hospital;
                    // today alone for a register-only hospital. onlySubscription is tested first,
                    // so if both flags are true the subscription window wins.
                    String startDateStr = DateUtils.getCurrentDate();
                    String endDateStr =  DateUtils.dateToStr(DateUtils.addDay(6));

                    if(MyApplication.getInstance().getCurrentHospital().onlySubscription()){
                        startDateStr = DateUtils.dateToStr(DateUtils.addDay(1));
                        endDateStr = DateUtils.dateToStr(DateUtils.addDay(7));
                    }else if(MyApplication.getInstance().getCurrentHospital().onlyRegister()){
                        startDateStr = DateUtils.getCurrentDate();
                        endDateStr = startDateStr;
                    }

                    // Queries by hospital id, area id, date window, the fixed "3" and the typed
                    // text. The result arrives later in setSearchContent, which is why the results
                    // panel is shown here before any data comes back.
                    mPresenter.queryDepartmentScheduleByPeriod(MyApplication.getInstance().getCurrentHospital().hospital_id,MyApplication.getInstance().getCurrentHospital().getHospitalAreaId(),null,
                            startDateStr,endDateStr,"3",null,s.toString());
                    mSearchList.setVisibility(View.VISIBLE);
                    mIncludeSearchHistory.setVisibility(View.GONE);
                    mIncludeDepartmentList.setVisibility(View.GONE);
                    mFasterAppointmentRl.setVisibility(View.GONE);
                    mDeleteSearchBtn.setVisibility(View.VISIBLE);
                }else {
                    // Empty text hides the clear button and falls back to the history panel.
                    mDeleteSearchBtn.setVisibility(View.GONE);
                    showSearchHistory();
                }
            }
        });
    }

    /**
     * Returns the live list the first-level adapter shows, not a copy.
     */
    @Override
    public ArrayList<DepartmentCategory> getFirstDepartmentList() {
        return firstDepartmentList;
    }

    @Override
    public List<SubscriptionRegisterInfoBean> getFastAppointment() {
        return fasterAppointmentList;
    }

    @Override
    public void refreshData() {
        // The null check skips work if this is called before setupViews has built the adapters.
        // The size check covers a reload that brings fewer categories: with index 4 and only 3
        // categories, the second-level list is left empty instead of throwing.
        if(firstDepartmentAdapter!=null){
            //初始化刷新
            firstDepartmentAdapter.setSelectedItemIndex(selectedFirstDepartmentIndex);
            secondDepartmentList.clear();
            if(firstDepartmentList!=null && firstDepartmentList.size()>selectedFirstDepartmentIndex
                    && firstDepartmentList.get(selectedFirstDepartmentIndex).departmentList!=null){
                secondDepartmentList.addAll( firstDepartmentList.get(selectedFirstDepartmentIndex).departmentList);
            }

            secondDepartmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refreshFastData() {

        // Hides the panel when the list is empty. It shows the panel only when neither search
        // history nor search results are visible, so quick appointments that arrive mid-search
        // don't cover the search UI.
        if(mFasterAppointmentRl!=null){
            if(fasterAppointmentList.size() <=0){
                mFasterAppointmentRl.setVisibility(View.GONE);
            }else if(mIncludeSearchHistory.getVisibility()==View.GONE && mSearchList.getVisibility()==View.GONE){
                mFasterAppointmentRl.setVisibility(View.VISIBLE);
            }
        }

        if(fasterAppointmentAdapter!=null){
            fasterAppointmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSearchText() {
        // Read by setSearchContent to record the term that produced the current results.
        return mSearchEt.getText().toString();
    }

    @Override
    public void setSearchContent(DepartmentScheduleInfoBean scheduleInfo) {

        // Clearing first means a null or empty result leaves the list empty, so the empty view
        // appears.
        doctorScheduleList.clear();

        mSearchList.setVisibility(View.VISIBLE);
        mIncludeDepartmentList.setVisibility(View.GONE);
        mFasterAppointmentRl.setVisibility(View.GONE);

        //设置本地缓存
        String searchStr = getSearchText();
        // Moves the term to the front without duplicates: history [b, a] plus a search for "a"
        // gives [a, b]. The store is wiped and rewritten from the whole list so its order matches.
        // searchHistoryDataManager must already exist, and showSearchHistory is where it is
        // created.
        if(!TextUtils.isEmpty(searchStr)) {
            if (searchHistoryList.contains(searchStr)) {
                searchHistoryList.remove(searchStr);
            }
            searchHistoryList.add(0, searchStr);
            searchHistoryDataManager.deleteAll();
        	searchHistoryDataManager.add(searchHistoryList);
        }

        //刷新适配器，设置数据
        if(scheduleInfo!=null && scheduleInfo.doctorList!=null && scheduleInfo.doctorList.size() != 0){
            doctorScheduleList.addAll(scheduleInfo.doctorList);
        }
        if(doctorAdapter!=null){
            // The empty view is attached only here, so the "no results" placeholder appears only
            // once a search has answered.
            mSearchList.setEmptyView(findViewById(R.id.rl_search_empty));
            doctorAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_btn,R.id.selected_hospital_name,R.id.iv_search_delete,R.id.delete_btn,R.id.ll_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.back_btn:
                // Hides the soft keyboard before finishing so it does not stay over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = this.getCurrentFocus();
                if (focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
            case R.id.ll_search:
                // Swaps the collapsed search button for the input row, opens the keyboard and
                // shows the stored history.
                mSearchBtn.setVisibility(View.GONE);
                mSearchContainer.setVisibility(View.VISIBLE);
                UIUtils.showSoftInputKeyboard(mSearchEt);
                showSearchHistory();
                break;
            case R.id.selected_hospital_name:
                // The title is unchecked while the picker is open; onResume checks it again when
                // this screen returns.
                mHospitalName.setChecked(false);
                Intent intent =new Intent(this, SelectHospitalActivity.class);
                intent.putExtra("function_code", MyApplication.getInstance().getCurrentHospital().currentRegSubType);
                startActivityForResult(intent, 2);
                break;
            case R.id.delete_btn:
                // Setting empty text fires afterTextChanged, whose empty branch already calls
                // showSearchHistory. The lines below also clear the old doctor results and reload
                // history from the store.
                mSearchEt.setText("");
                UIUtils.hideSoftKeyboard(mSearchEt);
                mSearchList.setVisibility(View.GONE);
                mIncludeDepartmentList.setVisibility(View.GONE);
                mFasterAppointmentRl.setVisibility(View.GONE);
                mIncludeSearchHistory.setVisibility(View.VISIBLE);
                doctorScheduleList.clear();
                doctorAdapter.notifyDataSetChanged();

                searchHistoryList.clear();
                searchHistoryList.addAll(searchHistoryDataManager.query());
                searchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_search_delete:
                // Clears the history both in memory and in the store, then hides the keyboard
                // first.
                InputMethodManager searchImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View searchFocus = this.getCurrentFocus();
                if (searchFocus != null) {
                    searchImm.hideSoftInputFromWindow(searchFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                searchHistoryList.clear();
                searchHistoryDataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Switches to the history panel and reloads the list from the store. searchHistoryDataManager
     * is created lazily on the first call, and later history writes depend on that.
     */
    private void showSearchHistory(){
        mSearchList.setVisibility(View.GONE);
        mIncludeDepartmentList.setVisibility(View.GONE);
        mFasterAppointmentRl.setVisibility(View.GONE);
        mIncludeSearchHistory.setVisibility(View.VISIBLE);

        if(searchHistoryDataManager==null){
            searchHistoryDataManager = new SearchHistoryDataManager(this);
        }
        searchHistoryList.clear();

        searchHistoryList.addAll(searchHistoryDataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // The empty view stands in for the history list when no searches are stored.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }

    /**
     * Both department lists share this handler and are told apart by parent.getId().
     */
    @OnItemClick({R.id.lv_hospital_department_first,R.id.lv_hospital_department_second})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.lv_hospital_department_first:
                //更新status,刷新UI
                selectedFirstDepartmentIndex = position;
                secondDepartmentList.clear();
                if(firstDepartmentList.get(position).departmentList!=null) {
                    secondDepartmentList.addAll(firstDepartmentList.get(position).departmentList);
                }
                firstDepartmentAdapter.setSelectedItemIndex(selectedFirstDepartmentIndex);
                secondDepartmentAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_hospital_department_second:
                //跳转到医生列表页
                intent.setClass(this,HospitalDepartmentDoctorActivity.class);
                // position indexes secondDepartmentList, the list that adapter displays.
                intent.putExtra("department_id",secondDepartmentList.get(position).department_id);
                HospitalInfoBean hospitalBean = MyApplication.getInstance().getCurrentHospital();
                intent.putExtra("hospitalInfo",hospitalBean);
                intent.putExtra("hospitalId", hospitalBean.hospital_id);
                intent.putExtra("hospitalName", hospitalBean.hospital_name);
                startActivity(intent);
                break;
        }
    }
}
