/*
 * Shows the HTML passed in the "website" intent extra as styled text under a fixed title. The
 * title bar's left button closes the screen.
 */
package com.torrivio.jining.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

public class WebSiteActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.hospital_website)
    TextView mHospitalWebsite;

    String websiteUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_site);
        ButterKnife.bind(this);

        websiteUrl = getIntent().getStringExtra("website");
        // Html.fromHtml turns the markup into spans, so tags render as formatting rather than raw
        // text.
        Spanned spanned = Html.fromHtml(websiteUrl);

        mHospitalWebsite.setText(spanned);
        mTitle.setText("详情");

        System.out.println("webSite:" + websiteUrl);

    }

    /**
     * Only the left title button is wired here, so the id check is the single close path.
     */
    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
