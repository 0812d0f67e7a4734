/*
 * Turns plain method arguments into request envelopes for the app's HTTP service interface and
 * returns the resulting RxJava Observables. Each public method fills one params object, wraps it
 * with a request token in a RequestParams or PageRequestParams, and hands the envelope to one
 * ApiService call obtained through the inherited Api helpers. Calls that send an empty token go to
 * the base service built for NetPathConstants.SERVER_URL. Every call that sends the session token
 * from MyApplication goes to the service returned by getProxy. Apart from syncLogin, each service
 * Observable is passed through the inherited applySchedulers before being returned, and the only
 * state kept is the lazily created single instance.
 */
package appframe.network.retrofit;

import appframe.app.MyApplication;
import appframe.app.NetPathConstants;
import appframe.network.request.AddressParams;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseItemParams;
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
import appframe.network.update.UpdateChecker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.util.List;

import org.json.JSONException;

/**
 * Api service包装类 ，功能与ApiService相同，但对请求参数和响应类型进行了包装
 */

public class ApiWrapper extends Api {

    /**
     * The one shared wrapper, created on the first getInstance call and never replaced afterwards;
     * the class holds no other mutable state, so every caller works through this same object.
     */
    private static ApiWrapper instance;

    /**
     * Private so that getInstance is the only way to obtain a wrapper and the single instance rule
     * holds.
     */
    private ApiWrapper() {

    }

    /**
     * Takes the class lock on every call, so two threads asking at the same moment cannot both see
     * null and each build a wrapper; once the first call has stored the instance, the null check
     * fails and the stored object is returned.
     */
    public static ApiWrapper getInstance() {
        synchronized (ApiWrapper.class) {
            if (instance == null) {
                instance = new ApiWrapper();
            }
        }
        return instance;
    }

    /**
     * Asks the inherited getService for a service bound to the server address constant; it is
     * looked up per request here rather than kept in a field of this class.
     */
    private ApiService getBaseService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Wraps the base service with the inherited getProxy. Every method that sends the logged-in
     * token goes through this path, while the four methods that send an empty token (getValidCode,
     * register, updatePassword and syncLogin) call getBaseService directly; keep that pairing when
     * adding a method.
     */
    private ApiService getProxyService() {
        return super.getProxy(getBaseService());
    }

    /**
     * Sends only the user name and info_type, with an empty token and through the base service,
     * like the other token-less requests in this class.
     */
    public Observable<MResponse<Object>> getValidCode(String user_name, String info_type) {
        CommonParams params = new CommonParams();
        {
            params.user_name = user_name;
            params.info_type = info_type;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = "";
            requestData.requestData = params;
        }

        // The envelope goes to getValidCode on the base service, and the Observable it returns is
        // passed through applySchedulers before reaching the caller.
        return applySchedulers(getBaseService().getValidCode(requestData));
    }

    /**
     * Fills three fields from the caller plus two constants: the fixed p_hospital_id string that
     * several other methods here also send, and user_type "2". The password is forwarded exactly
     * as given, with no hashing or checking in this method.
     */
    public Observable<MResponse<Object>> register(String user_name, String user_password, String valid_code) {
        CommonParams params = new CommonParams();
        {
            params.p_hospital_id = "jnsqyyltadmin";
            params.user_name = user_name;
            params.user_password = user_password;
            params.valid_code = valid_code;
            params.user_type = "2";
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = "";
            requestData.requestData = params;
        }

        return applySchedulers(getBaseService().register(requestData));
    }

    /**
     * [修改手机号]
     */
    public Observable<MResponse<Object>> updateMobile(String user_name, String valid_code) {
        // Builds its body from the user name and verification code; unlike register and
        // updatePassword it carries the session token and so goes through the proxy service.
        CommonParams params = new CommonParams();
        {
            params.valid_code = valid_code;
            params.user_name = user_name;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            // The token is read from MyApplication when this method runs, not when the returned
            // Observable is subscribed, so an Observable built before the token changes still
            // sends the old value.
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().updateMobile(requestData));
    }


