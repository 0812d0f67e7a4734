/*
 * Collects shared keys, request codes and protocol values used across the app, most of them plain
 * strings compared by value. Three device fields are computed once when the class loads. Two of
 * them go through MyApplication.getInstance, so they depend on MyApplication.onCreate having
 * already stored the instance. A static block then prints the device id and version name.
 */
package appframe.app;

import android.os.Build;

import appframe.network.update.UpdateChecker;
import appframe.utils.MobileManager;

public class MyConstants {
    /**
     * Distinct int codes, so a result handler can tell which of the two requests returned.
     */
    public static final int REQUEST_CODE_ADD_PATIENT = 5;			//添加就诊人
    public static final int REQUEST_CODE_SELECT_HOSPITAL = 17;	 	//添加切换医院

    public static final String KEY_PATIENT_ID = "patientId";		//就诊人信息	HospitalPatientExpandableBean
    /**
     * This key and the next four are the preference keys MyApplication uses to save and restore
     * the selected hospital.
     */
    public static final String KEY_HOSPITAL_ID = "hospitalId";		//医院id
    public static final String KEY_HOSPITAL_NAME = "hospitalName";  //医院名称
	public static final String KEY_HOSPITAL_SATISFACTION_URL = "hospitalSatisfactionUrl";           //医院m版地址，给首页的健评工具和从Application中获取最近一次设置的医院记录
	public static final String KEY_HOSPITAL_LEVEL = "hospitalLevel";           //医院等级
	public static final String KEY_HOSPITAL_AREA_ID = "hospitalAreaId";     //上次选择的医院院区id
	public static final String KEY_PATIENT_INFO = "patientDetailsInfo";

	public static final String KEY_SELECT_HOSPITAL_FOR_DATA = "select_hospital_for_data";  //当前选中医院

	public static final String KEY_ORDER_INFO = "payOrderInfo";							//订单
	public static final String KEY_OUTPATIENT_CLINIC_NO_LIST = "clinic_no_list";		//门诊单号list
	public static final String KEY_PREPAID_RECORD = "prepaidRecord";					//住院预缴费记录

	public static final String KEY_OUTPATIENT_PAY_RECORD = "payRecord";					//门诊缴费记录
	public static final String KEY_OUTPATIENT_PAY_RECORD_ITEM = "payRecordItem";  		//某项缴费记录

	public static final String KEY_SUBSCRIPTION_REGISTER_INFO = "sub_reg_info";		//医院地址等信息 用于预约挂号插入医院信息用

	public static final String KEY_PATIENT_CARD_ORDER = "card_order"; //就诊卡订单
	public static final String KEY_PATIENT_CARD_INFO = "patientCardDetailsInfo"; //就诊卡信息 HospitalPatientCardBean

    public static final String KEY_HOSPITAL_INFO = "hospitalInfo"; //医院信息  HospitalInfoBean


	/**
	 * Unlike most values here, these three are uppercase, so any case-sensitive match must keep
	 * that case.
	 */
	public static final String QUERY_TYPE_OUTPATIENT = "OUTPATIENT";//门诊缴费
	public static final String QUERY_TYPE_HOSPITALIZATION = "INHOSPITAL";//住院预缴费
	public static final String QUERY_TYPE_CARD_RECHARGE = "ECARDPAY";//电子卡充值

	public static final String KEY_REPORT_INFO = "reportInfo";	//RequestReportDetailBean 报告对象
	/**
	 * Report types are strings holding digits; compare them as strings, since "1" here is not the
	 * int 1.
	 */
	public static final String REPORT_TYPE_INSPECT = "1"; 		//检查缴费
	public static final String REPORT_TYPE_RESULT = "2"; 		//检验缴费
	public static final String KEY_REPORT_TYPE = "reportType";
	public static final String KEY_IS_PAY_SUCCESS = "isPaySuccess";

	/**
	 * PAY_TYPE_ECARD shares the text eCardPay with VALUE_FUNCTION_E_CARD_PAY and VALUE_ECARD_PAY,
	 * so a string match alone cannot tell these three apart.
	 */
	public static final String PAY_TYPE_ALIPAY = "alipayApp";		//支付宝支付
	public  static final String PAY_TYPE_WECHAT = "wechatApp";	//微信支付
	public static final String PAY_TYPE_ECARD = "eCardPay";			//电子卡支付

