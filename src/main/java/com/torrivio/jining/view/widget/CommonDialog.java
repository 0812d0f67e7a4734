/*
 * Builds an alert dialog in code. Builder collects the title, message, alignments, width share and
 * up to two buttons. create then lays out a vertical LinearLayout on a white rounded background
 * inside a transparent, title-less window. Only the parts that were set are added: the title if
 * non-empty, the message in a ScrollView if non-empty, and a button row when at least one button
 * text exists. onStart sizes the window from widthWeight.
 */
package com.torrivio.jining.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrivio.jining.R;

/**
 * 通用提示框
 * A white rounded box with a title, an optional message and one or two buttons, built by
 * {@link Builder}. A button calls its listener, if any, and then closes the dialog. A long message
 * scrolls while the title and buttons stay in view.
 */
public class CommonDialog extends Dialog {

    /** Window width as a share of the screen width, applied each time the dialog is shown. */
    private float widthWeight = 0.8f;

    /**
     * Private, so dialogs are made only through Builder.create; the look comes from the
     * CommonDialogTheme style.
     */
    private CommonDialog(Context context) {
        super(context, R.style.CommonDialogTheme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // E.g. on a 1080 px wide screen, 0.8 gives an 864 px window, with the cast truncating
            // any fraction; the height wraps the content.
            window.setLayout((int) (screenWidth * widthWeight), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Defaults leave the title and message aligned to the start edge, which follows the layout
         * direction.
         */
        private int titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        private int messageGravity = Gravity.START;
        private float widthWeight = 0.8f;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resource-id overloads resolve the text at once through the builder's context.
         */
        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Gravity of the title text, e.g. Gravity.CENTER. */
        public Builder setTitleTextAlignment(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Gravity of the message text, e.g. Gravity.LEFT. */
        public Builder setMessageTextAlignment(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        /** Dialog width as a fraction of the screen width, 0.8 by default. */
        public Builder setWidthWeight(float widthWeight) {
            this.widthWeight = widthWeight;
            return this;
        }

        /** A null listener makes the button only close the dialog. */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        /** A null listener makes the button only close the dialog. */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            // The negative button is placed left of the positive one and drawn in grey.
            this.negativeText = context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog and fresh views, so the same builder can make several
         * independent dialogs.
         */
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            // Copied onto the dialog because onStart reads the dialog's own field, not the
            // builder's.
            dialog.widthWeight = widthWeight;
            // requestWindowFeature has to run before setContentView, so it comes first here.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                // The rounded white box below is the visible background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Children are added top to bottom in this order: title, message, divider and button
            // row.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // dp converts to pixels for the current density, e.g. 8 dp is 24 px at 3x.
            background.setCornerRadius(dp(8));
            root.setBackground(background);

            // Worked out before the title is built, so the title's bottom padding can depend on
            // it: 10 dp above a message, 20 dp when the title stands alone.
            boolean hasMessage = message != null && message.length() > 0;
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(titleGravity);
                titleView.setTextColor(Color.parseColor("#FF333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(dp(20), dp(20), dp(20), hasMessage ? dp(10) : dp(20));
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (hasMessage) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setGravity(messageGravity);
                messageView.setTextColor(Color.parseColor("#FF666666"));
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Adds 3 dp between lines and keeps the 1x multiplier.
                messageView.setLineSpacing(dp(3), 1f);
                messageView.setPadding(dp(20), 0, dp(20), dp(20));
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(messageView);
                // The weight lets the message shrink and scroll when the box would not fit.
                root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }

            // With neither button text set, no divider or button row is added, and the dialog has
            // no button of its own to close it.
            if (positiveText != null || negativeText != null) {
                // A 1 px high view serves as the divider between the content and the buttons.
                root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (negativeText != null) {
                    buttons.addView(button(dialog, negativeText, Color.parseColor("#FF666666"), negativeListener, DialogInterface.BUTTON_NEGATIVE),
                            new LinearLayout.LayoutParams(0, dp(48), 1f));
                }
                if (negativeText != null && positiveText != null) {
                    // A 1 px vertical divider is added only when both buttons exist.
                    buttons.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveText != null) {
                    buttons.addView(button(dialog, positiveText, Color.parseColor("#FF00A1FE"), positiveListener, DialogInterface.BUTTON_POSITIVE),
                            new LinearLayout.LayoutParams(0, dp(48), 1f));
                }
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(root);
            return dialog;
        }

        private TextView button(final CommonDialog dialog, CharSequence text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The theme's selectableItemBackground gives press feedback; the TypedArray is
            // recycled right after it is read.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            button.setBackground(a.getDrawable(0));
            a.recycle();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which is BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can serve
                        // both buttons.
                        listener.onClick(dialog, which);
                    }
                    // Dismissal comes after the listener, so the listener still runs while the
                    // dialog is open.
                    dialog.dismiss();
                }
            });
            return button;
        }

        private View line() {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
            return line;
        }

        private int dp(float value) {
            // The cast truncates, e.g. 1 dp at density 0.75 is 0.75 px and becomes 0.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