    /**
     * [修改密码]
     */
    public Observable<MResponse<Object>> updateSettingPassword(String user_name, String pwd_old, String pwd_digest) {
        // Sends pwd_old and pwd_digest exactly as the caller supplies them; no digest is computed
        // here, so the caller must pass values already in the form the server accepts.
        CommonParams params = new CommonParams();
        {
            params.pwd_old = pwd_old;
            params.pwd_digest = pwd_digest;
            params.user_name = user_name;
        }
        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }
        return applySchedulers(getProxyService().updateSettingPassword(requestData));
    }


    /**
     * [修改登录密码]
     */
    public Observable<MResponse<Object>> updatePassword(String user_name, String user_password, String valid_code) {
        // Uses the base service with an empty token and carries valid_code, whereas
        // updateSettingPassword carries pwd_old and the session token; the two reset paths are not
        // interchangeable.
        CommonParams params = new CommonParams();
        {
            params.user_name = user_name;
            params.user_password = user_password;
            params.valid_code = valid_code;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = "";
            requestData.requestData = params;
        }

        return applySchedulers(getBaseService().updatePassword(requestData));
    }


    /**
     * [查询医院列表]
     */
    public Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryHospitalList(String hospital_name, String county) {
        // app_version is the running app's version name, read through UpdateChecker at call time.
        // The body is built field for field like queryNoMedCardHospital; only the service call
        // differs.
        QueryHospitalListParams params = new QueryHospitalListParams();
        {
            params.p_hospital_id = "jnsqyyltadmin";
            params.hospital_name = hospital_name;
            params.county = county;
            params.app_version = UpdateChecker.getVersionName(MyApplication.getInstance());
        }

        RequestParams<QueryHospitalListParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryHospitalList(requestData));
    }


    /**
     * 查询医院功能配置信息
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<HospitalFunctionBean>>> queryHospitalFunctionList(String hospital_id) {
        // Sends the fixed p_hospital_id with the caller's hospital_id; note that the service
        // method it calls is named queryHospitalFunction, not queryHospitalFunctionList.
        CommonParams params = new CommonParams();

        {
            params.p_hospital_id = "jnsqyyltadmin";
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryHospitalFunction(requestData));
    }

    /**
     * 查询所有城市列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<CityInfoBean>>> queryCityList() {
        // Takes no argument and always sends the fixed city_code string "370800";
        // qryListByParentCode sends the same field with a caller-supplied code and returns the
        // same CityInfoBean list type.
        QueryHospitalListParams params = new QueryHospitalListParams();

        {
            params.city_code = "370800";
        }

        RequestParams<QueryHospitalListParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryCityList(requestData));
    }


    /**
     * 查询科室列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(String hospital_id, String hospital_area_id) {
        // Both ids are copied as given; a null hospital_area_id leaves that field null in the body
        // rather than being replaced by a default.
        CommonParams params = new CommonParams();

        {
            params.hospital_id = hospital_id;
            params.hospital_area_id = hospital_area_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryDepartmentList(requestData));
    }

    /**
     * 查询某时间段排班
     *
     * @return
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String hospital_id, String hospital_area_id, String department_id, String start, String end, String subType, String doctor_id, String search_condition) {
        // The eight arguments map one to one onto AppointmentParams fields, but the signature
        // order differs from the assignment order, for example hospital_area_id is the second
        // argument and set last. A PageRequestParams envelope is used with pageNumber fixed at 1,
        // so this method only ever asks for the first page.
        AppointmentParams params = new AppointmentParams();

        {
            params.hospital_id = hospital_id;
            params.department_id = department_id;
            params.start = start;
            params.end = end;
            params.subType = subType;
            // 科室号源搜索
            params.doctor_id = doctor_id;
            params.search_condition = search_condition;
            params.hospital_area_id = hospital_area_id;
        }

        PageRequestParams<AppointmentParams> requestData = new PageRequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
            requestData.pageNumber = 1;
        }

        return applySchedulers(getProxyService().queryScheduleByPeriod(requestData));
    }

    /**
     * 查询某天排班
     *
     * @return
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(String hospital_id, String department_id, String doctor_id, String clinic_date, String type) {
        // Unlike queryScheduleByPeriod it sends clinic_date and type instead of start, end and
        // subType, sends no hospital_area_id, and also fixes pageNumber at 1.
        AppointmentParams params = new AppointmentParams();

        {
            params.hospital_id = hospital_id;
            params.department_id = department_id;
            params.clinic_date = clinic_date;
            params.doctor_id = doctor_id;
            params.search_condition = null; //默认为null
            params.type = type;
        }

        PageRequestParams<AppointmentParams> requestData = new PageRequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
            requestData.pageNumber = 1;
        }

        return applySchedulers(getProxyService().queryScheduleByDay(requestData));
    }


    /**
     * 查询就诊时间段信息
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String hospital_id, String clinic_date,
                                                                                   String doctor_code, String doctor_id, String clinic_time, String department_id, String resource_id) {
        // Uses a plain RequestParams without paging; both doctor_code and doctor_id are sent, so
        // callers that know only one of them leave the other null.
        AppointmentParams params = new AppointmentParams();

        {
            params.hospital_id = hospital_id;
            params.clinic_time = clinic_time;
            params.clinic_date = clinic_date;
            params.doctor_code = doctor_code;
            params.department_id = department_id;
            params.resource_id = resource_id;
            params.doctor_id = doctor_id;
        }

        RequestParams<AppointmentParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryVisitTime(requestData));
    }


    /**
     * 查询用户信息
     *
     * @return
     */
    public Observable<MResponse<UserInfoBean>> queryUserInfo() {
        // The params object is sent with no field set, so the token is the only caller-specific
        // value in this request.
        CommonParams params = new CommonParams();
        {

        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryUserInfo(requestData));
    }

    /**
     * 更新用户信息
     *
     * @return
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean userInfoBean) {

        // Sends the bean returned by copyWithoutHeadPic rather than the caller's bean; a null
        // argument throws NullPointerException here, before any request is built. The head picture
        // is changed separately through changeHeadPic.
        UserInfoBean requestData = userInfoBean.copyWithoutHeadPic();
        RequestParams<UserInfoBean> request = new RequestParams<>();
        {
            request.requestToken = MyApplication.getInstance().getToken();
            request.requestData = requestData;
        }

        return applySchedulers(getProxyService().modifyUserInfo(request));
    }

    /**
     * 修改头像
     *
     * @param fileContent
     * @param fileExtName
     * @return
     */
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        // fileContent travels as a string field beside fileExtName; this method does no encoding
        // or size check, so the caller must supply the file content already in string form.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.fileContent = fileContent;
            params.fileExtName = fileExtName;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().changeHeadPic(requestData));
    }

    /**
     * 查询就诊人列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {
        // Like queryUserInfo, the params object stays empty and the token is the only
        // caller-specific value sent.
        CommonParams params = new CommonParams();
        {

        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryPatientList(requestData));
    }


    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean isDefault) {
        // Sends patient_id together with the caller's boolean copied into is_default; the same
        // request is used whether the flag is being set or cleared.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.patient_id = patient_id;
            params.is_default = isDefault;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().updateDefaultPatient(requestData));
    }

    /**
     * 查询就诊人诊疗卡列表
     *
     * @param patient_id
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {
        // Only patient_id is set, so cards are requested for one patient across whatever hospitals
        // the server returns.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.patient_id = patient_id;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryPatientCardList(requestData));
    }

    /**
     * 绑定诊疗卡
     *
     * @param patient_id
     * @param hospital_id
     * @param patient_card
     * @return
     */
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String patient_card) {
        // Sends the same three fields that deletePatientCard sends; only the service call chosen
        // decides whether the card is bound or removed.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
            params.patient_card = patient_card;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().addPatientCard(requestData));
    }

    /**
     * 删除诊疗卡
     *
     * @return
     */
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {
        // Same body as addPatientCard; the three ids must match the card to remove.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
            params.patient_card = patient_card;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().deletePatientCard(requestData));
    }


    /**
     * 编辑就诊人接口
     *
     * @param params
     * @return
     */
    public Observable<MResponse<Object>> updatePatientInfo(CommonUserActionParams params) {
        // The caller's params object goes into the envelope by reference without copying or
        // filling any field, so the caller is responsible for every value, including patient_id.
        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().updatePatientInfo(requestData));
    }

    /**
     * 删除就诊人
     *
     * @return
     */
    public Observable<MResponse<Object>> deletePatient(String patient_id) {
        // Only patient_id is sent; cards bound to that patient are not removed by this method
        // itself.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.patient_id = patient_id;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().deletePatient(requestData));
    }


    /**
     * 报告列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospital_id, String patient_id, String patient_card, String report_scope) {
        // All four fields are copied as given; report_scope is passed through without any default
        // when null.
        CommonReportParams params = new CommonReportParams();
        {
            params.hospital_id = hospital_id;
            params.patient_card = patient_card;
            params.patient_id = patient_id;
            params.report_scope = report_scope;
        }

        RequestParams<CommonReportParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryReportList(requestData));
    }

    /**
     * 报告详情
     *
     * @param report_id
     * @return
     */
    public Observable<MResponse<ReportDetailBean>> queryReportDetail(String hospital_id, String patient_id, String report_type, String report_id) {
        // Sends report_type with report_id because the pair, together with hospital and patient,
        // is what this body offers the server to pick one report; patient_card is not sent here,
        // unlike queryReportList.
        CommonReportParams params = new CommonReportParams();
        {
            params.hospital_id = hospital_id;
            params.report_type = report_type;
            params.report_id = report_id;
            params.patient_id = patient_id;
        }

        RequestParams<CommonReportParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryReportDetail(requestData));
    }

    /**
     * 缴费记录列表
     *
     * @return
     */
    public Observable<MResponse<OutpatientPayRecordBean>> queryOutpatientPayRecord(String hospital_id, String patient_id, String clinic_no) {
        // Despite fetching payment records, the response type is a single OutpatientPayRecordBean
        // rather than a CommonListResponse, so the list, if any, lives inside that bean.
        CommonPayParams params = new CommonPayParams();
        {
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
            params.clinic_no = clinic_no;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryOutpatientPayRecord(requestData));
    }

    /**
     * 缴费记录详情
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String hospital_id, String his_id, String patient_id) {
        // Identifies the record by his_id plus patient and hospital, and returns a
        // CommonListResponse of detail items.
        CommonPayParams params = new CommonPayParams();
        {
            params.his_id = his_id;
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryOutpatientFeeDetail(requestData));
    }


    /**
     * 住院预缴记录
     *
     * @param serial_number
     * @return
     */
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String hospital_id, String patient_id, String serial_number) {
        // real_name is always sent as an empty string; callers cannot pass a name through this
        // method.
        CommonPayParams params = new CommonPayParams();
        {
            params.patient_id = patient_id;
            params.serial_number = serial_number;
            params.hospital_id = hospital_id;
            params.real_name = "";
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryPrepaidRecord(requestData));
    }

    /**
     * 住院预缴记录按天详情
     *
     * @param hospital_id
     * @param patient_id
     * @param serial_number
     * @param fee_date
     * @return
     */
    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String hospital_id, String patient_id, String serial_number, String fee_date) {
        // fee_date is forwarded unformatted, so the caller must pass it in the server's date
        // format; the service method called is queryDayExpense.
        CommonPayParams params = new CommonPayParams();
        {
            params.patient_id = patient_id;
            params.fee_date = fee_date;
            params.serial_number = serial_number;
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryDayExpense(requestData));
    }

    /**
     * [创建在线支付订单]
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String hospital_id, String hospital_area_id, String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card, String clinic_no) {
        // biz_id is copied into both biz_id and visit_id, so the server always receives the same
        // value under the two names. For example, arguments totle_amt "12.50" and biz_id "B1"
        // produce totle_amt "12.50", biz_id "B1" and visit_id "B1". The amount is a string and is
        // not parsed or rounded here.
        CommonPayParams params = new CommonPayParams();
        {
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
            params.hospital_area_id = hospital_area_id;
            params.totle_amt = totle_amt;
            params.data_src = data_src;
            params.biz_id = biz_id;
            params.visit_id = biz_id;
            params.real_name = real_name;
            params.id_card = id_card;
            params.clinic_no = clinic_no;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().createOrder(requestData));
    }

    /**
     * [申请支付渠道]
     */
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String hospital_id, String id, String trade_no, String order_amount, String pay_type) {
        // Carries an order's id, trade_no, amount and chosen pay_type for a hospital; unifiedOrder
        // sends the same five field names but with pharmacy_id in place of hospital_id.
        CommonPayParams params = new CommonPayParams();
        {
            params.hospital_id = hospital_id;
            params.id = id;
            params.trade_no = trade_no;
            params.order_amount = order_amount;
            params.pay_type = pay_type;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().selectPayChannel(requestData));
    }

    /**
     * [查询订单支付状态]
     */
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospital_id, String trade_no) {
        // Only hospital_id and trade_no are set; the response is the same OrderInfoBean type that
        // createOrder returns.
        CommonPayParams params = new CommonPayParams();
        {
            params.hospital_id = hospital_id;
            params.trade_no = trade_no;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryOrderStatus(requestData));
    }

    /**
     * [订单查询]
     */
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String hospital_id, String qry_type, String patient_id, String trade_no) {
        // Any of trade_no, qry_type or patient_id may be null, which simply leaves that field
        // unset in the body.
        CommonPayParams params = new CommonPayParams();
        {
            params.hospital_id = hospital_id;
            params.trade_no = trade_no;
            params.qry_type = qry_type;
            params.patient_id = patient_id;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryPaidOrder(requestData));
    }


    /**
     * 门诊处方列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientClinicNoBean>>> queryClinicNoList(String hospital_id, String patient_id) {
        // Sends only patient and hospital ids and returns the clinic numbers as a
        // CommonListResponse.
        CommonPayParams params = new CommonPayParams();
        {
            params.patient_id = patient_id;
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryClinicNoList(requestData));
    }

    /**
     * [订单查询门诊详情]
     */
    public Observable<MResponse<OutpatientPayRecordDetailBean>> queryPaidOrderDetail(String hospital_id, String his_id, String patient_id, String trade_no, String real_name, String id_card) {
        // Besides the order keys it sends real_name and id_card, the same identity pair that
        // createOrder sends.
        CommonPayParams params = new CommonPayParams();
        {
            params.hospital_id = hospital_id;
            params.trade_no = trade_no;
            params.patient_id = patient_id;
            params.his_id = his_id;

            params.real_name = real_name;
            params.id_card = id_card;
        }

        RequestParams<CommonPayParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryPaidOrderDetail(requestData));
    }


    /**
     * Builds the login body with the fixed p_hospital_id and an empty token, then returns the base
     * service Observable directly, without applySchedulers; login is the same call with that step
     * added.
     */
    public Observable<MResponse<LoginInfoBean>> syncLogin(String user_name, String user_password, String code) {
        LoginParams params = new LoginParams();
        {
            params.user_name = user_name;
            params.user_password = user_password;
            params.p_hospital_id = "jnsqyyltadmin";
        }

        RequestParams<LoginParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = "";
            requestData.requestData = params;
        }

        return getBaseService().login(requestData);
    }

    /**
     * [登录接口]
     */
    public Observable<MResponse<LoginInfoBean>> login(String userName, String userPassword, String code) {
        // Delegates to syncLogin and only adds applySchedulers, so both methods always send an
        // identical request.
        return applySchedulers(syncLogin(userName, userPassword, code));
    }

    /**
     * [搜索][科室详情接口]
     */
    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String department_id) {
        // Only department_id is sent; no hospital id goes with it.
        DepartmentParams params = new DepartmentParams();

        {
            params.department_id = department_id;
        }

        RequestParams<DepartmentParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().getDepartmentInfo(requestData));
    }

    /**
     * [医生列表接口]
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String hospital_id, String department_id, String key) {
        // key is forwarded as given next to the two ids; queryFamousDoctorList builds exactly the
        // same body for a different service call.
        DepartmentParams params = new DepartmentParams();

        {
            params.hospital_id = hospital_id;
            params.department_id = department_id;
            params.key = key;
        }

        RequestParams<DepartmentParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().getDoctorList(requestData));
    }

    /**
     * [医生详情接口]
     */
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctor_id) {
        // Only doctor_id is sent, wrapped in a DoctorParams envelope.
        DoctorParams params = new DoctorParams();

        {
            params.doctor_id = doctor_id;
        }

        RequestParams<DoctorParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().getDoctorInfo(requestData));
    }


    /**
     * [订阅接口]
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String hospital_id, String patient_id, String schedule_id, String registration_type, String visit_time, String source_no) {
        // data_from is fixed to "2", as in addRegister. This body carries registration_type, which
        // addRegister does not, while addRegister carries subscription_id instead.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.patient_id = patient_id;
            params.schedule_id = schedule_id;
            params.registration_type = registration_type;
            params.hospital_id = hospital_id;
            params.visit_time = visit_time;
            params.source_no = source_no;
            params.data_from = "2";
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().addSubscription(requestData));
    }

    /**
     * [取消订阅接口]
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String hospital_id, String subscription_id) {
        // Identifies the entry by subscription_id, whereas cancelRegister uses register_id; both
        // return a SubscriptionRegisterInfoBean.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.subscription_id = subscription_id;
            params.hospital_id = hospital_id;
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().cancelSubscription(requestData));
    }

    /**
     * [挂号接口]
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String hospital_id, String patient_id, String schedule_id, String subscription_id, String visit_time, String source_no) {
        // Sends subscription_id in place of the registration_type used by addSubscription, with
        // the same fixed data_from "2" and the same visit_time and source_no fields.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.patient_id = patient_id;
            params.schedule_id = schedule_id;
            params.subscription_id = subscription_id;
            params.hospital_id = hospital_id;
            params.data_from = "2";
            params.visit_time = visit_time;
            params.source_no = source_no;
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().addRegister(requestData));
    }

    /**
     * [取消挂号接口]
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String hospital_id, String register_id) {
        // Only register_id and hospital_id are set on the SubscriptionRegisterParams.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.register_id = register_id;
            params.hospital_id = hospital_id;
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().cancelRegister(requestData));
    }

    /**
     * [查看挂号+挂号记录接口]
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(String hospital_id, String hospital_name, String patient_id, Integer total) {
        // total is a boxed Integer, so null can be passed and leaves the field unset; the service
        // method called is queryRegister.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.total = total;
            params.patient_id = patient_id;
            params.hospital_name = hospital_name;
            params.hospital_id = hospital_id;
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryRegister(requestData));
    }

    /**
     * [挂号订阅详情接口]
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String hospital_id, String type, String id) {
        // Besides hospital_id, the generic type and id fields are the only selectors sent.
        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        {
            params.id = id;
            params.type = type;
            params.hospital_id = hospital_id;
        }

        RequestParams<SubscriptionRegisterParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryRegSubDetail(requestData));
    }


    /**
     * 获取某医院栏目列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(String hospital_id) {
        // Only hospital_id is set on CommonParams.
        CommonParams params = new CommonParams();

        {
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryWebsiteColumnList(requestData));
    }


    /**
     * 获取医院信息
     *
     * @return
     */
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {
        // Takes no argument and reads hospital_id from MyApplication's current hospital; if
        // getCurrentHospital returns null, a NullPointerException is thrown here before any
        // request is made.
        CommonParams params = new CommonParams();

        {
            params.hospital_id = MyApplication.getInstance().getCurrentHospital().hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryWebsiteHospitalInfo(requestData));
    }

    /**
     * 获取新闻列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String category_id) {
        // pageNumber is fixed at 1, so only the first page of news for category_id is requested
        // through this method.
        CommonParams params = new CommonParams();

        {
            params.category_id = category_id;
        }

        PageRequestParams<CommonParams> requestData = new PageRequestParams<>();
        {
            requestData.pageNumber = 1;
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryWebsiteNews(requestData));
    }

    /**
     * [建议接口]
     *
     * @param contents [建议内容]
     */
    public Observable<MResponse<Object>> addSuggest(String contents) {
        // Only the suggestion text is sent, unchecked, with the session token.
        CommonParams params = new CommonParams();
        {
            params.contents = contents;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().addSuggest(requestData));
    }


    /**
     * 模板接口
     *
     * @param registerId registerId
     */
    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String registerId, String hospitalId) {
        // Sets registerId and hospitalId, which are separate CommonParams fields from the
        // snake_case hospital_id used by the other methods here.
        CommonParams params = new CommonParams();
        {
            params.registerId = registerId;
            params.hospitalId = hospitalId;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().getAppraiseTemplates(requestData));
    }

    /**
     * @param register_id 挂号id
     * @param list        评价列表
     */
    public Observable<MResponse<Object>> addAppraise(String register_id, List<AppraiseItemParams> list) {
        // The list goes into AppraiseParams by reference; a null or empty list is passed on
        // unchecked.
        AppraiseParams params = new AppraiseParams();
        {
            params.register_id = register_id;
            params.list = list;
        }

        RequestParams<AppraiseParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().addAppraise(requestData));
    }


    /**
     * 查询我的诊疗卡余额
     *
     * @return
     */
    public Observable<MResponse<ECardBalanceBean>> queryECardBalance(String hospital_id, PatientInfoBean patientInfoBean) {
        // Copies four fields out of patientInfoBean, so a null bean throws NullPointerException
        // here; the service method called is queryEcardBalance.
        CommonUserActionParams params = new CommonUserActionParams();
        {
            params.hospital_id = hospital_id;
            params.patient_id = patientInfoBean.patient_id;
            params.real_name = patientInfoBean.real_name;
            params.id_card = patientInfoBean.id_card;
            params.phone = patientInfoBean.phone;
        }

        RequestParams<CommonUserActionParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryEcardBalance(requestData));
    }

    /**
     * 获取部位列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String hospital_id, String suit_gender) {
        // suit_gender is forwarded as given beside hospital_id.
        CommonParams params = new CommonParams();
        {
            params.suit_gender = suit_gender;
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().getPartList(requestData));
    }


    /**
     * 精确匹配科室
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String hospital_id, String symptom_id, String suit_gender) {
        // Sends symptom_id with suit_gender and hospital_id, and returns a list of
        // OutpatientSourceBean.
        CommonParams params = new CommonParams();
        {
            params.symptom_id = symptom_id;
            params.suit_gender = suit_gender;
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryOutpatientSource(requestData));
    }

    /**
     * 查询消息分组信息
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<MessageItemBean>>> queryMessageGroup() {
        // Puts the fixed hospital string into hospital_id rather than p_hospital_id, and uses a
        // PageRequestParams whose pageNumber is never set, so it keeps whatever value
        // PageRequestParams starts with.
        CommonParams params = new CommonParams();
        {
            params.hospital_id = "jnsqyyltadmin";
        }

        PageRequestParams<CommonParams> requestData = new PageRequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryMessageGroup(requestData));
    }

    /**
     * 查询消息列表
     *
     * @return
     */
    public Observable<MResponse<MessageListBean>> queryMessageList(int pageNumber, String mess_type, String is_group) {
        // The only method in this class where the caller chooses pageNumber; passing 2, for
        // example, requests the second page with the same mess_type and is_group filters.
        CommonParams params = new CommonParams();
        {
            params.mess_type = mess_type;
            params.is_group = is_group;
        }

        PageRequestParams<CommonParams> requestData = new PageRequestParams<>();
        {
            requestData.pageNumber = pageNumber;
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryMessageList(requestData));
    }

    /**
     * 标记消息已读
     *
     * @return
     */
    public Observable<MResponse<Object>> readMessage(String mess_id) {
        // Sends just mess_id; deleteMessage builds an identical body for a different service call.
        CommonParams params = new CommonParams();
        {
            params.mess_id = mess_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().readMessage(requestData));
    }

    /**
     * 删除消息
     *
     * @return
     */
    public Observable<MResponse<Object>> deleteMessage(String mess_id) {
        // Same body as readMessage; only the service call differs.
        CommonParams params = new CommonParams();
        {
            params.mess_id = mess_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().deleteMessage(requestData));
    }

    /**
     * 查询院区列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<HospitalAreaInfoBean>>> queryHospitalArea(String hospital_id) {
        // Only hospital_id is sent; the result is a list of HospitalAreaInfoBean.
        CommonParams params = new CommonParams();
        {
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryHospitalArea(requestData));
    }

    /**
     * 查询无卡列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<HospitalInfoBean>>> queryNoMedCardHospital(String hospital_name, String county) {
        // Builds the same body as queryHospitalList, including the version name read at call time,
        // and differs only in the service call.
        QueryHospitalListParams params = new QueryHospitalListParams();
        {
            params.p_hospital_id = "jnsqyyltadmin";
            params.hospital_name = hospital_name;
            params.county = county;
            params.app_version = UpdateChecker.getVersionName(MyApplication.getInstance());
        }

        RequestParams<QueryHospitalListParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryNoMedCardHospital(requestData));
    }

    /**
     * 查询消息医院配置
     *
     * @return
     */
    public Observable<MResponse<MessageConfigBean>> queryMessageConfig(String hospital_id, String message_code) {
        // message_type is always "Notice", alongside the fixed p_hospital_id and the caller's
        // hospital_id and message_code.
        MessageParams params = new MessageParams();
        {
            params.p_hospital_id = "jnsqyyltadmin";
            params.hospital_id = hospital_id;
            params.message_code = message_code;
            params.message_type = "Notice";
        }

        RequestParams<MessageParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryMessageConfig(requestData));
    }

    /**
     * 查询名医列表
     *
     * @return
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> queryFamousDoctorList(String hospital_id, String department_id, String key) {
        // Same body as getDoctorList, sent to a different service call.
        DepartmentParams params = new DepartmentParams();
        {
            params.hospital_id = hospital_id;
            params.department_id = department_id;
            params.key = key;
        }

        RequestParams<DepartmentParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryFamousDoctorList(requestData));
    }

    /**
     * Only hospital_id is sent; the response is a single QuestionnaireBean.
     */
    public Observable<MResponse<QuestionnaireBean>> queryQuestionnaire(String hospital_id) {
        CommonParams params = new CommonParams();
        {
            params.hospital_id = hospital_id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryQuestionnaire(requestData));
    }

    /**
     * Sends both the caller's hospital_id and the fixed p_hospital_id, with type and date
     * forwarded unformatted.
     */
    public Observable<MResponse<CommonListResponse<DataSaticsBean>>> queryListByDate(String hospital_id, String type, String date) {
        CommonParams params = new CommonParams();
        {
            params.hospital_id = hospital_id;
            params.p_hospital_id = "jnsqyyltadmin";
            params.type = type;
            params.date = date;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryListByDate(requestData));
    }

    /**
     * The params object is empty, so only the token is caller-specific; the service method called
     * is queryDispenSaryList.
     */
    public Observable<MResponse<CommonListResponse<DispenSaryListBean>>> getDispenSaryList() {
        CommonParams params = new CommonParams();
        {
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryDispenSaryList(requestData));
    }

    /*************药店配送**********/
    public Observable<MResponse<PharmacyCreateOrderBean>> createOrderPharmacy(String pharmacyId, String orderJson) throws JSONException {
        // Gson parses the caller's text; malformed JSON raises Gson's JsonSyntaxException, and
        // valid JSON that is not an object makes getAsJsonObject throw IllegalStateException.
        JsonObject orderJsonObj = new JsonParser().parse(orderJson).getAsJsonObject();
        // addProperty replaces any pharmacy_id already in the text, so the argument always wins:
        // {"pharmacy_id":"A","x":1} with pharmacyId "B" becomes {"pharmacy_id":"B","x":1}.
        orderJsonObj.addProperty("pharmacy_id", pharmacyId);

        // The params are built from the modified tree, so the inserted pharmacy_id is part of the
        // request.
        PharmacyOderParams params = new PharmacyOderParams(orderJsonObj);

        RequestParams<PharmacyOderParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().createOrderPharmacy(requestData));
    }

    /**
     * [药店下单支付,统一下单]
     */
    public Observable<MResponse<OrderChannelInfoBean>> unifiedOrder(String pharmacy_id, String id, String trade_no, String order_amount, String pay_type) {
        // Same five field names as selectPayChannel, but on PharmacyParams with pharmacy_id in
        // place of hospital_id.
        PharmacyParams params = new PharmacyParams();
        {
            params.pharmacy_id = pharmacy_id;
            params.id = id;
            params.trade_no = trade_no;
            params.order_amount = order_amount;
            params.pay_type = pay_type;
        }

        RequestParams<PharmacyParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().unifiedOrder(requestData));
    }

    /**
     * [查询订单支付状态]
     */
    public Observable<MResponse<OrderInfoBean>> appQryOrderStatus(String order_id) {
        // Looks an order up by order_id alone, whereas queryOrderStatus uses hospital_id and
        // trade_no.
        PharmacyParams params = new PharmacyParams();
        {
            params.order_id = order_id;
        }

        RequestParams<PharmacyParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().appQryOrderStatus(requestData));
    }

    /**
     * Sends an empty CommonParams, so the token is the only caller-specific value.
     */
    public Observable<MResponse<CommonListResponse<PharmacyMyAddress>>> queryMyaddrList() {
        CommonParams params = new CommonParams();
        {
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryMyaddrList(requestData));
    }

    /**
     * Only the address id is sent.
     */
    public Observable<MResponse<Object>> deleteMyaddr(String id) {
        CommonParams params = new CommonParams();
        {
            params.id = id;
        }

        RequestParams<CommonParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().deleteMyaddr(requestData));
    }

    /**
     * Carries no id, which is what separates this body from updateMyaddress; all other fields
     * match and is_default is the caller's boolean.
     */
    public Observable<MResponse<Object>> insertMyaddress(String name, String phone, String province, String city, String district, String street, String addr, boolean is_default) {
        AddressParams params = new AddressParams();
        {
            params.name = name;
            params.phone = phone;
            params.province = province;
            params.city = city;
            params.district = district;
            params.street = street;
            params.addr = addr;
            params.is_default = is_default;
        }

        RequestParams<AddressParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().insertMyaddress(requestData));
    }

    /**
     * Same fields as insertMyaddress plus id, which names the address being changed.
     */
    public Observable<MResponse<Object>> updateMyaddress(String id, String name, String phone, String province, String city, String district, String street, String addr, boolean is_default) {
        AddressParams params = new AddressParams();
        {
            params.id = id;
            params.name = name;
            params.phone = phone;
            params.province = province;
            params.city = city;
            params.district = district;
            params.street = street;
            params.addr = addr;
            params.is_default = is_default;
        }

        RequestParams<AddressParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().updateMyaddress(requestData));
    }

    /**
     * Sends the caller's city_code in the same field that queryCityList fixes to a constant.
     */
    public Observable<MResponse<CommonListResponse<CityInfoBean>>> qryListByParentCode(String city_code) {
        QueryHospitalListParams params = new QueryHospitalListParams();

        {
            params.city_code = city_code;
        }
        RequestParams<QueryHospitalListParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }
        return applySchedulers(getProxyService().qryListByParentCode(requestData));
    }

    /**
     * Sends an empty AddressParams as the body, so only the token is caller-specific.
     */
    public Observable<MResponse<CommonListResponse<PharmacyDrugListBean>>> queryDrugList() {
        AddressParams params = new AddressParams();
        {

        }

        RequestParams<AddressParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryDrugList(requestData));
    }

    /**
     * Only pharmacy_order_id is set; the response is a single PharmacyDetailBean.
     */
    public Observable<MResponse<PharmacyDetailBean>> queryDrugDetail(String pharmacy_order_id) {
        PharmacyParams params = new PharmacyParams();
        {
            params.pharmacy_order_id = pharmacy_order_id;
        }

        RequestParams<PharmacyParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().queryDrugDetail(requestData));
    }

    /**
     * Same four fields as refund; only the service call decides which action is taken, and amount
     * is forwarded as an unparsed string.
     */
    public Observable<MResponse<Object>> receivedGoods(String pharmacy_id, String pharmacy_order_id, String order_id, String amount) {
        PharmacyParams params = new PharmacyParams();
        {
            params.pharmacy_id = pharmacy_id;
            params.pharmacy_order_id = pharmacy_order_id;
            params.order_id = order_id;
            params.amount = amount;
        }

        RequestParams<PharmacyParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }
        return applySchedulers(getProxyService().receivedGoods(requestData));
    }

    /**
     * Body is identical to receivedGoods, so the ids and amount must describe the order being
     * refunded.
     */
    public Observable<MResponse<Object>> refund(String pharmacy_id, String pharmacy_order_id, String order_id, String amount) {
        PharmacyParams params = new PharmacyParams();
        {
            params.pharmacy_id = pharmacy_id;
            params.pharmacy_order_id = pharmacy_order_id;
            params.order_id = order_id;
            params.amount = amount;
        }

        RequestParams<PharmacyParams> requestData = new RequestParams<>();
        {
            requestData.requestToken = MyApplication.getInstance().getToken();
            requestData.requestData = params;
        }

        return applySchedulers(getProxyService().refund(requestData));
    }
}
