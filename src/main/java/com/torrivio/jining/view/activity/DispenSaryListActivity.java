/*
 * Lists pharmacies that deliver and passes the user's address JSON on to the chosen pharmacy's
 * shop screen. The JSON arrives in the "JSONObject" extra. The list is requested from the
 * presenter on every resume, and getDispenSaryList stores it and builds an adapter that reports
 * row taps back through onClicked. A tap opens a confirmation dialog. Confirming starts
 * DispenSaryShopActivity with the same JSON and the chosen pharmacy bean.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.DispenSaryListBean;
import com.torrivio.jining.presenter.Impl.DispenSaryPresenter;
import com.torrivio.jining.view.IDispenSaryView;
import com.torrivio.jining.view.adapter.DispenSaryAdapter;

import java.util.List;

/**
 * @desction: 配送店铺选择页面
 */
public class DispenSaryListActivity extends BaseFragmentActivity<IDispenSaryView, DispenSaryPresenter> implements IDispenSaryView, DispenSaryAdapter.setOnclick {

    @BindView(R.id.tv_title)
    TextView mTitle;//页面标题
    @BindView(R.id.lst_dispen_list)
    ListView lstDispen;

    /**
     * Holds the last list from the presenter. onClicked indexes into it by row position, so it
     * must hold the same items the adapter shows.
     */
    List<DispenSaryListBean> dispenSaryList;

    /**
     * Raw JSON string forwarded unchanged to the shop screen.
     */
    String jsonData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispen_sary_list);
        ButterKnife.bind(this);
        mTitle.setText("选择药房");
        Intent intent = getIntent();
        jsonData = intent.getStringExtra("JSONObject");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so returning from the shop screen fetches the list again.
        mPresenter.getPharmacyList();
    }

    @Override
    protected DispenSaryPresenter createPresenter() {
        return new DispenSaryPresenter();
    }

    @Override
    public void getDispenSaryList(List<DispenSaryListBean> list) {
        dispenSaryList = list;
        // A new adapter is built for each result, with this activity registered as its row-tap
        // listener.
        DispenSaryAdapter adapter = new DispenSaryAdapter(this, list);
        adapter.setDispenSaryOL(this);
        lstDispen.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;

        }
    }

    @Override
    public void onClicked(final int position) {

        // Not cancelable, so back presses and outside taps do not close it; only its own buttons
        // do.
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_dispen, null);
        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
        ImageView img_logo = view.findViewById(R.id.img_logo);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        // Loads the pharmacy logo without animation and shows the placeholder drawable until the
        // image arrives.
        Glide.with(this).load(dispenSaryList.get(position).logo).dontAnimate().placeholder(R.drawable.radio_true).into(img_logo);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel opens a second dialog. Only that dialog's negative button dismisses the
                // pharmacy dialog; its positive button closes just the second dialog.
                new android.app.AlertDialog.Builder(DispenSaryListActivity.this)
                        .setMessage("拒绝授权将无法向您提供更多服务，是否重新授权？")
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DispenSaryListActivity.this, DispenSaryShopActivity.class);
                intent.putExtra("JSONObject", jsonData);
                // The bean is passed as an intent extra, so DispenSaryListBean has to be
                // Serializable or Parcelable.
                intent.putExtra("ShopName", dispenSaryList.get(position));
                startActivity(intent);
                // Dismissing after starting the shop screen keeps the dialog from still covering
                // the list when the user comes back.
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }
}
