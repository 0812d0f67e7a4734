/*
 * DialogFragment that builds an AlertDialog whose title, message and button labels come from its
 * argument Bundle. A click on either button calls doPositiveClick or doNegativeClick on the host
 * BaseFragmentActivity. newInstance fills the arguments and sets the activity reference;
 * onCreateDialog reads them back.
 */
package com.torrivio.jining.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;

public class CommonDialogFragment extends DialogFragment {
    /**
     * Held per instance. When the fragment is recreated it is taken from the host activity.
     */
    private BaseFragmentActivity activity;
    /**
     * Passes null button labels, which makes onCreateDialog fall back to the confirm and cancel
     * string resources.
     */
    public static CommonDialogFragment newInstance(String message,
                                                   String title,BaseFragmentActivity activity) {
       return CommonDialogFragment.newInstance(message, title, activity, null, null);
    }
    public static CommonDialogFragment newInstance(String message,
                                                   String title,BaseFragmentActivity activity,String confirm,String cancel) {
        CommonDialogFragment frag = new CommonDialogFragment();
        frag.activity = activity;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirm", confirm);
        args.putString("cancel", cancel);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            // The cast throws ClassCastException if the host activity is not a
            // BaseFragmentActivity.
            activity = (BaseFragmentActivity) getActivity();
        }
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        // Bundle.getString with a default returns the default when the key is missing or holds
        // null, so the null labels from the short overload become the resource strings.
        String confirm = getArguments().getString("confirm",getString(R.string.confirm));
        String cancel = getArguments().getString("cancel",getString(R.string.cancel));
        return new AlertDialog.Builder(getActivity())
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                activity.doPositiveClick();
                            }
                        })
                .setNegativeButton(cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                activity.doNegativeClick();
                            }
                        }).create();
    }
}
