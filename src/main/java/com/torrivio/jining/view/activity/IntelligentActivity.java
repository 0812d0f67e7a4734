/*
 * Shows a tappable body map for symptom-based triage. Gender and front/back toggles swap the body
 * image and which part overlays are visible, and tapping a part opens a popup of that part's
 * symptoms for the current hospital. onResume asks the presenter for the part list, which comes
 * back through setPartList and is searched by part code in showSymptomPopup. Picking a symptom
 * opens SelfExamineActivity with it. Part overlays sit at alpha 0, and a part is raised to full
 * alpha only when its tap has just opened a popup; the dismiss listener and onPause put it back.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import appframe.app.MyApplication;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.PatientPartBean;
import com.torrivio.jining.databean.PatientPartSymptomBean;
import com.torrivio.jining.listener.OnTItemClickListener;
import com.torrivio.jining.presenter.Impl.IntelligentPresenter;
import com.torrivio.jining.view.IIntelligentView;
import com.torrivio.jining.view.widget.CommonDialog;
import com.torrivio.jining.view.widget.PopWindowGenerator;

import java.util.List;

/**
 * 功能： 智能导诊
 */
public class IntelligentActivity extends BaseFragmentActivity<IIntelligentView, IntelligentPresenter> implements IIntelligentView {

    // 提示图标
    @BindView(R.id.img_prompting) ImageView imgPrompt;
    // 前后翻转
    @BindView(R.id.btn_turn) Button btnTurn;
    // 人体主图
    @BindView(R.id.img_main) ImageView imgMain;
    // 选定医院名称
    @BindView(R.id.selected_hospital_name) CheckedTextView mHospitalName;
    //头部
    @BindView(R.id.head) ImageView mHeadView;
    //颈部
    @BindView(R.id.neck) ImageView mNeckView;
    //胸部
    @BindView(R.id.chest) ImageView mChestView;
    //腹部
    @BindView(R.id.abdomen) ImageView mAbdomenView;
    //生殖器部
    @BindView(R.id.reproductive) ImageView mReproductiveView;
    //腿部
    @BindView(R.id.left_leg) ImageView mLeftLegView;
    @BindView(R.id.right_leg) ImageView mRightLegView;
    //手部
    @BindView(R.id.right_arm) ImageView mRightArmView;
    @BindView(R.id.left_arm) ImageView mLeftArmView;
    //腰部
    @BindView(R.id.waist)
    ImageView mWaistView;
    //臀部
    @BindView(R.id.hip) ImageView mHipView;

    // 多选症状弹出框
    PopupWindow symptomPopup;
    // 部位列表
    List<PatientPartBean> partList;

