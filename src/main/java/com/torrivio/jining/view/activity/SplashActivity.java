/*
 * Full-screen guide pager: one page is built per image in guideImages, the pages are shown in a
 * ViewPager, and three dot images mark the selected page. The last page carries a button that
 * stores the guide as seen and opens login. onCreate must request the window feature before
 * setting content, then bind views before building pages.
 */
package com.torrivio.jining.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import appframe.app.MyApplication;

import valleza.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    /**
     * The pager that holds the guide pages; the three carousel images below are its page
     * indicators.
     */
    @BindView(R.id.vp_guider)
    ViewPager mGuider;

    @BindView(R.id.iv_carousel_1)
    ImageView mCarousel1;

    @BindView(R.id.iv_carousel_2)
    ImageView mCarousel2;

    @BindView(R.id.iv_carousel_3)
    ImageView mCarousel3;

    /**
     * Assigned only while building the last page, and used again in onPageSelected.
     */
    private Button experienceButton;

    /**
     * Order here is page order; the indicator code assumes exactly three entries.
     */
    private int[] guideImages =new int[]{
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setupGuideViews();
    }

    private void setupGuideViews() {
        final List<View> views=new ArrayList<>();
        LayoutInflater inflater=LayoutInflater.from(this);
        for (int i = 0; i <guideImages.length ; i++) {
            View view = inflater.inflate(R.layout.activity_splash_item,null);
            ImageView guiderContent= view.findViewById(R.id.iv_splash_guider);
            guiderContent.setBackgroundResource(guideImages[i]);
            // True only for the final page, for example i == 2 with three images, so only that
            // page's button gets a listener.
            if (i==guideImages.length-1){
                experienceButton = (Button) (view.findViewById(R.id.tv_experience_immediately));
                experienceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //修改用户进来状态并进入登录页
                        SharedPreferencesUtils.getInstance(MyApplication.mInstance).putBoolean("should_show_user_guider",false);
                        startActivity(new Intent(SplashActivity.this, UserLoginActivity.class));
                        // Finishing the guide means Back from login does not return here.
                        finish();
                    }
                });
            }

            views.add(view);
        }

        // Pages are built up front, so createView just returns the stored view for the position.
        mGuider.setAdapter(new BasePagerAdapter<View>(views) {
            @Override
            public View createView(int pos) {
                return views.get(pos);
            }
        });

        mGuider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position==guideImages.length-1){
                    // The button is only ever made visible here; swiping back to an earlier page
                    // does not hide it again.
                    experienceButton.setVisibility(View.VISIBLE);
                }
                // With three images, length-3 is 0, so page 0 lights carousel1, page 1 carousel2
                // and page 2 carousel3; exactly one dot gets guide_switch_s.
                mCarousel1.setBackgroundResource(position==guideImages.length-3 ? R.drawable.guide_switch_s:R.drawable.guide_switch_n);
                mCarousel2.setBackgroundResource(position==guideImages.length-2 ? R.drawable.guide_switch_s:R.drawable.guide_switch_n);
                mCarousel3.setBackgroundResource(position==guideImages.length-1 ? R.drawable.guide_switch_s:R.drawable.guide_switch_n);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
