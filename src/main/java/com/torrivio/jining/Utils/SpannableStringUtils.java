/*
 * Builds styled SpannableStrings for hint and toast texts, using MyApplication's instance as the
 * Context for styles and colors. Each static method works alone: it takes a literal or a string
 * resource and attaches TextAppearanceSpan or ForegroundColorSpan ranges found either by
 * hard-coded offsets or by marker characters in the text.
 */
package com.torrivio.jining.Utils;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import appframe.app.MyApplication;

import com.torrivio.jining.R;

public class SpannableStringUtils {

    /**
     * The offsets match this literal (length 24): the headline is 0–6 and the newlines at 7–8 are
     * left unstyled. Small text starts at 9, with the card names at 14–16 and 18–20 in small-blue,
     * split by the character at 17. Editing the text means recounting every offset.
     */
    public static SpannableString getAddPatientSuccessSpannable(){
        SpannableString spannableString = new SpannableString("添加就诊人成功\n\n您可以使用社保卡或身份证就医啦");
        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceCommon),0,7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceSmall),9,14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceSmallBlue),14,17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceSmall),17,18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceSmallBlue),18,21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), R.style.ToastTxAppearanceSmall),21,spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return  spannableString;
    }

    /**
     * Colors 5–14 and 16–31 blue, leaving index 15 plain. The resource must be at least 32
     * characters long or setSpan rejects the range, and these offsets must follow that resource's
     * wording.
     */
    public static SpannableString getAddPatientHintSpannable(){
        String   hint = MyApplication.getInstance().getResources().getString(R.string.where_to_add_patient);
        int index01 = 5;
        int index02 = 15;
        int index03 = 16;
        int index04 = 32;

        SpannableString spannableString = new SpannableString(hint);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(),R.color.blue_00A1FE)), index01, index02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(),R.color.blue_00A1FE)), index03, index04, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString getChronicDiseaseHint(){
        String hint = MyApplication.getInstance().getResources().getString(R.string.warm_notice_content);
        SpannableString spannableString = new SpannableString(hint);
        // Blue runs from the first 《 to the end. With no 《, indexOf gives -1, which is an invalid
        // span start.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), R.color.blue_00A1FE)),hint.indexOf("《"), hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getBindCardHint(){
        String hint = MyApplication.getInstance().getResources().getString(R.string.bind_card_succeed);
        SpannableString spannableString = new SpannableString(hint);
        // Blue runs from just after the first “ up to, but not including, the last character. With
        // no “, indexOf gives -1, so the span starts at 0.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), R.color.blue_00A1FE)),hint.indexOf("“")+1, hint.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Styles only the taxStr part with style resource redId. A null preStr becomes empty, so then
     * all of the text is styled. For "Total: " and "12" the span covers indices 7–8.
     */
    public static SpannableString getAppearanceSpanText(String preStr,String taxStr,int redId){
        preStr = preStr == null? "":preStr;
        String txStr = preStr + taxStr;
        SpannableString spannableString = new SpannableString(txStr);
        spannableString.setSpan(new TextAppearanceSpan(MyApplication.getInstance(), redId), preStr.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
