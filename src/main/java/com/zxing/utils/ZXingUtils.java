/*
 * Encodes text as a CODE_128 pattern with ZXing and copies one row of the result into every pixel
 * row of a bitmap. When asked, it draws the text beneath the bars, in a strip taken from the
 * requested height.
 */
package com.zxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * 条形码生成
 */
public class ZXingUtils {

    /**
     * 生成CODE_128条形码，displayCode为true时在条码下方显示内容文字；
     * 内容为空或无法编码（如含中文）时返回null
     */
    public static Bitmap createBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (TextUtils.isEmpty(contents) || width <= 0 || height <= 0) {
            return null;
        }
        float textSize = 0;
        int textHeight = 0;
        if (displayCode) {
            // The text is at most a fifth of the height, and never above 16sp. With height 100 and
            // 16sp = 48 px, textSize is 20, the strip is 30 and barHeight is 70.
            textSize = Math.min(height / 5f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                    context.getResources().getDisplayMetrics()));
            textHeight = (int) (textSize * 1.5f);
        }
        // Kept at least 1, so the writer always gets a positive height.
        int barHeight = Math.max(1, height - textHeight);
        BitMatrix matrix;
        try {
            // Any exception, including text the writer cannot encode, makes the method return
            // null.
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, barHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The bitmap takes the matrix's own width and height rather than the requested values.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] row = new int[w];
        for (int x = 0; x < w; x++) {
            // Only row 0 is read; the bars are the same in every row.
            row[x] = matrix.get(x, 0) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h + textHeight, Bitmap.Config.ARGB_8888);
        // White fill gives the text strip a white background.
        bitmap.eraseColor(Color.WHITE);
        // 一维码每行相同
        for (int y = 0; y < h; y++) {
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
        if (displayCode) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the text vertically within the strip below the bars.
            float baseline = h + (textHeight - fm.bottom - fm.top) / 2f;
            new Canvas(bitmap).drawText(contents, w / 2f, baseline, paint);
        }
        return bitmap;
    }
}
