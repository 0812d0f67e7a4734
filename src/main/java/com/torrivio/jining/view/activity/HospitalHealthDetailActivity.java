/*
 * Shows one health-promotion item. onCreate reads the paper id, an optional hospital id and the
 * title from the launching intent, shows the title and asks the presenter for the details. The
 * presenter reports back through showLoading, closeLoading and refreshData. refreshData puts the
 * returned question text into the content view. The back view in the title bar closes the screen.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.Utils.JSONUtils;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.constants.PathConstants;
import com.torrivio.jining.presenter.Impl.HospitalHealthDetailPresent;
import com.torrivio.jining.view.IHospitalHealthDetailView;

import org.json.JSONObject;

public class HospitalHealthDetailActivity extends BaseFragmentActivity<IHospitalHealthDetailView, HospitalHealthDetailPresent> implements IHospitalHealthDetailView {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.promotion_content)
    TextView promotionContent;
    @BindView(R.id.promotion_title)
    TextView promotionTitle;

    /**
     * Set in createPresenter; onCreate sends the detail request only when this is non-null.
     */
    private HospitalHealthDetailPresent presenter;
    /**
     * These defaults are replaced in onCreate by the intent extras of the same meaning; the
     * hospital id default is kept when no such extra is given.
     */
    private String paperId = "";
    private String hospitalId = PathConstants.HOSPITAL_ID;
    private String title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_detail);
        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, so paperId and title can become null
        // here and replace their empty defaults.
        paperId = getIntent().getStringExtra("paper_id");
        if (getIntent().getStringExtra("hospital_id") != null) hospitalId = getIntent().getStringExtra("hospital_id");
        title = getIntent().getStringExtra("title");

        tvTitle.setText(R.string.health_promotion);
        showBackToMain();
        promotionTitle.setText(title);

        // Without a presenter no request is made, and the screen shows only the titles.
        if(presenter != null)
            presenter.getPromotionDetail(paperId, hospitalId);
    }

    @Override
    protected HospitalHealthDetailPresent createPresenter() {
        presenter = new HospitalHealthDetailPresent();
        return presenter;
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
        try{
            // Expects a response of the form responseData containing bus_visit_question. If either
            // key is absent or null, the content view keeps its current text.
            if(jsonObject != null && jsonObject.has("responseData") && !jsonObject.isNull("responseData")){
                // getJSONObject throws when responseData is not an object; the catch below logs
                // the error and leaves the view unchanged.
                JSONObject result =jsonObject.getJSONObject("responseData");
                if(result.has("bus_visit_question") && !result.isNull("bus_visit_question")){
                    String content = JSONUtils.getString(result,"bus_visit_question","");
                    promotionContent.setText(content);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Wired to the left title view by HospitalHealthDetailActivity_ViewBinding, which debounces
     * the taps.
     */
    @OnClick(R.id.tv_title_left)
    public void onClick() {
        finish();
    }
}