	/**
	 * The int error codes start at 1, so 0 is not one of the listed failure reasons.
	 */
	public static final int PAY_ERROR_OUT_OF_TIME = 1;	// 支付超时
	public static final int PAY_ERROR_OTHER_ERROR = 2;	// 支付失败 其他错误
	public static final String KEY_PAY_ERROR_CODE = "pay_error_code"; // 支付失败 错误代码名称
	public static final String KEY_PAY_ERROR_MSG = "pay_error_msg"; // 支付失败 错误内容

	public static final String VALUE_SUIT_GENDER_ALL = "3"; //无要求

	public static final String KEY_FUNCTION_VIEW_ID = "function_view_id";
	public static final String KEY_FUNCTION_CODE = "function_code";

	public static final String QUERY_SCHEDULE_TYPE_ALL = "1"; //查询全部预约号源
	public static final String QUERY_SCHEDULE_TYPE_DEPART = "2"; //查询按科室的出诊信息
	public static final String QUERY_SCHEDULE_TYPE_DOCTOR = "3"; //查询按医生的出诊信息
	public static final String KEY_SCHEDULE_SOURCE_INFO = "scheduleSourceBean"; //HospitalSourceBean 某一天的号源
	public static final String KEY_DEPARTMENT_SCHEDULE_INFO = "departdoctorScheduleInfo"; //按科室的出诊信息 DoctorDetailsBean
	public static final String KEY_DOCTOR_SCHEDULE_INFO = "doctorScheduleInfo"; //按医生的出诊信息 DoctorDetailsBean
	public static final String SCHEDULE_NO_NUM = "0"; //无号
	public static final String SCHEDULE_HAS_NUM = "1"; //有号
    public static final String SCHEDULE_STOP_TREAT = "2"; //停诊

	public static final String RECORD_TYPE_SUBSCRIPTION = "1"; //预约		就诊记录--
	public static final String RECORD_TYPE_REGISTER = "2"; //预挂号		就诊记录--

	/**
	 * Subscription states are not in numeric order: 0 and 7 follow the others, and 5 and 6 are not
	 * used in this set.
	 */
	public static final String SUBSCRIPTION_STATE_TO_VISIT = "1"; //待就诊		预约记录--RecordSubscriptionBean
	public static final String SUBSCRIPTION_STATE_REGISTERED = "2"; //就诊记录--RecordSubscriptionBean
	public static final String SUBSCRIPTION_STATE_CANCELED = "3"; //已取消		就诊记录--RecordSubscriptionBean
	public static final String SUBSCRIPTION_STATE_MISS = "4"; //过期			就诊记录--RecordSubscriptionBean
	public static final String SUBSCRIPTION_STATE_TO_REGISTER = "0"; //就诊记录--RecordSubscriptionBean
	/**
	 * A pending-payment subscription is 7, while a pending-payment registration below is 1, so a
	 * state string must be checked against the set that matches its record type.
	 */
	public static final String SUBSCRIPTION_STATE_TO_PAY = "7"; //锁号		就诊记录--RecordSubscriptionBean

	public static final String VALUE_MESSAGE_TYPE_SUBREG = "SubAndRegNotice"; //预约挂号推送消息

	public static final String VALUE_FUNCTION_IN_HOSPITAL_PAY = "inhospitalPay";//住院预缴费
	public static final String VALUE_FUNCTION_QUERY_ORDER = "qryOrder";//应用内缴费订单查询
	public static final String VALUE_FUNCTION_E_CARD_PAY = "eCardPay";//就诊卡
	public static final String VALUE_FUNCTION_HOSPITAL_INFO = "qryHospitalInfo";//医院信息查询
	public static final String VALUE_FUNCTION_SMART_GUIDE = "smartGuide";//智能导诊

