/*
 * Shows DoctorInfoBean rows with photo, name, job title and clinic type. createView reuses the
 * ViewHolder kept in the row's tag and rebinds all fields on each call. Photos load asynchronously
 * through Glide into a callback target instead of straight into the image view. For that reason
 * the photo URL is stored as the image view's tag, and the callback paints only if the row still
 * carries that same URL.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.view.widget.CircleImage;

import java.util.List;

public class DoctorInfoListAdapter extends MyBaseAdapter<DoctorInfoBean> {
  private Context context;

  public DoctorInfoListAdapter(Context context, List<DoctorInfoBean> data) {
    super(data);
    this.context = context;
  }

  @Override public View createView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (null == convertView) {
      convertView = View.inflate(context, R.layout.doctor_info_list_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    final DoctorInfoBean item = getItem(position);
    holder.mDoctorName.setText(item.doctor_name);
    if (!TextUtils.isEmpty(item.photo)) {
      // This URL tag is what the callback matches; a row rebound to another doctor carries a
      // different tag by the time a late bitmap arrives.
      holder.mDoctorLogo.setTag(item.photo);
      final ViewHolder finalHolder = holder;
      Glide.with(context).load(item.photo).asBitmap().placeholder(R.drawable.pic_default_doctor).into(
          new SimpleTarget<Bitmap>() {
            @Override public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
              showBitmap(resource, glideAnimation);
            }

            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
              System.out.println("onResourceReady++++++++++");
              // findViewWithTag compares with equals and searches only this row; null means the
              // row now shows another doctor, so the bitmap is dropped.
              View view = finalHolder.itemView.findViewWithTag(item.photo);
              if (view != null) {
                System.out.println("onResourceReady--->" + item.photo);
                ((CircleImage) view).setImageBitmap(bitmap);
              }
            }
          });
    } else {
      // Clearing the tag makes any pending load of this row's previous photo miss the lookup,
      // which leaves the default image in place.
      holder.mDoctorLogo.setTag(null);
      holder.mDoctorLogo.setImageResource(R.drawable.pic_default_doctor);
    }

    if (TextUtils.isEmpty(item.cli_job_title)) {
      holder.mDoctorType.setVisibility(View.INVISIBLE);
    } else {
      holder.mDoctorType.setVisibility(View.VISIBLE);
      holder.mDoctorType.setText(item.cli_job_title);
    }
    holder.mDepartmentType.setText(item.clinic_type);

    return convertView;
  }

  static class ViewHolder {
    @BindView(R.id.ci_doctor_logo) CircleImage mDoctorLogo;

    @BindView(R.id.tv_doctor_name) TextView mDoctorName;

    @BindView(R.id.tv_doctor_type) TextView mDoctorType;

    @BindView(R.id.tv_department_type) TextView mDepartmentType;

    View itemView;

    ViewHolder(View view) {
      itemView = view;
      ButterKnife.bind(this, view);
    }
  }
}
