/*
 * Describes one column of a hospital guide and resolves its default icon and introduction text
 * resources. Both getters first return a resource id given to the constructor, and otherwise find
 * the column's position by name through findCategoryIndex, then use that same index into two
 * parallel eight-entry arrays, so all three arrays must keep the same order. Columns sort by the
 * numeric value of sort_no through compareTo.
 */
package com.torrivio.jining.databean;

import android.support.annotation.NonNull;

import com.torrivio.jining.R;

public class WebsiteColumnBean implements Comparable<WebsiteColumnBean>{

    public String category_name;//栏目名:
    //    [医院介绍][特色科室][名医推荐][医院地图][楼层导航][就医指南][医院动态,新闻动态][使用帮助]
    public String sort_no;//排序号
    public Boolean is_default;//是否默认栏目
    public String hospital_id;//医院id
    public String category_id;//栏目id
    public String pid;//父级栏目id
    public String content;//内容
    public String action_url;
    public String image;//图片
    public String user_id	;//用户id
    public String user_name	;//用户名
    public String create_date;//创建时间
    public String update_date;//更新时间

    /**
     * Zero means no resource was supplied, which makes the matching getter fall back to the name
     * lookup.
     */
    private int defaultImgRes = 0;
    private int defaultIntroduceRes = 0;

    /**
     * Sets only the name, sort order and fallback resources; every other field stays null.
     */
    public WebsiteColumnBean(String categoryName,String sortNo,int imgRes,int introduceStringRes) {
        this.category_name = categoryName;
        this.sort_no = sortNo;
        this.defaultImgRes = imgRes;
        this.defaultIntroduceRes = introduceStringRes;
    }

    /**
     * 获得默认的图片ID
     */
    public int getDefaultImgIds(){
        if(defaultImgRes!=0)
            return defaultImgRes;

        Integer[] arraysDefaultImgId = {
                R.drawable.icon_introduce,//		[医院介绍]
                R.drawable.icon_department,//		[特色科室]
                R.drawable.icon_doctors_recommend,
                R.drawable.icon_hospital_map,
                R.drawable.icon_floor_guide,
                R.drawable.icon_medical_guide,
                R.drawable.icon_news,
                R.drawable.icon_usinghelp};//		[使用帮助]
        int index = findCategoryIndex();
        if(index>=0)
            return arraysDefaultImgId[index];

        // Zero is returned when the name matches none of the eight categories.
        return 0;
    }

    /**
     * 获得默认的介绍语
     */
    public int getDefaultIntroduceStringIds(){
        if(defaultIntroduceRes!=0)
            return defaultIntroduceRes;

        Integer[] arraysDefaultIntroduceStringId = {
                R.string.guide_hospital,//		[医院介绍]
                R.string.guide_department,//		[特色科室]
                R.string.guide_doctor,//		[名医推荐]
                R.string.guide_map,//		[医院地图]
                R.string.guide_floor,//		[楼层导航]
                R.string.guide_see_doctor,//		[就医指南]
                R.string.guide_news,//		[医院动态,新闻动态]
                R.string.guide_help};//		[使用帮助]

        int index = findCategoryIndex();
        if(index>=0)
            return arraysDefaultIntroduceStringId[index];

        return 0;
    }

    private int findCategoryIndex(){
        String[] arraysCategoryName = {
                "医院介绍",
                "特色科室",
                "名医推荐",
                "医院地图",
                "楼层导航",
                "就医指南",
                "医院动态,新闻动态",
                "使用帮助"};
        for(int i=0;i<arraysCategoryName.length;i++){
            // Tests whether the fixed name contains category_name rather than equality, so a
            // partial name matches the first entry that contains it: "新闻动态" matches index 6; a
            // null category_name throws NullPointerException.
            if(arraysCategoryName[i].contains(category_name))
                return i;
        }
        return -1;
    }

    @Override
    public int compareTo(@NonNull WebsiteColumnBean websiteColumnBean) {
        // Both sort_no values must parse as decimal integers, or NumberFormatException is thrown;
        // "3" against "10" returns -1, so order is numeric, whereas string order would put "10"
        // first.
        int currSort = Integer.parseInt(sort_no);
        int destSort = Integer.parseInt(websiteColumnBean.sort_no);

        if(currSort<destSort)
            return -1;
        if(currSort==destSort)
            return 0;
        return 1;
    }
}
