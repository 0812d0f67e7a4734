/*
 * Base contract shared by the screens that extend it: a toast from text or an int resId, a
 * progress dialog pair, and the Android Context.
 */
package com.torrivio.jining.view;

import android.content.Context;

public interface ILoadDataView {

    void showToast(CharSequence message);

    void showToast(int resId);

    void showLoadingProgressDialog();

    void closeLoadingProgressDialog();

    Context getContext();
}
