/*
 * Per-hospital feature switches keyed by fixed hospital ID strings. Each static predicate compares
 * the given ID against its own set of constants and returns a yes/no flag. Some predicates return
 * true for every ID except those listed, others return true only for those listed, and the answer
 * for a null or empty ID differs from method to method. A deprecated helper picks a registration
 * notice from parallel string-array resources, first by ID, then by name, then a default string.
 */
package appframe.app;

import android.content.Context;
import android.text.TextUtils;

import com.torrivio.jining.R;

/**
 * 按医院ID区分各医院的特殊业务规则
 */
public class SpecialHospitalContent {

    //------------------------------医院ID----------------------------------
    public static final String DY_HOSPITAL_ID = "jnsdyrmyyadmin";
    /**
     * Matching uses String.equals, so an ID must match exactly, case and all, with no trimming.
     */
    public static final String FY_HOSPITAL_ID = "jnsrcqdyfybjyadmin";
    public static final String JFY_HOSPITAL_ID = "jnsfybjyadmin";
    public static final String JF_HOSPITAL_ID = "jnyxyfsyyqyadmin";
    public static final String JS_HOSPITAL_ID = "jnsjsbfzyadmin";
    public static final String JX_HOSPITAL_ID = "jxxrmyyadmin";
    public static final String LS_HOSPITAL_ID = "jnslsxrmyyadmin";
    public static final String QF_HOSPITAL_ID = "qfsrmyyadmin";
    public static final String SZ_HOSPITAL_ID = "jnsszjgyyadmin";
    public static final String WS_HOSPITAL_ID = "wsxrmyyadmin";
    public static final String YZ_HOSPITAL_ID = "jnyxyfsyyyzyqadmin";
    public static final String ZC_HOSPITAL_ID = "zcszyyadmin";
    public static final String ZX_HOSPITAL_ID = "jnszxyjhyyadmin";
    public static final String ZY_HOSPITAL_ID = "jnszyyadmin";

    /**
     * Only DY returns true; null or empty gives false.
     */
    public static boolean hospitalHasMutiArea(String phospitalId) {
        if (TextUtils.isEmpty(phospitalId)) {
            return false;
        }
        if (
                DY_HOSPITAL_ID.equals(phospitalId)) {
            return true;
        }
        return false;
    }

    /**
     * Shown by default, including for null or empty; the eight listed IDs hide it. E.g. YZ gives
     * false, while ZY, not listed, gives true.
     */
    public static boolean shouldShowHospitalizationNumber(String phospitalId) {
        if (TextUtils.isEmpty(phospitalId)) {
            return true;
        }
        return !(
                YZ_HOSPITAL_ID.equals(phospitalId) ||
                        FY_HOSPITAL_ID.equals(phospitalId) ||
                        SZ_HOSPITAL_ID.equals(phospitalId) ||
                        JS_HOSPITAL_ID.equals(phospitalId) ||
                        JX_HOSPITAL_ID.equals(phospitalId) ||
                        JF_HOSPITAL_ID.equals(phospitalId) ||
                        JFY_HOSPITAL_ID.equals(phospitalId) ||
                        DY_HOSPITAL_ID.equals(phospitalId)
        );
    }


    /**
     * 是否有住院报告
     */
    public static boolean hasHospitalizeReport(String phosptialId) {
        // The list differs from the one above: DY is absent here, so DY gives true, while ZX, WS,
        // LS and QF give false.
        if (TextUtils.isEmpty(phosptialId)) {
            return true;
        }
        return !(FY_HOSPITAL_ID.equals(phosptialId) ||
                JS_HOSPITAL_ID.equals(phosptialId) ||
                JX_HOSPITAL_ID.equals(phosptialId) ||
                JF_HOSPITAL_ID.equals(phosptialId) ||
                ZX_HOSPITAL_ID.equals(phosptialId) ||
                WS_HOSPITAL_ID.equals(phosptialId) ||
                JFY_HOSPITAL_ID.equals(phosptialId) ||
                LS_HOSPITAL_ID.equals(phosptialId) ||
                QF_HOSPITAL_ID.equals(phosptialId));
    }


