package com.torrivio.jining.presenter;

/**
 * addSubscription and addRegister take identical parameter lists, all Strings with the hospital id
 * last. A swapped argument compiles silently, and picking the wrong method books the wrong kind of
 * visit. queryScheduleByDay and queryVisitTime also take many positional Strings, so keep each
 * call's order exactly as declared.
 */
public interface IHospitalDepartmentDoctorDetailsPresenter {
    void getDefaultPatient();

    /**
     * 完善就诊卡
     * @param onlineId
     * @param address
     * @param cardType
     */
    void addPatientCard(String onlineId, String address, String cardType);

    /**
     * 加号预约
     * @param scheduleId
     * @param patientId
     * @param payType
     * @param clinicNo
     * @param recommend
     */
    void addSubscription(String scheduleId, String patientId, String payType, String clinicNo, String recommend, String hospitalId);

    /**
     * 加号挂号
     * @param scheduleId
     * @param patientId
     * @param payType
     * @param clinicNo
     * @param recommend
     */
    void addRegister(String scheduleId, String patientId, String payType, String clinicNo, String recommend, String hospitalId);

    /**
     * 14天内的每日出诊信息
     * @param timeRangeId
     * @param hosId
     */
    void queryScheduleByDay(String timeRangeId, String hosId, String actionType, String doctorId, String patientId);

    /**
     * 获取预约/挂号详情
     * @param cardId
     * @param patientId
     * @param itemData
     */
    void queryRegSubDetail(String cardId, String patientId, String itemData);

    /**
     * 查询就诊时间段
     * @param classCode
     * @param departmentId
     * @param doctorId
     * @param clnScheduId
     * @param timeRangeId
     * @param tempId
     */
    void queryVisitTime(String classCode, String departmentId, String doctorId, String clnScheduId, String timeRangeId, String tempId, String hos_id);
}
