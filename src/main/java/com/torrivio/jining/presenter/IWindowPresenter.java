package com.torrivio.jining.presenter;

/**
 * Both methods take the hospital id as their first String argument.
 */
public interface IWindowPresenter {

    /**
     * 根据医院id查询医院左侧目录列表
     * @param hospiatalId
     */
    void getHospitalCategoryIdList(String hospiatalId);

    /**
     * 查询站好看内容
     * @param hospiatalId
     * @param s
     */
    void queryWebsiteNews(String hospiatalId, String s);
}
