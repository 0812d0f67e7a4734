/*
 * Declares a PopupWindow subclass that adds no members or behaviour of its own.
 */
package com.torrivio.jining.view.widget;

import android.widget.PopupWindow;

public class OfficePopupWindow extends PopupWindow {
}
