/*
 * Shows the hospital list and lets the user choose one, either to return it to the caller or to
 * make it the app's current hospital. If where_from is select_hospital_for_data, the list comes
 * from queryNoMedCardHospital, the city filter is off, and a tap returns the hospital as the
 * hospitalInfo extra. Otherwise the header opens a city filter popup, and a tapped hospital first
 * gets an area choice if it has several areas, then queryHospitalFunctionList. setCurrentHospital,
 * when called by the presenter, stores the hospital and finishes.
 */
package com.torrivio.jining.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.app.MyApplication;
import appframe.app.SpecialHospitalContent;

import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.listener.OnItemClickListener;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.presenter.Impl.HospitalListPresenter;
import com.torrivio.jining.view.IHospitalListView;
import com.torrivio.jining.view.adapter.HospitalListAdapter;
import com.torrivio.jining.view.widget.ListViewDecoration;
import com.torrivio.jining.view.widget.PopWindowGenerator;
import com.torrivio.jining.view.widget.SelectHospitalAreaDialog;

import java.util.List;

public class SelectHospitalActivity extends BaseFragmentActivity<IHospitalListView,HospitalListPresenter> implements IHospitalListView {

    @BindView(R.id.selected_hospital_name)
    CheckedTextView mHospitalName;
    @BindView(R.id.header_view)
    View mHeaderView;
    @BindView(R.id.hospital_list)
    RecyclerView mHospitalList;
    @BindView(R.id.ll_search)
    LinearLayout mSearchHint;//搜索提示文本
    @BindView(R.id.rl_search)
    RelativeLayout mSearchContent;//搜索输入框编辑区域
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.delete_btn)
    ImageView mDeleteBtn;
    @BindView(R.id.search_tx)
    TextView mSearchBtn;
    HospitalListAdapter adapter;

    /**
     * Last full list from the presenter; searches filter it and an empty keyword restores it,
     * while showSearchResult never overwrites it.
     */
    List<HospitalInfoBean> hospitals;

    /**
     * Read once in onCreate; stays null when the intent lacks the extra.
     */
    String whereFrom;
    PopupWindow cityPopWindow;
    String functionCode;
    SelectHospitalAreaDialog areaDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent!=null){
            whereFrom = intent.getStringExtra("where_from");
            functionCode = intent.getStringExtra("function_code");
        }
        mSearchBtn.setText(R.string.input_hospital_name_hint);
        mSearchEt.setHint(getString(R.string.input_hospital_name_hint));
        mHospitalList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HospitalListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HospitalInfoBean hospital = adapter.getItem(position);
                // is_delete is a nullable Boolean, so null counts as open; only an explicit true
                // blocks the pick with a toast.
                if(hospital.is_delete != null && hospital.is_delete){
                    showToast(hospital.hospital_name+"暂未开通,敬请期待");
                    return;
                }

                // Data mode returns the hospital itself with RESULT_OK and skips the area and
                // function lookups.
                if(!TextUtils.isEmpty(whereFrom) && whereFrom.equals("select_hospital_for_data")){
                    Intent result = new Intent();
                    result.putExtra("hospitalInfo",hospital);
                    setResult(RESULT_OK,result);
                    finish();
                }else if(SpecialHospitalContent.hospitalHasMutiArea(hospital.hospital_id)) {
                    mPresenter.queryHospitalArea(hospital);
                }else{
                    mPresenter.queryHospitalFunctionList(hospital,functionCode);
                }
            }
        });
        mHospitalList.addItemDecoration(new ListViewDecoration(getResources().getDimensionPixelOffset(R.dimen.px130_margin)));
        mHospitalList.setAdapter(adapter);
        if(!TextUtils.isEmpty(whereFrom) && whereFrom.equals("select_hospital_for_data")){
            mPresenter.queryNoMedCardHospital(null,null);
            // Clearing the compound drawables and fixing the title marks the header as inert here;
            // onClick ignores header taps in this mode.
            mHospitalName.setCompoundDrawables(null,null,null,null);
            mHospitalName.setText(R.string.select_hospital);
        }else{
            mPresenter.queryHospitalList(null,null);
        }
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text, including after delete_btn clears the field, hides the delete button
                // and shows the full list again; other text asks the presenter to filter the
                // stored list.
                if(TextUtils.isEmpty(keyword)){
                    mDeleteBtn.setVisibility(View.GONE);
                    adapter.setData(hospitals);
                }else{
                    mDeleteBtn.setVisibility(View.VISIBLE);
                    mPresenter.searchHospital(hospitals,keyword);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header's checked state means the city picker is closed; it is unset while the popup
        // is open and restored here and on dismiss.
        mHospitalName.setChecked(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keyboard, popup and dialog are closed when the screen leaves the foreground; the dialog
        // reference is dropped so the next area pick builds a new one.
        hideSoftInput();
        if(cityPopWindow != null && cityPopWindow.isShowing()){
            cityPopWindow.dismiss();
        }
        if(areaDialog != null && areaDialog.isShowing()){
            areaDialog.dismiss();
            areaDialog = null;
        }
    }
    @Override
    protected HospitalListPresenter createPresenter() {
        return new HospitalListPresenter();
    }

    @Override
    public void showSelectCityPop(final List<CityInfoBean> cities){
        cityPopWindow = PopWindowGenerator.createSelectCityAreaPop(this, cities, new OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                // Row 0 is the all-cities entry: it shows 全部 and queries with no city code. Other
                // rows filter by that row's city_code.
                if(position == 0){
                    mHospitalName.setText("全部");
                    mPresenter.queryHospitalList(null,null);
                }else {
                    mHospitalName.setText(cities.get(position).city_name);
                    mPresenter.queryHospitalList(null,cities.get(position).city_code);
                }
                cityPopWindow.dismiss();
            }
        });
        cityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHospitalName.setChecked(true);
            }
        });
        cityPopWindow.showAsDropDown(mHeaderView);
    }

    @Override
    public void showSelectHospitalAreaDialog(final HospitalInfoBean hospitalInfo, final List<HospitalAreaInfoBean> mutiAreas) {
        areaDialog = new SelectHospitalAreaDialog(this, mutiAreas, new OnTItemClickListener<HospitalAreaInfoBean>() {
            @Override
            public void onItemClick(int position, HospitalAreaInfoBean item) {
                System.out.println(position+item.area_name);
                hospitalInfo.setHospitalArea(item);
                mPresenter.queryHospitalFunctionList(hospitalInfo,functionCode);
            }
        });
        areaDialog.show();
    }

    @Override
    public void setHospitalListData(List<HospitalInfoBean> hospitals) {
        this.hospitals = hospitals;
        adapter.setData(this.hospitals);
    }

    @Override
    public void showSearchResult(List<HospitalInfoBean> hospitals) {
        adapter.setData(hospitals);
    }

    @Override
    public void setCurrentHospital(HospitalInfoBean hospital) {
        //向MyApplication 中存入当前医院
        MyApplication.getInstance().setCurrentHospital(hospital);
        // Returns the launching intent unchanged; the chosen hospital is read from MyApplication,
        // not from the result.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @OnClick({R.id.selected_hospital_name,R.id.ll_search,R.id.delete_btn,R.id.back_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.selected_hospital_name:
                if(!TextUtils.isEmpty(whereFrom) && whereFrom.equals("select_hospital_for_data")){
                    break;
                }
                // A tap while the popup is showing is ignored, so a second popup is not stacked
                // over the first.
                if(cityPopWindow != null && cityPopWindow.isShowing()){
                    break;
                }
                mHospitalName.setChecked(false);
                mPresenter.queryCityList();
                break;
            case R.id.ll_search:
                // Swaps the search hint for the edit field and opens the keyboard on it.
                mSearchHint.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.VISIBLE);
                UIUtils.showSoftInputKeyboard(mSearchEt);
                break;
            case R.id.delete_btn:
                mSearchEt.setText("");
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void hideSoftInput(){
        Window window = getWindow();
        int softInputMode = window.getAttributes().softInputMode;
        // Nothing is hidden when the window's soft input state is already hidden or no view has
        // focus.
        if(softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if(view != null){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
