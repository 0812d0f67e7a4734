/*
 * TextView that, after the normal draw, repaints the strip under its left compound drawable with
 * the background color and draws the drawable again, shifted down. The overpaint is done only when
 * the background is a plain ColorDrawable; with any other background, the standard rendering is
 * left as it is.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableTopTextView extends AppCompatTextView {
    public DrawableTopTextView(Context context) {
        super(context);
    }

    public DrawableTopTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTopTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // Index 0 of getCompoundDrawables is the left drawable.
            Drawable drawableTop = drawables[0];
            if (drawableTop != null) {
                //用来获取背景色
                ColorDrawable backgroundDrawable = this.getBackground() instanceof ColorDrawable
                        ? (ColorDrawable) this.getBackground() : null;
                if (backgroundDrawable == null)
                    return;

                // save and restore keep the translate below from shifting anything drawn after
                // this method.
                canvas.save();
                //首先确定画笔的颜色与背景色相同
                Paint paint = new Paint();
                paint.setColor(backgroundDrawable.getColor());
                //获取图片的宽度
                int drawableWidth = drawableTop.getIntrinsicWidth();
                //计算字体的行距和像素大小之间的差额，这样子，就不会紧靠着控件的边缘画东西
                int adjuest = (int) (getPaint().getFontSpacing() - getTextSize());
                //画出来的方块
                canvas.drawRect(0, 0, drawableWidth, getHeight(), paint);
                //把画布的y轴平移这么多位
                canvas.translate(0, getScrollY() + getCompoundPaddingTop() + adjuest);
                //画出图片
                drawableTop.draw(canvas);
                // The drawable keeps its own bounds, so its position comes only from the
                // translation: the scroll offset, the top compound padding, and the gap between
                // font spacing and text size. For example, 40 - 32 = 8 px.
                canvas.restore();
            }
        }
    }
}
