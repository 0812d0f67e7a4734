/*
 * Validates phone numbers, passwords and ID card numbers with precompiled patterns, masks the
 * middle of strings, colours a text range, and fits text into a line budget for a TextView. The
 * measuring methods share createLayout. It builds a StaticLayout from the view's own paint and
 * spacing, so line counts follow the view's text style.
 */
package valleza.utils;

import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 字符串校验与显示工具类
 */
public class StringUtils {

    /**
     * Eleven digits starting with 1. isMobileNum trims first, so surrounding spaces are accepted.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 6~16位字母或数字，不允许特殊符号 */
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    /**
     * Weights for the first 17 digits. The weighted sum modulo 11 indexes ID_CHECK_CODES, so a
     * remainder of 2 requires X as the last character.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String ELLIPSIS = "...";

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNum(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /**
     * 密码：6~16位字母或数字
     */
    public static boolean isPwd(String str) {
        // Unlike the phone check, nothing is trimmed here, so any space makes the password fail.
        return str != null && PWD.matcher(str).matches();
    }

    /**
     * 身份证号：18位（校验最后一位校验码）或旧的15位
     */
    public static boolean isIdCard(String str) {
        if (str == null) {
            return false;
        }
        String id = str.trim();
        // A 15-digit number passes without any check-digit test.
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The last character is uppercased, so a lowercase x compares equal to X.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 保留前keepHead位和后keepTail位，中间用*代替；长度不够时原样返回
     */
    public static String hideMiddleString(String str, int keepHead, int keepTail) {
        if (str == null) {
            return "";
        }
        int len = str.length();
        // When the kept parts cover the whole string, nothing is hidden. For example, length 6
        // with 3 and 4 kept comes back unchanged.
        if (len <= keepHead + keepTail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, keepHead));
        // One star per hidden character keeps the length. 13800000000 with 3 and 4 kept becomes
        // 138****0000.
        for (int i = keepHead; i < len - keepTail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(len - keepTail)).toString();
    }

    /**
     * 把[start, end)区间的文字设为color颜色，区间超出文字长度时截到文字末尾
     */
    public static CharSequence getHighLightText(String text, int color, int start, int end) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Both bounds are clamped into [0, length], and end never falls below start. Example:
        // start 3 and end 99 on a 5-character text colour 3 to 5. An empty range adds no span.
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        if (e > s) {
            span.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 文字超过maxLines行时截断并加"..."，最后一行再留出reserveWidth的宽度（给"更多"箭头）
     */
    public static String getShowMoreSubString(TextView tv, String text, float availableWidth, int maxLines, int reserveWidth) {
        if (TextUtils.isEmpty(text) || availableWidth <= 0 || maxLines <= 0) {
            return text;
        }
        StaticLayout layout = createLayout(tv, text, availableWidth);
        if (layout.getLineCount() <= maxLines) {
            return text;
        }
        TextPaint paint = tv.getPaint();
        // Offset where the last allowed line begins. Everything before it is kept exactly as laid
        // out.
        int lastStart = layout.getLineStart(maxLines - 1);
        // Room left on the last line after the reserved width and the ellipsis. With no room left,
        // nothing from that line is kept.
        float lastWidth = availableWidth - reserveWidth - paint.measureText(ELLIPSIS);
        // breakText counts how many characters from lastStart fit in that room, measuring forward.
        int count = lastWidth > 0 ? paint.breakText(text, lastStart, text.length(), true, lastWidth, null) : 0;
        String result = text.substring(0, lastStart + count);
        // 最后一行遇到换行符时在换行处截断
        int newLine = result.indexOf('\n', lastStart);
        if (newLine >= 0) {
            result = result.substring(0, newLine);
        }
        return result + ELLIPSIS;
    }

    /**
     * 文字按TextView的画笔绘制时的宽度（px）
     */
    public static float getTextViewWidth(TextView tv, String text) {
        return text == null ? 0 : tv.getPaint().measureText(text);
    }

    /**
     * 文字在给定宽度内按TextView的样式需要的行数
     */
    public static int getTextLineCount(TextView tv, String text, float width) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return createLayout(tv, text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private static StaticLayout createLayout(TextView tv, String text, float width) {
        // Width is truncated to whole pixels and kept at least 1, so a zero or negative width
        // still builds a layout.
        return new StaticLayout(text, tv.getPaint(), Math.max(1, (int) width), Layout.Alignment.ALIGN_NORMAL,
                tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), tv.getIncludeFontPadding());
    }
}
