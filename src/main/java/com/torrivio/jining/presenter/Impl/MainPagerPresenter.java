/*
 * Presenter for the main pager screen that adds nothing beyond what BasePresenter provides for
 * IMainPagerView.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.IMainPagerPresenter;
import com.torrivio.jining.view.IMainPagerView;

public class MainPagerPresenter extends BasePresenter<IMainPagerView> implements IMainPagerPresenter {
}
