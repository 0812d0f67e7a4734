package com.torrivio.jining.Utils;

import valleza.utils.StringUtils;

/**
 * 证件号、卡号脱敏显示
 */
public class CommonUtils {

    /**
     * 身份证号脱敏：18位时保留前4位和后4位
     */
    public static String getHiddenIdCardString(String idCard) {
        return hideMiddle(idCard);
    }

    /**
     * 社保卡/就诊卡号脱敏：保留前后各四分之一（最多4位）
     */
    public static String getHiddenSocialCardString(String card) {
        return hideMiddle(card);
    }

    private static String hideMiddle(String str) {
        if (str == null) {
            return "";
        }
        int keep = Math.min(4, str.length() / 4);
        return StringUtils.hideMiddleString(str, keep, keep);
    }
}
