/*
 * Serializable holder of id, logo, name, image and synopsis strings; no behaviour.
 */
package com.torrivio.jining.databean;

import java.io.Serializable;

public class DispenSaryListBean implements Serializable{
    public String id;
    public String logo;
    public String name;//分诊台名字
    public String image;//分诊台图片
    public String synopsis;//分诊台描述
}
