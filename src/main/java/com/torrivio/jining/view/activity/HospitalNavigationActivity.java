/*
 * Shows a block of HTML passed in the launching intent inside a WebView, under a title chosen by
 * the where_from code and a heading taken from the title extra. onCreate reads the where_from,
 * title, content and data extras into fields, and initContent then configures the title bar and
 * the WebView from them. The startedForResult flag is set when a child activity is started for a
 * result and cleared on resume, and it decides whether finish adds a fade transition.
 */
package com.torrivio.jining.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import valleza.utils.SystemBarTintManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;

/**
 * Description:
 * 楼层导航界面 就医指南界面
 */
public class HospitalNavigationActivity extends Activity {
	@BindView(R.id.tv_title_left)
	TextView mTitleLeft;
	@BindView(R.id.tv_title)
	TextView mTitle;
	@BindView(R.id.tv_title_close)
	TextView mTitleClose;
	@BindView(R.id.tv_hospital_navigation_title)
	TextView mHospitalNavigationTitle;
	@BindView(R.id.wv_hospital_navigation)
	WebView mHospitalNavigation;
	@BindView(R.id.tv_hospital_news_data)
	TextView mHospitalNewsData;
	@BindView(R.id.view_line)
	View mViewLine;
	/**
	 * True between starting a child activity for a result and this activity resuming again.
	 */
	private boolean startedForResult = false;
	private int whereFrom;
	private String title;
	private String content;
	private String data;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//兼容4.4以上系统
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus();
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintResource(R.color.blue_00A1FE);
		}

		setContentView(R.layout.activity_hospital_navigation);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		// Without an intent the fields keep their defaults, so whereFrom is 0 and no title text is
		// set.
		if (intent != null) {
			whereFrom = intent.getIntExtra("where_from",0);
			title = intent.getStringExtra("title");
			content = intent.getStringExtra("content");
			data = intent.getStringExtra("data");
		}
		initContent();
	}

	private void initContent() {
		showBackToMain();
		// Only the four codes shown change the title. Only 200701 also shows the data line and its
		// divider, which otherwise keep their layout visibility.
		if (whereFrom == 200401) {
			mTitle.setText("楼层导航");
		} else if (whereFrom == 200501) {
			mTitle.setText("就医指南");
		} else if (whereFrom == 200701) {
			mTitle.setText("新闻动态");
			mHospitalNewsData.setVisibility(View.VISIBLE);
			mViewLine.setVisibility(View.VISIBLE);
			mHospitalNewsData.setText(data);
		} else if (whereFrom == 200901) {
			mTitle.setText("使用帮助");
		}
		// The close button is hidden here, so its onClick branch runs only if something shows the
		// button again.
		mTitleClose.setVisibility(View.GONE);
		mHospitalNavigationTitle.setText(title);
		WebSettings webSettings = mHospitalNavigation.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		// Text is drawn at 240 percent of its normal size.
		webSettings.setTextZoom(240);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// A wide viewport with overview mode lets the page zoom out to the screen width, and
		// single-column layout reflows text to that width.
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// The HTML string comes straight from the content extra; with a null base URL the page's
		// origin is about:blank.
		mHospitalNavigation.loadDataWithBaseURL(null,content, "text/html", "utf-8",null);
	}

	@OnClick({R.id.tv_title_left, R.id.tv_title_close})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_title_left:
				finish();
				break;
			case R.id.tv_title_close:
				// Opens the main screen with index 1 without finishing this one.
				Intent intent = new Intent(this, MainPagerActivity.class);
				intent.putExtra("index", 1);
				startActivity(intent);
				break;
		}

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		// Fades the child activity in; the flag then stops finish from overriding the transition
		// again.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		startedForResult = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		startedForResult = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void finish() {
		super.finish();
		// For example, after startActivityForResult and before onResume, finish skips the fade;
		// once the activity has resumed, finish fades it out.
		if (!startedForResult)
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	@TargetApi(19)
	protected void setTranslucentStatus() {
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
	}
	/**
	 * The right-hand title view may be absent from the layout, so it is looked up by id and
	 * skipped when null. Its click clears the activities above an existing MainPagerActivity with
	 * FLAG_ACTIVITY_CLEAR_TOP and finishes this one.
	 */
	protected void showBackToMain() {
		TextView backToMain = findViewById(R.id.tv_title_right);
		if (backToMain != null) {
			backToMain.setText(R.string.back_to_main);
			backToMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(HospitalNavigationActivity.this, MainPagerActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
		}
	}
}
