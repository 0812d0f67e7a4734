/*
 * Shows the fee detail lines of one outpatient payment record in a list. onCreate reads the record
 * and the patient id from the launching intent and attaches the adapter to the RecyclerView. It
 * then either shows the details the record already carries or asks the presenter to query them by
 * the record's his_id and the patient id. The presenter's answer comes back through
 * showFeeDetailList, which writes into the adapter, so the adapter must be attached before either
 * branch runs.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OutpatientPayItemBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.jining.presenter.Impl.OutpatientPayDetailPresenter;
import com.torrivio.jining.view.IOutpatientPayDetailView;
import com.torrivio.jining.view.adapter.OutpatientFeeDetailAdapter;
import com.torrivio.jining.view.widget.ListViewDecoration;

import java.util.List;

public class OutpatientPayDetailActivity extends BaseFragmentActivity<IOutpatientPayDetailView, OutpatientPayDetailPresenter>
        implements IOutpatientPayDetailView{

    @BindView(R.id.tv_title)
    TextView mTitle;


    @BindView(R.id.fee_detail_list)
    RecyclerView mFeeDetailList;


    OutpatientFeeDetailAdapter feeDetailAdapter;

    OutpatientPayItemBean payRecordItem;

    String patientId;



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_pay_detail);

        ButterKnife.bind(this);

        // The launching intent must carry a serialized payRecordItem and a patientId string,
        // because the record's fields are read a few lines below.
        payRecordItem = (OutpatientPayItemBean) getIntent().getSerializableExtra("payRecordItem");
        patientId = getIntent().getStringExtra("patientId");

        mTitle.setText(R.string.fp_patient_payment);

        showBackToMain();

        mFeeDetailList.setLayoutManager(new LinearLayoutManager(this));
        mFeeDetailList.addItemDecoration(new ListViewDecoration(0));
        feeDetailAdapter = new OutpatientFeeDetailAdapter();
        mFeeDetailList.setAdapter(feeDetailAdapter);


        // Details already held in the record are shown at once with no request; a null or empty
        // detail list sends the query to the presenter instead.
        if (payRecordItem.feeDetail!= null && payRecordItem .feeDetail.size()>0){
            showFeeDetailList(payRecordItem .feeDetail);
        }else {
            mPresenter.queryOutpatientFeeDetail(payRecordItem.his_id,patientId);
        }
    }

    @Override
    protected OutpatientPayDetailPresenter createPresenter() {
        return new OutpatientPayDetailPresenter();
    }

    /**
     * Only the title's left view is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.tv_title_left})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


    @Override
    public void showFeeDetailList(List<OutpatientPayRecordDetailItemBean> data) {
        // A null or empty result hides the list and shows a toast instead of leaving a blank list;
        // otherwise the rows go to the adapter with an empty string as its first argument.
        if (data == null || data.size() == 0){

            mFeeDetailList.setVisibility(View.GONE);
            showToast("未查询到明细列表");
        }else {
            feeDetailAdapter.setData("", data);
        }
    }
}
