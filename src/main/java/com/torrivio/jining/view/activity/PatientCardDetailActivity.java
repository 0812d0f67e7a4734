/*
 * Shows one patient card: the hospital name and logo, the card number and a barcode of it, on one
 * of three coloured backgrounds. onCreate fills every view from the PatientCardInfoBean in the
 * launching intent. The delete button opens a confirmation dialog, and its positive button asks
 * the presenter to delete the card by patient id, hospital id and card number. The presenter
 * reports success through doDeleteSuccess, which shows a toast and closes the screen; the other
 * two view callbacks have empty bodies here.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.presenter.Impl.PatientCardDetailPresenter;
import com.torrivio.jining.view.IPatientCardDetailView;
import com.torrivio.jining.view.widget.CommonDialog;
import com.zxing.utils.ZXingUtils;

import java.util.List;

public class PatientCardDetailActivity extends BaseFragmentActivity<IPatientCardDetailView, PatientCardDetailPresenter>
        implements IPatientCardDetailView{

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.hospital_logo)
    ImageView mHospitalLogo;

    @BindView(R.id.hospital_name)
    TextView mHospitalName;

    @BindView(R.id.card_num)
    TextView mCardNum;

    @BindView(R.id.qr_code)
    ImageView mQrCode;

    @BindView(R.id.rl_card)
    View mCardBgView;

    private PatientCardInfoBean cardInfo;

    /**
     * The background is chosen by the card's position, cycling through these three (see onCreate).
     */
    private int[] cardBackgrounds = {
            R.drawable.card_big_blue,
            R.drawable.card_big_purple,
            R.drawable.card_big_yellow
    };


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_card_detail);

        ButterKnife.bind(this);

        cardInfo = (PatientCardInfoBean) getIntent().getSerializableExtra("patientCardDetailsInfo");
        // card_order defaults to 0 when the intent does not carry it.
        int cardOrder = getIntent().getIntExtra("card_order",0);

        // Example: card_order 4 gives 4 % 3 = 1, the purple background; orders 0, 1, 2, 3 give
        // blue, purple, yellow, blue.
        mCardBgView.setBackgroundResource(cardBackgrounds[cardOrder % cardBackgrounds.length]);

        mTitle.setText(R.string.patient_card_detail);

        showBackToMain();

        mHospitalName.setText(cardInfo.hospital_name);
        mCardNum.setText(cardInfo.patient_card);

        // A null logo URL is passed as an empty string, so the placeholder logo stays in place of
        // a loaded image.
        Glide.with(this).load(cardInfo.hospital_logo == null ? "" : cardInfo.hospital_logo).dontAnimate().placeholder(R.drawable.logo_acquiescence).into(mHospitalLogo);


        // Encodes the card number into an 800 by 208 bitmap, which is shown in the image view
        // named mQrCode.
        Bitmap qrCode = ZXingUtils.createBarcode(this, cardInfo.patient_card, 800, 208, true);
        mQrCode.setImageBitmap(qrCode);
    }

    @Override
    protected PatientCardDetailPresenter createPresenter() {
        return new PatientCardDetailPresenter();
    }


    @OnClick({R.id.tv_title_left, R.id.btn_delete_patient_card})
    public void onClick(View v){

        switch (v.getId()){

            case R.id.tv_title_left:
                finish();
                break;
            case R.id.btn_delete_patient_card:

                // The card is deleted only after the user confirms; the cancel button has no
                // listener and just dismisses the dialog.
                new CommonDialog.Builder(this)
                        .setTitle(R.string.confirm_delete_card)
                        .setTitleTextAlignment(Gravity.CENTER)
                        .setPositiveButton(R.string.confirm_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.out.println("Positive button onClick");
                                mPresenter.deletePatientCard(cardInfo.patient_id, cardInfo.hospital_id, cardInfo.patient_card);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();

                break;
        }

    }

    /**
     * The presenter calls this after a successful delete; the screen closes because the card it
     * shows no longer exists.
     */
    @Override
    public void doDeleteSuccess() {
        showToast(R.string.delete_success);
        finish();
    }


    /**
     * Has an empty body in this screen, which takes all its data from the intent.
     */
    @Override
    public void setPatient(PatientInfoBean data) {

    }

    /**
     * Has an empty body as well, since this screen shows a single card and no card list.
     */
    @Override
    public void showPatientCardList(List<PatientCardInfoBean> cardList) {

    }


}
