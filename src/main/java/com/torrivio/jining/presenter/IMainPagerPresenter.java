/*
 * Presenter contract for the main pager that declares no calls at all.
 */
package com.torrivio.jining.presenter;

public interface IMainPagerPresenter {
}
