/*
 * Lists health promotions for the configured hospital. onCreate binds the views and sets up the
 * list and the pull-to-refresh container. It then asks the presenter for promotions, using the
 * user id stored in shared preferences. The presenter answers through showLoading, closeLoading
 * and refreshData, and refreshData shows or hides the no-promotions text depending on whether the
 * response holds any entries. The back view finishes the activity, and click opens the detail
 * screen.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.base.BaseRecyclerViewAdapter;
import com.torrivio.jining.constants.PathConstants;
import com.torrivio.jining.presenter.Impl.HospitalHealthPromotionPresent;
import com.torrivio.jining.view.IHospitalHealthPromotionView;
import com.torrivio.jining.view.widget.BaseRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalHealthPromotionActivity extends BaseFragmentActivity<IHospitalHealthPromotionView, HospitalHealthPromotionPresent> implements SwipeRefreshLayout.OnRefreshListener, IHospitalHealthPromotionView, BaseRecyclerView.onLoadMoreListener {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.promotion_list)
    BaseRecyclerView promotionList;
    @BindView(R.id.swiperefresh_promotion)
    SwipeRefreshLayout swiperefreshPromotion;
    @BindView(R.id.no_promotions)
    TextView noPromotions;

    /**
     * Assigned in createPresenter; onCreate skips the request while this is null.
     */
    private HospitalHealthPromotionPresent presenter;
    private BaseRecyclerViewAdapter adapter;

    @Override
    protected HospitalHealthPromotionPresent createPresenter() {
        presenter = new HospitalHealthPromotionPresent();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_promotion);

        ButterKnife.bind(this);
        initViews();

        // Falls back to an empty id when no user id was stored, and the request is still sent with
        // it.
        String user_customid = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_customid","");
        if(presenter != null){
            presenter.getHealthPromotion(PathConstants.HOSPITAL_ID,user_customid,PathConstants.HEALTHPROMOTION);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.health_promotion);
        showBackToMain();
        swiperefreshPromotion.setOnRefreshListener(this);
        // Disabled, so the pull gesture never starts a refresh and onRefresh is not reached that
        // way.
        swiperefreshPromotion.setEnabled(false);
        // The list reports load-more events to this activity's loadMore.
        promotionList.setListener(this);
        promotionList.setLayoutManager(new LinearLayoutManager(this));
        promotionList.setAdapter(adapter);
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void sendRequest4Data() {
        super.sendRequest4Data();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void closeLoading() {
        closeLoadingProgressDialog();
    }

    @Override
    public void refreshData(JSONObject jsonObject) {
        // A null response changes nothing on screen.
        if(jsonObject != null){
            try{
                if(jsonObject.has("responseData") && !jsonObject.isNull("responseData")){
                    // getJSONArray throws when responseData is not an array; the catch logs the
                    // error and leaves the empty-state text as it was.
                    JSONArray result = jsonObject.getJSONArray("responseData");
                    // Example: an array of three items hides the empty-state text, while an empty
                    // array, or a missing or null responseData, shows it.
                    if(result != null && result.length()>0){
                        for(int i=0; i<result.length(); i++){

                        }
                        noPromotions.setVisibility(View.GONE);
                    }else{
                        noPromotions.setVisibility(View.VISIBLE);
                    }
                }else{
                    noPromotions.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_title_left)
    public void onClick() {
        this.finish();
    }

    /**
     * Starts the detail screen without extras, so there paper_id and title arrive as null and the
     * default hospital id is kept.
     */
    public void click(int i) {
        startActivity(new Intent(this,HospitalHealthDetailActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
