package com.torrivio.jining.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.jining.base.BaseFragmentActivity;
import com.torrivio.jining.constants.Constants;
import com.torrivio.jining.presenter.Impl.WXPayEntryPresenter;

/**
 * 微信支付回调
 * Started by WeChat when a payment ends. It records whether the payment succeeded in sPaySuccess
 * and closes at once; the paying screen reads the flag in its onResume.
 */
public class WXPayEntryActivity extends BaseFragmentActivity<IWXPayEntryView, WXPayEntryPresenter>
        implements IWXAPIEventHandler, IWXPayEntryView {

    /** Result of the last WeChat payment: true only for errCode 0 (success). */
    public static boolean sPaySuccess = false;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // An intent that did not come from WeChat is not handled, so the screen would stay open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    protected WXPayEntryPresenter createPresenter() {
        return new WXPayEntryPresenter();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sPaySuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
        }
        finish();
    }
}
