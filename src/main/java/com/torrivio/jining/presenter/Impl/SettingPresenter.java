/*
 * Empty presenter tying ISettingView to ISettingPresenter, with all behaviour coming from
 * BasePresenter.
 */
package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.presenter.ISettingPresenter;
import com.torrivio.jining.view.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView>
        implements ISettingPresenter {
}
