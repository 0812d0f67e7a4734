/*
 * Shows the registration terms screen with a fixed title. Tapping the back text finishes the
 * screen, and a true canBackToMain extra also calls the inherited showBackToMain.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.EmptyPresenter;
import com.torrivio.jining.view.ILoadDataView;

public class UserRegisterProtocolActivity extends BaseFragmentActivity<ILoadDataView,EmptyPresenter> implements ILoadDataView{
    @BindView(R.id.tv_title) TextView mTitle;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_protocol);

        ButterKnife.bind(this);
        initTitle();

        // The extra defaults to false, so a launch without it, like the register screen's terms
        // link, skips this call.
        if (getIntent().getBooleanExtra("canBackToMain",false)) {
            showBackToMain();
        }
    }

    @Override protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }


    private void initTitle() {
        mTitle.setText(R.string.register_title);
    }


    @OnClick(R.id.tv_title_left) public void onClick() {
        finish();
    }
}
