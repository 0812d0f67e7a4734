package com.torrivio.jining.view;

/**
 * 设置页面
 */

public interface ISettingView {
}
