/*
 * Lists saved patients in one of two layouts chosen by mode, marks the patient whose id equals
 * selectedPatientId, and passes taps on a row's edit icon to a listener by position. In mode
 * 10010101, a row shows a hint label for the default patient. In any other mode, it shows a
 * checkbox that is ticked for the default patient. setSelect changes the marked patient by
 * position and then redraws every row. Because the selection is stored as an id, it still points
 * to the same patient if the list order changes.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.PatientInfoBean;

import java.util.List;

public class CommonPatientAdapter extends MyBaseAdapter<PatientInfoBean> {

    private Context context;
    private int mode;
    String selectedPatientId;
    private EditPatientOnClickListener editPatientListener;
    int layoutRes;

    public CommonPatientAdapter(Context context, List<PatientInfoBean> list,int mode,String selectedPatientId) {
        super(list);
        this.context = context;
        this.mode=mode;
        this.selectedPatientId=selectedPatientId;
        // 10010101: selection mode
        if (mode==10010101){
            layoutRes=R.layout.common_patient_item_select;
        }else{
            layoutRes=R.layout.common_patient_item;
        }
    }

    /**
     * getItem(position) reads the current list; the id found there then decides, on the redraw
     * that notifyDataSetChanged triggers, which row is marked.
     */
    public void setSelect(int position) {
        this.selectedPatientId = getItem(position).patient_id;
        notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, layoutRes, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind, whether the row is new or recycled, so the
        // captured position always matches the row now shown.
        holder.mPatientEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPatientListener.editPatientOnClickListener(position);
            }
        });
        PatientInfoBean patientInfo = getItem(position);
        // Each branch sets the view state explicitly, so a recycled row never keeps the previous
        // patient's default marking.
        if (mode==10010101){
            if (patientInfo.is_default){
                holder.mCommonPatient.setVisibility(View.VISIBLE);
            }else{
                holder.mCommonPatient.setVisibility(View.GONE);
            }
        }else{
            if (patientInfo.is_default){
                holder.mDefaultPatient.setChecked(true);
            }else{
                holder.mDefaultPatient.setChecked(false);
            }
        }
        // Rows are matched by patient_id. For example, with selectedPatientId "p2", only the row
        // whose patient_id is "p2" gets its select image marked selected, and every other row is
        // set to unselected.
        if (!TextUtils.isEmpty(this.selectedPatientId)){
            if (selectedPatientId.equals(patientInfo.patient_id)){
                holder.mSelectPatient.setSelected(true);
            }else{
                holder.mSelectPatient.setSelected(false);
            }
        }
        holder.mPatientName.setText(patientInfo.real_name);
        holder.mPatientCard.setText(patientInfo.patient_card);

        return convertView;
    }

    public void setEditPatientOnClickListener(EditPatientOnClickListener editPatientListener) {
        this.editPatientListener = editPatientListener;
    }

    public interface EditPatientOnClickListener {
        void editPatientOnClickListener(int position);
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are package-private so the
     * binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_select_patient)
        ImageView mSelectPatient;
        @BindView(R.id.common_patient_hint)
        TextView mCommonPatient;
        @BindView(R.id.tv_patient_name)
        TextView mPatientName;
        @BindView(R.id.tv_patient_idCard_content)
        TextView mPatientCard;
        @BindView(R.id.iv_patient_editor)
        ImageView mPatientEditor;
        @BindView(R.id.cb_select_default_patient)
        CheckBox mDefaultPatient;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