    /**
     * Start as female and front; the toggles read these flags to choose images and update them
     * together with the images.
     */
    boolean isMale = false;
    boolean isFront = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent);
        ButterKnife.bind(this);
    }

    /**
    * 创建Presenter
    */
    @Override
    protected IntelligentPresenter createPresenter() {
        return new IntelligentPresenter();
    }

    /**
    * 设置选定的医院名，并获取部位列表
    */
    @Override
    protected void onResume() {
        super.onResume();

        // Clears any raised overlay before the screen shows again.
        resetImageAlpha();
        mHospitalName.setText(MyApplication.getInstance().getCurrentHospital().getFullHospitalName());
        mHospitalName.setChecked(true);

        // Runs on every resume, so a hospital picked in SelectHospitalActivity takes effect when
        // this screen returns; the second argument is passed as "3" unchanged.
        mPresenter.getPartList(MyApplication.getInstance().getCurrentHospital().hospital_id, "3");
    }

    /**
    * 若页面跳转，则消除此弹框
    */
    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing also fires the popup's dismiss listener, which clears the highlight.
        if(symptomPopup != null && symptomPopup.isShowing()) {
            symptomPopup.dismiss();
        }
    }

    /**
    * 点击事件响应
    */
    @OnClick({R.id.back_btn, R.id.head, R.id.neck, R.id.chest, R.id.abdomen, R.id.reproductive,
            R.id.hip, R.id.left_leg, R.id.right_leg, R.id.right_arm, R.id.left_arm, R.id.btn_turn,
            R.id.button_nan, R.id.button_nv, R.id.selected_hospital_name, R.id.waist, R.id.img_prompting})
    public void onClick(View view) {
        // 切换到初始状态
        resetImageAlpha();
        // Read before the switch because showSymptomPopup closes an open popup instead of opening
        // another. The highlight after the switch is applied only if no popup was showing before
        // and one is showing now. Example: tapping the head with nothing open opens its popup and
        // raises the head to alpha 255. Tapping it again closes the popup and raises nothing.
        boolean wasPopupShowing = symptomPopup != null && symptomPopup.isShowing();

        switch (view.getId()) {
            case R.id.img_prompting:
                // 提示图案弹框

                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(R.string.hi_ad_title)
                        .setMessage("点击人体图上的相应部位，选择症状，查看可能疾病和推荐就诊科室。\n" +
                                "\n该测试结果仅供参考，可能产生误诊、漏诊、如有疑问请咨询导医台工作人员。")
                        .setMessageTextAlignment(3)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();
                break;
            case R.id.button_nan:
                if(!isMale) {
                    toggleGender();
                }
                break;

            case R.id.button_nv:
                if(isMale) {
                    toggleGender();
                }
                break;

            case R.id.back_btn:
                // 返回
                finish();
                break;

            case R.id.selected_hospital_name:
                // 选择医院
                mHospitalName.setChecked(false);
                Intent intent = new Intent(this, SelectHospitalActivity.class);
                // 医院选择器
                intent.putExtra("function_code", "qryReport");
                // This class has no result handler; onResume rereads the current hospital when the
                // screen returns.
                startActivityForResult(intent, 2);
                break;

            case R.id.btn_turn:
                // 转变姿势
                toggleBodySide();
                break;

            case R.id.head:
                // 选择头部
                showSymptomPopup("P001");
                break;

            case R.id.neck:
                // 选择脖颈
                showSymptomPopup("P002");
                break;

            case R.id.chest:
                // 选择胸部
                showSymptomPopup("P003");
                break;

            case R.id.abdomen:
                // 选择腹部
                showSymptomPopup("P004");
                break;

            case R.id.waist:
                // 选择腰部
                showSymptomPopup("P010");
                break;

            case R.id.hip:
                // 选择臀部
                showSymptomPopup("P011");
                break;

            case R.id.reproductive:
                // 选择生殖
                showSymptomPopup(isMale?"P006":"P007");
                break;

            // Both legs share one code, as do both arms below, so either side opens the same
            // symptom list.
            case R.id.left_leg:
            case R.id.right_leg:
                // 选择腿部
                showSymptomPopup("P008");
                break;

            case R.id.left_arm:
            case R.id.right_arm:
                // 选择手臂
                showSymptomPopup("P005");
                break;
        }

        // 高亮选中的部位
        if(!wasPopupShowing && symptomPopup != null && symptomPopup.isShowing()) {
            ((ImageView) view).setImageAlpha(255);
        }
    }

    /**
    *  转换男生女生
    */
    private void toggleGender() {
        // 主图和各部位图标都改变
        if(isMale) {

            // The body image is a background, so alpha changes only affect the part overlays drawn
            // over it.
            imgMain.setBackgroundResource(R.drawable.girl_front);
            isMale =false;
            mAbdomenView.setImageResource(R.drawable.girl_abdomen);
            mRightArmView.setImageResource(R.drawable.girl_arm_left);
            mLeftArmView.setImageResource(R.drawable.girl_arm_right);
            mChestView.setImageResource(R.drawable.girl_chest);
            mHeadView.setImageResource(R.drawable.girl_head);
            mHipView.setImageResource(R.drawable.girl_hip);
            mRightLegView.setImageResource(R.drawable.girl_leg_left);
            mLeftLegView.setImageResource(R.drawable.girl_leg_right);
            mReproductiveView.setImageResource(R.drawable.girl_female_reproductive);
            mNeckView.setImageResource(R.drawable.girl_neck);
            mWaistView.setImageResource(R.drawable.girl_waist);

        } else {

            imgMain.setBackgroundResource(R.drawable.boy_front);
            isMale = true;

            mAbdomenView.setImageResource(R.drawable.boy_abdomen);
            mRightArmView.setImageResource(R.drawable.boy_arm_left);
            mLeftArmView.setImageResource(R.drawable.boy_arm_right);
            mChestView.setImageResource(R.drawable.boy_chest);
            mHeadView.setImageResource(R.drawable.boy_head);
            mHipView.setImageResource(R.drawable.boy_hip);
            mRightLegView.setImageResource(R.drawable.boy_leg_left);
            mLeftLegView.setImageResource(R.drawable.boy_leg_right);
            mReproductiveView.setImageResource(R.drawable.boy_male_reproductive);
            mNeckView.setImageResource(R.drawable.boy_neck);
            mWaistView.setImageResource(R.drawable.boy_waist);
        }

        // A gender switch always lands on the front view, whatever side was shown before; neck,
        // arm and leg visibility is left as it is.
        mHeadView.setVisibility(View.VISIBLE);
        mReproductiveView.setVisibility(View.VISIBLE);
        mHipView.setVisibility(View.INVISIBLE);
        mAbdomenView.setVisibility(View.VISIBLE);
        mWaistView.setVisibility(View.INVISIBLE);
        mChestView.setVisibility(View.VISIBLE);
        isFront = true;
    }

    /**
    *  切换前后姿势
    */
    private void toggleBodySide() {

        // The front view shows head, reproductive, abdomen and chest, and the back view shows hip
        // and waist instead; neck, arms and legs are not touched on either side.
        if(! isMale) {
            // 女生
            if(! isFront) {
                // 前
                imgMain.setBackgroundResource(R.drawable.girl_front);
                isFront = true;

                mHeadView.setVisibility(View.VISIBLE);
                mReproductiveView.setVisibility(View.VISIBLE);
                mHipView.setVisibility(View.INVISIBLE);
                mAbdomenView.setVisibility(View.VISIBLE);
                mWaistView.setVisibility(View.INVISIBLE);
                mChestView.setVisibility(View.VISIBLE);
            } else {
                // 后
                imgMain.setBackgroundResource(R.drawable.girl_back);
                isFront = false;

                mHeadView.setVisibility(View.INVISIBLE);
                mReproductiveView.setVisibility(View.INVISIBLE);
                mHipView.setVisibility(View.VISIBLE);
                mAbdomenView.setVisibility(View.INVISIBLE);
                mWaistView.setVisibility(View.VISIBLE);
                mChestView.setVisibility(View.INVISIBLE);
            }
        } else {

            if(! isFront) {
                // 前
                imgMain.setBackgroundResource(R.drawable.boy_front);
                isFront = true;
                mHeadView.setVisibility(View.VISIBLE);
                mReproductiveView.setVisibility(View.VISIBLE);
                mHipView.setVisibility(View.INVISIBLE);
                mAbdomenView.setVisibility(View.VISIBLE);
                mWaistView.setVisibility(View.INVISIBLE);
                mChestView.setVisibility(View.VISIBLE);
            } else {
                // 后
                imgMain.setBackgroundResource(R.drawable.boy_back);
                isFront = false;
                mHeadView.setVisibility(View.INVISIBLE);
                mReproductiveView.setVisibility(View.INVISIBLE);
                mHipView.setVisibility(View.VISIBLE);
                mAbdomenView.setVisibility(View.INVISIBLE);
                mWaistView.setVisibility(View.VISIBLE);
                mChestView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
    *  将各部位图片设为全透明
    */
    private void resetImageAlpha() {
        // Alpha 0 hides the overlay image but, unlike INVISIBLE, leaves the view receiving taps,
        // so the parts stay clickable while unseen.
        mHeadView.setImageAlpha(0);
        mNeckView.setImageAlpha(0);
        mChestView.setImageAlpha(0);
        mAbdomenView.setImageAlpha(0);
        mReproductiveView.setImageAlpha(0);
        mLeftLegView.setImageAlpha(0);
        mRightLegView.setImageAlpha(0);
        mRightArmView.setImageAlpha(0);
        mLeftArmView.setImageAlpha(0);
        mWaistView.setImageAlpha(0);
        mHipView.setImageAlpha(0);
    }

    /**
    *  症状选择框
    */
    private void showSymptomPopup(String type) {

        // A tap while a popup is open only closes it. Tapping the chest with the head popup
        // showing closes the head popup and opens nothing.
        if(symptomPopup != null && symptomPopup.isShowing()) {
            // 弹框取消
            symptomPopup.dismiss();
            return;
        }

        // Until setPartList has delivered a list, or when the list is empty, part taps do nothing.
        if(partList == null || partList.size() == 0) {
            return;
        }

        PatientPartBean selectPart = null;
        // Linear search by part_id; the first match wins.
        for(PatientPartBean part : partList) {
            if(type.equals(part.part_id)) {
                selectPart = part;
                break;
            }
        }
        // A part with no symptoms opens no popup, so onClick raises no overlay for it.
        if(selectPart == null || selectPart.symptomList == null || selectPart.symptomList.size() == 0) {
            return;
        }
        // 创建症状弹窗
        symptomPopup = PopWindowGenerator.createSelectSymptomPop(this, selectPart,
                new OnTItemClickListener<PatientPartSymptomBean>() {
                    @Override
                    public void onItemClick(int i, PatientPartSymptomBean o) {
                        onSymptomSelected(i, o);
                    }
                    public void onSymptomSelected(int position, PatientPartSymptomBean symptomBean) {
                        // A null symptom starts nothing here.
                        if(symptomBean == null) {
                            // 直接结束
                            return;
                        }

                        // The popup is not dismissed here; onPause closes it when
                        // SelfExamineActivity covers this screen.
                        Intent intent = new Intent(IntelligentActivity.this, SelfExamineActivity.class);
                        intent.putExtra("symptom_info", symptomBean);
                        startActivity(intent);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 取消弹出框
                        symptomPopup.dismiss();
                    }
                });

        // 弹框关闭时重置部位图片透明度
        symptomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Any dismissal, whether from the cancel view, a repeat tap or onPause, clears the
                // highlight set in onClick.
                resetImageAlpha();
            }
        });

        // 弹出框显示
        symptomPopup.showAtLocation(btnTurn, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /**
    * 症状列表
    */
    @Override
    public void setPartList(List<PatientPartBean> partList) {
        // Keeps the list handed in as is; it is replaced each time the presenter calls back after
        // a resume.
        this.partList = partList;
    }
}
