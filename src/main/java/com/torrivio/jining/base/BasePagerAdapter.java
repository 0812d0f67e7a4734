/*
 * ViewPager adapter over a list whose page views come from the subclass's createView. Each page's
 * key object is the view itself, so instantiateItem adds and returns it, isViewFromObject compares
 * by identity, and destroyItem removes it from the container.
 */
package com.torrivio.jining.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    private List<T> items;
    public BasePagerAdapter(List<T> items) {
        this.items=items;
    }

    //创建一个View
    public abstract View createView(int position);
    @Override
    public int getCount() {
        // items must be non-null, because size() is called on every count query.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View)object );
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=createView(position);
        container.addView(view);
        return view;
    }
}
