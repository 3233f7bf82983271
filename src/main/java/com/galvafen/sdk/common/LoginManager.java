/*
 * A singleton that sends SDK result codes to the host's IGalvaFenSDKCallBack and tracks init and
 * login state. dispatchResult is the entry point. Init codes add to a counter, and
 * notifyInitResult reports once the counter reaches a final value. A login success starts a token
 * request whose response LoginCallback handles. Logout, exit, pay and auth codes are passed on to
 * the host. setTargetCallBack must come first, since dispatchResult throws without a callback.
 */
package com.galvafen.sdk.common;

import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.IGalvaFenSDKCallBack;
import com.galvafen.sdk.common.encryption.Base64;
import com.galvafen.sdk.common.http.callback.SDKCallback2;
import com.galvafen.sdk.common.utils.ApkInstallStateUtils;
import com.galvafen.sdk.common.utils.GalvaFenNativeUtils;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.model.bean.GalvaFenUserModel;
import com.galvafen.sdk.utils.http.HttpUtils;
import com.galvafen.sdk.utils.http.param.BaseRequestParam;
import com.galvafen.sdk.p.widget.FloatingBall;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * sdk事件交互（初始化，登录，登出，支付） 后续添加的信息在这里处理
 */
public class LoginManager {

    /**
     * sdk管理实例
     */
    private static LoginManager instance;

    /**
     * 全局回调
     */
    private IGalvaFenSDKCallBack callBack;

    /**
     * 是否已经登录
     */
    private boolean loggedIn = false;

    /**
     * 初始化步骤
     */
    private AtomicInteger initStep = new AtomicInteger(0);
    /**
     * 登录回调
     */
    SDKCallback2<GalvaFenUserModel> loginCallback = new LoginCallback(this);

    /**
     * 构造函数
     */
    private LoginManager() {
    }

