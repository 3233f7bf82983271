/*
 * Lazily created singleton that holds the payment plugin. init must return true before pay is
 * called; pay forwards the parameters to the plugin unchanged.
 */
package com.galvafen.sdk.model;

import com.galvafen.sdk.component.PluginLoader;

/**
 * 支付管理：把支付交给支付插件（类型 2）
 */
public class PayManager {

    private static PayManager instance;

    private IBaseModel payPlugin;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * 创建支付插件
     *
     * @return 插件是否创建成功
     */
    public boolean init() {
        payPlugin = PluginLoader.getInstance().createPlugin(2);
        return payPlugin != null;
    }

    public void pay(PayParams params) {
        payPlugin.pay(params);
    }
}
