/*
 * Serves as the process-wide application object: onCreate publishes the instance in a static field
 * so other code can reach it, then initialises the display helpers. The selected hospital is
 * cached in memory and mirrored to shared preferences, so getCurrentHospital can rebuild it after
 * a restart. Login data and the token live only in memory. Multidex support is installed while the
 * base context is attached.
 */
package appframe.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import appframe.utils.DisplayHelperUtils;

import valleza.utils.SharedPreferencesUtils;

import com.torrivio.jining.databean.HospitalInfoBean;
import com.torrivio.jining.databean.LoginInfoBean;

import static appframe.app.MyConstants.KEY_HOSPITAL_AREA_ID;
import static appframe.app.MyConstants.KEY_HOSPITAL_ID;
import static appframe.app.MyConstants.KEY_HOSPITAL_LEVEL;
import static appframe.app.MyConstants.KEY_HOSPITAL_NAME;
import static appframe.app.MyConstants.KEY_HOSPITAL_SATISFACTION_URL;

public class MyApplication extends Application {
    public static final String PREF_APP = "com.torrivio.jining.app";
    public static final String PREF = "com.torrivio.jining";

    public static MyApplication mInstance;

    private LoginInfoBean loginInfo;
    private String token;
    private HospitalInfoBean currentHospital;

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the helper setup so that any getInstance call they
        // trigger already sees this object.
        mInstance = this;
        super.onCreate();
        DisplayHelperUtils.init(this);
    }

    /**
     * Lazily restores the hospital from preferences; with nothing saved every field is an empty
     * string, so the result is never null.
     */
    public HospitalInfoBean getCurrentHospital() {
		if (currentHospital==null){
			SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(MyApplication.mInstance);
			String hospitalId = sharedPreferencesUtils.getString(KEY_HOSPITAL_ID, "");
			String hospitalName = sharedPreferencesUtils.getString(KEY_HOSPITAL_NAME, "");
			String satisfactionUrl = sharedPreferencesUtils.getString(KEY_HOSPITAL_SATISFACTION_URL, "");
			String hospitalLevel = sharedPreferencesUtils.getString(KEY_HOSPITAL_LEVEL, "");
			String hospitalAreaId =  sharedPreferencesUtils.getString(KEY_HOSPITAL_AREA_ID, "");
			// The values are passed as name, level, id and URL, an order that differs from the
			// order in which they were read.
			currentHospital = new HospitalInfoBean(hospitalName, hospitalLevel, hospitalId, satisfactionUrl);
			currentHospital.setSavedHospitalAreaId(hospitalAreaId);
		}
        return currentHospital;
    }

    /**
     * Null clears only the cached copy while the saved preferences stay, so the next
     * getCurrentHospital rebuilds the previous hospital.
     */
    public void setCurrentHospital(HospitalInfoBean info) {
        this.currentHospital = info;
		if (info!=null){
			SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(MyApplication.mInstance);
			sharedPreferencesUtils.putString(KEY_HOSPITAL_ID, info.hospital_id);
			sharedPreferencesUtils.putString(KEY_HOSPITAL_NAME, info.hospital_name);
			sharedPreferencesUtils.putString(KEY_HOSPITAL_LEVEL, info.hospital_level);
			sharedPreferencesUtils.putString(KEY_HOSPITAL_SATISFACTION_URL, info.request_url);
			if( info.getHospitalArea() != null){
				sharedPreferencesUtils.putString(KEY_HOSPITAL_AREA_ID, info.getHospitalArea().hospital_area_id);
			}else {
				// Writes an empty area id so that an area saved for an earlier hospital is not
				// restored with this one.
				sharedPreferencesUtils.putString(KEY_HOSPITAL_AREA_ID, "");
			}
		}
    }

    /**
     * 获取当前登录人信息，已登录：可用/未登录：null
     */
    public LoginInfoBean getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because secondary dex files must be loaded before any class in them is
        // used.
        MultiDex.install(this);
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return token;
    }
}
