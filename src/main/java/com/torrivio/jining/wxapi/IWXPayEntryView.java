package com.torrivio.jining.wxapi;

import com.torrivio.jining.view.ILoadDataView;

/**
 * View of the WeChat pay result screen; it only needs the toasts and dialogs of ILoadDataView.
 */
public interface IWXPayEntryView extends ILoadDataView {
}
