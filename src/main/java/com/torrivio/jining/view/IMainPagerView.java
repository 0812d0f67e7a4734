package com.torrivio.jining.view;

/**
 * Description : 首页view
 */
public interface IMainPagerView {
}
