/*
 * Serializable hospital record that also tracks an optional area and a list of functions.
 * setFunctionList replaces the list and then recomputes currentRegSubType, checking "subAndReg",
 * "subscription" and "register" in that order. onlySubscription, onlyRegister and hasSubOrSubReg
 * read that cached value. The area name is appended to the hospital name only once an area object
 * is set. needQueryHospitalArea is true while an area id is saved but no area object exists.
 */
package com.torrivio.jining.databean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HospitalInfoBean implements Serializable {
    /**
     * Leaves every field null except functionList, which starts empty.
     */
    public HospitalInfoBean() {

    }

    /**
     * Argument order is name, level, id, url, which differs from the field order; all remaining
     * fields stay null.
     */
    public HospitalInfoBean(String name, String level, String id, String url) {
        this.hospital_name = name;
        this.hospital_id = id;
        this.hospital_level = level;
        this.request_url = url;
    }

    public String id;
    public String hospital_name;
    public String hospital_level;
    public String hospital_id;
    public String request_url;
    public String index_url;
    public String address;
    public String logo;
    public String is_owner;

    public String p_hospital_id;

    /**
     * 区域扩展信息
     *
     * */
    private HospitalAreaInfoBean hospitalArea;
    /*当前是否已删除*/
    public Boolean is_delete;
    /**
     * Written only through setSavedHospitalAreaId and independent of hospitalArea; setting one
     * never updates the other.
     */
    private String savedHospitalAreaId;//多区域信息时手动保存的区域id


    /**
     * Returns hospital_name alone when no area is set, otherwise name, a dash and area name.
     * Example: "City" with area "East" gives "City-East".
     */
    public String getFullHospitalName() {
        return hospitalArea==null?hospital_name:hospital_name + "-" + hospitalArea.area_name;
    }

    /**
     * 获取区域名称，供header展示
     */
    public String getExpandAreaName(){
        // Returns an empty string rather than null when no area is set, so the result can be
        // appended directly.
        return hospitalArea==null?"":"-"+hospitalArea.area_name;
    }

    public void setHospitalArea(HospitalAreaInfoBean area) {
        this.hospitalArea = area;
    }

    public void setSavedHospitalAreaId(String areaId){
        savedHospitalAreaId=areaId;
    }

    public HospitalAreaInfoBean getHospitalArea() {
        return hospitalArea;
    }

    /**
     * 已保存院区id但尚未设置院区时，需要查询院区
     */
    public boolean needQueryHospitalArea(){
        // True only when an id has been saved and no area object exists yet; after setHospitalArea
        // with a non-null area it turns false.
        if(!TextUtils.isEmpty(savedHospitalAreaId)&&hospitalArea==null){
            return true;
        }
        return false;
    }

    public String getSavedHospitalAreaId(){
        return savedHospitalAreaId;
    }

    /**
     *
     * 获取院区id
     */
    public String getHospitalAreaId(){
        // Null when no area object is set, even if a saved area id exists; getSavedHospitalAreaId
        // returns that id.
        return hospitalArea!=null?hospitalArea.hospital_area_id:null;
    }


    //获取常规预约等状态用
    public String currentRegSubType;


    //预约挂号变量集合
    private List<HospitalFunctionBean> functionList =new ArrayList<>();

    /**
     * True for any non-empty list, even if every entry has status false or null.
     */
    public boolean hasFunctionList(){
        if(functionList==null) functionList=new ArrayList<>();
        System.out.println("mHospitalFunctions.size():"+functionList.size());
        return functionList.size()!=0;
    }

    public void setFunctionList(List<HospitalFunctionBean> list){
        // Clears and then copies rather than keeping the caller's list, so later changes to that
        // list do not reach this bean. A null argument makes addAll throw after the clear has
        // already emptied the list.
        if(functionList==null) functionList=new ArrayList<>();
        functionList.clear();
     functionList.addAll(list);
        // Runs after the copy so that currentRegSubType reflects the new entries.
        refreshRegSubType();
    }

    public boolean onlySubscription(){
        // True only for exactly "subscription", which refreshRegSubType picks only when
        // "subAndReg" is not enabled.
        return "subscription".equals(currentRegSubType);
    }

    public boolean onlyRegister(){
        return "register".equals(currentRegSubType);
    }

    public boolean hasSubOrSubReg(){
        // True for any non-empty type, including "subAndReg". False when setFunctionList has not
        // run (null) or when none of the three codes is enabled (empty).
        return !TextUtils.isEmpty(currentRegSubType);
    }

    /**
     * 判断某个功能是否存在，且status必须为true（无此功能返回时同样视为false）
     */
    public boolean isFunctionExist(String functionCode){
        // An empty code, a null list or an empty list all count as not enabled.
        if(TextUtils.isEmpty(functionCode)||functionList==null||functionList.size()==0){
            return false;
        }
        boolean bRet = false;
        // Only the first entry with a matching code counts; a later duplicate marked true is
        // ignored if the first one is false or null.
        for(HospitalFunctionBean bean:functionList){
            if(functionCode.equals(bean.function_code)){
                // Boolean.TRUE.equals maps a null status to false without unboxing.
                bRet = Boolean.TRUE.equals(bean.function_status);
                break;
            }
        }
        return bRet;
    }

    private void refreshRegSubType(){
        // Resetting first means a list with none of the three codes enabled leaves an empty string
        // instead of the previous type.
        currentRegSubType="";//用于标识当前配置的预约挂号类型
        // The order sets priority. With both "subscription" and "register" enabled the result is
        // "subscription", and "subAndReg" wins over both.
        if(isFunctionExist("subAndReg")){
            currentRegSubType="subAndReg";
        }else if(isFunctionExist("subscription")){
            currentRegSubType="subscription";
        }else if(isFunctionExist("register")){
            currentRegSubType="register";
        }
    }
}