    /**
     * 是否有检验号
     */
    public static boolean hasClinicNoList(String phosptialId) {
        // An allow-list of six IDs; null or empty gives false. QF, not listed, gives false.
        if (TextUtils.isEmpty(phosptialId)) {
            return false;
        }
        if (YZ_HOSPITAL_ID.equals(phosptialId) ||
                SZ_HOSPITAL_ID.equals(phosptialId) ||
                JX_HOSPITAL_ID.equals(phosptialId) ||
                ZC_HOSPITAL_ID.equals(phosptialId) ||
                ZY_HOSPITAL_ID.equals(phosptialId) ||
                DY_HOSPITAL_ID.equals(phosptialId)
                ) {

            return true;

        }

        return false;

    }


    /**
     * 预约挂号费用能否缴纳
     */
    public static boolean subscriptionCanPay(String phospitalId) {
        // Paying is allowed unless the ID is FY, JF or DY; null or empty allows it.
        if (TextUtils.isEmpty(phospitalId)) {
            return true;
        }
        return !(FY_HOSPITAL_ID.equals(phospitalId) ||
                JF_HOSPITAL_ID.equals(phospitalId) ||
                DY_HOSPITAL_ID.equals(phospitalId));
    }

    /**
     * 挂号是否能取消
     */
    public static boolean registerCanCancel(String phospitalId) {
        // Only YZ can cancel; null or empty gives false.
        if (TextUtils.isEmpty(phospitalId)) {
            return false;
        }
        if (YZ_HOSPITAL_ID.equals(phospitalId)) {
            return true;

        }
        return false;
    }

    /**
     * 预约挂号成功后要充值
     */
    public static boolean sub2RegisterShouldPay(String hospitalId) {
        // Every ID except ZX returns true, as does null or empty.
        if (TextUtils.isEmpty(hospitalId)) {
            return true;
        }
        return !ZX_HOSPITAL_ID.equals(hospitalId);
    }

    /**
     * 住院费用查询界面是否需要显示“住院缴费”的button
     */
    public static boolean shouldShowHospitalizationPayButton(String hospitalId) {
        // Only JF hides the button; null or empty shows it.
        if (TextUtils.isEmpty(hospitalId)) {
            return true;
        }
        return !JF_HOSPITAL_ID.equals(hospitalId);
    }

    /**
     * 是否可以使用e卡缴费
     */
    public static boolean haveEcardPay(String hospitalId) {
        // Only QF returns true.
        if (TextUtils.isEmpty(hospitalId)) {
            return false;
        }
        if (QF_HOSPITAL_ID.equals(hospitalId)) {
            return true;
        }
        return false;
    }

    /**
     * 获取医院预约挂号的注意事项
     *
     * @param hospitalName 医院名字
     * @param hospitalId   医院ID
     * @return 对应医院的注意事项，未找到时返回默认的提示信息
     */
    @Deprecated
    public static String getHospitalSubRegNotice(Context context, String hospitalName, String hospitalId) {
        // Only context and name are checked; hospitalId must be non-null, because it is the
        // receiver of equals in the loop.
        if (context == null || TextUtils.isEmpty(hospitalName)) {
            return "";
        }

        // The three arrays are read as parallel lists, one entry per hospital at the same index.
        // The loops run to the name array's length, so the ID and notice arrays must be at least
        // that long.
        String[] mHospitalName = context.getResources().getStringArray(R.array.hospital_name);
        String[] mHospitalId = context.getResources().getStringArray(R.array.hospital_id);
        String[] mHosptialNotice = context.getResources().getStringArray(R.array.sub_reg_notice);
        //按医院ID来判断
        int hospitalIndex = 0;
        // The ID pass runs first, so an ID match wins over a name match at another index.
        for (int i = 0; i < mHospitalName.length; i++) {
            if (hospitalId.equals(mHospitalId[i])) {
                hospitalIndex = i;
                System.out.println("getHospitalSubRegNotice:" + hospitalName + "-->" + hospitalIndex);
                return mHosptialNotice[hospitalIndex];
            }
        }
        //按医院名字来判断，若没有找到，则返回默认的提示信息
        for (int i = 0; i < mHospitalName.length; i++) {
            // The name pass is reached only when no ID matched.
            if (hospitalName.equals(mHospitalName[i])) {
                hospitalIndex = i;
                return mHosptialNotice[hospitalIndex];
            }
        }
        // Used when neither the ID nor the name appears in the arrays.
        return context.getString(R.string.content_sub_reg_notice);
    }

}
