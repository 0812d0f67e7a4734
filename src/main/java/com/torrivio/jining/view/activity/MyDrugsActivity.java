/*
 * Lists the user's pharmacy drug orders in two tabs split by take_over_status, with an empty-state
 * label when a tab has no items. onResume requests the list. getDrugList sorts each item into
 * untakenList (status "0") or takenList, resets the tab styling to the first tab and shows that
 * tab. Tab clicks restyle the headers and call showDrugs, which records the list on screen so row
 * clicks resolve positions against it. Confirming receipt calls the presenter, and confirmSuccess
 * reloads everything.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PharmacyDetailBean;
import com.torrivio.jining.databean.PharmacyDrugListBean;
import com.torrivio.jining.presenter.Impl.MyDrugsPresenter;
import com.torrivio.jining.view.IMyDrugsView;
import com.torrivio.jining.view.adapter.DrugsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDrugsActivity extends BaseFragmentActivity<IMyDrugsView, MyDrugsPresenter>
implements IMyDrugsView, DrugsAdapter.setOnclick{


    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.txt_un)
    TextView txtUn;
    @BindView(R.id.txt_ed)
    TextView txtEd;
    @BindView(R.id.line_un)
    View lineUn;
    @BindView(R.id.line_ed)
    View lineEd;
    @BindView(R.id.lst_drugs)
    ListView lstDrugs;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    List<PharmacyDrugListBean> untakenList = new ArrayList<>();
    List<PharmacyDrugListBean> takenList = new ArrayList<>();
    /**
     * Points at whichever of the two tab lists is on screen; onItemClick reads from it, so it must
     * change whenever the adapter changes.
     */
    List<PharmacyDrugListBean> displayedList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_drugs);
        ButterKnife.bind(this);
        mTitle.setText("我的药品");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDrugsList();
    }

    @Override
    protected MyDrugsPresenter createPresenter() {
        return new MyDrugsPresenter();
    }

    @OnClick({R.id.tv_title_left, R.id.txt_un, R.id.txt_ed})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.txt_un:
                // The active tab gets blue text and a blue underline and the other tab gets grey.
                // The same four calls appear in getDrugList, so a reload always lands back on the
                // first tab.
                txtUn.setTextColor(getResources().getColor(R.color.blue_00A1FE));
                lineUn.setBackgroundResource(R.color.blue_00A1FE);
                txtEd.setTextColor(getResources().getColor(R.color.tx_color_999999));
                lineEd.setBackgroundResource(R.color.bg_grey_f5f5f5);
                showDrugs(untakenList);
                break;
            case R.id.txt_ed:
                txtUn.setTextColor(getResources().getColor(R.color.tx_color_999999));
                lineUn.setBackgroundResource(R.color.bg_grey_f5f5f5);
                txtEd.setTextColor(getResources().getColor(R.color.blue_00A1FE));
                lineEd.setBackgroundResource(R.color.blue_00A1FE);
                showDrugs(takenList);
                break;
        }
    }

    private void showDrugs(List<PharmacyDrugListBean> list){
        this.displayedList=list;
        // Starts from the list-visible state and switches to the empty label only when the list
        // has no items; for example, if every item is taken, the untaken tab shows tv_empty.
        tvEmpty.setVisibility(View.GONE);
        lstDrugs.setVisibility(View.VISIBLE);
        if (displayedList.size() <= 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            lstDrugs.setVisibility(View.GONE);
        }
        // A new adapter is built on each switch rather than swapping data into an existing one.
        DrugsAdapter adapter = new DrugsAdapter(this, list,this);
        lstDrugs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDrugList(List<PharmacyDrugListBean> drugList) {
        // Both lists are cleared first so a reload replaces the previous split instead of
        // appending duplicates.
        untakenList.clear();
        takenList.clear();
        for (int i = 0; i < drugList.size(); i++) {
            PharmacyDrugListBean dataBean = drugList.get(i);
            // Only the exact value "0" goes to the untaken tab; any other value, such as "1",
            // counts as taken.
            if(dataBean.take_over_status.equals("0")){ // 未领取
                untakenList.add(dataBean);
            }else{
                takenList.add(dataBean);
            }
        }
        txtUn.setTextColor(getResources().getColor(R.color.blue_00A1FE));
        lineUn.setBackgroundResource(R.color.blue_00A1FE);
        txtEd.setTextColor(getResources().getColor(R.color.tx_color_999999));
        lineEd.setBackgroundResource(R.color.bg_grey_f5f5f5);
        showDrugs(untakenList);
    }

    @Override
    public void confirmSuccess() {
        //重新请求数据
        mPresenter.getDrugsList();
    }

    @Override
    public void onConfirmClicked(PharmacyDrugListBean dataBean) {
        // Sends the order's pharmacy id, order id, item id and total to the presenter; the list
        // refresh happens later in confirmSuccess.
        mPresenter.receivedGoods(dataBean.pharmacy_id,dataBean.pharmacy_order_id,dataBean.id,dataBean.total_expense);
    }

    @Override
    public void onRefundOrReturnClicked(PharmacyDrugListBean dataBean) {
        showToast("暂不支持");
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(MyDrugsActivity.this, DispenSaryDetailActivity.class);
        // Looks up by position in displayedList, so the id comes from the tab currently shown.
        intent.putExtra("trade_no", displayedList.get(position).id);
        startActivity(intent);
    }

    @Override
    public void queryDrugDetail(PharmacyDetailBean pharmacyDetailBean) {

    }


}
