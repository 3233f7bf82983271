/*
 * Holds the SDK's process-wide state and routes the game's calls to the user, pay, server-list and
 * game-data managers. GalvaFenApplication.onCreate first stores the Application and loads asset
 * properties into a static GalvaFenSDKParams. init then adds the game's config, keeps the Activity
 * weakly along with the result callback, and starts a task graph. That graph loads local config,
 * remote config and plugins before the upgrade check and the completion task. Login data reaches
 * the shared params through setUserInfo, and the user getters read the GalvaFenUserModel stored
 * there. Activity lifecycle calls go first to registered IActivityCallback listeners and then to
 * GameDataSDK.
 */
package com.galvafen.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.common.ActivityTracker;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.IBaseListener;
import com.galvafen.sdk.common.LoginManager;
import com.galvafen.sdk.common.ServerListManager;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.common.encryption.Base64;
import com.galvafen.sdk.common.task.AlphaManager;
import com.galvafen.sdk.common.task.Project;
import com.galvafen.sdk.common.task.Task;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.common.utils.GeneralUtils;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.common.utils.GalvaFenSharedPUtils;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.component.PluginLoader;
import com.galvafen.sdk.model.PayManager;
import com.galvafen.sdk.model.PayParams;
import com.galvafen.sdk.model.UserManager;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.model.bean.GalvaFenUserModel;
import com.galvafen.sdk.widget.SDKSettingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK内部核心类，内部逻辑实现类
 */
public class CoreInnerSDK implements ICoreSDK {

    /**
     * 核心类
     */
    private static volatile CoreInnerSDK mCoreSDK = null;

    /**
     * 主Activity引用
     */
    private WeakReference<Activity> weakActivity;

    /**
     * 配置参数类
     */
    private static GalvaFenSDKParams sdkParams;

    /**
     * Set by GalvaFenApplication.onCreate through setApplication, and null before that.
     */
    private Application mApplication;

    /**
     * CP回调监听
     */
    private IGalvaFenSDKCallBack xySDKListener;

    /**
     * 监听器表
     */
    private Map<Class<? extends IBaseListener>, Collection<? extends IBaseListener>> listeners = new HashMap<>();

    /**
     * 读取本地配置
     *
     * @return 任务Task
     */
    private Task LocalConfig() {
        // Each call builds a new task bound to this instance, so the task graph in init gets its
        // own copy.
        return new LocalConfigTask(this, "LocalConfig");
    }

    /**
     * Double Check Lock 单例模式
     * @return 单例
     */
    public static CoreInnerSDK getInstance() {
        // The volatile field lets this unlocked first check see a fully built instance. The second
        // check inside the lock stops two threads that both passed the first check from each
        // creating an instance.
        if (null == mCoreSDK) {
            synchronized (CoreInnerSDK.class) {
                if (mCoreSDK == null) {
                    mCoreSDK = new CoreInnerSDK();
                }
            }
        }
        return mCoreSDK;
    }

    /**
     * add TokenListener
     */
    public void addTokenListener(IGalvaFenTokenListener galvaFenCallback) {
        // Token listeners are called from setUserInfo with the raw user-info string each time
        // login data is stored or cleared.
        addListener(IGalvaFenTokenListener.class, galvaFenCallback);
    }

    /**
     * Listeners are kept in a list, so adding the same object twice means it is called twice.
     */
    public <T extends IBaseListener> void addListener(Class<T> clazz, T listener) {
        getOrCreateListeners(clazz).add(listener);
    }

    /**
     * Removes one occurrence, and removing a listener that was never added changes nothing. An
     * empty list is created for the class if none existed.
     */
    public <T extends IBaseListener> void removeListener(Class<T> clazz, T listener) {
        getOrCreateListeners(clazz).remove(listener);
    }

    /**
     * The view wraps the live list rather than a copy. A listener that adds or removes listeners
     * of the same type while a loop over this view is running makes the iterator throw
     * ConcurrentModificationException.
     */
    private <T extends IBaseListener> Collection<T> getListeners(Class<T> clazz) {
        return Collections.unmodifiableCollection(getOrCreateListeners(clazz));
    }

