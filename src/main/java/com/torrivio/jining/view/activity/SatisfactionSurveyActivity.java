/*
 * Loads the current hospital's satisfaction questionnaires through SatisfactionSurveyPresenter and
 * lists each one as a button; the result arrives in showQuestionnaire. Tapping a button opens that
 * questionnaire's page in an in-app WebView, and mQuestionnaireStartIndex records where in the
 * WebView history it began. Back then steps through pages opened from the questionnaire, hides the
 * WebView once it reaches the start page, and only after that leaves the screen.
 */
package com.torrivio.jining.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.QuestionnaireBean;
import com.torrivio.jining.presenter.Impl.SatisfactionSurveyPresenter;
import com.torrivio.jining.view.ISatisfactionSurveyView;

public class SatisfactionSurveyActivity extends BaseFragmentActivity<ISatisfactionSurveyView, SatisfactionSurveyPresenter> implements ISatisfactionSurveyView {


    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.title)
    TextView mQuestionnaireTitle;
    @BindView(R.id.content)
    TextView mQuestionnaireContent;
    @BindView(R.id.btn_holder)
    LinearLayout mBtnHolder;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    @BindView(R.id.satisfaction_web)
    WebView mWebView;

    // History index of the page the current questionnaire opened with; back stops there.
    private int mQuestionnaireStartIndex;


    @Override
    protected SatisfactionSurveyPresenter createPresenter() {
        return new SatisfactionSurveyPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction_survey);
        ButterKnife.bind(this);
        initViews();

        // The request is sent after the views are bound, because its result fills them.
        mPresenter.getSatisfactionSurvey(MyApplication.getInstance().getCurrentHospital().hospital_id);
    }

    private void initViews() {
        mTitle.setText("满意度调查");
        showBackToMain();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Returning false from both overloads keeps link taps loading inside this WebView. The
        // request-based overload is the one called from Android N on, and the string one is called
        // on older versions.
        mWebView.setWebViewClient(new WebViewClient(){

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: a questionnaire opened when the history's current index was 1 sets the start to
        // 2. After it loads (2) and one link is followed (3), back goes to 2. The next back finds
        // 2 not above 2 and hides the WebView, and a third back leaves the screen.
        if (mWebView.canGoBack() && mWebView.copyBackForwardList().getCurrentIndex() > mQuestionnaireStartIndex) {
            mWebView.goBack();
        } else {
            if (mWebView.getVisibility() == View.VISIBLE) {
                // Hiding keeps the WebView's history, so a later questionnaire's start index
                // counts on from the end of it.
                mWebView.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }



    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish() ;
                break;
        }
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
    public void showQuestionnaire(QuestionnaireBean response) {

        mQuestionnaireTitle.setText(response.title);
        mQuestionnaireContent.setText(Html.fromHtml(response.content));

        // Clears buttons from an earlier call so the list is not duplicated.
        mBtnHolder.removeAllViews();

        // A null or empty list adds no buttons and leaves mEmptyView as it was.
        if (response.listQuestionnaireS != null && response.listQuestionnaireS.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            int i = 0;
            for (final QuestionnaireBean.Questionnaire questionnaire : response.listQuestionnaireS) {
                Button questionBtn = new Button(SatisfactionSurveyActivity.this);
                questionBtn.setBackgroundResource(R.drawable.shape_rec_blue_r8);
                questionBtn.setGravity(Gravity.CENTER);
                questionBtn.setTextColor(Color.WHITE);
                // getDimensionPixelSize already returns pixels, so the size is set in px units; an
                // sp unit would scale it a second time.
                questionBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.px33_tx_size));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.px86_size));
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.px28_margin);
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.px28_margin);
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.px28_margin);
                questionBtn.setLayoutParams(layoutParams);
                // i is raised before it is used, so labels are numbered from 1 in list order.
                i++;
                questionBtn.setText("问卷" + i + ":" + questionnaire.question_title);
                questionBtn.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void onClick(View v) {

                        // The start is one past the current entry, which is where the loadUrl
                        // below will land. With an empty history the index is -1, giving a start
                        // of 0.
                        mQuestionnaireStartIndex = mWebView.copyBackForwardList().getCurrentIndex() + 1;
                        mWebView.loadUrl(questionnaire.question_url);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                });
                mBtnHolder.addView(questionBtn);
            }
        }
    }
}
