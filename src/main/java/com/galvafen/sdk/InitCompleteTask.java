/*
 * Last init step: checks whether the remote setting was loaded, reports the init result through
 * CoreInnerSDK.onResult, then tells the task chain how it ended.
 */
package com.galvafen.sdk;

import com.galvafen.sdk.common.task.Task;
import com.galvafen.sdk.widget.SDKSettingManager;

/**
 * 完成SDK初始化：报告第二个 CODE_INIT_SUCCESS；没有取到远程配置时报告 CODE_INIT_FAIL。
 */
class InitCompleteTask extends Task {

    private final CoreInnerSDK coreSDK;

    InitCompleteTask(CoreInnerSDK coreSDK, String name, boolean mainThread) {
        super(name, mainThread);
        this.coreSDK = coreSDK;
    }

    @Override
    public void run() {
        // A null variable setting means the remote config never arrived, so the whole init counts
        // as failed even though the earlier steps succeeded.
        if (SDKSettingManager.getInstance().getVariableSetting() == null) {
            coreSDK.onResult(GalvaFenCode.CODE_INIT_FAIL, "init fail: no remote config");
            notifyFail();
        } else {
            coreSDK.onResult(GalvaFenCode.CODE_INIT_SUCCESS, "init success!");
            notifySuccess();
        }
    }
}