    /**
     * Lazily creates one list per listener interface, and synchronized keeps two threads from
     * creating two lists for the same class. The unchecked cast holds because addListener only
     * stores T under Class<T>.
     */
    public synchronized <T extends IBaseListener> Collection<T> getOrCreateListeners(
            Class<T> clazz) {
        Collection<T> ret = (Collection<T>) this.listeners.get(clazz);
        if (ret == null) {
            ret = new ArrayList<>();
            this.listeners.put(clazz, ret);
        }

        return ret;
    }

    /**
     * 初始化顺序，如果上面的Task没有完成，则不初始化下面的Task </br></br>
     * 本地配置、远程配置、插件初始化完成后，检查更新并完成初始化
     *
     * @param activity   调用初始化的Activity
     * @param galvafenParam 初始化的配置类
     * @param callback   初始化的回调
     */
    @Override
    public void init(Activity activity, GalvaFenGameConfig galvafenParam, IGalvaFenSDKCallBack callback) {
        // Tag 1050 is recorded before the argument checks, so it is logged even when init then
        // throws.
        GameDataSDK.getInstance().addTag(1050, true);

        if (callback == null) {
            throw new NullPointerException("The IGalvaFenSDKCallBack can not be null!");
        }

        if (galvafenParam == null) {
            throw new NullPointerException("The GalvaFenGameConfig can't be null!");
        }

        if (activity == null) {
            throw new NullPointerException("The Activity can't be null!");
        }

        // 1 设置内部callback
        this.xySDKListener = callback;

        // 2 设置内部activity
        this.weakActivity = new WeakReference<>(activity);

        // This tag is reached only when all three arguments are non-null. The next step needs
        // sdkParams to exist already. initAllConfigs creates it from GalvaFenApplication.onCreate,
        // and without it addParams throws NullPointerException.
        GameDataSDK.getInstance().addTag(1051);

        // 3 保存CP配置信息
        sdkParams.addParams(galvafenParam);

        // 初始化开始
        GameDataSDK.getInstance().init();

        // 4 初始化Local和远程配置
        Project config = new Project.Builder()
                .add(LocalConfig()) // 4.1 读取本地配置
                .add(SDKSettingManager.getInstance().InitRemoteConfig()) // 4.2 调用远程配置接口
                .add(InitSDKPlugin()) // 4.3 初始化插件
                .create();

        //检查CP是否需要更新
        Project update = new Project.Builder()
                .add(config)
                .add(SDKSettingManager.getInstance().CheckUpgrade()).after(config) // 4.3 检查是否有版本更新
                .add(InitComplete()).after(config) // 4.4 完成SDK初始化
                .create();

        // The update project contains config as a sub-project, and CheckUpgrade and InitComplete
        // are both marked after config. Neither starts until local config, remote config and
        // plugin setup have all finished, and their order relative to each other is left to the
        // task graph.
        AlphaManager
                .getInstance(activity)
                .addProject(update);
        // init returns once the graph is started, and the outcome reaches the game later through
        // the callback.
        AlphaManager.getInstance(activity).start();
    }

    /**
     * 初始化SDK插件
     */
    public Task InitSDKPlugin() {
        // The third argument is passed as true here and in InitComplete, and its effect lies in
        // the task classes.
        return new InitSDKPluginTask(this, "InitSDKPlugin", true);
    }

    /**
     *  获取初始化完成Task
     */
    public Task InitComplete() {
        return new InitCompleteTask(this, "InitComplete", true);
    }

    /**
     * 初始化读取 Asset目录下内容
     * @param context context
     */
    public void initAllConfigs(Context context) {
        // The plugin loader is set up before the params are read. A new GalvaFenSDKParams shares the
        // static map, so asset values are merged over earlier entries and do not replace the whole
        // map.
        PluginLoader.getInstance().init(context);//jar初始化
        // A null property map leaves the static values as they were, because the constructor only
        // merges non-null maps.
        sdkParams = new GalvaFenSDKParams(DeviceUtils.App.AssetPropConfig.get(context));
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        // Delegates to UserManager, while killProcess ends the app separately through
        // ActivityTracker.
        LogUtils.i("exit");
        UserManager.getInstance().exit();
    }

