/*
 * Wraps an Android Toast that is centred on screen and restyled (font, size, colour, centred text,
 * background) when the toast exposes a view. A static list of weak references records the toast
 * last shown through show(), so each new show first cancels that earlier toast and messages
 * replace each other instead of queuing.
 */
package appframe.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torrivio.jining.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ToastCustom {

	Toast toast;
	TextView messageView;
	/**
	 * Weak references let this list point at toasts without keeping them from being collected;
	 * entries whose toast is gone are skipped.
	 */
	private static final List<WeakReference<Toast>> toasts = new ArrayList<>();

	public ToastCustom(Context context, CharSequence text, int duration) {

		toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);

		View view = toast.getView();
		if (view != null) {


			messageView = view.findViewById(android.R.id.message);
			messageView.setTypeface(Typeface.DEFAULT);
			// A radius of 0 removes any shadow layer from the message text.
			messageView.setShadowLayer(0, 11, 5, 0);
			//设置字体大小
			if (Build.VERSION.SDK_INT >= 24) {
				messageView.setTextAppearance(R.style.ToastTxAppearanceCommon);
			} else {
				// Below API 24 the size comes from a dimension resource, and COMPLEX_UNIT_PX
				// applies that pixel value with no further scaling.
				messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.px33_tx_size));
			}
			//设置字体颜色
			setMessageColor(ContextCompat.getColor(messageView.getContext(), R.color.tx_color_666666));
			//设置文字对齐方式
			messageView.setGravity(Gravity.CENTER);
			//设置背景
			setBackgroundRes(R.drawable.toast_frame);
		}


	}

	private void setBackgroundRes(int resId) {
		View view = toast.getView();
		if (view != null) {
			view.setBackgroundResource(resId);
		}
	}

	private void setMessageColor(int color) {
		if (messageView != null) {
			messageView.setTextColor(color);
		}

	}

	public void show() {

		for (WeakReference weakReference : toasts) {
			if (weakReference != null && weakReference.get() != null) {
				((Toast) weakReference.get()).cancel();
			}
		}
		toasts.clear();
		toast.show();
		toasts.add(new WeakReference(toast));
	}

}
