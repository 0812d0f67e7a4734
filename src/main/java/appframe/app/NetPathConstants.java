/*
 * Holds the server addresses the app talks to: a base service URL and an app-update URL, both
 * picked once by the debug flag, plus a large set of relative endpoint paths grouped by feature.
 * The endpoint paths have no leading slash and both base URLs end with one, so joining a path to
 * SERVER_URL gives a single separator. The shop URL and the update URL are absolute and stand
 * apart from the base. Nothing here builds requests; other code reads these public fields.
 */
package appframe.app;

import appframe.ProjectConfig;

public class NetPathConstants {

    /**
     * Starts empty and is not final, so its real value exists only after the static block below
     * has run; being public and mutable, any code can also reassign it later.
     */
    public static String SERVER_URL = "";
    //APP更新地址
    public static String URL_APP_UPDATE = "";
    static {
        // The debug flag is read once, when the class initialises; flipping it afterwards does not
        // switch the URLs back or forth.
        if (ProjectConfig.isDebug()) {
        // The test and production bases share the same "/eHospitalArea/" path and differ only by
        // host, so every relative path below works against either.
        SERVER_URL = "https://test.hospital-platform.example/eHospitalArea/";//测试服务地址
        // In debug builds the update URL stays the empty string, so whatever consumes it gets ""
        // rather than a test address.
        URL_APP_UPDATE = "";
    } else {
        SERVER_URL = "https://api.hospital-platform.example/eHospitalArea/";//线上服务地址
        // A complete address with a percent-encoded file name, meant to be used as is rather than
        // joined to SERVER_URL.
        URL_APP_UPDATE = "http://update.hospital-platform.example/pub/app/q/%E6%B5%8E%E5%AE%81%E6%99%BA%E6%85%A7%E5%8C%BB%E7%96%97%E5%B9%B3%E5%8F%B0Android%E7%89%88.json";
    }


    }

    /**
     * 商城的地址
     */
    public static final String URL_CISEN_SHOP = "http://www.shop.example/wap/index.html?r=";

    //登录注册模块
    public static final String URL_GET_VALID_CODE = "auth/sendValidCode";       //获取验证码
    /**
     * Registration and login sit under "auth/" together with the code-sending path above.
     */
    public static final String URL_REGISTER = "auth/registerUser";             //注册用户
    public static final String URL_LOGIN = "auth/appLogin";                     //账号登录
    /**
     * This auth/ password path is separate from URL_SETTING_UPDATE_PASSWORD
     * (userinfo/modifyPassword); the two constants point at different endpoints and must not be
     * swapped.
     */
    public static final String URL_UPDATE_PASSWORD = "auth/updatePwd";             //忘记密码


    //查询医院列表
    public static final String URL_QUERY_HOSPITAL_LIST = "hospital/qryHospitalListByPHospitalId";

    //修改用户头像
    public static final String URL_CHANGE_HEAD_PIC = "userinfo/changeHeadPic";

    //设置模块
    public static final String URL_SETTING_UPDATE_PASSWORD = "userinfo/modifyPassword";              //修改密码

    //个人信息模块
    public static final String URL_UPDATE_MOBILE = "userinfo/updateLoginName";               //修改手机号
    /**
     * User data lives under "userinfo/", but URL_UPDATE_PATIENT_INFO in this group targets
     * "patient/".
     */
    public static final String URL_QUERY_USER_INFO = "userinfo/qryUserInfo";                 //查询个人信息
    public static final String URL_UPDATE_PATIENT_INFO = "patient/updatePatient";             //修改就诊人信息
    public static final String URL_MODIFY_USER_INFO = "userinfo/updateUserinfo";               //修改用户信息

    //就诊人管理
    public static final String URL_QUERY_PATIENT_LIST = "patient/patientList";               //查询就诊人列表
    /**
     * Patient list, default-patient change and deletion all share the "patient/" prefix.
     */
    public static final String URL_UPDATE_DEFAULT_PATIENT = "patient/updateDefaultPatient";       //修改默认就诊人
    public static final String URL_DELETE_PATIENT = "patient/delPatient";                 //删除就诊人

    //就诊卡管理
    public static final String URL_ADD_PATIENT_CARD = "patient/addPatientCard";                 //新增就诊卡
    /**
     * Card add, delete and list also sit under "patient/", not a separate card prefix.
     */
    public static final String URL_DELETE_PATIENT_CARD = "patient/deletePatientCard";             //删除就诊卡
    public static final String URL_PATIENT_CARD_LIST = "patient/qryPatientCardList";             //就诊卡列表
    /**
     * Served under "hospital/" even though it belongs to the card group.
     */
    public static final String URL_QUERY_NO_MEDCARD_HOSPITAL = "hospital/qryNotSupportedMedCardHospitalList"; //查询不支持就诊卡的医院

