/*
 * Shows a themed dialog that lists hospital branches (分院) in a vertical RecyclerView. The
 * three-argument constructor fixes the theme and keeps the list and the click listener. onCreate
 * inflates the layout, binds the RecyclerView through ButterKnife, and then hands both stored
 * values to a HospitalAreaAdapter.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.view.adapter.HospitalAreaAdapter;

import java.util.List;

/**
 * 分院选择dialog
 */

public class SelectHospitalAreaDialog extends Dialog {
    List<HospitalAreaInfoBean> hospitalAreas;
    OnTItemClickListener<HospitalAreaInfoBean> itemClickListener;
    public SelectHospitalAreaDialog(@NonNull Context context,List<HospitalAreaInfoBean> hospitalAreas, OnTItemClickListener<HospitalAreaInfoBean> itemClickListener) {
        // The theme constructor runs first and the fields are assigned afterwards; if only the
        // two-argument constructor is used, both fields stay null when the adapter is built.
        this(context, R.style.CommonDialogTheme);
        this.hospitalAreas = hospitalAreas;
        this.itemClickListener = itemClickListener;
    }

    public SelectHospitalAreaDialog(@NonNull Context context,  @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.hospital_area_list)
    RecyclerView mHospitalAreaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_hospital_area);
        // Binding has to follow setContentView, because the RecyclerView is looked up in the
        // inflated window; until then mHospitalAreaList is null.
        ButterKnife.bind(this);

        mHospitalAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list reference is passed on as it is, so it must be set before the dialog is first
        // shown.
        mHospitalAreaList.setAdapter(new HospitalAreaAdapter(hospitalAreas, itemClickListener));
    }
}
