/*
 * Builds and shows AlertDialogs for a given Context. The showDialog overloads fill in defaults (no
 * cancel button, the "确定" confirm label, optional listener) and the resource-id forms turn ids
 * into strings, all ending in the full String showDialog; showDialogForce and ShowDialog are
 * separate variants that build the same centred, size-20 title and message TextViews through
 * buildText, while dialogBuilder uses the builder's plain title and message. A null Context makes
 * the custom-view variants return without showing anything.
 */
package valleza.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.app.MyApplication;

public class DialogUtils {

    public static final void showDialog(String title, String content,
                                        DialogInterface.OnClickListener listener, Context context) {
        showDialog(title, content, false, "确定", listener, context);
    }

    public static final void showDialog(int title, int content,
                                        DialogInterface.OnClickListener listener, Context context) {
        showDialog(title, content, false, "确定", listener, context);
    }

    public static final void showDialog(int title, int content,
                                        Context context) {
        showDialog(title, content, false, "确定", null, context);
    }

    public static final void showDialog(String title, String content,
                                        Context context) {
        showDialog(title, content, false, "确定", null, context);
    }

    public static final void showDialog(int title, int content,
                                        boolean hasNegative, String confirmButton,
                                        DialogInterface.OnClickListener listener, Context context) {
        // Ids are resolved through the application's resources rather than the passed context, so
        // the lookup happens even when context is null, which the next overload then rejects.
        Resources res = MyApplication.mInstance.getResources();
        String strTitle = res.getString(title);
        String strContent = res.getString(content);
        showDialog(strTitle, strContent, hasNegative, confirmButton, listener,
                context);
    }

    public static final void showDialog(String title, String content,
                                        boolean hasNegative, String confirmButton,
                                        DialogInterface.OnClickListener listener, Context context) {

        if (context == null) {
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        // An empty or null title becomes "提示"; content is used as given.
        TextView tvTitile = buildText(TextUtils.isEmpty(title) ? "提示" : title,
                context);
        tvTitile.setTextSize(20);
        // Padding is in pixels: 20 above and below, none at the sides, where the MATCH_PARENT
        // width and centre gravity from buildText keep the text centred.
        tvTitile.setPadding(0, 20, 0, 20);
        dialog.setCustomTitle(tvTitile);

        TextView tvContent = buildText(content, context);
        tvContent.setPadding(0, 20, 0, 20);
        tvContent.setTextSize(20);
        // Adds 3.4 pixels of extra space between lines with the normal 1.0 multiplier.
        tvContent.setLineSpacing(3.4f, 1.0f);

        dialog.setView(tvContent);

        if (hasNegative) {
            // A null listener still closes the dialog when the cancel button is tapped, since
            // AlertDialog buttons dismiss it after any click.
            dialog.setNegativeButton("取消", null);
        }

        dialog.setPositiveButton(confirmButton, listener);
        AlertDialog tempDialog = dialog.create();
        // Non-cancelable blocks the default back-key cancel; the key listener below closes the
        // dialog on the back key itself, so back still closes it while the cancel path is not
        // used.
        tempDialog.setCancelable(false);

        tempDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning false lets normal key handling continue after the dismiss.
                return false;
            }
        });
        tempDialog.show();

    }


    /**
     * Same layout as showDialog but with only the confirm button; because it is non-cancelable and
     * its key listener consumes nothing, the back key does not close it and only the button does.
     */
    public static final void showDialogForce(String title, String content,
                                             String confirmButton, DialogInterface.OnClickListener listener, Context context) {

        if (context == null) {
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        TextView tvTitile = buildText(TextUtils.isEmpty(title) ? "提示" : title,
                context);
        tvTitile.setTextSize(20);
        tvTitile.setPadding(0, 20, 0, 20);
        dialog.setCustomTitle(tvTitile);

        TextView tvContent = buildText(content, context);
        tvContent.setPadding(0, 20, 0, 20);
        tvContent.setTextSize(20);
        tvContent.setLineSpacing(3.4f, 1.0f);

        dialog.setView(tvContent);

        dialog.setPositiveButton(confirmButton, listener);
        AlertDialog tempDialog = dialog.create();
        tempDialog.setCancelable(false);

        tempDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // False means no key is consumed; with setCancelable(false) the back key then has
                // no effect.
                return false;
            }
        });
        tempDialog.show();

    }


    /**
     * Two-button variant with caller-supplied labels and listeners. The title gets top padding
     * only, and the dialog keeps the builder's default cancelable setting, so the back key can
     * cancel it unless the optional key listener consumes that key.
     */
    public static final void ShowDialog(String title, String content,
                                        String negativeButton, DialogInterface.OnClickListener negative,
                                        String confirmButton, DialogInterface.OnClickListener confirm,
                                        Context context, DialogInterface.OnKeyListener listener) {

        if (context == null) {
            return;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        TextView tvTitile = buildText(TextUtils.isEmpty(title) ? "提示" : title, context);
        tvTitile.setTextSize(20);
        tvTitile.setPadding(0, 20, 0, 0);
        dialog.setCustomTitle(tvTitile);

        TextView tvContent = buildText(content, context);
        tvContent.setPadding(0, 20, 0, 20);
        tvContent.setTextSize(20);
        tvContent.setLineSpacing(3.4f, 1.0f);

        dialog.setView(tvContent);
        dialog.setNegativeButton(negativeButton, negative);
        dialog.setPositiveButton(confirmButton, confirm);

        if (listener != null) {
            dialog.setOnKeyListener(listener);
        }

        AlertDialog tempDialog = dialog.create();
        tempDialog.show();

    }


    public static final void ShowDialog(String title, String content,
                                        String negativeButton, DialogInterface.OnClickListener negative,
                                        String confirmButton, DialogInterface.OnClickListener confirm,
                                        Context context) {

        // Delegates with no key listener, so default back-key handling applies.
        ShowDialog(title, content, negativeButton, negative,
                confirmButton, confirm, context, null);

    }


    /**
     * Returns a TextView spanning the parent's width with wrapping height and centred text;
     * callers set size and padding afterwards.
     */
    public static TextView buildText(String content, Context context) {

        TextView textView = new TextView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * 封装message类型的dialog
     *
     * @param title
     * @param message
     */
    public static void dialogBuilder(Context context, String title, String message, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the callback runs; the callback is optional and
                // runs only on confirm, never on cancel.
                dialog.dismiss();
                if (callback != null) {
                    callback.callBack();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * 封装message类型的dialog
     * @param title
     * @param message
     */
    public static void dialogBuilder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // Single-button form: confirm only dismisses and nothing is reported back to the caller.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Callback for the confirm button of the first dialogBuilder overload; it takes no arguments.
     */
    public interface DialogCallBack {
        void callBack();
    }

}
