/*
 * Shows the user's saved addresses and lets them add, edit or delete one, or toggle which one is
 * the default. Each onResume asks the presenter for the list, and the presenter answers through
 * getAddressList. That method builds a fresh adapter and gives it this activity as the row
 * callback. Row actions go back to the presenter, and deleteSuccess and updateSuccess reload the
 * list. Coming back from the add/edit screen also reloads it through onResume.
 */
package com.torrivio.jining.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.torrivio.jining.databean.PharmacyMyAddress;
import com.torrivio.jining.presenter.Impl.MyAddressPresenter;
import com.torrivio.jining.view.IMyAddressView;
import com.torrivio.jining.view.adapter.MyAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseFragmentActivity<IMyAddressView,MyAddressPresenter>
implements IMyAddressView, MyAddressAdapter.mClick{

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.lst_address)
    ListView lstAddress;


    /**
     * Holds the latest list the presenter delivered; onEdit and onDelete index into it with
     * adapter positions, so it must match what the adapter shows.
     */
    List<PharmacyMyAddress> addresses = new ArrayList<>();
    MyAddressAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // Binding must follow setContentView so the title and list views exist when they are
        // looked up.
        ButterKnife.bind(this);
        mTitle.setText("我的地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the user returns, for
        // example after saving an address on the add/edit screen.
        mPresenter.getAddressList();
    }

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @OnClick({R.id.btn_insert, R.id.tv_title_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_insert:
                Intent intent = new Intent(this, InsertUpdateAddressActivity.class);
                intent.putExtra("TitleName", "新增地址");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getAddressList(List<PharmacyMyAddress> addresses) {
        // The reference is replaced, not copied, so this field and the new adapter share the same
        // list object.
        this.addresses=addresses;
        adapter = new MyAddressAdapter(this, addresses);
        adapter.setInterface(this);
        lstAddress.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        showToast("删除成功");
        mPresenter.getAddressList();
    }

    @Override
    public void updateSuccess(boolean mIsDefault) {
        showToast("修改默认地址成功");
        mPresenter.getAddressList();
    }

    @Override
    public void onIsDefault(PharmacyMyAddress data) {
        // Every field is resent unchanged except is_default, which is inverted: tapping an address
        // that is currently default sends false, any other sends true.
        mPresenter.updateMyaddress(data.id,data.name,data.phone,data.province,data.city,data.district,data.street,
                data.addr, !data.is_default);
    }

    @Override
    public void onEdit(int position) {
        Intent intent = new Intent(this, InsertUpdateAddressActivity.class);
        intent.putExtra("TitleName", "修改地址");
        // The whole address object travels as an extra so the edit screen can fill in its fields.
        intent.putExtra("PharmacyMyAddress", addresses.get(position));
        startActivity(intent);
    }

    @Override
    public void onDelete(final int position) {
        new AlertDialog.Builder(this)
                .setMessage("确认要删除该地址吗？")
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is final so this later callback can read it; the id is looked
                        // up only when the user confirms the dialog.
                        mPresenter.deleteAddress(addresses.get(position).id);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

}
