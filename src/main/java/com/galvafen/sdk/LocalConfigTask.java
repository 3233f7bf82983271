/*
 * Init step that reads the local config through CoreInnerSDK's getters and logs it; a
 * RuntimeException from any getter becomes an init failure.
 */
package com.galvafen.sdk;

import com.galvafen.sdk.common.task.Task;
import com.galvafen.sdk.common.utils.LogUtils;

/**
 * 读取本地配置（assets 中的 xy_config.properties 与 CP 的配置）：渠道号、渠道标记、MASTER_ID。
 * 格式不对的值会抛出异常，这时初始化失败。
 */
class LocalConfigTask extends Task {

    private final CoreInnerSDK coreSDK;

    LocalConfigTask(CoreInnerSDK coreSDK, String name) {
        // Uses the one-argument Task constructor, unlike the other init tasks, which also pass a
        // mainThread flag.
        super(name);
        this.coreSDK = coreSDK;
    }

    @Override
    public void run() {
        try {
            // Building this log line calls every getter, so a malformed value throws here during
            // init rather than on some later use.
            LogUtils.i("appId:" + coreSDK.getAppId() + ", channel:" + coreSDK.getCurrChannel()
                    + ", flag:" + coreSDK.getCurrFlag() + ", masterId:" + coreSDK.getMasterID());
        } catch (RuntimeException e) {
            LogUtils.e("local config error", e);
            coreSDK.onResult(GalvaFenCode.CODE_INIT_FAIL, "local config error");
            notifyFail();
            return;
        }
        notifySuccess();
    }
}
