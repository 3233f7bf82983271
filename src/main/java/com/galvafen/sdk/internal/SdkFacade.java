/*
 * Serves as the SDK's internal entry point for login, payment, exit, real-name authentication,
 * role reporting and the floating menu. init must run first. It stores a weak reference to the
 * current activity and reads the landscape flag. It registers a TokenCallback, so that login
 * tokens flow back into queryUserInfo, and it sets up components, screen scaling and image
 * loading. Most UI actions start GalvaFenMainActivity from that stored activity, with an integer
 * MAIN_ACTION_MAKE extra that selects the page. Login state comes from two places:
 * SessionManager's persisted user type and in-memory user, and CoreInnerSDK's user id, which
 * isLoggedIn checks.
 */
package com.galvafen.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvafen.sdk.CoreInnerSDK;
import com.galvafen.sdk.GalvaFenCode;
import com.galvafen.sdk.IGalvaFenTokenListener;
import com.galvafen.sdk.GalvaFenSDKParams;
import com.galvafen.sdk.common.AuthUser;
import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.autosize.AutoSize;
import com.galvafen.sdk.common.bean.UserExtraData;
import com.galvafen.sdk.common.picasso.Picasso;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.common.utils.StringUtils;
import com.galvafen.sdk.component.GameDataSDK;
import com.galvafen.sdk.model.PayParams;
import com.galvafen.sdk.model.bean.UserType;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.p.auth.AccountCenter;
import com.galvafen.sdk.p.auth.AuthManager;
import com.galvafen.sdk.internal.entity.UserEntity;
import com.galvafen.sdk.internal.manager.SessionManager;
import com.galvafen.sdk.p.view.activity.GalvaFenMainActivity;
import com.galvafen.sdk.p.view.fragment.login.LoginLauncher;
import com.galvafen.sdk.p.widget.DiscountFloatView;
import com.galvafen.sdk.p.widget.FloatingBall;
import com.galvafen.sdk.p.widget.GameRewardNotice;
import com.galvafen.sdk.utils.http.HttpUtils;
import com.galvafen.sdk.utils.http.param.BaseRequestParam;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 外观类：SDK 内部功能入口
 * 登录、支付、悬浮窗等
 */
public class SdkFacade {
    /**
     * Created lazily on the first getInstance call; this one shared facade holds the activity
     * reference and orientation for every caller.
     */
    private static SdkFacade instance = null;
    /**
     * Weak so the facade does not keep the activity alive; every get() on it assumes init has
     * already run and that the activity still exists.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set only by readOrientation; it decides which design values AutoSize receives in init.
     */
    private boolean landscape;

    private SdkFacade() {
    }

    public static SdkFacade getInstance() {
        if (instance == null) {
            instance = new SdkFacade();
        }
        return instance;
    }

    /**
     * 执行初始化
     */
    void init(GalvaFenSDKParams params) {
        // Captured before anything else, because every later page launch starts from this
        // activity; the landscape flag read next swaps the first two AutoSize design values and
        // changes the third.
        activityRef = new WeakReference<>(CoreInnerSDK.getInstance().getContext());
        // 读取screenOrientation
        readOrientation(params);
        // 初始化 sdk
        initSdk();
        // 初始化组件
        AppInitializer.getInstance().init(CoreInnerSDK.getInstance().getApplication());
        // session
        SessionManager.getInstance().setApplication(CoreInnerSDK.getInstance().getApplication());
        // fit 手机宽高
        AutoSize.getInstance().init(CoreInnerSDK.getInstance().getApplication(),
                landscape ? 812f : 375f, landscape ? 375f : 812f, landscape ? 685f : 375f, landscape);
        // picasso
        Picasso.mContext = CoreInnerSDK.getInstance().getApplication();
    }

    /**
     * 读取screenOrientation
     * 为true时横屏
     */
    private void readOrientation(GalvaFenSDKParams params) {
        // Must run before the AutoSize call in init, which picks its design sizes from this flag.
        landscape = params.getBoolean("key_isLandScape");
    }