    //挂号模块
    public static final String URL_QUERY_SCHEDULE_BY_PERIOD = "schedule/qryByClinicDate"; //根据时间段查询排班
    /**
     * Go by the path, not the constant name: the PERIOD constant maps to qryByClinicDate and the
     * DATE constant maps to qrySchedule.
     */
    public static final String URL_QUERY_SCHEDULE_BY_DATE = "schedule/qrySchedule";      //根据时间查询排班
    public static final String URL_QUERY_VISIT_DATE = "schedule/qryVisitTime";            //查询预约挂号时间范围
    /**
     * Same-day registration and advance subscription are separate endpoints with separate
     * prefixes, and each has its own cancel path below.
     */
    public static final String URL_ADD_REGISTER = "register/addRegister";                //挂号
    public static final String URL_ADD_SUBSCRIPTION = "subscription/addSubscription";       //预约

    //查询挂号列表
    public static final String URL_QUERY_REGISTER = "register/queryRegisterByCusId";
    //查询挂号、预约详情
    public static final String URL_QUERY_REG_SUB_DETAIL = "register/queryRegSubDetailById";
    //取消挂号
    public static final String URL_CANCEL_REGISTER = "register/cancelRegister";
    //取消预约挂号
    public static final String URL_CANCEL_SUBSCRIPTION = "subscription/cancelSubscription";

    //我的订单模块
    public static final String URL_QRY_ORDERSTATUS = "pharmacy/appQryOrderStatus";     //查询订单列表 qry
    /**
     * Pharmacy orders use "pharmacy/", while the similarly named URL_QUERY_ORDER_STATUS and
     * URL_CREATE_ORDER further down use "order/"; the names differ only by underscores.
     */
    public static final String URL_CREATEORDER = "pharmacy/createOrder";              //商城预下单 qry
    /**
     * "UnifiedOrder" keeps its capital U, as does the "order/" variant below; the path is passed
     * as written.
     */
    public static final String URL_UNIFIEDORDER = "pharmacy/UnifiedOrder";            //商城支付统一下单 qry
    public static final String URL_QUERY_DRUGLIST = "pharmacy/findDrugList";        //查询药品列表
    public static final String URL_QUERY_DRUGDETAIL = "pharmacy/findDrugDetail";       //查询药品详情
    public static final String URL_QUERY_LISTPHARMACY = "pharmacy/findPharmacy";       //查询药店
    public static final String URL_RECEIVEDGOODS = "pharmacy/receivedGoods";         //确认收货 qry
    public static final String URL_REFUND = "pharmacy/refund";                  //商城申请全额退款  qry
    /**
     * Meal-plan and ticket orders form a second order family: status query, creation and
     * pay-channel selection.
     */
    public static final String URL_QUERY_ORDER_STATUS = "order/qryOrderStatus";     //查询购票订单、餐谱订单状态
    public static final String URL_CREATE_ORDER = "order/createOrder";              //餐谱、购票下单
    public static final String URL_SELECT_PAY_CHANNEL = "order/UnifiedOrder";       //餐谱、购票选择支付渠道


    //累计购买餐谱查询、分页查询累计开购票记录、分页查询累计购票详情
    public static final String URL_QUERY_PAID_RECORD = "order/qryPaidRecord";

    //查询医院院区
    public static final String URL_QUERY_HOSPITAL_AREA = "hospital/qryHospitalAreaByHospitalId";
    /**
     * Sits next to the area lookup and also uses the "hospital/" prefix.
     */
    public static final String URL_QUERY_HOSPITAL_FUNCTION_LIST = "hospital/qryFunctionList";  //查询医院功能列表

    //查询全部科室
    public static final String URL_QUERY_ALL_DEPART = "department/qryAllDepartment";

    //科室信息介绍
    public static final String URL_DEPARTMENT_INFO = "department/qryDeptIntroduce";

    //医生信息介绍
    public static final String URL_DOCTOR_INFO = "doctor/qryDocIntroduce";

    //根据城市parentcode获取城市的信息
    public static final String URL_QUERY_CITY_LIST = "cities/qryCitiesByPCode";

