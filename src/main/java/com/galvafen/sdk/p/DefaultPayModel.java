/*
 * Payment plugin of type 2 that overrides only pay, handing the parameters to SdkFacade. The
 * Activity given to the constructor is not kept.
 */
package com.galvafen.sdk.p;

import android.app.Activity;

import com.galvafen.sdk.internal.SdkFacade;
import com.galvafen.sdk.model.IBaseModel;
import com.galvafen.sdk.model.PayParams;

/**
 * 支付插件（类型 2）：打开支付页
 */
public class DefaultPayModel implements IBaseModel {

    public DefaultPayModel(Activity activity) {
    }

    @Override
    public void pay(PayParams params) {
        SdkFacade.getInstance().pay(params);
    }
}