	public static final String VALUE_FUNCTION_SUB_REG = "subAndReg";
	public static final String VALUE_FUNCTION_OUT_PATIENT_PAY= "outpatientPay";//在线缴费
	/**
	 * VALUE_FUNCTION_SUBSCRIPTION and VALUE_SUBSCRIPTION_PAY hold the same text, as do
	 * VALUE_FUNCTION_REGISTER and VALUE_REGISTER_PAY.
	 */
	public static final String VALUE_FUNCTION_SUBSCRIPTION = "subscription";//预约缴费
	public static final String VALUE_FUNCTION_REGISTER = "register";//预约挂号申请
	public static final String VALUE_OUTPATIENT_PAY = "hisSrc";//门诊缴费
	public static final String VALUE_FUNCTION_QUERY_REPORT = "qryReport";//检查检验报告单
	public static final String VALUE_HOSPITALIZATION_PAY = "prepaySrc";//住院预缴费
	public static final String VALUE_SUBSCRIPTION_PAY = "subscription";//预约缴费
	public static final String VALUE_ECARD_PAY = "eCardPay";//个人电子卡充值
	public static final String VALUE_REGISTER_PAY = "register";//预约挂号
 
	public static final String INFO_TYPE_REGISTER = "1"; //注册
 	public static final String INFO_TYPE_MODIFY_PASSWORD = "2"; //修改密码
	public static final String INFO_TYPE_MODIFY_PHONE = "3"; //修改手机号

	public static final String REGISTRATION_TYPE_GENERAL = "clinic_general";
	public static final String REGISTRATION_TYPE_SPECIALIST = "clinic_specialist";

	public static final String OUTPATIENT_PAID_RECORD_TYPE_INSPECTIONS = "1";
	public static final String OUTPATIENT_PAID_RECORD_TYPE_MEDICINE = "2";

	/**
	 * Registration states use every digit from 0 to 9 exactly once, with 0 meaning already visited
	 * rather than an initial state.
	 */
	public static final String REGISTER_STATE_TO_PAY = "1";  			//待支付
	public static final String REGISTER_STATE_TO_VISIT = "2";  			//待就诊
	public static final String REGISTER_STATE_CANCEL = "3";   			//取消挂号
	public static final String REGISTER_STATE_REFUNDING = "4";   		//退款中
	public static final String REGISTER_STATE_PAY_FAILED = "5";  		//支付失败
	public static final String REGISTER_STATE_IN_PROCESS = "6";		 	//加锁中
	public static final String REGISTER_STATE_REFUNDED = "7";  			//退款成功
	public static final String REGISTER_STATE_PAYED = "8";  			//已支付
	public static final String REGISTER_STATE_ALREADY_VISIT = "0";   	//已就诊
	public static final String REGISTER_STATE_ABNORMAL = "9";  			//异常


	/**
	 * Each constant's name repeats its own value, so changing the value means the name must change
	 * too.
	 */
	public static final int UNIQUE_ERROR_CODE_5_PATIENT_CARD = 5; //就诊卡号验证唯一性
	public static final int UNIQUE_ERROR_CODE_6_SOCIAL_CARD = 6; //社保卡号验证唯一性
	public static final int UNIQUE_ERROR_CODE_7_PATIENT_SOCIAL = 7; //卡号姓名验证唯一性

	public static final String DISPENSARY_SHOP = "dispensary_shop";		//小药房

	public static final String KEY_SYMPTOM_INFO = "symptom_info"; //症状详情

	//用户名
	public static final String P_HOSPITAL_ID ="samplehospitaluser";
	/**
	 * Evaluated at class load; getInstance returns whatever MyApplication.onCreate stored, so
	 * these lines rely on that having already run.
	 */
	public static final String DEVICE_ID = new MobileManager(MyApplication.getInstance()).getMEID();
    public static final String APP_VER = UpdateChecker.getVersionName(MyApplication.getInstance());
    /**
     * Taken from the platform build info, so unlike the two fields above it does not depend on the
     * application instance.
     */
    public static final String SYSTEM_VER = Build.VERSION.RELEASE;

    public static final String HOSPITAL_INFO_NEWS  = "医院动态";
	public static final String HOSPITAL_INFO_NEWS_2  = "新闻动态";

	/**
	 * Evaluation item types are stored as Chinese display text rather than codes.
	 */
	public static final String EVALITEM_TYPE_STAR = "星级";
	public static final String EVALITEM_TYPE_TEXT = "文本";

	static {
        // Runs once, after the field initialisers above, since static initialisers execute in
        // textual order; both values are printed to standard output.
        System.out.println("DEVICE_ID:" + DEVICE_ID + "--->APP_VER:" + APP_VER);
    }

}
