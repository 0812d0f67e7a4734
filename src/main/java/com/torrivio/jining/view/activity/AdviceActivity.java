/*
 * Collects free-text advice and hands it to the presenter's submitAdvice; when the presenter
 * reports success, a toast confirms it and the screen closes.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import valleza.utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.AdvicePresenter;
import com.torrivio.jining.view.IAdviceView;

public class AdviceActivity extends BaseFragmentActivity<IAdviceView,AdvicePresenter>  implements IAdviceView{

    @BindView(R.id.tv_title)
    TextView mTitleTx;

    @BindView(R.id.advice)
    EditText mAdviceEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        ButterKnife.bind(this);
        mTitleTx.setText(R.string.setting_suggest);
        showBackToMain();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard tied to the advice field whenever the screen is paused, so it does
        // not linger after leaving.
        UIUtils.hideSoftKeyboard(mAdviceEt);
    }

    @Override
    protected AdvicePresenter createPresenter() {
        return new AdvicePresenter();
    }

    @OnClick({R.id.tv_title_left, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.submit_btn:
                // Sends the text unchanged; no empty check happens here.
                mPresenter.submitAdvice(mAdviceEt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Called back after a successful submit; finishing closes the screen.
     */
    @Override
    public void submitSuccess() {
        showToast("您的建议已提交！");
        finish();
    }
}
