/*
 * Lets the user pick a province, then a city, then a district from lists fetched through the
 * presenter, and returns the three names to the caller. onCreate asks for the top level with an
 * empty code. Each getAddressList callback replaces the list adapter and installs a tap handler.
 * That handler records the chosen name, shows the next header and requests the children by the
 * item's city_code. selectLevel links taps to depth, and the third pick ends the screen with
 * result code 4.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.presenter.Impl.UpdateAddressPresenter;
import com.torrivio.jining.view.IUpdateAddressView;
import com.torrivio.jining.view.adapter.AddressAdapter;

import java.util.List;

public class SelectAddressActivity extends BaseFragmentActivity<IUpdateAddressView,UpdateAddressPresenter> implements IUpdateAddressView {


    @BindView(R.id.cancel)
    LinearLayout cancel;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.street)
    TextView street;
    @BindView(R.id.lst_address)
    ListView lst_address;

    private String provinceName;
    private String cityName;
    private String districtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        mPresenter.getAddress("");


    }

    @Override
    protected UpdateAddressPresenter createPresenter() {
        return new UpdateAddressPresenter();
    }


    @OnClick({R.id.cancel, R.id.province, R.id.city, R.id.district})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.cancel:
                finish();
                break;

            //省
            case R.id.province:
                city.setVisibility(View.VISIBLE);
                district.setVisibility(View.GONE);
                street.setVisibility(View.GONE);
                // Restarts the cascade: the province list is fetched again and selectLevel returns
                // to 0, so the next tap is read as a province pick.
                mPresenter.getAddress("");
                selectLevel = 0;
                break;

            //市
            case R.id.city:
                city.setVisibility(View.VISIBLE);
                district.setVisibility(View.VISIBLE);
                street.setVisibility(View.GONE);
                break;

             //区
            case R.id.district:
                city.setVisibility(View.VISIBLE);
                district.setVisibility(View.VISIBLE);
                street.setVisibility(View.VISIBLE);
                break;


        }
    }


    /**
     * Depth of the list on screen: 0 for provinces, 1 for cities, 2 for districts. It rises by one
     * after each tap and decides which name the tapped item fills.
     */
    private int selectLevel;

    @Override
    public void getAddressList(final List<CityInfoBean> addressList) {
        // A new adapter and handler are built on every callback; the handler captures this
        // addressList so the tapped index matches the rows shown.
        AddressAdapter adapter=new AddressAdapter(this,addressList);
        lst_address.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lst_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The district pick ends the selection; the three names go back as mProvince,
                // mCity and mDistrict extras.
                if (selectLevel == 2) {
                    street.setVisibility(View.VISIBLE);
                    districtName = addressList.get(i).city_name;
                    district.setText(districtName);
                    Intent intent=new Intent();
                    intent.putExtra("mProvince",provinceName);
                    intent.putExtra("mCity",cityName);
                    intent.putExtra("mDistrict",districtName);
                    setResult(4,intent);
                    finish();
                } else if (selectLevel < 2) {
                    if (selectLevel == 0) {
                        city.setVisibility(View.VISIBLE);
                        provinceName = addressList.get(i).city_name;
                        province.setText(provinceName);
                    } else {
                        district.setVisibility(View.VISIBLE);
                        cityName = addressList.get(i).city_name;
                        city.setText(cityName);
                    }
                    // The handler stays removed until the child list arrives, so more taps on the
                    // old list cannot push selectLevel past the level being loaded.
                    lst_address.setOnItemClickListener(null);
                    mPresenter.getAddress(addressList.get(i).city_code);

                }
                // Example: a tap at level 0 stores the province, requests its cities and leaves
                // selectLevel at 1, so the next tap fills cityName.
                selectLevel++;
            }
        });
    }

    @Override
    public void insertSuccess() {

    }

    @Override
    public void updateSuccess() {

    }
}
