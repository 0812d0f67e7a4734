/*
 * Shows a two-tab screen in which a radio group and a ViewPager stay in step. The first page is a
 * QueueCheckFragment and the second is a BlankFragment. The starting tab comes from the "index"
 * intent extra, which RemindOperationActivity.refreshData sets to 1. Checking a radio button moves
 * the pager through onCheckedChanged, and swiping the pager checks the matching button through the
 * page listener, so each side drives the other.
 */
package com.torrivio.jining.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.jining.R;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.presenter.Impl.QueueRemindPresenter;
import com.torrivio.jining.view.IQueueRemindView;
import com.torrivio.jining.view.adapter.QueueRemindAdapter;
import com.torrivio.jining.view.fragment.BlankFragment;
import com.torrivio.jining.view.fragment.QueueCheckFragment;

import java.util.ArrayList;

public class QueueRemindActivity extends BaseFragmentActivity<IQueueRemindView, QueueRemindPresenter> implements RadioGroup.OnCheckedChangeListener, IQueueRemindView {


    @BindView(R.id.tv_title_left)
    TextView mTitleLeft;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rg_remind_select)
    RadioGroup mRemindSelect;
    @BindView(R.id.rb_queue_check_title)
    RadioButton mQueueCheck;
    @BindView(R.id.rb_queue_remind_title)
    RadioButton mQueueRemind;
    @BindView(R.id.vp_queue_remind_pager)
    ViewPager mQueueRemindPager;
    /**
     * Tab to open with, read from the "index" extra. It indexes radioButtons, so only 0 or 1 are
     * valid.
     */
    private int selectedIndex;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private QueueRemindPresenter presenter;

    @Override
    protected QueueRemindPresenter createPresenter() {
        presenter = new QueueRemindPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_remind);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // When the intent has no such extra, 0 is used, which is the first tab.
            selectedIndex = intent.getIntExtra("index", 0);
        }
        initViews();
    }


    private void initViews() {
        mTitle.setText(R.string.qr_department_operation_title);
        showBackToMain();
        mRemindSelect.setOnCheckedChangeListener(this);

        // Buttons and fragments are added in the same order, so list position i is both tab i and
        // page i.
        radioButtons.add(mQueueCheck);
        radioButtons.add(mQueueRemind);

        QueueCheckFragment queueCheckFragment = new QueueCheckFragment();
        BlankFragment queueRemindFragment = new BlankFragment();

        fragments.add(queueCheckFragment);
        fragments.add(queueRemindFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        QueueRemindAdapter adapter = new QueueRemindAdapter(fragmentManager, fragments);
        mQueueRemindPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the page that is not in view alive as well.
        mQueueRemindPager.setOffscreenPageLimit(1);
        mQueueRemindPager.setCurrentItem(selectedIndex, false);
        // The checked-change listener is already set at this point, so this also calls
        // onCheckedChanged, which sets the same pager item again.
        radioButtons.get(selectedIndex).setChecked(true);

        mQueueRemindPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which sets the pager to the page it
                // is already on. This keeps the radio group matching a swipe.
                radioButtons.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish() ;
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to fixed page positions 0 and 1, matching the order used in initViews.
        switch (checkedId) {
            case R.id.rb_queue_check_title:
                mQueueRemindPager.setCurrentItem(0, false);
                break;
            case R.id.rb_queue_remind_title:
                mQueueRemindPager.setCurrentItem(1, false);
                break;
        }

    }

}
