/*
 * Links CommonPatientActivity's annotated fields and handlers to views in its layout. The
 * constructor finds each required view by id, assigns it to the matching field on the target and
 * attaches listeners that forward to target.onClick or target.onItemClick. unbind undoes this by
 * clearing the target's fields and then removing each listener. The binding keeps its own
 * references to every view it listens on, so listeners can still be removed after the target's
 * fields are cleared.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.MeasureListView;

public class CommonPatientActivity_ViewBinding implements Unbinder {
    private CommonPatientActivity target;

    /**
     * These views are held apart from the target's fields because btn_add_patient_empty has no
     * field at all, and unbind clears the target's fields before it removes the listeners.
     */
    private View titleLeftView;
    private View addPatientView;
    private View patientListView;
    private View addPatientEmptyView;

    @UiThread
    public CommonPatientActivity_ViewBinding(CommonPatientActivity target) {
        // Binding against the window's decor view lets the lookups reach every view in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonPatientActivity_ViewBinding(final CommonPatientActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is not in the layout, and the description
        // string is placed in that error message.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'mTitleLeft' and method 'onClick'");
        target.mTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'mTitleLeft'", TextView.class);
        titleLeftView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the
        // title or an add button does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mAddPatient' and method 'onClick'");
        target.mAddPatient = Utils.castView(view, R.id.btn_add_patient, "field 'mAddPatient'", Button.class);
        addPatientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_patient, "field 'mPatientLv' and method 'onItemClick'");
        target.mPatientLv = Utils.castView(view, R.id.lv_patient, "field 'mPatientLv'", MeasureListView.class);
        patientListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        target.mPatientNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_patient_num_title, "field 'mPatientNumTitle'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root, "field 'mRootView'");
        view = Utils.findRequiredView(source, R.id.btn_add_patient_empty, "method 'onClick'");
        addPatientEmptyView = view;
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
        CommonPatientActivity target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitle = null;
        target.mAddPatient = null;
        target.mPatientLv = null;
        target.mPatientNumTitle = null;
        target.mRootView = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        addPatientView.setOnClickListener(null);
        addPatientView = null;
        ((AdapterView<?>) patientListView).setOnItemClickListener(null);
        patientListView = null;
        addPatientEmptyView.setOnClickListener(null);
        addPatientEmptyView = null;
    }
}
