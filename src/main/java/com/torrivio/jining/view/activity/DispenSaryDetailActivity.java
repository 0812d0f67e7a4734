/*
 * Shows one pharmacy drug order. onCreate reads the "trade_no" extra and asks the presenter for
 * the order detail. The presenter answers through queryDrugDetail, which fills the text fields,
 * draws a barcode of the order id and lists the drugs. The delivery status string then decides
 * which action buttons appear. The views must be bound before the presenter is called, because the
 * callback writes straight into them.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torrivio.jining.view.adapter.DrugsDetailAdapter;
import com.torrivio.jining.view.widget.MeasureListView;
import com.zxing.utils.ZXingUtils;

import java.util.List;

/**
 * @desction: 药品购买详情
 */
public class DispenSaryDetailActivity extends BaseFragmentActivity<IMyDrugsView, MyDrugsPresenter> implements IMyDrugsView {

    @BindView(R.id.tv_title)
    TextView mTitle;//页面标题
    @BindView(R.id.total_expense)
    TextView total_expense;
    @BindView(R.id.phamacy_order_status)
    TextView phamacy_order_status;
    @BindView(R.id.delivery_status)
    TextView delivery_status;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.distributiond_addr)
    TextView distributiond_addr;
    @BindView(R.id.distributiond_type)
    TextView distributiond_type;
    @BindView(R.id.distributiond_fee)
    TextView distributiond_fee;
    @BindView(R.id.discount_expense)
    TextView discount_expense;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.ll_action)
    LinearLayout ll_action;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.bar_code_container)
    View mBarCodeContainer;
    @BindView(R.id.pharmacy_order_id)
    TextView pharmacy_order_id;
    @BindView(R.id.lst_info)
    MeasureListView lst_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispen_sary_detail);
        // Binding comes before queryDrugDetail is requested, because the callback sets text on
        // these fields.
        ButterKnife.bind(this);
        String trade_no = getIntent().getStringExtra("trade_no");
        mPresenter.queryDrugDetail(trade_no);
        mTitle.setText("药品购买详情");
    }

    @Override
    protected MyDrugsPresenter createPresenter() {
        return new MyDrugsPresenter();
    }

    @Override
    public void queryDrugDetail(PharmacyDetailBean bean) {
        // Amounts are shown as received with a "¥" prefix and no formatting or rounding, so
        // "12.50" shows as "¥12.50".
        total_expense.setText("¥" + bean.total_expense);
        phamacy_order_status.setText(bean.phamacy_order_status);
        delivery_status.setText(bean.delivery_status);
        txt_name.setText(bean.name);
        txt_phone.setText(bean.phone);
        txt_address.setText(bean.addr);
        distributiond_addr.setText(bean.distributiond_addr);
        distributiond_type.setText(bean.distributiond_type);
        pharmacy_order_id.setText(bean.pharmacy_order_id);
        distributiond_fee.setText("¥" + bean.distributiond_fee);
        // An empty discount shows "0元"; any other value is shown as a deduction, so "5" becomes
        // "-5元".
        discount_expense.setText(bean.discount_expense.equals("") ? "0元" : "-" + bean.discount_expense + "元");
        create_time.setText(bean.create_time);
        // The barcode encodes the order id at 800 by 208 pixels, and its container is revealed
        // only once data has arrived.
        mBarCodeContainer.setVisibility(View.VISIBLE);
        mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, bean.pharmacy_order_id, 800, 208, true));

        DrugsDetailAdapter adapter = new DrugsDetailAdapter(this, bean.list);
        lst_info.setAdapter(adapter);
        // The action bar is shown first so that only the default case below hides it; with an
        // unmatched status no buttons remain visible.
        ll_action.setVisibility(View.VISIBLE);
        // Status strings are matched exactly. "未发货" (not shipped) and "已收货" (received) show only
        // the left button. "已发货" (shipped) and "未收货" (not received) also show the confirm button.
        // The left button reads "申请退货" (request return) after receipt and "申请退款" (request refund)
        // otherwise.
        switch (bean.delivery_status) {
            case "未发货":
                btn_cancel.setText("申请退款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.GONE);
                break;
            case "已发货":
                btn_cancel.setText("申请退款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                break;
            case "已收货":
                btn_cancel.setText("申请退货");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.GONE);
                break;
            case "未收货":
                btn_cancel.setText("申请退款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                break;
            default:
                ll_action.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_title_left, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        // One handler serves the back view and both order buttons, telling them apart by view id.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            // Both order actions only show the toast "暂不支持" (not supported yet) and send no
            // request to the presenter.
            case R.id.btn_cancel:
                showToast("暂不支持");
                break;
            case R.id.btn_confirm:
                showToast("暂不支持");
                break;

        }
    }

    /**
     * Required by IMyDrugsView. This screen takes no action on confirmSuccess or getDrugList; only
     * the detail callback is used.
     */
    @Override
    public void confirmSuccess() {

    }

    @Override
    public void getDrugList(List<PharmacyDrugListBean> list) {

    }
}
