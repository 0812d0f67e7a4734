/*
 * Pages through a fixed array of image URLs without end. getCount reports Integer.MAX_VALUE, and
 * each page position is folded onto the array with a modulo, so the images repeat. Each page is a
 * new center-cropped ImageView that Glide loads with a placeholder; it is added to the pager's
 * container and removed again in destroyItem.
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

public class DisneyImageAdapter extends PagerAdapter {

    private String[] imageUrls;
    private Context context;

    public DisneyImageAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageUrls.length != 0){
            // For example, with 4 URLs, position 300 gives index 0 and position 6 gives index 2;
            // the negative guard corrects any negative remainder.
            int index = position % imageUrls.length;
            if(index < 0) {
                index += imageUrls.length;
            }
            if (imageUrls.length!=0){
                Glide.with(context).load(imageUrls[index]).dontAnimate().placeholder(R.drawable.pic1).into(imageView);
            }
        }else{
            // With an empty array, every page shows the placeholder, and the modulo above is never
            // evaluated with a zero divisor.
            imageView.setImageResource(R.drawable.pic1);
        }
        ViewParent parent = imageView.getParent();
        if(parent != null) {
            ViewGroup group = (ViewGroup)parent;
            group.removeView(imageView);
        }
        // The height keeps a 289:720 ratio to screen width; a screen 1080 pixels wide gives 1080 *
        // 289 / 720 = 433 pixels after integer division.
        int imgHeight = DisplayHelperUtils.getScreenWidth() * 289 / 720;
        int imageHeight = imgHeight;
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The very large count lets the pager scroll for as long as the user swipes; the modulo in
        // instantiateItem keeps every position inside the array.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

}
