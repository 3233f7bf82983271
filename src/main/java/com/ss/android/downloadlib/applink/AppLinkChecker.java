/*
 * Waits a while after an app link is launched, then reports to a callback whether the link was
 * opened. The wait comes from a setting or from the caller. A single lazily created instance
 * listens for the app going to the background or foreground and records the time of the latest
 * background switch.
 */
package com.ss.android.downloadlib.applink;

import com.ss.android.downloadlib.addownload.SettingsManager;
import com.ss.android.downloadlib.TaskExecutor;
import com.ss.android.downloadlib.utils.AppUtils;
import com.ss.android.socialbase.downloader.app.AppStatusManager;

public class AppLinkChecker implements AppStatusManager.AppStatusListener {

    /**
     * Holds the System.currentTimeMillis value of the latest background switch, and stays 0 until
     * the first one.
     */
    long lastBackgroundTime = 0;

    /**
     * Registration happens in the constructor, so it runs once, when the holder class creates the
     * instance.
     */
    private AppLinkChecker(){
        // 注册前后台切换监听
        AppStatusManager.getInstance().registerListener(this);
    }

    public static AppLinkChecker getInstance(){
        return AppLinkChecker.InstanceHolder.instance;
    }

    public void checkAppLink(final String link, final AppLinkCallback callback){
        // The default wait of 5000 ms still yields to the setting override below.
        checkAppLinkDelayed(link, callback, 5000);
    }

    public void checkAppLinkDelayed(final String link, final AppLinkCallback callback, long delayMillis){
        // A null callback returns before anything is scheduled.
        if(callback == null){
            return;
        }
        int checkDelay = SettingsManager.getSettings().optInt("check_applink_result_delay");
        // A positive "check_applink_result_delay" setting is read as seconds and overrides delayMillis,
        // e.g. 3 gives 3000 ms; zero or absent keeps delayMillis.
        long delayTime = checkDelay > 0 ? checkDelay * 1000 : delayMillis;
        TaskExecutor.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback gets the result of isAppLinkOpened as it stands when the delay
                // ends, not when the check was requested.
                if(AppUtils.isAppLinkOpened(link)){
                    callback.onAppLinkResult(true);
                }else{
                    callback.onAppLinkResult(false);
                }
            }
        }, delayTime);
    }

    /**
     * 进入后台的回调
     */
    @Override
    public void onAppBackground() {
        lastBackgroundTime = System.currentTimeMillis();
    }

    /*
    * 回到前台的回调，无需处理
    * */
    @Override
    public void onAppForeground() {
    }

    /**
     * Class initialization builds the instance on the first getInstance call, and the JVM runs
     * that initialization only once.
     */
    private static class InstanceHolder{
        private static AppLinkChecker instance = new AppLinkChecker();
    }
}
