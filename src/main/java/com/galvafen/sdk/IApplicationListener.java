/*
 * Hooks through which a configured proxy class follows the Application's attach, configuration
 * change, create and terminate steps.
 */
package com.galvafen.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application代理，在meta-data GALVAFEN_APPLICATION_PROXY_NAME 中配置，需有public无参构造函数
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration config);

    void onProxyCreate();

    void onProxyTerminate();
}
