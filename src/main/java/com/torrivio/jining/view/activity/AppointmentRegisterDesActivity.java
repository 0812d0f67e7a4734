/*
 * Shows the details of one appointment (type "1") or registration (type "2") record that arrives
 * in the intent, and offers the actions allowed in its current status. onCreate reads the entry
 * source, the record bean and the hospital id. onResume redraws from the cached bean and, when a
 * type-specific id can be found, asks the presenter for the record's detail. refreshAppointData,
 * also a view-interface method, fills the labels, starts the 15-minute payment countdown for
 * records awaiting payment, and passes the status to setRegisterState or setSubscriptionState,
 * which decide the bottom buttons. Clicks call presenter methods, and the view callbacks go2Pay,
 * go2SubReg and showRemindDialog open screens or dialogs; countDownTimer is shared by
 * startTimeCount and onPause.
 */
package com.torrivio.jining.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.app.SpecialHospitalContent;
import appframe.utils.DisplayHelperUtils;

import valleza.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.presenter.Impl.AppointmentRegisterDesPresenter;
import com.torrivio.jining.view.IAppointmentRegisterDesView;
import com.torrivio.jining.view.widget.CommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约挂号详情页
 */
public class AppointmentRegisterDesActivity extends
        BaseFragmentActivity<IAppointmentRegisterDesView, AppointmentRegisterDesPresenter>
        implements IAppointmentRegisterDesView {
    @BindView(R.id.tv_hospital_name)
    TextView mHospitalName;//医院名字
    @BindView(R.id.queue_num_container)
    View mQueueNumContainer;//排队号码容器
    @BindView(R.id.queue_num)
    TextView mQueueNum;//排队号码
    @BindView(R.id.tv_see_doctor_time)
    TextView mTime;//挂号时间

    @BindView(R.id.tv_rec_number_address)
    TextView mRecNumberAddress;//取号地点
    @BindView(R.id.tv_address)
    TextView mGetNumberAddressHint;

    @BindView(R.id.tv_see_doctor_address)
    TextView mSeeDoctorAddress;//就诊地点

    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;//科室名
    @BindView(R.id.tv_department_type)
    TextView mDepartmentType;//科室类型

    @BindView(R.id.tv_patient_name)
    TextView mPatientName;//就诊人姓名
    @BindView(R.id.tv_register_fee)
    TextView mRegisterFee;//挂号费
    @BindView(R.id.tv_submit_data)
    TextView mSubmitData;//提交数据

    @BindView(R.id.tv_appointment_register_type)
    TextView mTextType;
    @BindView(R.id.tv_appointment_register_title)
    TextView mTextTypeTitle;

    @BindView(R.id.tv_appointment_state)
    TextView mState;
    @BindView(R.id.btn_cancel_appointment)
    Button mCancel;
    @BindView(R.id.btn_promptly_register)
    Button mPromptly;

    @BindView(R.id.btn_go_pay)
    Button mPay;//需要付款
    @BindView(R.id.btn_go_evaluate)
    Button mEvaluate;//评价按钮
    @BindView(R.id.btn_re_sub_reg)
    Button mReSubReg;//重新预约按钮

    @BindView(R.id.iv_appointment_register_type)
    ImageView mImageType;//类型图片

    @BindView(R.id.time_counter)
    TextView mTimeCounter;//倒计时
    @BindView(R.id.tv_title)
    TextView mTitle;

    /**
     * Read from the "where_from" extra and 0 when absent; initTitle only reacts to 100104 and
     * 100103, and any other value leaves the layout's title text as it is.
     */
    private int fromSource;//记录入口，来源于预约、挂号进入

    /**
     * The record on screen; refreshAppointData replaces it, and the click handlers, state methods
     * and countdown all read the latest copy.
     */
    SubscriptionRegisterInfoBean subscriptionInfo;
    /**
     * Taken from the "hospitalId" extra, or from the bean's hospital_id when that extra is empty;
     * it is passed to most presenter calls and to the SpecialHospitalContent checks.
     */
    private String hospitalId;//用于大多数数据请求
    /**
     * Starts as the bean's department_id and is only overwritten by a refresh that carries a
     * non-empty one; go2SubReg passes it to the department-doctor screen.
     */
    String departmentId;

    @Override
    protected AppointmentRegisterDesPresenter createPresenter() {
        return new AppointmentRegisterDesPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_register_des);

        // Binding must follow setContentView so the annotated views exist, and initTitle below
        // writes to mTitle, so it must come after the binding.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            fromSource = intent.getIntExtra("where_from", 0);
            subscriptionInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
            hospitalId = intent.getStringExtra("hospitalId");
            // Falls back to the hospital id stored in the record bean when the caller sent none.
            if (TextUtils.isEmpty(hospitalId)) {
                hospitalId = subscriptionInfo.hospital_id;
            }
            departmentId = subscriptionInfo.department_id;
        }

        // Runs once here; onResume never changes the title.
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment or evaluation screens redraws the
        // record and asks for its detail again.
        if (subscriptionInfo != null) {
            // Draws the cached bean at once, so the screen is filled before any detail query is
            // made.
            refreshAppointData(subscriptionInfo);
            //调用接口
            String typeId = "";
            // The detail id depends on the type: a registration uses register_id and an
            // appointment uses subscription_id, each falling back to the generic id when empty;
            // any other type leaves typeId empty, so no query is made.
            if ("2".equals(subscriptionInfo.type)) {
                typeId = TextUtils.isEmpty(subscriptionInfo.register_id) ? subscriptionInfo.id : subscriptionInfo.register_id;
            } else if ("1".equals(subscriptionInfo.type)) {
                typeId = TextUtils.isEmpty(subscriptionInfo.subscription_id) ? subscriptionInfo.id : subscriptionInfo.subscription_id;
            }
            if (!TextUtils.isEmpty(subscriptionInfo.type) && !TextUtils.isEmpty(typeId)) {
                mPresenter.queryRegSubDetail(hospitalId, subscriptionInfo.type, typeId);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown so it neither ticks nor pops the expiry dialog while the screen is
        // hidden; the next onResume refresh rebuilds it from the stored timestamp.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        System.out.println("onPause-----------------");
    }

    private void initTitle() {
        // 100104 shows the "my appointments" title string and 100103 a fixed literal title.
        if (fromSource == 100104) {
            mTitle.setText(R.string.uc_my_appointment_register);
        } else if (fromSource == 100103) {
            mTitle.setText("预约挂号");
        }

        showBackToMain();
    }

    @OnClick({R.id.tv_title_left, R.id.btn_re_sub_reg, R.id.btn_cancel_appointment, R.id.btn_promptly_register,
            R.id.btn_go_pay, R.id.btn_go_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            //底部按钮点击
            case R.id.btn_re_sub_reg://重新预约按钮
                // Asks the presenter whether this hospital still accepts bookings; go2SubReg is
                // the view method that opens the department-doctor list.
                mPresenter.hospitalCanSubReg(hospitalId);
                break;
            case R.id.btn_cancel_appointment://取消预约按钮
                showCancelDialog();
                break;
            case R.id.btn_promptly_register:
                // The hospital decides whether turning an appointment into a registration costs
                // money; the free path sends patient, schedule and subscription ids, and the paid
                // path also sends hospital_area_id.
                if (!SpecialHospitalContent.sub2RegisterShouldPay(hospitalId)) {
                    mPresenter.subscription2Register(hospitalId, subscriptionInfo.patient_id,
                            subscriptionInfo.schedule_id, subscriptionInfo.subscription_id);
                } else {
                    mPresenter.subscription2RegisterPay(hospitalId, subscriptionInfo.hospital_area_id,
                            subscriptionInfo.patient_id, subscriptionInfo.schedule_id, subscriptionInfo.subscription_id);
                }
                break;
            case R.id.btn_go_pay://需要付费
                // A registration with an empty fee, or one that parses to zero, goes to
                // createSpecialPayOrder; any other fee goes to createPrepayOrder. For example
                // "0.00" parses to 0.0f and takes the first path, while "12.5" takes the second.
                // Both calls tag the order "register" and use the same id choice as onResume.
                if ("2".equals(subscriptionInfo.type)) { //挂号预约(2 挂号 1 预约挂号）
                    String typeId = TextUtils.isEmpty(subscriptionInfo.register_id) ? subscriptionInfo.id : subscriptionInfo.register_id;
                    if (TextUtils.isEmpty(subscriptionInfo.sub_diagnostic_fee) || Float.parseFloat(subscriptionInfo.sub_diagnostic_fee) == 0.0f) {
                        mPresenter.createSpecialPayOrder(hospitalId, subscriptionInfo.hospital_area_id,
                                subscriptionInfo.sub_diagnostic_fee,subscriptionInfo.patient_id,
                                "register", typeId);
                    }else {
                        mPresenter.createPrepayOrder(hospitalId, subscriptionInfo.hospital_area_id,
                                subscriptionInfo.sub_diagnostic_fee, subscriptionInfo.patient_id,
                                "register", typeId);
                    }
                }else if ("1".equals(subscriptionInfo.type)){
                    // An appointment awaiting payment is paid through the same call as the paid
                    // branch of the register-now button.
                    mPresenter.subscription2RegisterPay(hospitalId, subscriptionInfo.hospital_area_id,
                            subscriptionInfo.patient_id, subscriptionInfo.schedule_id, subscriptionInfo.subscription_id);
                }
                break;
            case R.id.btn_go_evaluate:
                Intent intent = new Intent(this, EvaluationDisplayActivity.class);
                intent.putExtra("sub_reg_info", subscriptionInfo);
                startActivity(intent);
                break;
            case R.id.tv_title_left:
                finish();
            default:
                break;
        }
    }


    @Override
    public void refreshAppointData(SubscriptionRegisterInfoBean data) {
        subscriptionInfo = data;
        // The bean is stored even when null; a null record leaves every view as it was.
        System.out.println("refreshAppointData  data null?" + (data == null));

        if (subscriptionInfo != null) {

            // Called before the labels are set; it hides the counter and cancels any earlier
            // timer, so repeated refreshes never leave two timers running.
            startTimeCount();

            //医院信息
            mHospitalName.setText(subscriptionInfo.getFullHospitalName());
            // The queue-number row only shows when the record carries a queue number.
            if (!TextUtils.isEmpty(subscriptionInfo.getQueueNumber())) {
                mQueueNumContainer.setVisibility(View.VISIBLE);
                mQueueNum.setText(subscriptionInfo.getQueueNumber());
            } else {
                mQueueNumContainer.setVisibility(View.GONE);
            }
            // An empty department_id keeps the id from onCreate or an earlier refresh.
            if (!TextUtils.isEmpty(subscriptionInfo.department_id)) {
                departmentId = subscriptionInfo.department_id;
            }
            //挂号时间
            String timeStr = subscriptionInfo.clinic_date + " " +
                    subscriptionInfo.clinic_week + " ";
            // The time string is clinic date and weekday, then the first non-empty value among
            // registration_time, visit_time, sub_time_quantum and clinic_time_quantum.
            if (!TextUtils.isEmpty(subscriptionInfo.registration_time)) {
                timeStr += subscriptionInfo.registration_time;
            } else {
                String subTimeQuantum = TextUtils.isEmpty(subscriptionInfo.sub_time_quantum) ? subscriptionInfo.clinic_time_quantum : subscriptionInfo.sub_time_quantum;
                String seeDocTime = TextUtils.isEmpty(subscriptionInfo.visit_time) ? subTimeQuantum : subscriptionInfo.visit_time;
                timeStr += seeDocTime;
            }
            mTime.setText(timeStr);

            //取号地址：一行放不下时换行显示提示
            if (TextUtils.isEmpty(subscriptionInfo.registration_address)) {
                // Without a pick-up address both the label and the value are hidden;
                // setRegisterState later shows or hides them again by status.
                mGetNumberAddressHint.setVisibility(View.GONE);
                mRecNumberAddress.setVisibility(View.GONE);
            } else {
                mGetNumberAddressHint.setVisibility(View.VISIBLE);
                mRecNumberAddress.setVisibility(View.VISIBLE);
                // The room left for the address is the screen width minus three px28 margins minus
                // the width of the label text; if the address plus the ID-card reminder needs more
                // than one line in that room, the reminder is moved onto its own line.
                int totalWidth = getResources().getDimensionPixelOffset(R.dimen.px28_margin)*3;
                float restWidth = DisplayHelperUtils.getScreenWidth()-totalWidth
                        - StringUtils.getTextViewWidth(mGetNumberAddressHint, "取号地点");
                int lineNum = StringUtils.getTextLineCount(mRecNumberAddress, subscriptionInfo.registration_address + "(请携带身份证取号)", restWidth);
                if (lineNum > 1) {
                    mRecNumberAddress.setText(subscriptionInfo.registration_address + "\n(请携带身份证取号)");
                } else {
                    mRecNumberAddress.setText(subscriptionInfo.registration_address + "(请携带身份证取号)");
                }
            }
            //就诊地点
            mSeeDoctorAddress.setText(subscriptionInfo.department_address);

            //科室名
            mDepartmentName.setText(subscriptionInfo.department_name);
            //科室类别
            String deptType = "";
            // With registration_type, a specialist clinic shows the doctor label plus the doctor's
            // name when present, a general clinic shows the department label, and other values
            // show nothing; without it, clinic_type plus the doctor's name is used.
            if (!TextUtils.isEmpty(subscriptionInfo.registration_type)) {
                if ("clinic_specialist".equals(subscriptionInfo.registration_type)) {
                    deptType = getString(R.string.ar_hospital_doctor) + (TextUtils.isEmpty(subscriptionInfo.doctor_name) ? "" : " " + subscriptionInfo.doctor_name);
                } else if ("clinic_general".equals(subscriptionInfo.registration_type)) {
                    deptType = getString(R.string.ar_hospital_department);
                }
            } else {
                if (!TextUtils.isEmpty(subscriptionInfo.clinic_type)) {
                    deptType = subscriptionInfo.clinic_type + (TextUtils.isEmpty(subscriptionInfo.doctor_name) ? "" : " " + subscriptionInfo.doctor_name);
                }
            }
            mDepartmentType.setText(deptType);

            //患者姓名
            mPatientName.setText(subscriptionInfo.real_name);

            //挂号费用
            String moneyStr = getString(R.string.hc_money, subscriptionInfo.sub_diagnostic_fee);
            // The formatted fee string is passed with the orange color and the range 0 to its
            // length minus one.
            mRegisterFee.setText(StringUtils.getHighLightText(moneyStr, ContextCompat.getColor(this, R.color.orange_FB6E52), 0, moneyStr.length() - 1));

            //提交日期
            mSubmitData.setText(TextUtils.isEmpty(subscriptionInfo.update_date) ? subscriptionInfo.create_date : subscriptionInfo.update_date);

            //挂号、预约状态
            System.out.println("type-->" + subscriptionInfo.type);
            System.out.println("status-->" + subscriptionInfo.status);

            // The dispatch matches startTimeCount: type "2" uses status, or reg_status when status
            // is empty; type "1" uses status; with no type, a non-empty reg_status marks a
            // registration. A non-empty type other than "1" or "2" sets no state.
            if (!TextUtils.isEmpty(subscriptionInfo.type)) {
                //挂号预约(2 挂号 1 预约挂号)
                if ("2".equals(subscriptionInfo.type)) {
                    setRegisterState(TextUtils.isEmpty(subscriptionInfo.status) ? subscriptionInfo.reg_status : subscriptionInfo.status);
                } else if ("1".equals(subscriptionInfo.type)) {
                    setSubscriptionState(subscriptionInfo.status);
                }
            } else {
                if (!TextUtils.isEmpty(subscriptionInfo.reg_status)) {
                    setRegisterState(subscriptionInfo.reg_status);
                } else {
                    setSubscriptionState(subscriptionInfo.status);
                }
            }


        }

    }

    @Override
    public void go2Pay(OrderInfoBean prepayOrderDetailBean) {
        // Opens the payment screen with the order built by the presenter.
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("payOrder", prepayOrderDetailBean);
        startActivity(intent);
    }

    @Override
    public void go2SubReg() {
        // Opens the doctor list for the same hospital and department so the user can book again,
        // then closes this screen.
        Intent intent = new Intent();
        intent.setClass(this, HospitalDepartmentDoctorActivity.class);
        intent.putExtra("department_id", departmentId);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("hospitalName", subscriptionInfo.hospital_name);
        startActivity(intent);
        finish();
    }

    private void setSubscriptionState(String subState) {
        System.out.println("setSubscriptionState:" + subState);
        // Every call first hides all five buttons and restores their default labels, so each
        // status only turns on its own buttons; this matters because a later refresh may bring a
        // different status.
        mCancel.setVisibility(View.GONE);
        mPromptly.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mEvaluate.setVisibility(View.GONE);
        mReSubReg.setVisibility(View.GONE);

        mPay.setText(R.string.pp_pay_now);
        mCancel.setText(R.string.appoint_manager_cancel);
        mReSubReg.setText(R.string.re_appointment);
        mPromptly.setText(R.string.pay_get_number);
        mImageType.setImageResource(R.drawable.nav_successful_appointment);
        // Appointment statuses: "0" waiting for a number, "1" waiting for a visit, "2" number
        // taken, "3" cancelled, "4" missed, "7" waiting for payment; any other value shows an
        // unknown state.
        switch (subState) {
            case "0":
                mTextType.setText("预约成功！");
                mTextTypeTitle.setText("您已预约成功，请按时就诊");
                mState.setText("待挂号");
                mCancel.setVisibility(View.VISIBLE);
                // The pay-for-number button only shows at hospitals that allow paying for
                // appointments, and it is relabelled as a plain get-number action when the
                // conversion needs no payment.
                if (!SpecialHospitalContent.subscriptionCanPay(hospitalId)) {
                    mPromptly.setVisibility(View.GONE);
                }else {
                    mPromptly.setVisibility(View.VISIBLE);
                    if(!SpecialHospitalContent.sub2RegisterShouldPay(hospitalId)){
                        mPromptly.setText(R.string.get_number);
                    }
                }
                break;
            case "1":
                mTextType.setText("待就诊！");
                mTextTypeTitle.setText("挂号当天请完成支付，准时前往医院就诊");
                mState.setText("待就诊");
                break;
            case "3":
                mTextType.setText("取消成功！");
                mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
                mImageType.setImageResource(R.drawable.icon_cancel);
                mState.setText("已取消");
                mReSubReg.setVisibility(View.VISIBLE);
                break;
            case "2":
                mTextType.setText("预约成功！");
                mTextTypeTitle.setText("您已预约成功，请按时就诊");
                mState.setText("已取号");
                break;
            case "4":
                mTextType.setText("已爽约！");
                mTextTypeTitle.setText("您已爽约，三次爽约将无法再预约");
                mImageType.setImageResource(R.drawable.icon_appointment_register_cancel);
                mState.setText("已爽约");
                break;
            case "7":
                mTextType.setText("预约成功！");
                mTextTypeTitle.setText("请于15分钟内支付，否则预约将被取消！");
                mImageType.setImageResource(R.drawable.icon_appointment_register_success);
                mState.setText("待支付");
                // Waiting for payment shows cancel and pay, and a missing or zero fee relabels pay
                // as confirm; startTimeCount runs the 15-minute countdown for this same status.
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(subscriptionInfo.sub_diagnostic_fee)
                        || Float.parseFloat(subscriptionInfo.sub_diagnostic_fee) == 0.0f) {
                    mPay.setText(R.string.confirm_appointment);
                }
                break;
            default:
                mTextType.setText("未知！");
                mTextTypeTitle.setText("您的状态未知，请稍后再试");
                mImageType.setImageResource(R.drawable.icon_appointment_register_cancel);
                mState.setText("未知");
                break;
        }
    }

    private void setRegisterState(String subState) {
        System.out.println("setRegisterState:" + subState);
        // Same reset of buttons and labels as setSubscriptionState, with registration wording for
        // cancel and rebook.
        mCancel.setVisibility(View.GONE);
        mPromptly.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mEvaluate.setVisibility(View.GONE);
        mReSubReg.setVisibility(View.GONE);

        mPay.setText(R.string.pp_pay_now);
        mCancel.setText("取消挂号");
        mReSubReg.setText("重新挂号");
        //取号地址设置
        if (!TextUtils.isEmpty(subscriptionInfo.registration_address)) {
            mGetNumberAddressHint.setVisibility(View.VISIBLE);
            mRecNumberAddress.setVisibility(View.VISIBLE);
        }

        mImageType.setImageResource(R.drawable.nav_successful_appointment);
        // Registration statuses run from "0" visited to "9" error; only "1" awaiting payment, "2"
        // waiting for a visit, "3" cancelled and "5" payment failed turn on any button.
        switch (subState) {
            case "0":
                mTextType.setText("就诊成功！");
                mTextTypeTitle.setText("感谢您对我院的支持和信任");
                mState.setText("已就诊");
                break;
            case "1":
                mTextType.setText("待支付！");
                mTextTypeTitle.setText("挂号申请已提交，请于15分钟内支付，完成挂号！");
                mState.setText("待支付");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                // A free registration turns the pay button into a confirm-registration action.
                if (TextUtils.isEmpty(subscriptionInfo.sub_diagnostic_fee) || Float.parseFloat(subscriptionInfo.sub_diagnostic_fee) == 0.0f) {
                    mPay.setText("确认挂号");
                }
                break;
            case "2":
                mTextType.setText("挂号成功！");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。");
                mState.setText("待就诊");
                if (SpecialHospitalContent.registerCanCancel(subscriptionInfo.hospital_id)
                        && !TextUtils.isEmpty(subscriptionInfo.subscription_id)) {//存在预约id，挂号单方可取消
                    mCancel.setVisibility(View.VISIBLE);
                }
                //不显示取号地址
                mGetNumberAddressHint.setVisibility(View.GONE);
                mRecNumberAddress.setVisibility(View.GONE);
                break;
            case "3":
                mTextType.setText("取消成功！");
                mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服");
                mImageType.setImageResource(R.drawable.icon_cancel);
                mState.setText("已取消");
                mReSubReg.setVisibility(View.VISIBLE);
                break;
            case "4":
                mTextType.setText("退款中！");
                mTextTypeTitle.setText("请耐心等候");
                mState.setText("退费中");
                break;
            case "5":
                mTextType.setText("支付失败！");
                mTextTypeTitle.setText("请再次发起支付，确保支付成功");
                mState.setText("支付失败");
                // A failed payment only offers pay again, with no cancel.
                mPay.setVisibility(View.VISIBLE);
                break;
            case "6":
                mState.setText("系统处理中");
                mTextType.setText("系统处理中！");
                mTextTypeTitle.setText("系统处理中，请耐心等候");
                break;
            case "7":
                mTextType.setText("已退款！");
                mTextTypeTitle.setText("已退款");
                mState.setText("已退款");
                break;
            case "8":
                mTextType.setText("支付成功！");
                mTextTypeTitle.setText("支付成功");
                mState.setText("已支付");
                break;
            case "9":
                mTextType.setText("挂号异常！");
                mTextTypeTitle.setText("挂号异常");
                mImageType.setImageResource(R.drawable.icon_appointment_register_cancel);
                mState.setText("挂号异常");
                break;
            default:
                mTextType.setText("未知！");
                mTextTypeTitle.setText("您的状态未知，请稍后再试");
                mImageType.setImageResource(R.drawable.icon_appointment_register_cancel);
                mState.setText("未知");
                break;
        }
    }

    /**
     * 弹窗显示
     */
    private void showCancelDialog() {
        // The title also labels the confirm button; a type other than "1" or "2" leaves both
        // strings empty, and confirming then calls nothing.
        String title = "";
        String content = "";
        if ("2".equals(subscriptionInfo.type)) {
             title = "取消挂号";
             content = "您真的要取消这个挂号吗？";
        } else if ("1".equals(subscriptionInfo.type)) {
            title = "取消预约";
            content = "您真的要取消这个预约吗？";
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("2".equals(subscriptionInfo.type)) {
                            // Cancelling a registration uses register_id or else the generic id,
                            // while cancelling an appointment uses subscription_id with no
                            // fallback.
                            mPresenter.cancelRegister(hospitalId, TextUtils.isEmpty(subscriptionInfo.register_id) ? subscriptionInfo.id : subscriptionInfo.register_id);
                        } else if ("1".equals(subscriptionInfo.type)) {
                            mPresenter.cancelAppointmentAction(hospitalId, subscriptionInfo.subscription_id);
                        }
                    }
                })
                .setNegativeButton("放弃", null)
                .create().show();
    }

    //--------倒计时模块--------
    CountDownTimer countDownTimer;

    /**
     * Shows a countdown only for records awaiting payment, measured as 15 minutes from the submit
     * time; every exit path before the timer is created leaves the counter hidden.
     */
    public void startTimeCount() {
        mTimeCounter.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        //判断类型
        boolean needTimeCount = false;
        // Registration status "1" and appointment status "7" are the two awaiting-payment states,
        // chosen by the same rules as the state dispatch in refreshAppointData.
        if (!TextUtils.isEmpty(subscriptionInfo.type)) {
            if ("2".equals(subscriptionInfo.type)) {
                needTimeCount = "1".equals(TextUtils.isEmpty(subscriptionInfo.status)?subscriptionInfo.reg_status:subscriptionInfo.status);
            } else if ("1".equals(subscriptionInfo.type)) {
                needTimeCount = "7".equals(subscriptionInfo.status);
            }
        } else {
            if (!TextUtils.isEmpty(subscriptionInfo.reg_status)) {
                needTimeCount = "1".equals(subscriptionInfo.reg_status);
            } else {
                needTimeCount = "7".equals(subscriptionInfo.status);
            }
        }
        if (!needTimeCount) {
            return;
        }
        // The start of the 15 minutes is update_date, or create_date when that is empty, parsed in
        // the device's default time zone; text that fails to parse leaves d null and no counter is
        // shown.
        String currentEndTime = TextUtils.isEmpty(subscriptionInfo.update_date) ? subscriptionInfo.create_date : subscriptionInfo.update_date;

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = df.parse(currentEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long endTime = d.getTime();
        // A submit time ahead of the device clock counts as no time spent, so the full 15 minutes
        // remain.
        if (endTime > currentTime) {
            currentTime = endTime;//提交时间晚于本机时间时，按未消耗时间计算
        }
        // Remaining time is 15 minutes minus the time already spent; for example submitted
        // 10:00:00 and now 10:06:30 gives 900000 minus 390000, that is 510000 ms.
        final long time = 15 * 60 * 1000 - (currentTime - endTime);
        // A result of zero or less means the window has passed, so no counter is shown.
        if (0 >= time || time > 15 * 60 * 1000) {
            return;
        }
        mTimeCounter.setVisibility(View.VISIBLE);
        // Ticks once per second until the remaining time runs out.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes come from integer division and seconds from the remainder, each
                // padded to two digits; 510000 ms gives 8 minutes and 30 seconds, shown as
                // "08:30".
                long timesResult = millisUntilFinished / (60 * 1000);

                String min = timesResult < 10 ? "0" + timesResult : timesResult + "";
                timesResult = (millisUntilFinished - timesResult * 60 * 1000) / 1000;
                String second = timesResult < 10 ? "0" + timesResult : timesResult + "";
                mTimeCounter.setText(min + ":" + second);
            }

            @Override
            public void onFinish() {
                // At expiry the counter reads 00:00 and a dialog opens whose only button closes
                // this screen.
                mTimeCounter.setText("00:00");
                CommonDialog.Builder builder = new CommonDialog.Builder(AppointmentRegisterDesActivity.this);
                builder.setTitle(R.string.hi_ad_title).setTitleTextAlignment(Gravity.CENTER).setMessage(R.string.out_of_time)
                        .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();

            }
        }.start();
    }

    @Override
    public void showRemindDialog(String message) {
        // An empty message is replaced with a default notice; the text is shown as the dialog
        // title, and the single button has no listener, so it only dismisses the dialog.
        if(TextUtils.isEmpty(message)){
            message ="该医院暂未开通此功能";
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
        builder.setTitle(message).setTitleTextAlignment(Gravity.CENTER)
                .setPositiveButton("知道啦",null)
                .create().show();
    }
}
