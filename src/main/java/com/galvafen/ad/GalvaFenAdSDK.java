/*
 * Exposes a dynamic proxy over ADSDK that gates every call and instruments ad requests for
 * tracking. A call off the main thread, or any call other than init before ADSDK reports
 * initialisation, is logged and returns null without reaching ADSDK. For a call whose name matches
 * an IADProfession method, the show case passed first gets a fresh show id, a listener proxy and
 * an ad id looked up in the loaded ad parameters. The listener proxy records expose, show, close
 * and click events in GalvaFenGameData, then forwards each callback to the caller's listener.
 */
package com.galvafen.ad;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galvafen.ad.common.IADProfession;
import com.galvafen.ad.common.IAdListener;
import com.galvafen.ad.common.ISDK;
import com.galvafen.ad.common.GalvaFenAdShowCase;
import com.galvafen.gamedata.GalvaFenGameData;
import com.galvafen.gamedata.model.ADStatus;
import com.galvafen.sdk.common.utils.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 广告sdk统一调用入口，代理ADSDK的调用并收集广告链路数据
 */
public class GalvaFenAdSDK {

    private static ISDK mSDK;

    /**
     * Filled when mSDK is first created, and only read afterwards by the handler.
     */
    private static List<String> adProfessionNameList = new ArrayList<>();

    public static ISDK getInstance() {
        //获取广告业务方法名称，便于后续对特定方法进行追踪代理
        if (mSDK == null) {
            // Collects the names of every public IADProfession method. A call with one of these
            // names has its first argument treated as an GalvaFenAdShowCase and rewritten.
            Method[] methods = IADProfession.class.getMethods();
            for (Method method : methods) {
                adProfessionNameList.add(method.getName());
            }
            //代理ADSDK类
            mSDK = (ISDK) Proxy.newProxyInstance(ISDK.class.getClassLoader(), ADSDK.getInstance().getClass().getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    LogUtils.i("call " + method);
                    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                        LogUtils.e("SDK must be called in the main thread!");
                        return null;
                    }
                    // init is the only method let through before initialisation; for example,
                    // showSplashAD called before init logs an error and returns null.
                    if (!method.getName().equals("init") && !ADSDK.getInstance().isInit()) {
                        LogUtils.e("Please call after initialization is complete " + method.getName() + " method");
                        return null;
                    }
                    try {
                        //判断执行方法是哪个，对于指定方法的参数则进一步处理！
                        if(adProfessionNameList.contains(method.getName())){
                            GalvaFenAdShowCase showCase = (GalvaFenAdShowCase) args[0];
                            //初始化每次show的唯一性，供后续跟踪数据
                            showCase.setShowId(UUID.randomUUID().toString());
                            // The proxy wraps the listener already on the show case, so a show
                            // case with no listener throws inside getAdListenerProxy, and the call
                            // is logged and dropped.
                            showCase.setAdListener(getAdListenerProxy(showCase));
                            //用广告参数中的配置替换广告id
                            showCase.setAdId(ADSDK.getInstance().getAdParams().get(showCase.getAdId(), ""));
                            LogUtils.d("广告业务参数："+ JSON.toJSONString(showCase));
                        }
                        // Any exception from the rewriting above or from the invoked ADSDK method
                        // is logged below, and the caller then gets null.
                        return method.invoke(ADSDK.getInstance(), args);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    return null;
                }
            });
        }
        return mSDK;
    }

    //监听器原来的回调，使用代理来替换以代理方式自动进行广告链路数据收集
    private static IAdListener getAdListenerProxy(GalvaFenAdShowCase showCase) throws Exception {
        // Takes the interfaces of the listener's class and of its superclasses, so a listener that
        // extends an adapter class keeps IAdListener and its sub-interfaces.
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        for (Class<?> c = showCase.getAdListener().getClass(); c != null; c = c.getSuperclass()) {
            interfaces.addAll(Arrays.asList(c.getInterfaces()));
        }
        // Each call on the returned proxy goes to AdInvocationHandler, which holds both the show
        // case and the original listener.
        return (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(), interfaces.toArray(new Class<?>[0]), new AdInvocationHandler(showCase, showCase.getAdListener()));
    }

    private static class AdInvocationHandler implements InvocationHandler {
        private GalvaFenAdShowCase adShowCase;
        private IAdListener iAdListener;

        public AdInvocationHandler(GalvaFenAdShowCase adShowCase, IAdListener iAdListener) {
            this.adShowCase = adShowCase;
            this.iAdListener = iAdListener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            LogUtils.d("ad listener call "+ method.getName());
            // Matching is by method name only, whatever the parameters; loadAdFinal and every
            // other name record nothing.
            if (method.getName().equals("loadAdSuccess")) {
                //广告加载成功->曝光
                GalvaFenGameData.getInstance().addPoster(adShowCase.getAdType(), ADStatus.Expose, adShowCase.getAdId(), adShowCase.getShowId(), adShowCase.getServerId(), adShowCase.getUserId());
            } else if (method.getName().equals("loadAdFinal")) {
                //广告加载失败
            } else if (method.getName().equals("showAd")) {
                //广告展示出来
                GalvaFenGameData.getInstance().addPoster(adShowCase.getAdType(), ADStatus.SHOW, adShowCase.getAdId(), adShowCase.getShowId(), adShowCase.getServerId(), adShowCase.getUserId());
            } else if (method.getName().equals("onClickClose")) {
                //广告被关闭了
                GalvaFenGameData.getInstance().addPoster(adShowCase.getAdType(), ADStatus.CLOSE, adShowCase.getAdId(), adShowCase.getShowId(), adShowCase.getServerId(), adShowCase.getUserId());
            } else if (method.getName().equals("onClickAD")) {
                //广告被点击了
                GalvaFenGameData.getInstance().addPoster(adShowCase.getAdType(), ADStatus.CLICK, adShowCase.getAdId(), adShowCase.getShowId(), adShowCase.getServerId(), adShowCase.getUserId());
            }
            // Every callback, recorded or not, reaches the original listener, and its return value
            // is passed back to the caller.
            return method.invoke(iAdListener, args);
        }
    }

}