    /**
     * 初始化sdk
     */
    private void initSdk() {
        // The token listener is registered before CODE_INIT_SUCCESS is reported, so a login token
        // that arrives after success is always routed to queryUserInfo; success is reported before
        // init goes on to set up SessionManager and AutoSize.
        LogUtils.i("init galvafen sdk");
        // context
        AppInitializer.getInstance().init(CoreInnerSDK.getInstance().getContext());
        // 返回数据的回调处理
        CoreInnerSDK.getInstance().addListener(IGalvaFenTokenListener.class, new TokenCallback(this));
        // gds
        GameDataSDK.getInstance().addTag(1150, true);
        // 初始化成功
        CoreInnerSDK.getInstance().onResult(GalvaFenCode.CODE_INIT_SUCCESS, "init success!");
    }

    /**
     * 登录后查询用户的扩展信息，失败时终止登录
     */
    void queryUserInfo(UserEntity entity) {
        // 查询用户信息
        Map params = new BaseRequestParam();
        // The request carries the entity's open id and token, the app id and the current time.
        params.put("user_id", entity.getOpenId());
        params.put("app_id", CoreInnerSDK.getInstance().getAppId());
        params.put("time", DeviceUtils.now());
        params.put("token", entity.getToken());
        // request
        String result = HttpUtils.getInstance().httpSynPost(Constant.SDK.URL.QUERY_USER_INFO, params);
        // httpSynPost returns the reply body directly, so this method waits for the server on the
        // calling thread; only status 200 counts as success.
        JSONObject jr = JSON.parseObject(result);
        if (jr.getInteger("status") == 200) {
            // 封装数据
            entity.setUserExtend2(jr.getObject("data", UserEntity.UserExtend2.class));
            // set
            SessionManager.getInstance().setUser(entity);
        } else {
            // Any non-200 status throws out through TokenCallback.onTokenCallback to whoever
            // delivered the token, and SessionManager keeps its previous user.
            throw new RuntimeException("终止登录，因为：queryUser final!");
        }
    }

