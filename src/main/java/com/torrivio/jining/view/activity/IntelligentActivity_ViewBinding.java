/*
 * Wires IntelligentActivity's views to its fields and its click handling, and undoes that wiring
 * in unbind. The constructor looks up each view by resource id in the source view, which defaults
 * to the window's decor view, casts it to the field's type and stores it on the activity. A
 * missing id or wrongly typed view makes the lookup throw, so the layout must contain every id
 * used here. Each clickable view is also kept in a field of this binding so unbind can detach its
 * listener later. unbind works only once: it clears target first and throws on a second call.
 */
package com.torrivio.jining.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.jining.R;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private IntelligentActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the activity's own reference to
   * the view is cleared separately.
   */
  private View viewHospitalName;

  private View viewHead;

  private View viewNeck;

  private View viewChest;

  private View viewAbdomen;

  private View viewWaist;

  private View viewReproductive;

  private View viewHip;

  private View viewLeftLeg;

  private View viewRightLeg;

  private View viewRightArm;

  private View viewLeftArm;

  private View viewPrompt;

  private View viewTurn;

  /**
   * The back, nan and nv buttons get listeners but no activity field, so these three binding
   * fields are the only references held to them.
   */
  private View viewBack;

  private View viewButtonNan;

  private View viewButtonNv;

  @UiThread
  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.selected_hospital_name, "field 'mHospitalName' and method 'onClick'");
    target.mHospitalName = Utils.castView(view, R.id.selected_hospital_name, "field 'mHospitalName'", CheckedTextView.class);
    viewHospitalName = view;
    // All seventeen listeners forward to the activity's single onClick, passing the clicked view,
    // so onClick must tell them apart by that view. The debouncing base class drops a click that
    // arrives before the previous debounced click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each body-part view follows the same steps: find it, cast it to ImageView for the activity
    // field, remember it for unbind, and forward its clicks.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHeadView' and method 'onClick'");
    target.mHeadView = Utils.castView(view, R.id.head, "field 'mHeadView'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.neck, "field 'mNeckView' and method 'onClick'");
    target.mNeckView = Utils.castView(view, R.id.neck, "field 'mNeckView'", ImageView.class);
    viewNeck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chest, "field 'mChestView' and method 'onClick'");
    target.mChestView = Utils.castView(view, R.id.chest, "field 'mChestView'", ImageView.class);
    viewChest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdomen, "field 'mAbdomenView' and method 'onClick'");
    target.mAbdomenView = Utils.castView(view, R.id.abdomen, "field 'mAbdomenView'", ImageView.class);
    viewAbdomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waist, "field 'mWaistView' and method 'onClick'");
    target.mWaistView = Utils.castView(view, R.id.waist, "field 'mWaistView'", ImageView.class);
    viewWaist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reproductive, "field 'mReproductiveView' and method 'onClick'");
    target.mReproductiveView = Utils.castView(view, R.id.reproductive, "field 'mReproductiveView'", ImageView.class);
    viewReproductive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hip, "field 'mHipView' and method 'onClick'");
    target.mHipView = Utils.castView(view, R.id.hip, "field 'mHipView'", ImageView.class);
    viewHip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_leg, "field 'mLeftLegView' and method 'onClick'");
    target.mLeftLegView = Utils.castView(view, R.id.left_leg, "field 'mLeftLegView'", ImageView.class);
    viewLeftLeg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_leg, "field 'mRightLegView' and method 'onClick'");
    target.mRightLegView = Utils.castView(view, R.id.right_leg, "field 'mRightLegView'", ImageView.class);
    viewRightLeg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arm, "field 'mRightArmView' and method 'onClick'");
    target.mRightArmView = Utils.castView(view, R.id.right_arm, "field 'mRightArmView'", ImageView.class);
    viewRightArm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arm, "field 'mLeftArmView' and method 'onClick'");
    target.mLeftArmView = Utils.castView(view, R.id.left_arm, "field 'mLeftArmView'", ImageView.class);
    viewLeftArm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prompting, "field 'imgPrompt' and method 'onClick'");
    target.imgPrompt = Utils.castView(view, R.id.img_prompting, "field 'imgPrompt'", ImageView.class);
    viewPrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgMain gets no click listener, so it needs no binding field and unbind only clears the
    // activity's reference to it.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onClick'");
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", Button.class);
    viewTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last three views are bound for clicks only, so the description names just the method and
    // no activity field is filled.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_nan, "method 'onClick'");
    viewButtonNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_nv, "method 'onClick'");
    viewButtonNv = view;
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
    // Copying to a local and nulling this.target first makes a second unbind throw instead of
    // touching views that were already cleared.
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references means any later use of them fails with a
    // NullPointerException instead of acting on a detached view.
    target.mHospitalName = null;
    target.mHeadView = null;
    target.mNeckView = null;
    target.mChestView = null;
    target.mAbdomenView = null;
    target.mWaistView = null;
    target.mReproductiveView = null;
    target.mHipView = null;
    target.mLeftLegView = null;
    target.mRightLegView = null;
    target.mRightArmView = null;
    target.mLeftArmView = null;
    target.imgPrompt = null;
    target.imgMain = null;
    target.btnTurn = null;

    // Removing each listener drops the view's reference to the activity, which every anonymous
    // listener holds through the captured target.
    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewNeck.setOnClickListener(null);
    viewNeck = null;
    viewChest.setOnClickListener(null);
    viewChest = null;
    viewAbdomen.setOnClickListener(null);
    viewAbdomen = null;
    viewWaist.setOnClickListener(null);
    viewWaist = null;
    viewReproductive.setOnClickListener(null);
    viewReproductive = null;
    viewHip.setOnClickListener(null);
    viewHip = null;
    viewLeftLeg.setOnClickListener(null);
    viewLeftLeg = null;
    viewRightLeg.setOnClickListener(null);
    viewRightLeg = null;
    viewRightArm.setOnClickListener(null);
    viewRightArm = null;
    viewLeftArm.setOnClickListener(null);
    viewLeftArm = null;
    viewPrompt.setOnClickListener(null);
    viewPrompt = null;
    viewTurn.setOnClickListener(null);
    viewTurn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewButtonNan.setOnClickListener(null);
    viewButtonNan = null;
    viewButtonNv.setOnClickListener(null);
    viewButtonNv = null;
  }
}
