/*
 * Serves a fixed list of fragments to the queue reminder pager; FragmentPagerAdapter calls getItem
 * only when a page's fragment is not already held by the manager, so positions must match list
 * indexes.
 */
package com.torrivio.jining.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 排队提醒页面viewpager adapter
 */

public class QueueRemindAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public QueueRemindAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
