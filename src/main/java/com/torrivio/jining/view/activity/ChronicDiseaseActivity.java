/*
 * Displays a fixed chronic-disease screen. onCreate inflates the layout, binds the title and sets
 * its text, and the left title item closes the activity. EmptyPresenter fills the base class's
 * presenter slot; nothing in this class calls it.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.EmptyPresenter;
import com.torrivio.jining.view.ILoadDataView;

/**
 * <p> Description : 慢病 </p>
 *
 */
public class ChronicDiseaseActivity extends BaseFragmentActivity<ILoadDataView, EmptyPresenter> implements ILoadDataView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chronic_disease);

        // Binding has to follow setContentView because the lookups search the inflated layout;
        // initViews then relies on mTitle being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitle.setText(R.string.title_chronic_disease);
        showBackToMain();
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_title_left:
                finish();
                break;

            default:

                break;
        }
    }

}
