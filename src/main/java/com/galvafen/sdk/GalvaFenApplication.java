/*
 * Application subclass that lets classes named in manifest meta-data hook into the process
 * lifecycle, and sets up the SDK's shared state. attachBaseContext installs MultiDex, loads the
 * named IApplicationListener classes by reflection and passes each the base context. onCreate sets
 * up activity tracking, the CoreInnerSDK application and asset config, and the database holder
 * before the proxies' onProxyCreate runs. Configuration changes and termination are forwarded to
 * the same proxies in load order.
 */
package com.galvafen.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.galvafen.sdk.common.ActivityTracker;
import com.galvafen.sdk.common.database.holder.SQLiteDatabaseHolder;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.component.GameDataSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Application of sdk
 */
public class GalvaFenApplication extends Application {

    /**
     * 默认的包名前缀
     */
    private static final String DEFAULT_PACKAGE_PREFIX = "com.galvafen.sdk";

    /**
     * 代理类的名称
     */
    private static final String PROXY_NAME_META_KEY = "GALVAFEN_APPLICATION_PROXY_NAME";

    /**
     * 代理Application列表，保存所有代理类
     */
    private List<IApplicationListener> proxies = new ArrayList<>();

    /**
     * 得到类的全限定名
     * @param className name
     * @return qulified name
     */
    private String qualifyClassName(String className) {
        // A leading dot is resolved against the SDK package. For example ".Foo" becomes
        // "com.galvafen.sdk.Foo". Other names are used unchanged.
        if (className.startsWith(".")) {
            return DEFAULT_PACKAGE_PREFIX + className;
        }
        return className;
    }

    /**
     * 从mateData中读取代理类型数据
     * @return App列表
     */
    private List<IApplicationListener> loadProxies() {
        // The meta-data value lists class names separated by "#". For example ".Foo#com.x.Bar"
        // loads com.galvafen.sdk.Foo and com.x.Bar, and empty or missing meta-data leaves the list
        // empty.
        String proxyClassNames = DeviceUtils.App.getMateData(this, PROXY_NAME_META_KEY);
        if (TextUtils.isEmpty(proxyClassNames)) {
            return proxies;
        }
        String[] proxyClassNameArray = proxyClassNames.split("#");
        // The loop sits inside one try, so the first class that cannot be found or instantiated
        // stops loading. Proxies added before it stay in the list, and the names after it are
        // skipped. Each class needs an accessible no-argument constructor.
        try {
            for (String proxyClassName : proxyClassNameArray) {
                Log.d("XiApplication", proxyClassName);
                proxyClassName = qualifyClassName(proxyClassName);
                Class<?> proxyClass = Class.forName(proxyClassName);
                proxies.add((IApplicationListener) proxyClass.newInstance());
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e("initProxyApplication", e);
        } catch (InstantiationException e) {
            LogUtils.e("initProxyApplication", e);
        } catch (IllegalAccessException e) {
            LogUtils.e("initProxyApplication", e);
        }
        return proxies;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed before the proxy classes are looked up, so Class.forName can also
        // find classes in secondary dex files.
        MultiDex.install(this);
        proxies = loadProxies();
        if (proxies != null && !proxies.isEmpty()) {
            for (IApplicationListener proxy : proxies) {
                proxy.onProxyAttachBaseContext(context);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (proxies != null && !proxies.isEmpty()) {
            for (IApplicationListener proxy : proxies) {
                proxy.onProxyConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * 过程
     *  Activity跟踪初始化 </br>
     *  InitAllConfigs 读取所有Assets中的prop文件，放到全局中<br>
     *  SQLite数据库初始化<br>
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Activity跟踪初始化
        ActivityTracker.init(this);

        // 全局Application设置，并读取Assets中的配置
        CoreInnerSDK.getInstance().setApplication(this);
        // This runs in onCreate so that sdkParams exists before any Activity calls
        // CoreInnerSDK.init, which needs it.
        CoreInnerSDK.getInstance().initAllConfigs(this);

        // 数据库打开Holder初始化
        SQLiteDatabaseHolder.getInstance().init(this);

        GameDataSDK.getInstance().addTag(1000, true);

        if (proxies != null && !proxies.isEmpty()) {
            for (IApplicationListener proxy : proxies) {
                // Proxies are created after the SDK setup above, so they run with CoreInnerSDK's
                // params and Application already in place.
                proxy.onProxyCreate();
            }
        }
    }

    /**
     * app结束执行的方法
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (proxies != null && !proxies.isEmpty()) {
            for (IApplicationListener proxy : proxies) {
                proxy.onProxyTerminate();
            }
        }
    }

}