    /**
     * 打开登录功能
     */
    public void openUserCenter() {

        // Dispatches on the persisted user type: GUEST relaunches login with no credentials,
        // NORMAL relaunches it with the stored username and password, and anything else, including
        // UN_LOGIN from empty preferences, opens the main activity with action 202.
        UserType userType = SessionManager.getInstance().getUserType();
        if (userType == UserType.GUEST) {
            // 免密登录
            LoginLauncher.launch(activityRef.get());
        } else if (userType == UserType.NORMAL) {
            // 账号登录
            LoginLauncher.launch(activityRef.get(), SessionManager.getInstance().getUsername(), SessionManager.getInstance().getPassword());
        } else {
            // 未登录
            Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
            intent.putExtra("MAIN_ACTION_MAKE", 202);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * 登录注册
     */
    public void showLogin() {
        // Always launches login without stored credentials, whatever the user type.
        LoginLauncher.launch(activityRef.get());
    }

    /**
     * 注销游戏
     */
    public void logout() {
        // Keeps the stored username only for NORMAL users; setUserType(-1) falls into its last
        // branch and stores UN_LOGIN, and the password is always cleared. SessionManager's
        // in-memory user is left as is; only an empty token in TokenCallback clears it.
        if (SessionManager.getInstance().getUserType() != UserType.NORMAL) {
            // 只有非正式玩家，才需要清除username
            SessionManager.getInstance().setUsername("");
        }
        // 重置用户登录状态
        SessionManager.getInstance().setUserType(-1);
        // 清除本地密码
        SessionManager.getInstance().setPassword("");
        // 回调注销结果
        CoreInnerSDK.getInstance().onResult(GalvaFenCode.CODE_LOGINOUT, "logout success!");
    }

    /**
     * 支付
     */
    public void pay(PayParams payParams) {
        // 检查登录
        if (!this.isLoggedIn()) {
            // When not logged in, returns silently; isLoggedIn only logs.
            return;
        }
        Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
        // Passed as an intent extra, so PayParams must be a type that Intent.putExtra accepts.
        intent.putExtra("XY_PAY_PARAM", payParams);
        intent.putExtra("MAIN_ACTION_MAKE", 203);
        activityRef.get().startActivity(intent);
    }

    /**
     * 打开退出确认页
     */
    public void openExitPage() {
        // No login check here, unlike pay and the authentication page.
        Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
        intent.putExtra("MAIN_ACTION_MAKE", 207);
        activityRef.get().startActivity(intent);
    }

    /**
     * 上报角色数据
     */
    public void reportUserData(UserExtraData extraData) {
        LogUtils.i("用户数据上报，功能暂不支持");

        // Data type 1 initialises the discount float and shows the reward notice for the role
        // level, with 0 passed as the fallback level.
        if (extraData.getDataType() == 1) {
            // 按角色等级初始化折扣浮窗与奖励提示
            int roleLevel = DataFormatUtils.obj2Basis(extraData.getRoleLevel(), 0);

            DiscountFloatView.get().init(CoreInnerSDK.getInstance().getContext());
            GameRewardNotice.getInstance().show(CoreInnerSDK.getInstance().getContext(), roleLevel);
        }

        // A role id is stored only when non-empty, so a report without one keeps the previous id.
        if (!StringUtils.isEmpty(extraData.getRoleID())) {
            SessionManager.getInstance().setRoleId(extraData.getRoleID());
        }
    }

    /**
     * 打开主菜单，未登录时先登录
     */
    public boolean openMainMenu() {
        // Tests SessionManager's in-memory user rather than isLoggedIn; without one,
        // openUserCenter picks the login route. The method returns true in both cases.
        if (!SessionManager.getInstance().hasUser()) {
            openUserCenter();
        } else {
            Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
            intent.putExtra("MAIN_ACTION_MAKE", 201);
            activityRef.get().startActivity(intent);
        }
        return true;
    }

    /**
     * 悬浮窗
     */
    public void showFloatMenu() {
        Log.i("FloatView", "showFloatMenu");
        // The ball is shown only when CoreInnerSDK has a user id; hiding needs no such check.
        if (isLoggedIn()) {
            FloatingBall.getInstance().show(activityRef.get());
        }
    }

    public void hideFloatMenu() {
        Log.i("FloatView", "hideFloatMenu");
        FloatingBall.getInstance().hide();
    }

    public void openAuthenticationPage() {
        // When not logged in, nothing happens and the caller gets no result.
        if (isLoggedIn()) {
            Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
            intent.putExtra("MAIN_ACTION_MAKE", 204);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * 重置session
     */
    public void resetSession() {
        AccountCenter.getInstance().reset();
    }

    /**
     * 检查登录
     */
    boolean isLoggedIn() {
        // Login is judged only by CoreInnerSDK's SDK user id being non-null, not by
        // SessionManager's state.
        if (CoreInnerSDK.getInstance().getSdkUserId() == null) {
            LogUtils.i("请先登录！");
            return false;
        }
        return true;
    }

    public void openMainActivity() {
        // Same page as openUserCenter's not-logged-in branch, but launched without checking the
        // user type.
        Intent intent = new Intent(activityRef.get(), GalvaFenMainActivity.class);
        intent.putExtra("MAIN_ACTION_MAKE", 202);
        activityRef.get().startActivity(intent);
    }

    /**
     * 绑定第三方账号
     */
    protected void bindAuth(int type, AuthUser.IAuthBindListener listener) {
        // Binding needs the stored activity, while querying does not.
        AuthManager.getInstance().bind(activityRef.get(), type, listener);
    }

    /**
     * 查询绑定的第三方账号信息
     */
    protected void queryAuth(int type, AuthUser.IAuthQueryListener listener) {
        AuthManager.getInstance().query(type, listener);
    }
}
