/*
 * Feeds the home page banner pager with images that loop without end. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each pager position onto the news list by remainder.
 * Each page is a new ImageView into which Glide loads the picture; it is added to the container
 * and removed from it in destroyItem.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import appframe.utils.DisplayHelperUtils;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.databean.NewsBean;

import java.util.List;

/**
 * 首页公共信息ViewPagerAdapter
 */

public class PublicInformationPagerAdapter extends PagerAdapter {

    private Context context;
    private List<NewsBean> newsList;

    public PublicInformationPagerAdapter(Context context, List<NewsBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty list shows the local placeholder on every page instead of dividing by zero.
        if (newsList.size() == 0) {
            imageView.setImageResource(R.drawable.pic1);
        } else {
            // With three news items, pager position 7 shows item 7 % 3 = 1.
            int positionImage = position % newsList.size();
            if (positionImage < 0) {
                positionImage += newsList.size();
            }
            if (newsList.size() != 0) {
                Glide.with(context).load(newsList.get(positionImage).picture).dontAnimate().placeholder(R.drawable.pic1).into(imageView);
            }
        }
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(imageView);
        }
        // Height keeps a 720:289 ratio to screen width; a 1080 px wide screen gives 1080 * 289 /
        // 720 = 433 after integer division.
        int heightScreen = DisplayHelperUtils.getScreenWidth() * 289 / 720;
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightScreen));
        return imageView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
