package com.torrivio.jining.constants;

/**
 * 第三方平台常量
 */
public class Constants {

    /** 微信AppID，下单后从订单信息中设置 */
    public static String WX_APP_ID = "";
}
