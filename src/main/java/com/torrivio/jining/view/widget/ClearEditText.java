/*
 * EditText that shows a clear icon at its right edge only while it has focus and holds text.
 * Releasing a touch inside the icon's horizontal band empties the text and notifies an optional
 * listener. The view registers itself as its own focus listener and text watcher. Because of that,
 * a later setOnFocusChangeListener call would replace this behaviour, so callers get focus changes
 * through OnOverrideFocusChangeListener instead. setShakeAnimation attaches a short horizontal
 * shake, for example to flag bad input.
 */
package com.torrivio.jining.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.torrivio.jining.R;

/**
 * 自定义带清除功能的EditText
 */
public class ClearEditText extends EditText implements TextWatcher, OnFocusChangeListener {

    /**
     * Kept even while hidden, so that setClearIconVisible can put it back.
     */
    private Drawable closeIcon;

    private OnClearDrawableClickListener clearListener;
    private OnOverrideFocusChangeListener focusListener;

    public interface OnClearDrawableClickListener {
        void onClearClickListener();
    }

    public interface OnOverrideFocusChangeListener{
        void onFocusChangeListener(boolean hasFocus);
    }
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        closeIcon = getCompoundDrawables()[2];
        if (closeIcon == null) {
            closeIcon = getResources().getDrawable(R.drawable.common_search_close_icon);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without this setBounds call the
        // icon would have zero size and not show.
        closeIcon.setBounds(0, 0, closeIcon.getIntrinsicWidth(), closeIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     *
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The current right drawable is checked rather than closeIcon, so a tap counts only while
        // the icon is visible.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only X is tested. For example, with width 400, paddingRight 10 and an icon 40
                // wide, a release at x between 350 and 390 counts as a tap on the icon.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - closeIcon
                        .getIntrinsicWidth())) && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    if (clearListener != null) {
                        clearListener.onClearClickListener();
                    }
                    // Emptying the text triggers onTextChanged, which hides the icon again.
                    this.setText("");
                }
            }
        }
        // The event still reaches EditText, so normal cursor and focus handling happens even after
        // a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null){
            focusListener.onFocusChangeListener(hasFocus);
        }

    }

    public void setOnClearDrawableClickListener(
            OnClearDrawableClickListener clearListener) {
        this.clearListener = clearListener;
    }
    public void setOnOverrideFocusChangeListener(
            OnOverrideFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }
    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        Drawable right = visible ? closeIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. The icon shows only while focused and non-empty.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     * @return
     */
    public static Animation shakeAnimation(int counts) {
        // The view moves up to 10 px along X only. CycleInterpolator(counts) repeats the motion
        // counts times within the 1000 ms duration, so a value of 5 gives five shakes in one
        // second.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
