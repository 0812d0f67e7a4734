/*
 * Fixed string values sent as request parameters; both hospital id constants carry the same value.
 */
package com.torrivio.jining.constants;

/**
 * 接口参数常量
 */
public class PathConstants {

    /** 医院id */
    public static final String HOSPITAL_ID = "jnsqyyltadmin";
    public static final String HOSPITAL_ID2 = "jnsqyyltadmin";
    /** 健康宣教每页条数 */
    public static final String HEALTHPROMOTION = "10";
}
