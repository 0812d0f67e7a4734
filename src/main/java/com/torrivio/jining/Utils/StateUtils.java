/*
 * Maps status code strings for two record kinds, registrations and subscriptions, to a StateBean
 * holding a display label, a left drawable and a text color resource. Both methods first fill the
 * bean with an "error" label, the wait icon and orange, and return that as-is when the context or
 * the code is null. Otherwise a switch overwrites all three fields. The Context is only
 * null-checked and is not otherwise read. Unknown codes show the raw code as the label.
 */
package com.torrivio.jining.Utils;

import android.content.Context;

import com.torrivio.jining.R;

public class StateUtils {

    /**
     * Colors fall into three groups. Codes 0, 3 and 7 get grey with the cancel icon, and 2 and 8
     * get blue with the finish icon. Codes 1, 4, 5, 6 and 9, and any unknown code, get orange with
     * the wait icon. For example, "8" yields 已支付 in blue.
     */
    public static StateBean getRegisterStateString(Context context, String state){
        StateBean stateBean = new StateBean();

        // These defaults double as the null-input result, so a null code reads "error" rather than
        // an empty label.
        stateBean.stateStr = "error";
        stateBean.drawableLeftIds = R.drawable.icon_wait;
        stateBean.textColorIds = R.color.orange_FB6E52;

        if(context == null || state == null){
            return stateBean;
        }

        switch(state){
            case "0":
                stateBean.stateStr = "已就诊";
                stateBean.drawableLeftIds = R.drawable.icon_cancel_1;
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "1":
                stateBean.stateStr = "待支付";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            case "2":
                stateBean.stateStr = "待就诊";
                stateBean.drawableLeftIds = R.drawable.icon_finish;
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "3":
                stateBean.stateStr = "已取消";
                stateBean.drawableLeftIds = R.drawable.icon_cancel_1;
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "4":            //退款
                stateBean.stateStr = "退款中";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            case "5":            //支付失败
                stateBean.stateStr = "支付失败";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            case "6":            //系统处理中
                stateBean.stateStr = "系统处理中";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            case "7":            //已退款
                stateBean.stateStr = "已退款";
                stateBean.drawableLeftIds = R.drawable.icon_cancel_1;
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "8":
                stateBean.stateStr = "已支付";
                stateBean.drawableLeftIds = R.drawable.icon_finish;
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "9":
                stateBean.stateStr = "挂号异常";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            // Shows the raw code itself, e.g. "12", in orange with the wait icon.
            default:
                stateBean.stateStr = state;
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
        }
        return stateBean;
    }

    /**
     * Uses a separate code table from registrations: here "1" means 待就诊 rather than 待支付, and 待支付
     * is "7". Codes 5 and 6 are not listed, so they fall to the default and show the digit itself.
     * Blue with the finish icon covers 1 and 2, grey with the cancel icon covers 3 and 4, and
     * orange covers 0, 7 and unknown codes.
     */
    public static StateBean getSubscriptionStateString(Context context, String stateCode){
        StateBean stateBean = new StateBean();

        stateBean.stateStr = "error";
        stateBean.drawableLeftIds = R.drawable.icon_wait;
        stateBean.textColorIds = R.color.orange_FB6E52;

        if(context == null || stateCode == null){
            return stateBean;
        }

        switch(stateCode){
            case "0":
                stateBean.stateStr = "待挂号";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            case "1":
                stateBean.stateStr = "待就诊";
                stateBean.drawableLeftIds = R.drawable.icon_finish;
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "2":
                stateBean.stateStr = "已取号";
                stateBean.drawableLeftIds = R.drawable.icon_finish;
                stateBean.textColorIds = R.color.blue_00A1FE;
                break;
            case "3":
                stateBean.stateStr = "已取消";
                stateBean.drawableLeftIds = R.drawable.icon_cancel_1;
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "4":
                stateBean.stateStr = "已爽约";
                stateBean.drawableLeftIds = R.drawable.icon_cancel_1;
                stateBean.textColorIds = R.color.tx_color_999999;
                break;
            case "7":
                stateBean.stateStr = "待支付";
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
            default:
                stateBean.stateStr = stateCode;
                stateBean.drawableLeftIds = R.drawable.icon_wait;
                stateBean.textColorIds = R.color.orange_FB6E52;
                break;
        }
        return stateBean;
    }
}
