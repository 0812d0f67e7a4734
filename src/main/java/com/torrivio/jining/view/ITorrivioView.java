/*
 * Guide screen contract that routes either to the logged-in flow or to login.
 */
package com.torrivio.jining.view;

/**
 * 引导页
 */

public interface ITorrivioView extends ILoadDataView {
    void go2SuccessLogin();
    void go2Login();
}
