/*
 * Shows an otherwise empty screen whose title bar keeps only the left item. onCreate inflates the
 * layout, binds the three title views and then hides the title and the right item; tapping the
 * left item closes the activity.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

public class BlankActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;

    @BindView(R.id.tv_title_right)
    TextView mTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        ButterKnife.bind(this);
        hideTitleViews();
    }

    private void hideTitleViews() {
        // INVISIBLE rather than GONE keeps the hidden views' space, so the left item stays where
        // the layout puts it.
        mTitle.setVisibility(View.INVISIBLE);
        mTitleRight.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_title_left:
                finish();
                break;

            default:

                break;
        }
    }
}
