/*
 * Shows the authentication layout and, when the confirm view is tapped, opens a payment-password
 * dialog.
 */
package com.torrivio.jining.view.activity.nouse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.view.widget.VerifyPayPasswordDialog;

public class AuthenticationActivity extends AppCompatActivity {

    VerifyPayPasswordDialog verifyPayPasswordDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Must run after setContentView so the confirm view exists when its click handler is
        // attached.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            // The dialog is built on the first tap, and the same instance is shown again on later
            // taps.
            if (verifyPayPasswordDialog == null) {
                verifyPayPasswordDialog = new VerifyPayPasswordDialog(this);
            }
            verifyPayPasswordDialog.show();
        }
    }

}
