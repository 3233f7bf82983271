/*
 * Fetches the remote configuration once through HttpUtils and keeps it for the SDK steps that
 * follow. The InitRemoteConfig task posts CommonRequestParam to CONFIG_INIT. On success it stores
 * the bound VariableSetting and starts BqSdkProxy, and it completes its task in onFinish whatever
 * the result was. CheckUpgrade reads the stored setting, so it only reports an update event when
 * it runs after a successful InitRemoteConfig.
 */
package com.galvafen.sdk.widget;

import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.http.callback.SDKCallback;
import com.galvafen.sdk.common.task.Task;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.component.BqSdkProxy;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.internal.base.CommonRequestParam;
import com.galvafen.sdk.utils.http.HttpUtils;

/**
 * SDK远程配置
 */
public class SDKSettingManager {

    private static SDKSettingManager instance;

    /**
     * 远程配置，取到之前为 null
     */
    private VariableSetting variableSetting;

    public static synchronized SDKSettingManager getInstance() {
        if (instance == null) {
            instance = new SDKSettingManager();
        }
        return instance;
    }

    public VariableSetting getVariableSetting() {
        return variableSetting;
    }

    /**
     * 调用远程配置接口。请求失败时这一步仍然结束，由 InitComplete 报告初始化失败：
     * LoginManager 只在插件初始化的成功之后才报告失败。
     *
     * @return 任务Task
     */
    public Task InitRemoteConfig() {
        return new Task("InitRemoteConfig") {
            @Override
            public void run() {
                CommonRequestParam params = new CommonRequestParam();
                // HttpUtils.dataType reads this anonymous subclass's type argument,
                // VariableSetting, so the response data is bound straight into that class.
                HttpUtils.getInstance().httpPost(Constant.SDK.URL.CONFIG_INIT, params, new SDKCallback<VariableSetting>() {
                    @Override
                    public void onSuccess(VariableSetting data) {
                        // Assigned before initSdk runs, so the new configuration is already
                        // visible through getVariableSetting when the proxy starts.
                        variableSetting = data;
                        // BQ 用远程配置初始化
                        BqSdkProxy.getInstance().initSdk();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both onSuccess and onFail, so the task ends even when
                        // the request fails and variableSetting stays null.
                        notifySuccess();
                    }
                });
            }
        };
    }

    /**
     * 检查CP是否有版本更新，把结果报给游戏数据
     *
     * @return 任务Task
     */
    public Task CheckUpgrade() {
        return new Task("CheckUpgrade") {
            @Override
            public void run() {
                // Without a configuration no event is sent, but the task still succeeds so the
                // later steps run.
                if (variableSetting != null) {
                    // Example: a remote value of 12 against an installed 10 gives "update"; equal
                    // numbers, or a missing versionCode read as 0, give "latest".
                    boolean hasUpdate = variableSetting.getVersionCode()
                            > DeviceUtils.App.getVersionCode(CoreInnerSDK.getInstance().getContext());
                    GameDataSDK.getInstance().addUpdateEvent(hasUpdate ? "update" : "latest");
                }
                notifySuccess();
            }
        };
    }

    /**
     * 远程配置（CONFIG_INIT 的 data）
     */
    public static class VariableSetting {

        /**
         * 0 不检测实名（实名查询直接返回成年）
         */
        private int checkRealName;

        /**
         * 0 不检测游客（用户类型返回正常）
         */
        private int checkGuest;

        /**
         * 游戏的最新版本号
         */
        private int versionCode;

        /**
         * Stays null when the data has no support object.
         */
        private Support support;

        public int getCheckRealName() {
            return checkRealName;
        }

        /**
         * The setters are how JSON binding fills these private fields, and each one stores the
         * server's number as it comes.
         */
        public void setCheckRealName(int checkRealName) {
            this.checkRealName = checkRealName;
        }

        public int getCheckGuest() {
            return checkGuest;
        }

        public void setCheckGuest(int checkGuest) {
            this.checkGuest = checkGuest;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public Support getSupport() {
            return support;
        }

        public void setSupport(Support support) {
            this.support = support;
        }
    }

    /**
     * 远程配置中的功能开关
     */
    public static class Support {

        /**
         * 游戏数据长连接开关
         */
        private int enableLinkStats;

        /**
         * Reads 0 when the server leaves the field out.
         */
        public int getEnableLinkStats() {
            return enableLinkStats;
        }

        public void setEnableLinkStats(int enableLinkStats) {
            this.enableLinkStats = enableLinkStats;
        }
    }
}
