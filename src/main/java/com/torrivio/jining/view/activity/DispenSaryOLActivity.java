/*
 * Starts the delivery flow. onResume shows the info panel, and pressing submit asks the presenter
 * for the user's saved addresses. getAddressList then either reveals an add-address button when
 * there are none, or packs the addresses and the stored phone number into JSON and opens
 * DispenSaryListActivity with it. The update and delete callbacks of the shared address view do
 * nothing here.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PharmacyMyAddress;
import com.torrivio.jining.presenter.Impl.MyAddressPresenter;
import com.torrivio.jining.view.IMyAddressView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desction: 支持配送药房信息
 */
public class DispenSaryOLActivity extends BaseFragmentActivity<IMyAddressView, MyAddressPresenter> implements IMyAddressView {

    @BindView(R.id.tv_title)
    TextView mTitle;//页面标题
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_address)
    Button btn_address;
    @BindView(R.id.ll_sary)
    LinearLayout ll_sary;
    @BindView(R.id.txt_info)
    TextView txt_info;
    List<PharmacyMyAddress> addressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispen_sary_ol);
        ButterKnife.bind(this);
        mTitle.setText(R.string.txt_disclaimer);
    }

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @OnClick({R.id.tv_title_left, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_submit:
                mPresenter.getAddressList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the info panel on every resume. After adding an address, the user sees the
        // panel again and presses submit to reload the list.
        ll_sary.setVisibility(View.VISIBLE);
        btn_address.setVisibility(View.GONE);
        txt_info.setVisibility(View.GONE);
    }

    @Override
    public void getAddressList(List<PharmacyMyAddress> list) {
        addressList = list;
        // An empty list switches to the add-address state; a non-empty one goes on to the pharmacy
        // list.
        if (addressList.size() <= 0) {
            ll_sary.setVisibility(View.GONE);
            btn_address.setVisibility(View.VISIBLE);
            txt_info.setVisibility(View.VISIBLE);
            //新增地址
            findViewById(R.id.btn_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DispenSaryOLActivity.this, InsertUpdateAddressActivity.class);
                    intent.putExtra("TitleName", "新增地址");
                    startActivity(intent);

                }
            });
        } else {
            ll_sary.setVisibility(View.VISIBLE);
            txt_info.setVisibility(View.GONE);
            btn_address.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            // Phone number saved under "user_phone"; it is an empty string when nothing was
            // stored.
            String userTelNumber = SharedPreferencesUtils.getInstance(MyApplication.mInstance).getString("user_phone", "");
            JSONArray array = new JSONArray();
            for (int i = 0; i < addressList.size(); i++) {
                PharmacyMyAddress address = addressList.get(i);
                JSONObject object = new JSONObject();
                try {
                    // addressId is the 1-based position in the list, not a stored id: the first
                    // address gets "1" and the third gets "3".
                    object.put("addressId", "" + (i + 1));
                    object.put("recipient", address.name);
                    object.put("isDefault", address.is_default);
                    object.put("tel", address.phone);
                    object.put("province", address.province);
                    object.put("city", address.city);
                    object.put("district", address.district);
                    object.put("address", address.addr);
                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                jsonObject.put("mobile", userTelNumber);
                // Resulting shape: {"mobile": phone, "data": [address objects]}. It travels as a
                // string in the "JSONObject" extra, which DispenSaryListActivity forwards.
                jsonObject.put("data", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("WebView", jsonObject.toString());
            Intent i = new Intent(this, DispenSaryListActivity.class);
            i.putExtra("JSONObject", jsonObject.toString());
            // Each non-empty result opens a new list screen, with this activity left beneath it on
            // the stack.
            startActivity(i);

        }
    }

    @Override
    public void updateSuccess(boolean success) {

    }

    @Override
    public void deleteSuccess() {

    }
}