    //根据城市code获取该城市下所有县的code，得到县的code以后通过调用hospital/qryHospitalListByPHospitalId接口
    //把县的code当成phospitalid传进去，即可获取到所有区域医院的信息
    public static final String URL_QUERY_LISTBYPARENTCODE = "manager/cities/qryListByParentCode";

    //根据科室ID获取医生列表
    public static final String URL_GET_DOCTOR_LIST_BY_DEPARTMENT = "doctor/qryDoctorsByDepartmentId";

    /**
     * Both in-hospital prepaid paths share the "inhospital/" prefix.
     */
    public static final String URL_QUERY_PREPAID_RECORD = "inhospital/qryPrepaidRecord";           //住院预存
    public static final String URL_QUERY_PREPAID_DAY_EXPENSE = "inhospital/qryDayExpense";        //住院预存日常消费



    /**
     * Despite sharing a stem with URL_QUERY_PAID_RECORD (order/qryPaidRecord), this one targets
     * "outpatient/".
     */
    public static final String URL_QUERY_PAID_RECORD_DETAIL = "outpatient/qryOutpatientPaidDetails";      //查询详情信息


    //专家接口
    public static final String URL_QUERY_FAMOUS_DOCTOR_LIST = "doctor/qryFamousDoctorList";


    //医院导航接口
    public static final String URL_GET_PART_LIST = "smartGuide/getPartList";

    public static final String URL_QUERY_OUTPATIENT_CLINIC_NO_LIST = "outpatient/qryClinicNoList";

    public static final String URL_QUERY_ECARD_BALANCE = "eCard/qryECardBalance";       //查询e卡余额

    /**
     * Shares the "smartGuide/" prefix with URL_GET_PART_LIST.
     */
    public static final String URL_QUERY_OUTPATIENT_SOURCE = "smartGuide/queryOutpatientSource";

    /**
     * Payment history and its per-record details are two separate outpatient calls.
     */
    public static final String URL_QUERY_OUTPATIENT_PAY_RECORD = "outpatient/qryOutpatientPayRecords";  //历史缴费记录
    public static final String URL_QUERY_OUTPATIENT_FEE_DETAIL = "outpatient/qryOutpatientPayDetails"; //缴费详细
    public static final String URL_QUERY_REPORT_LIST = "report/reportList";   //获取报告列表
    public static final String URL_QUERY_REPORT_DETAIL = "report/reportDetail"; //报告详情

    /**
     * Configuration uses "messageConfig/", while the message group, list, delete and read paths
     * below use "message/".
     */
    public static final String URL_QUERY_MESSAGE_CONFIG = "messageConfig/qryMessageConfig"; //消息配置
    public static final String URL_QUERY_MESSAGE_GROUP = "message/qryMessageGroupList"; //消息分组
    public static final String URL_QUERY_MESSAGE_LIST = "message/qryMessageList"; //消息列表
    public static final String URL_DELETE_MESSAGE = "message/deleteMessage"; //删除消息
    public static final String URL_READ_MESSAGE = "message/readMessage"; //读取消息
    //调查问卷列表
    public static final String URL_QUERY_QUESTIONNAIRE = "questionnaire/qryQuestionnaireSurveyAPP";

    /* 智能体检
     * 查询上次导检科室*/
    public static final String URL_QUERY_LISTBYDATE = "statistic/queryListByDate";

    /* 智能体检
     * 获取医院体检模板*/
    public static final String URL_GET_APPRAISE_ITEMS = "appraise/getAppraiseTemplate";

    //官网信息
    //查询内容栏目
    public static final String URL_QUERY_WEBSITE_CONTENT_LIST = "content/queryCategories";
    //查询栏目下的新闻列表
    public static final String URL_QUERY_WEBSITE_NEWS = "content/queryNews";
    //查询医院接口
    public static final String URL_QUERY_WEBSITE_HOSPITAL_INFO = "hospital/qryHospitalById";


    //体检预下单
    public static final String URL_ADD_APPRAISE = "appraise/addAppraise";
    /**
     * Shipping addresses get full create, update, delete and query paths, all under "pharmacy/".
     */
    public static final String URL_INSERT_MYADDR = "pharmacy/insertMyAddr";        //新增收货信息
    public static final String URL_UPDATE_MYADDR = "pharmacy/updateMyAddr";        //修改收货信息
    public static final String URL_DELETE_MYADDR = "pharmacy/deleteMyAddr";        //删除收货信息
    public static final String URL_QUERY_MYADDR = "pharmacy/findMyAddr";               //查询收货信息

    //体检反馈
    public static final String URL_ADD_SUGGEST = "suggest/addSuggestInfo";               //意见反馈


}
