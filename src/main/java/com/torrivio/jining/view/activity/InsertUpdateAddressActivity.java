/*
 * Lets the user create a new address or edit an existing one, choosing the mode from the title
 * passed in the launching Intent. initData fills the form from a serialized PharmacyMyAddress when
 * editing. onActivityResult takes the province, city and district picked in SelectAddressActivity.
 * onClick sends the form to the presenter, which answers through insertSuccess or updateSuccess,
 * each of which closes the screen. The region fields, isDefault and mode are shared between these
 * steps and are read when save is pressed.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.PharmacyMyAddress;
import com.torrivio.jining.presenter.Impl.UpdateAddressPresenter;
import com.torrivio.jining.view.IUpdateAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建/修改药品地址
 */
public class InsertUpdateAddressActivity extends BaseFragmentActivity<IUpdateAddressView,UpdateAddressPresenter> implements IUpdateAddressView{

    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_title_right) TextView tv_title_right;
    @BindView(R.id.rl_default) RelativeLayout rl_default;
    @BindView(R.id.txt_user) EditText txt_user;
    @BindView(R.id.txt_phone) EditText txt_phone;
    @BindView(R.id.txt_district) TextView txt_district;
    @BindView(R.id.txt_select) TextView txt_select;
    @BindView(R.id.txt_address) EditText txt_address;
    @BindView(R.id.img_coner) ImageView img_coner;


    /**
     * Title text from the Intent; an exact match with 修改地址 is what switches the screen into update
     * mode, both in initData and in the back-button check.
     */
    String  titleName;
    PharmacyMyAddress myAddress;
    AlertDialog dialog;

    /**
     * Region parts sent on save; in insert mode they stay null until a region has been picked.
     */
    private String province;
    private String city;
    private String district;
    List<CityInfoBean> cityList = new ArrayList<CityInfoBean>();

    /**
     * Either insert or update, set once in initData and read on save to choose between the two
     * presenter calls.
     */
    String mode;
    /**
     * Whether the address is saved as the default; it starts from the passed address when one is
     * given and flips on each tap of rl_default.
     */
    boolean isDefault = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_update_address);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected UpdateAddressPresenter createPresenter() {
        return new UpdateAddressPresenter();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        titleName  = getIntent().getStringExtra("TitleName");
        myAddress = (PharmacyMyAddress) getIntent().getSerializableExtra("PharmacyMyAddress");
        // An address can arrive in either mode, so the check mark and isDefault are set from it
        // before the mode is decided.
        if (myAddress != null){
            if (myAddress.is_default){
                img_coner.setBackgroundResource(R.drawable.icon_check_big_s);
            }else{
                img_coner.setBackgroundResource(R.drawable.icon_check_big_n);
            }
            isDefault = myAddress.is_default;
        }

        mTitle.setText(titleName);
        tv_title_right.setText("保存");
        rl_default.setVisibility(View.VISIBLE);
        txt_select.setText("请选择");
        // Insert is the starting mode; only the exact title 修改地址 changes it below.
        mode = "insert";

        // Update mode needs myAddress, since its fields are read here without a null check. The
        // default row is hidden, so isDefault keeps the stored value. The region fields are seeded
        // so that saving without a new pick keeps the old region.
        if (titleName.equals("修改地址")){
            mode = "update";
            rl_default.setVisibility(View.GONE);
            txt_user.setText(myAddress.name);
            txt_phone.setText(myAddress.phone);
            // The three region parts are joined with a \b character, the same form
            // onActivityResult writes.
            txt_district.setText(myAddress.province + "\b" +myAddress.city+"\b"+myAddress.district);
            txt_address.setText(myAddress.addr);
            txt_select.setText("");
            province = myAddress.province;
            city = myAddress.city;
            district = myAddress.district;
        }

        // Asks the presenter for address data with an empty argument; cityList only changes when
        // getAddressList is called back.
        mPresenter.getAddress("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick that returns no Intent leaves the earlier region and its text untouched.
        if (data == null){
            return;
        }

        // Request 1 is the only one this activity starts, so any non-null result is read as a
        // region pick.
        province = data.getStringExtra("mProvince");
        city = data.getStringExtra("mCity");
        district = data.getStringExtra("mDistrict");
        txt_select.setText("");
        txt_district.setText(province + "\b" + city + "\b" + district);
    }

    @OnClick({R.id.tv_title_left,R.id.tv_title_right,R.id.rl_default,R.id.rl_district})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:    //返回
            {
                // Confirmation is asked whenever the screen is in edit mode or any field has text.
                // For example, in insert mode with only a phone typed the dialog shows, while an
                // untouched new form closes at once.
                if (titleName.equals("修改地址") || !txt_user.getText().toString().equals("") || !txt_phone.getText().toString().equals("") || !txt_district.getText().toString().equals("") || !txt_address.getText().toString().equals("")) {
                    dialog = new AlertDialog.Builder(this).setMessage("修改了信息还未保存，确认现在返回吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            InsertUpdateAddressActivity.this.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    dialog.show();
                }else {
                        finish();
                }
            }
            break;
            case R.id.tv_title_right:    //保存
            {
                if (mode.equals("insert")){
                    // The typed text is trimmed, the region values go as they are, and an empty
                    // string fills the sixth argument in both calls.
                    mPresenter.insertMyaddress(txt_user.getText().toString().trim(),txt_phone.getText().toString().trim(),province,
                                              city,district,"",txt_address.getText().toString().trim(),isDefault);
                }else{
                    // The update is keyed by the id of the address passed in, so myAddress must be
                    // set here.
                    mPresenter.updateMyaddress(myAddress.id,txt_user.getText().toString().trim(),txt_phone.getText().toString().trim(),province,
                            city,district,"",txt_address.getText().toString().trim(),isDefault);
                }
            }
            break;
            case R.id.rl_district:   //地址
            {
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.rl_default:    //是否默认地址
            {
                // The icon is chosen from the old value before the flip, so after the toggle the
                // image and isDefault agree.
                if (!isDefault){
                    img_coner.setBackgroundResource(R.drawable.icon_check_big_s);
                }else {
                    img_coner.setBackgroundResource(R.drawable.icon_check_big_n);
                }
                isDefault = !isDefault;
            }
            break;
        }
    }

    /**
     * Called back by the presenter after an insert; the screen closes right after the toast.
     */
    @Override
    public void insertSuccess() {
        showToast("新增成功");
        finish();
    }

    @Override
    public void updateSuccess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public void getAddressList(List<CityInfoBean> cityList) {
        // Clears the previous list object, then points the field at the list handed in, so later
        // reads see that same list object.
        this.cityList.clear();
        this.cityList = cityList;
    }
}