    /**
     * 获取应用在平台的appId
     *
     * @return appid
     */
    @Override
    public String getAppId() {
        // Before initAllConfigs has run, the appId and appKey getters return an empty string
        // instead of failing.
        if (sdkParams == null) {
            return "";
        }
        // addParams uses put, which keeps an existing key, so an appID already present in the
        // asset properties takes precedence over the one from GalvaFenGameConfig.
        return sdkParams.getString("key_appID");
    }

    /**
     * 获取应用在平台的AppKey
     *
     * @return CP配置的AppKey
     */
    @Override
    public String getAppKey() {
        if (sdkParams == null) {
            return "";
        }
        return sdkParams.getString("key_appKey");
    }

    /**
     * 返回CP配置的ApplicationContext
     * @return application
     */
    public Application getApplication() {

        // Returns null until GalvaFenApplication.onCreate has called setApplication.
        return mApplication;
    }

    /**
     * 返回客户端信息
     * version_code 版本
     * session_id 设备SessionId
     * package_id 渠道Id
     * @return clientInfo
     */
    @Override
    public String getClientInfo() {
        // Builds three fields and Base64-encodes the JSON text. getCurrChannel throws if the
        // params are missing, and getContext ends the process if the main Activity is gone, so
        // this needs both initAllConfigs and init to have run.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("version_code", DeviceUtils.App.getVersionCode(getContext()));
        jsonObject.put("session_id", GeneralUtils.getSessionId());
        jsonObject.put("package_id", getCurrChannel());

        // getBytes uses the platform default charset.
        return Base64.encode(jsonObject.toJSONString().getBytes());
    }

    /**
     * 返回主Activity
     * @return Activity
     */
    public Activity getContext() {
        // When init never ran or the Activity has been collected, this logs a stack trace and
        // calls System.exit(0), so callers never receive null from here.
        if (weakActivity == null || weakActivity.get() == null) {
            LogUtils.e("The main actvity was destroyed!");
            LogUtils.e("xy log out :" + Log.getStackTraceString(new Throwable()));
            System.exit(0);
        }
        return weakActivity.get();
    }

    /**
     * 返回渠道ID
     * @return channel
     */
    @Override
    public int getCurrChannel() {
        if (sdkParams == null) {
            throw new NullPointerException("sdkParams is null!");
        }

        // galvafen_channel has the form channel_flag. For example "1001_2" gives channel 1001. With
        // no such key the channel is 1000. A non-numeric first part throws NumberFormatException.
        if (!sdkParams.contains("galvafen_channel")) {
            return 1000;
        }

        return Integer.valueOf(sdkParams.getString("galvafen_channel").split("_")[0]);

    }

    /**
     * 返回渠道标记
     * @return flag
     */
    @Override
    public int getCurrFlag() {
        // Parses the same value as getCurrChannel but takes the second part. "1001_2" gives 2,
        // "1001" has one part and gives 1, and a missing key also gives 1. A non-numeric second
        // part throws NumberFormatException.
        if (sdkParams == null) {
            throw new NullPointerException("sdkParams is null!");
        }
        if (!sdkParams.contains("galvafen_channel")) {
            return 1;
        }
        String[] srcArr = sdkParams.getString("galvafen_channel").split("_");
        if (srcArr.length < 2) {
            return 1;
        }
        return Integer.valueOf(srcArr[1]);
    }

    /**
     * 获取MASTER ID
     *
     * @return MASTER ID
     */
    @Override
    public String getMasterID(){
        // getSdkParams is dereferenced directly, so initAllConfigs must have run. An empty value
        // falls back to "25". "0", also with spaces around it such as " 0 ", throws
        // RuntimeException, and any other string is returned untrimmed.
        String master_id = getSdkParams().getString("MASTER_ID");

        if( StringUtils.isEmpty(master_id) ){
            master_id = "25";
        }else if( master_id.trim().equals("0") ){
            throw new RuntimeException("MASTER cannot be 0");
        }
        return master_id;
    }

    /**
     * 获取openId
     * @return openId
     */
    @Override
    public String getOpenId() {
        // Null when the params are absent or no user is logged in. The cast holds because
        // setUserInfo only stores GalvaFenUserModel objects under this key.
        String openId = null;

        if (null != sdkParams
                && sdkParams.contains("key_sdk_user_info")) {
            openId = ((GalvaFenUserModel) sdkParams
                    .getObject("key_sdk_user_info")).getOpenid();
        }

        return openId;
    }

