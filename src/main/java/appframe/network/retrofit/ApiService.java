/*
 * Declares the client-side HTTP API through which the app talks to its backend: account login and
 * registration, hospital, department and doctor lookup, scheduling, registration and appointment
 * orders, outpatient and inpatient payments, patient cards, reports, messages, pharmacy orders and
 * delivery addresses, and appraisals. Retrofit turns each abstract method into a POST request. The
 * method's argument becomes the request body and is serialized by whatever converter the Retrofit
 * instance uses. The reply comes back as an RxJava 2 Observable of MResponse, whose type argument
 * is the payload shape; endpoints that return nothing the caller reads use Object. A request is
 * sent only when the returned Observable is subscribed to, so callers choose the scheduler and
 * handle errors in the subscriber.
 */
package appframe.network.retrofit;

import appframe.network.request.AddressParams;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseParams;
import appframe.network.request.CommonParams;
import appframe.network.request.CommonPayParams;
import appframe.network.request.CommonReportParams;
import appframe.network.request.CommonUserActionParams;
import appframe.network.request.DepartmentParams;
import appframe.network.request.DoctorParams;
import appframe.network.request.LoginParams;
import appframe.network.request.MessageParams;
import appframe.network.request.PageRequestParams;
import appframe.network.request.PharmacyOderParams;
import appframe.network.request.PharmacyParams;
import appframe.network.request.QueryHospitalListParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

import com.torrivio.jining.databean.AppraiseDataBean;
import com.torrivio.jining.databean.CityInfoBean;
import com.torrivio.jining.databean.DataSaticsBean;
import com.torrivio.jining.databean.DepartmentCategory;
import com.torrivio.jining.databean.DepartmentDetailInfo;
import com.torrivio.jining.databean.DepartmentScheduleInfoBean;
import com.torrivio.jining.databean.DispenSaryListBean;
import com.torrivio.jining.databean.DoctorDetailInfo;
import com.torrivio.jining.databean.DoctorInfoBean;
import com.torrivio.jining.databean.ECardBalanceBean;
import com.torrivio.jining.databean.HospitalAreaInfoBean;
import com.torrivio.jining.databean.HospitalFunctionBean;
import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.HospitalizationDayExpense;
import com.torrivio.jining.databean.HospitalizationPayBean;
import com.torrivio.jining.databean.LoginInfoBean;
import com.torrivio.jining.databean.MessageConfigBean;
import com.torrivio.jining.databean.MessageItemBean;
import com.torrivio.jining.databean.MessageListBean;
import com.torrivio.jining.databean.NewsBean;
import com.torrivio.jining.databean.OrderChannelInfoBean;
import com.torrivio.jining.databean.OrderInfoBean;
import com.torrivio.jining.databean.OutpatientClinicNoBean;
import com.torrivio.jining.databean.OutpatientPayRecordBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailBean;
import com.torrivio.jining.databean.OutpatientPayRecordDetailItemBean;
import com.torrivio.jining.databean.OutpatientSourceBean;
import com.torrivio.jining.databean.PatientCardInfoBean;
import com.torrivio.jining.databean.PatientInfoBean;
import com.torrivio.jining.databean.PatientPartBean;
import com.torrivio.jining.databean.PharmacyCreateOrderBean;
import com.torrivio.jining.databean.PharmacyDetailBean;
import com.torrivio.jining.databean.PharmacyDrugListBean;
import com.torrivio.jining.databean.PharmacyMyAddress;
import com.torrivio.jining.databean.QuestionnaireBean;
import com.torrivio.jining.databean.ReportBean;
import com.torrivio.jining.databean.ReportDetailBean;
import com.torrivio.jining.databean.SubscriptionRegisterInfoBean;
import com.torrivio.jining.databean.UserInfoBean;
import com.torrivio.jining.databean.VisitTimeBean;
import com.torrivio.jining.databean.WebsiteColumnBean;
import com.torrivio.jining.databean.WebsiteHospitalInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Get an instance with Retrofit.create(ApiService.class) on a Retrofit that has an RxJava 2
 * call-adapter factory registered; without one, Retrofit cannot adapt the Observable return type
 * and the methods fail. Every path here lacks a leading slash, so each resolves relative to the
 * base URL's path, and that base URL must end in "/". Bodies are wrapped in RequestParams or, for
 * paged queries such as schedules, news and messages, PageRequestParams. List payloads arrive
 * inside CommonListResponse. Order/pay and pharmacy/pay flows use separate endpoints even where
 * they share OrderChannelInfoBean or OrderInfoBean results.
 */
