package com.torrivio.jining.presenter.Impl;

import com.torrivio.jining.base.BasePresenter;
import com.torrivio.jining.view.ILoadDataView;

/**
 * 不做任何处理，也不会耦合到业务逻辑的代码
 */
public class EmptyPresenter extends BasePresenter<ILoadDataView>{
}