    /**
     * 返回SDK全局配置参数对象
     * @return SDKParams
     */
    @Override
    public GalvaFenSDKParams getSdkParams() {

        return sdkParams;
    }

    /**
     * Token校验中返回的用户扩展字段
     * @return UserExt
     */
    @Override
    public String getSdkUserExt() {
        // Uses the same lookup as getOpenId: null without params or a stored user, otherwise the
        // userExt of the stored model.
        String userExt = null;

        if (null != sdkParams && sdkParams
                .contains("key_sdk_user_info")) {
            userExt = ((GalvaFenUserModel) sdkParams
                    .getObject("key_sdk_user_info")).getUserExt();
        }

        return userExt;
    }

    /**
     * 用户Id
     * @return userId
     */
    @Override
    public String getSdkUserId() {
        // The result also serves as the logged-in test in requestAvailableServer.
        String userId = null;

        if (null != sdkParams && sdkParams.contains("key_sdk_user_info")) {
            userId = ((GalvaFenUserModel) sdkParams
                    .getObject("key_sdk_user_info")).getSdkUserID();
        }

        return userId;
    }

    /**
     * The checks run in order. Real-name checking set to 0 reports adulthood, and then an
     * anti-addiction whitelisted user also reports adulthood, both answered at once through
     * onResult. Only in every other case is the query handed to UserManager.
     */
    @Override
    public void getUserAuth() {
        // 如果CheckRealName不检测，则实名认证接口返回成年，
        if (SDKSettingManager.getInstance().getVariableSetting().getCheckRealName() == 0) {

            onResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_ADULTHOOD, "user adulthood");
            return;
        }

        // 判断用户是否在防沉迷白名单中
        if (isFcmWhiteList()) {
            onResult(GalvaFenCode.CODE_QUERY_AUTHENTICATION_ADULTHOOD, "user adulthood");
            return;
        }