public interface ApiService {
    /**
     * 获取验证码
     */
    @POST("auth/sendValidCode")
    Observable<MResponse<Object>> getValidCode(@Body RequestParams<CommonParams> map);

    /**
     * 注册账号
     */
    @POST("auth/registerUser")
    Observable<MResponse<Object>> register(@Body RequestParams<CommonParams> map);

    /**
     * app用户登陆
     */
    @POST("auth/appLogin")
    Observable<MResponse<LoginInfoBean>> login(@Body RequestParams<LoginParams> loginParams);

    /**
     * 查询省/市列表
     */
    @POST("cities/qryCitiesByPCode")
    Observable<MResponse<CommonListResponse<CityInfoBean>>> queryCityList(@Body RequestParams<QueryHospitalListParams> map);

    /**
     * 查询接入医疗功能不同的医院列表
     */
    @POST("hospital/qryHospitalListByPHospitalId")
    Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryHospitalList(@Body RequestParams<QueryHospitalListParams> map);

    /**
     * 查询医院院区列表
     */
    @POST("hospital/qryHospitalAreaByHospitalId")
    Observable<MResponse<CommonListResponse<HospitalAreaInfoBean>>> queryHospitalArea(@Body RequestParams<CommonParams> map);

    /**
     * 查询科室列表
     */
    @POST("department/qryAllDepartment")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams<CommonParams> map);

    /**
     * 查询门诊时段对应挂号情况
     */
    @POST("schedule/qryVisitTime")
    Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams<AppointmentParams> all_params);

    /**
     * 查询门诊时段对应挂号下的医生情况
     */
    @POST("schedule/qrySchedule")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams<AppointmentParams> all_params);

    /**
     * 按时段查询排班情况
     */
    @POST("schedule/qryByClinicDate")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams<AppointmentParams> all_params);

    /**
     * 查询科室的医生列表
     */
    @POST("doctor/qryDoctorsByDepartmentId")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams<DepartmentParams> params);

    /**
     * 查询医生详情
     */
    @POST("doctor/qryDocIntroduce")
    Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams<DoctorParams> params);

    /**
     * 查询科室详情
     */
    @POST("department/qryDeptIntroduce")
    Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams<DepartmentParams> params);

    /**
     * 查询患者列表
     */
    @POST("patient/patientList")
    Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams<CommonParams> params);

    /**
     * 查询挂号订单状态
     */
    @POST("order/qryOrderStatus")
    Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams<CommonPayParams> params);

    /**
     * 不支持就诊卡的医院列表查询
     */
    @POST("hospital/qryNotSupportedMedCardHospitalList")
    Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryNoMedCardHospital(@Body RequestParams<QueryHospitalListParams> params);

    /**
     * 查询用户信息
     */
    @POST("userinfo/qryUserInfo")
    Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams<CommonParams> params);

    /**
     * 修改密码
     */
    @POST("auth/updatePwd")
    Observable<MResponse<Object>> updatePassword(@Body RequestParams<CommonParams> params);

    /**
     * 修改用户信息
     */
    @POST("userinfo/updateUserinfo")
    Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams<UserInfoBean> params);

    /**
     * APP修改设置密码接口
     */
    @POST("userinfo/modifyPassword")
    Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams<CommonParams> params);

    /**
     * APP修改手机号
     */
    @POST("userinfo/updateLoginName")
    Observable<MResponse<Object>> updateMobile(@Body RequestParams<CommonParams> params);

    /**
     * app修改头像
     */
    @POST("userinfo/changeHeadPic")
    Observable<MResponse<Object>> changeHeadPic(@Body RequestParams<CommonUserActionParams> params);

    /**
     * app挂号下单
     */
    @POST("order/createOrder")
    Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * app查询门诊交易流水
     */
    @POST("outpatient/qryOutpatientPayRecords")
    Observable<MResponse<OutpatientPayRecordBean>> queryOutpatientPayRecord(@Body RequestParams<CommonPayParams> params);

    /**
     * app查询门诊交易流水明细
     */
    @POST("outpatient/qryOutpatientPayDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询支付订单(已支付、已退款)
     */
    @POST("order/qryPaidRecord")
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询门诊已支付交易流水明细
     */
    @POST("outpatient/qryOutpatientPaidDetails")
    Observable<MResponse<OutpatientPayRecordDetailBean>> queryPaidOrderDetail(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询住院预交金订单信息
     */
    @POST("inhospital/qryPrepaidRecord")
    Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams<CommonPayParams> params);

    /**
     * 查询住院患者每天消费信息
     */
    @POST("inhospital/qryDayExpense")
    Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams<CommonPayParams> params);

    /**
     * 电子卡余额查询
     */
    @POST("eCard/qryECardBalance")
    Observable<MResponse<ECardBalanceBean>> queryEcardBalance(@Body RequestParams<CommonUserActionParams> params);

    /**
     * app查询医院接口功能开启情况
     */
    @POST("hospital/qryFunctionList")
    Observable<MResponse<CommonListResponse<HospitalFunctionBean>>> queryHospitalFunction(@Body RequestParams<CommonParams> params);

    /**
     * 查询医院信息
     */
    @POST("hospital/qryHospitalById")
    Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams<CommonParams> params);

    /**
     * 查询新闻条目列表
     */
    @POST("content/queryNews")
    Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams<CommonParams> params);

    /**
     * 查询栏目列表
     */
    @POST("content/queryCategories")
    Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams<CommonParams> params);

    /**
     * app查询就诊卡列表
     */
    @POST("patient/qryPatientCardList")
    Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams<CommonUserActionParams> params);

    /**
     * app挂号取消接口
     */
    @POST("register/cancelRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams<SubscriptionRegisterParams> params);

    /**
     * 根据父级编码查询城市列表
     */
    @POST("manager/cities/qryListByParentCode")
    Observable<MResponse<CommonListResponse<CityInfoBean>>> qryListByParentCode(@Body RequestParams<QueryHospitalListParams> map);

    /**
     *查询订单渠道信息
     */
    @POST("order/UnifiedOrder")
    Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams<CommonPayParams> map);

    /**
     * 提交反馈和建议
     */
    @POST("suggest/addSuggestInfo")
    Observable<MResponse<Object>> addSuggest(@Body RequestParams<CommonParams> map);

    /**
     * 获取门诊就诊号列表
     */
    @POST("outpatient/qryClinicNoList")
    Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> queryClinicNoList(@Body RequestParams<CommonPayParams> params);

    /**
     * app查询挂号/预约详情接口
     */
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams<SubscriptionRegisterParams> map);

    /**
     * app查询挂号列表接口
     */
    @POST("register/queryRegisterByCusId")
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams<SubscriptionRegisterParams> map);

    /**
     * app预约取消接口
     */
    @POST("subscription/cancelSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams<SubscriptionRegisterParams> map);

    /**
     * APP获取智能导诊部位列表
     */
    @POST("smartGuide/getPartList")
    Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams<CommonParams> map);

    /**
     * APP获取分诊列表查询
     */
    @POST("smartGuide/queryOutpatientSource")
    Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams<CommonParams> map);

    /**
     * 根据就诊卡信息创建患者
     */
    @POST("patient/addPatientCard")
    Observable<MResponse<Object>> addPatientCard(@Body RequestParams<CommonUserActionParams> params);

    /**
     *删除就诊卡信息
     */
    @POST("patient/deletePatientCard")
    Observable<MResponse<Object>> deletePatientCard(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 更新患者信息
     */
    @POST("patient/updatePatient")
    Observable<MResponse<Object>> updatePatientInfo(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 设为默认患者
     */
    @POST("patient/updateDefaultPatient")
    Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 删除患者
     */
    @POST("patient/delPatient")
    Observable<MResponse<Object>> deletePatient(@Body RequestParams<CommonUserActionParams> params);

    /**
     * 查询用户满意度问卷调查
     */
    @POST("questionnaire/qryQuestionnaireSurveyAPP")
    Observable<MResponse<QuestionnaireBean>> queryQuestionnaire(@Body RequestParams<CommonParams> map);

    /**
     * 查询统计分析数据
     */
    @POST("statistic/queryListByDate")
    Observable<MResponse<CommonListResponse<DataSaticsBean>>> queryListByDate(@Body RequestParams<CommonParams> map);

    /**
     * 查询推荐的专家列表
     */
    @POST("doctor/qryFamousDoctorList")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> queryFamousDoctorList(@Body RequestParams<DepartmentParams> map);

    /**
     * 查询报告列表
     */
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams<CommonReportParams> map);

    /**
     * 查询报告详情
     */
    @POST("report/reportDetail")
    Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams<CommonReportParams> map);

    /**
     * 删除消息
     */
    @POST("message/deleteMessage")
    Observable<MResponse<Object>> deleteMessage(@Body RequestParams<CommonParams> map);

    /**
     * 对消息置为已读
     */
    @POST("message/readMessage")
    Observable<MResponse<Object>> readMessage(@Body RequestParams<CommonParams> map);

    /**
     * 查询消息
     */
    @POST("message/qryMessageList")
    Observable<MResponse<MessageListBean>> queryMessageList(@Body PageRequestParams<CommonParams> map);

    /**
     * 分页查询消息组
     */
    @POST("message/qryMessageGroupList")
    Observable<MResponse<CommonListResponse<MessageItemBean>>> queryMessageGroup(@Body PageRequestParams<CommonParams> map);

    /**
     * 获取消息推送配置信息
     */
    @POST("messageConfig/qryMessageConfig")
    Observable<MResponse<MessageConfigBean>> queryMessageConfig(@Body RequestParams<MessageParams> map);

    /**
     * 订单退款
     */
    @POST("pharmacy/refund")
    Observable<MResponse<Object>> refund(@Body RequestParams<PharmacyParams> map);

    /**
     * 订单确认收货
     */
    @POST("pharmacy/receivedGoods")
    Observable<MResponse<Object>> receivedGoods(@Body RequestParams<PharmacyParams> map);

    /**
     * 统一下单
     */
    @POST("pharmacy/UnifiedOrder")
    Observable<MResponse<OrderChannelInfoBean>> unifiedOrder(@Body RequestParams<PharmacyParams> map);

    /**
    * 新增挂号订单
    */
    @POST("register/addRegister")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams<SubscriptionRegisterParams> map);

    /**
     * app查询推荐医院医院药房列表
     */
    @POST("pharmacy/findPharmacy")
    Observable<MResponse<CommonListResponse<DispenSaryListBean>>> queryDispenSaryList(@Body RequestParams<CommonParams> map);
    /**
     * app查询推荐医院医院药品列表
     */
    @POST("pharmacy/findDrugList")
    Observable<MResponse<CommonListResponse<PharmacyDrugListBean>>> queryDrugList(@Body RequestParams<AddressParams> map);
    /**
     * app查询药品详情接口
     */
    @POST("pharmacy/findDrugDetail")
    Observable<MResponse<PharmacyDetailBean>> queryDrugDetail(@Body RequestParams<PharmacyParams> map);

    /**
     * 我的地址列表查询(APP端)
     */
    @POST("pharmacy/findMyAddr")
    Observable<MResponse<CommonListResponse<PharmacyMyAddress>>> queryMyaddrList(@Body RequestParams<CommonParams> map);
    /**
     * 新增我的地址接口(APP端)
     */
    @POST("pharmacy/insertMyAddr")
    Observable<MResponse<Object>> insertMyaddress(@Body RequestParams<AddressParams> map);
    /**
     * 修改我的地址接口(APP端)
     */
    @POST("pharmacy/updateMyAddr")
    Observable<MResponse<Object>> updateMyaddress(@Body RequestParams<AddressParams> map);
    /**
     * 删除我的地址接口(APP端)
     */
    @POST("pharmacy/deleteMyAddr")
    Observable<MResponse<Object>> deleteMyaddr(@Body RequestParams<CommonParams> map);

    /**
     * 药房创建订单
     */
    @POST("pharmacy/createOrder")
    Observable<MResponse<PharmacyCreateOrderBean>> createOrderPharmacy(@Body RequestParams<PharmacyOderParams> map);


    /**
     * app查询药房订单状态
     */
    @POST("pharmacy/appQryOrderStatus")
    Observable<MResponse<OrderInfoBean>> appQryOrderStatus(@Body RequestParams<PharmacyParams> map);

    /**
     * APP提交评价
     */
    @POST("appraise/addAppraise")
    Observable<MResponse<Object>> addAppraise(@Body RequestParams<AppraiseParams> params);

    /**
     * APP查询评价模板
     */
    @POST("appraise/getAppraiseTemplate")
    Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams<CommonParams> map);

    /**
     * APP提交预约
     */
    @POST("subscription/addSubscription")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams<SubscriptionRegisterParams> map);
}