    /**
     * 单例实现
     *
     * @return LoginManager
     */
    public static synchronized LoginManager getInstance() {
        // The whole method is synchronized, so only the first call creates the instance and every
        // later call gets the same one.
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置目标回调 .
     *
     * @param callBack the call back
     * @return LoginManager
     */
    public LoginManager setTargetCallBack(IGalvaFenSDKCallBack callBack) {
        // The first non-null callback wins, and later calls keep it. Passing null leaves the field
        // empty, so a later call can still set it.
        if (this.callBack == null) {
            this.callBack = callBack;
        }
        // Returns the singleton so calls can be chained.
        return instance;
    }

    /**
     * 维护回调，用户需要主动选择来派发结果
     *
     * @param code the code
     * @param msg  the msg
     */
    public void dispatchResult(int code, String msg) {
        if (callBack == null) {
            throw new NullPointerException("The callback is null ,please invoke setTargetCallBack");
        }
        // Codes not listed here fall to default and are ignored without a callback.
        switch (code) {

            case GalvaFenCode.CODE_INIT_SUCCESS:
                // Success adds 2 and failure adds 1, so init is reported only after two results.
                // Two successes give 4 and report success. One success and one failure give 3 and
                // report failure. Two failures give 2 and report nothing.
                initStep.addAndGet(2);
                notifyInitResult();
                break;
            case GalvaFenCode.CODE_INIT_FAIL:
                initStep.addAndGet(1);
                notifyInitResult();
                break;
            case GalvaFenCode.CODE_LOGIN_SUCCESS:
                // check account info process
                requestAccessToken(Base64.encode(msg.getBytes()));
                break;
            case GalvaFenCode.CODE_LOGIN_FAIL:
            case GalvaFenCode.CODE_LOGIN_CANCEL:
                // login callback to developer
                callBack.onLoginResult(0, msg, "", "", loggedIn);
                break;
            case GalvaFenCode.CODE_LOGINOUT:
                // Logout hides the float ball, sends a socket event, and clears the flag and
                // stored user, all before the host is told.
                FloatingBall.getInstance().hide();
                JSONObject object = new JSONObject();
                object.put("op_type", 30200);
                GameDataSDK.getInstance().wsSend(object.toJSONString());

                // 用于处理切换账号时清除缓存彻底
                loggedIn = false;
                CoreInnerSDK.getInstance().setUserInfo(null);

                // logout  callback to developer
                callBack.onLogoutResult(1, msg);
                break;
            case GalvaFenCode.CODE_EXIT:
                // exit callback to developer
                callBack.onExitResult(1);
                break;
            case GalvaFenCode.CODE_PAY_SUCCESS:
                callBack.onPayResult(GalvaFenCode.CODE_PAY_SUCCESS, msg);
                break;
            case GalvaFenCode.CODE_PAY_FAIL:
                callBack.onPayResult(GalvaFenCode.CODE_PAY_FAIL, msg);
                break;
            case GalvaFenCode.CODE_PAY_WAIT:
                callBack.onPayResult(GalvaFenCode.CODE_PAY_WAIT, msg);
                break;
            case GalvaFenCode.CODE_PAY_CANCEL:
                callBack.onPayResult(GalvaFenCode.CODE_PAY_CANCEL, msg);
                break;
            case GalvaFenCode.CODE_QUERY_AUTHENTICATION_EXISTENCE:
                callBack.onUserAuthResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_EXISTENCE);
                break;
            case GalvaFenCode.CODE_QUERY_AUTHENTICATION_JUVENILE:
                callBack.onUserAuthResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_JUVENILE);
                break;
            case GalvaFenCode.CODE_QUERY_AUTHENTICATION_TEENAGERS:
                callBack.onUserAuthResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_TEENAGERS);
                break;
            case GalvaFenCode.CODE_QUERY_AUTHENTICATION_YOUTH:
                callBack.onUserAuthResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_YOUTH);
                break;
            case GalvaFenCode.CODE_QUERY_AUTHENTICATION_ADULTHOOD:
                callBack.onUserAuthResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_ADULTHOOD);
                break;
            default:
                break;
        }
    }

    /**
     * 获取token - 联运方
     *
     * @param msg the msg
     */
    void requestAccessToken(String msg) {
        GameDataSDK.getInstance().addTag(2100, true);

        // request access_token process
        String certificate = Base64.encode(GalvaFenNativeUtils.encodeByAES(msg.getBytes()));
        int apkInstallStatus = getInstallStatus();
        BaseRequestParam params = new BaseRequestParam();
        params.put("sid", msg);
        params.put("certificate", certificate);
        params.put("install_status", apkInstallStatus);

        // The post is asynchronous. Its response goes to the one shared loginCallback, which is
        // reused for every login.
        HttpUtils.getInstance().httpPost(Constant.SDK.URL.T_OAUTH_TOKEN, params, loginCallback);
    }

    /**
     * 设置回调标记
     *
     * @param loggedIn the logged in
     */
    void setLoggedIn(boolean loggedIn) {
        // Package-private so that LoginCallback can update the flag after a login result.
        this.loggedIn = loggedIn;
    }

    /**
     * Gets call back.
     *
     * @return the call back
     */
    public IGalvaFenSDKCallBack getCallBack() {
        return callBack;
    }

    /**
     * 获取用于报给SDK服务器的安装状态
     */
    int getInstallStatus() {
        // Reads the install status stored under SP_KEY_APK_SERVER_STATUS, using CoreInnerSDK's
        // context.
        return ApkInstallStateUtils.getInstallStatusByKey(
            Constant.INSTALL.SP_KEY_APK_SERVER_STATUS,
            CoreInnerSDK.getInstance().getContext());
    }

    /**
     * 通知init结果
     */
    void notifyInitResult() {
        // Exact comparisons mean only 3 and 4 report anything; counts of 1, 2, or 5 and above stay
        // silent.
        if (initStep.get() == 3) {
            callBack.onInitResult(0, "init final");
        } else if (initStep.get() == 4) {
            // The tag is added before success is reported, and only on the success path.
            GameDataSDK.getInstance().addTag(1200, true);
            callBack.onInitResult(1, "init success");
        }
    }

    /**
     * Read by LoginCallback to pass the state before a login to the host.
     */
    boolean isLoggedIn() {
        return loggedIn;
    }
}