        UserManager.getInstance().queryUserAuth();
    }

    /**
     * 是否存在账户中心
     * @return true
     */
    @Override
    public boolean hasAccountCenter() {
        LogUtils.i("hasAccountCenter");
        return UserManager.getInstance().hasAccountCenter();
    }

    /**
     * 是否存在登出接口
     * @return true
     */
    @Override
    public boolean hasLogout() {
        return UserManager.getInstance().hasLogout();
    }

    /**
     * 是否有切换账号
     * @return true
     */
    @Override
    public boolean hasSwitchLogin() {

        return UserManager.getInstance().hasSwitchLogin();
    }

    @Override
    @Deprecated
    public void hideFloatMenu() {
        UserManager.getInstance().hideFloatMenu();
    }

    @Override
    public boolean isDebug() {
        // Constant.isDebug is set from the game's config in GalvaFenSDKParams.addParams, so it
        // reflects that config only after init.
        return Constant.isDebug;
    }

    /**
     * 判断是否为白名单用户/防沉迷开关关闭
     * @return boolean
     */
    public boolean isFcmWhiteList() {
        // False when no user info is stored, and true only when the stored model's flag equals
        // exactly 1.
        if (sdkParams == null
                || !sdkParams.contains("key_sdk_user_info")) {
            return false;
        }

        return ((GalvaFenUserModel) sdkParams
                .getObject("key_sdk_user_info")).getIsFcmWhiteList() == 1;
    }

    /**
     * 用户是否为白名单IP
     * @return boolean
     */
    public boolean isWhiteIP() {
        // Like isFcmWhiteList, false with no stored user, otherwise the stored model's own flag.
        if (sdkParams == null || !sdkParams
                .contains("key_sdk_user_info")) {
            return false;
        }

        return ((GalvaFenUserModel) sdkParams
                .getObject("key_sdk_user_info")).isWhiteIP();
    }

    /**
     * 退出应用程序
     */
    @Override
    public void killProcess() {
        ActivityTracker.exitApp();
    }

    /**
     * 登录
     */
    @Override
    public void login() {
        LogUtils.i("login");
        // login and silenceLogin both record tag 2000 before delegating to UserManager.
        GameDataSDK.getInstance().addTag(2000, true);
        UserManager.getInstance().login();
    }

    /**
     * CallBack登出实现
     */
    @Override
    public void logout() {
        LogUtils.i("logout");
        UserManager.getInstance().logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResult");
        // Each lifecycle method notifies registered IActivityCallback listeners in registration
        // order, and only then calls GameDataSDK where it does.
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {

        // After notifying listeners, onDestroy makes the same GameDataSDK.onPause call that
        // onPause makes.
        LogUtils.i("onDestroy");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onDestroy();
        }

        // 游戏数据停止
        GameDataSDK.getInstance().onPause();
    }

    /**
     * @param intent intent
     */
    @Override
    public void onNewIntent(Intent intent) {

        LogUtils.i("onNewIntent");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        LogUtils.i("onPause");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onPause();
        }

        // 游戏数据暂停
        GameDataSDK.getInstance().onPause();
    }

    @Override
    public void onRestart() {
        LogUtils.i("onRestart");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onRestart();
        }
    }

    @Override
    public void onResume() {
        LogUtils.i("onResume");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onResume();
        }

        // 游戏数据继续
        GameDataSDK.getInstance().onResume();
    }

    /**
     * 将结果回调给CP，内部回调
     *
     * @param code 码值
     * @param msg  信息
     */
    public void onResult(int code, String msg) {
        // The callback is set on LoginManager on every call, so results go to the callback passed
        // to the latest init.
        LogUtils.i("GalvaFenSDK Action Result:code:" + code + ";msg:" + msg);
        LoginManager.getInstance().setTargetCallBack(xySDKListener).dispatchResult(code, msg);
    }

    /**
     * 将服务器列表结果回调给CP
     *
     * @param code       码值
     * @param msg        信息
     * @param strRetJson 服务器返回信息
     */
    public void onServerResult(int code, String msg, String strRetJson) {
        LogUtils.i("GalvaFenSDK Action onServerResult:code:" + code + ";msg:" + msg + " , strRetJson:" + strRetJson);
        // Only code 1 records tag 3050. Every code is passed straight to the callback without
        // going through LoginManager, which needs init to have stored the callback.
        if (code == 1) {
            GameDataSDK.getInstance().addTag(3050, true);
        }
        xySDKListener.onServerListResult(code, msg, strRetJson);
    }

    @Override
    public void onStart() {
        LogUtils.i("onStart");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onStart();
        }

        GameDataSDK.getInstance().onStart();
    }

    @Override
    public void onStop() {
        LogUtils.i("onStop");
        // 回调到注册了IActivityCallback监听的类中
        for (IActivityCallback callback : getListeners(IActivityCallback.class)) {
            callback.onStop();
        }
        GameDataSDK.getInstance().onStop();
    }

    /**
     * 支付
     * @param params 支付参数
     */
    @Override
    public void pay(PayParams params) {
        LogUtils.i("pay");
        PayManager.getInstance().pay(params);
    }

    /**
     * 查询身份证信息
     *
     * @param queryListener callBack
     */
    @Override
    public void queryAuthID(AuthUser.IAuthQueryListener queryListener) {
        // When query auth is disabled the call returns without invoking queryListener, so callers
        // must not wait on it.
        if (UserManager.getInstance().isQueryAuthEnabled()) {
            // 身份证查询类型
            UserManager.getInstance().queryAuth(AuthUser.Query.QUERY_TYPE_ID, queryListener);
        }
    }

    /**
     * 查询手机号
     *
     * @param queryListener IAuthQueryListener
     */
    @Override
    public void queryAuthPhone(AuthUser.IAuthQueryListener queryListener) {
        // Uses the same guard as queryAuthID, with the phone query type.
        if (UserManager.getInstance().isQueryAuthEnabled()) {
            // 手机号查询类型
            UserManager.getInstance().queryAuth(AuthUser.Query.QUERY_TYPE_PHONE, queryListener);
        }
    }

    /**
     * 返回用户类型
     * @return UserType
     */
    @Override
    public UserType queryUserType() {
        // The order matters. No stored user gives UN_LOGIN before any setting is read, guest
        // checking set to 0 or a whitelisted user gives NORMAL, and only then is the saved type
        // read. sdkParams must already exist, so initAllConfigs has to have run.
        LogUtils.d("call queryUserType");

        // 如果没有进行用户认证或者用户登录，则返回未登录
        if (!sdkParams.contains("key_sdk_user_info")) {
            return UserType.UN_LOGIN;
        }

        // 不检测游客的返回正常
        if (SDKSettingManager.getInstance().getVariableSetting().getCheckGuest() == 0) {
            return UserType.NORMAL;
        }

        // 如果在防沉迷白名单中，返回正常
        if (isFcmWhiteList()) {
            return UserType.NORMAL;
        }

        // The saved string must be a UserType constant name, or valueOf throws
        // IllegalArgumentException, and a missing entry defaults to NORMAL. getContext ends the
        // process if the Activity is gone.
        return UserType.valueOf(GalvaFenSharedPUtils.getString(getContext(), "galvafen:user:type:new", UserType.NORMAL.name()));
    }

    /**
     * 请求有效的服务器列表
     */
    @Override
    public void requestAvailableServer() {
        LogUtils.i("requestAvailableServer");
        // A null user id means setUserInfo has stored no login data. The failure then goes
        // straight to the callback with an empty JSON string, and no tag is recorded.
        if (getSdkUserId() == null) {
            xySDKListener.onServerListResult(GalvaFenCode.CODE_SERVER_FAIL
                    , "请先登录", "");
            return;
        }

        GameDataSDK.getInstance().addTag(3000, true);
        ServerListManager.getInstance().requestServerList();
    }

    /**
     * SetApplication
     * @param application
     */
    public void setApplication(Application application) {
        // Called from GalvaFenApplication.onCreate before initAllConfigs.
        mApplication = application;
    }

    /**
     * 和回调函数方法合并,统一回调
     * 设置用户登录信息
     */
    public void setUserInfo(String userInfo) {
        // Null or empty input clears the stored user, so the user getters return null and
        // queryUserType returns UN_LOGIN. Other input is parsed as JSON into GalvaFenUserModel and
        // stored with mustPut, which, unlike put, replaces an earlier user. A parse failure throws
        // before any listener runs.
        if (StringUtils.isEmpty(userInfo)) {
            sdkParams.remove("key_sdk_user_info");
        } else {
            sdkParams.mustPut("key_sdk_user_info", JSON.parseObject(userInfo, GalvaFenUserModel.class));
        }

        // Listeners receive the raw string in both cases, including an empty or null one when the
        // user is cleared.
        for (IGalvaFenTokenListener callback : getListeners(IGalvaFenTokenListener.class)) {
            callback.onTokenCallback(userInfo);
        }
    }

    @Override
    public void showAccountCenter() {
        LogUtils.i("showAccountCenter");
        UserManager.getInstance().showAccountCenter();
    }

    /**
     * 是否展示悬浮球
     * @return true/false
     */
    public boolean showFloat() {

        // False is the default given to the converter. addParams fills this key from the game's
        // config only if the assets did not already set it.
        return sdkParams.getBoolean("key_showFloatView");
    }

    @Override
    @Deprecated
    public void showFloatMenu() {
        UserManager.getInstance().showFloatMenu();
    }

    /**
     * 触发静默登录
     */
    @Override
    public void silenceLogin() {
        LogUtils.i("silenceLogin");
        GameDataSDK.getInstance().addTag(2000, true);
        UserManager.getInstance().silenceLogin();
    }

    /**
     * 提交用户角色信息
     *
     * @param data extraData
     */
    @Override
    public void submitExtraData(UserExtraData data) {
        // The role data goes to UserManager first and is then recorded as a game data event.
        UserManager.getInstance().submitExtraData(data);
        GameDataSDK.getInstance().addGameDataEvent(data);
    }

    /**
     * 用户实名认证
     *
     * @param type         实名认证类型
     * @param bindListener callBack
     */
    @Override
    public void userAuth(int type, AuthUser.IAuthBindListener bindListener) {
        // Like the query methods, this does nothing when user auth is disabled, and bindListener
        // is never called then.
        if (UserManager.getInstance().isUserAuthEnabled()) {
            UserManager.getInstance().userAuth(type, bindListener);
        }
    }
}
