/*
 * Init step that creates the user and pay plug-ins; on success it only signals the chain, and on
 * failure it reports CODE_INIT_FAIL and then signals failure.
 */
package com.galvafen.sdk;

import com.galvafen.sdk.common.task.Task;
import com.galvafen.sdk.model.PayManager;
import com.galvafen.sdk.model.UserManager;

/**
 * 初始化SDK插件：创建用户插件与支付插件。用户插件创建时初始化 SDK 内部功能并报告 CODE_INIT_SUCCESS。
 */
class InitSDKPluginTask extends Task {

    private final CoreInnerSDK coreSDK;

    InitSDKPluginTask(CoreInnerSDK coreSDK, String name, boolean mainThread) {
        super(name, mainThread);
        this.coreSDK = coreSDK;
    }

    @Override
    public void run() {
        // The && short-circuits: if the user plug-in fails to init, the pay plug-in is never
        // inited.
        if (UserManager.getInstance().init() && PayManager.getInstance().init()) {
            notifySuccess();
        } else {
            coreSDK.onResult(GalvaFenCode.CODE_INIT_FAIL, "init plugin fail");
            notifyFail();
        }
    }
}
