/*
 * Connects OnLinePatientCardActivity's annotated fields to views under a source view, and wires
 * three clickable ids (title back, ID-card OCR icon, add button) to target.onClick through
 * debouncing listeners. Only the title view is both a field and a click target; the other two are
 * kept just so their listeners can be removed. unbind nulls the five fields, detaches all three
 * listeners and drops the target, so calling it twice throws.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

/**
 *  在线建卡
 */
public class OnLinePatientCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
     * detected.
     */
    private OnLinePatientCardActivity target;

    private View titleLeftView;
    /**
     * These hold views bound only for clicks, with no matching field on the activity, so unbind
     * can still reach them.
     */
    private View idCardOcrView;
    private View addPatientCardView;

    @UiThread
    public OnLinePatientCardActivity_ViewBinding(OnLinePatientCardActivity target) {
        // Defaults the source to the decor view, so the content view must be set before binding.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public OnLinePatientCardActivity_ViewBinding(final OnLinePatientCardActivity target, View source) {
        this.target=target;

        View view;
        // Fails at bind time if the layout lacks this id. The message names both the field and the
        // method that need it.
        view=Utils.findRequiredView(source,R.id.tv_title_left,"field 'mTitleLeft' and method 'onClick'");
        target.mTitleLeft=Utils.castView(view,R.id.tv_title_left,"field 'mTitleLeft'",TextView.class);
        titleLeftView=view;
        // Rapid repeated taps are collapsed into one call to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle=Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'mTitle'", TextView.class);
        // Each form field must exist and be an EditText, or binding fails instead of a later
        // getText call failing.
        target.mPatientName=Utils.findRequiredViewAsType(source,R.id.et_patient_name,"field 'mPatientName'", EditText.class);
        target.mPatientIdCard =Utils.findRequiredViewAsType(source,R.id.et_patient_id_card,"field 'mPatientIdCard'", EditText.class);
        target.mPatientPhone=Utils.findRequiredViewAsType(source,R.id.et_patient_phone,"field 'mPatientPhone'", EditText.class);

        // Bound only for its click, so the view is stored here instead of in a target field.
        view = Utils.findRequiredView(source, R.id.iv_id_card_ocr, "method 'onClick'");
        idCardOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The add button follows the same pattern; its tap reaches the btn_add_patient_card case
        // in onClick.
        view = Utils.findRequiredView(source, R.id.btn_add_patient_card, "method 'onClick'");
        addPatientCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLinePatientCardActivity target = this.target;
        // Guards against a second unbind after target was cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitle = null;
        target.mPatientName = null;
        target.mPatientIdCard = null;
        target.mPatientPhone = null;

        // All three listeners are detached so none of the views can call onClick on a released
        // activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        idCardOcrView.setOnClickListener(null);
        idCardOcrView = null;
        addPatientCardView.setOnClickListener(null);
        addPatientCardView = null;
    }
}
