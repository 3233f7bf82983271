/*
 * Keeps up to two preloaded full-screen video ads ready for display. init stores the ad loader and
 * the application context, then schedules a task each second; the task waits until a logged-in
 * user id and a configured code id both exist, builds a request template once, and asks for
 * another ad while the queue is not full. Ads arrive through the loader's callback, and callers
 * take them with poll. getCodeId, screenLand and the task read the context and loader that init
 * sets.
 */
package com.galvafen.ad.p;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.galvafen.sdk.common.manager.thread.ThreadPoolManager;
import com.galvafen.sdk.common.utils.DeviceUtils;
import com.galvafen.sdk.common.utils.LogUtils;
import com.galvafen.sdk.common.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 广告队列持有对象
 */
public class FullVideoQueueHolder {
    private static FullVideoQueueHolder mFullVideoQueueHolder = null;
    private final String GALVAFEN_SDK_CLASS_NAME = "com.galvafen.sdk.GalvaFenGameSDK";
    /**
     * Bounded to two ads: offer does not add an ad when the queue is full, and poll returns null
     * when it is empty.
     */
    public Queue<TTFullScreenVideoAd> queues = new ArrayBlockingQueue(2);
    /**
     * Built on the first run that finds both a user id and a code id; later runs reuse it, so a
     * later change of user, code id or orientation does not reach the requests.
     */
    private CsjAdShowCase cache;

    private Context mContext;
    TTAdNative mTTAdNative;

    public FullVideoQueueHolder() {
    }

    public static FullVideoQueueHolder get() {
        if (mFullVideoQueueHolder == null) {
            synchronized (RewardVideoQueueHolder.class) {
                if (mFullVideoQueueHolder == null) {
                    mFullVideoQueueHolder = new FullVideoQueueHolder();
                }
            }
        }
        return mFullVideoQueueHolder;
    }

    /**
     * 初始化
     *
     * @param ttAdNative
     */
    public void init(TTAdNative ttAdNative, Activity activity) {
        this.mTTAdNative = ttAdNative;
        this.mContext = activity.getApplicationContext();
        // Schedules the request task with no initial delay and a one-second period; each init call
        // schedules another task.
        ThreadPoolManager.getInstance().scheduleWithFixedDelay(new RequestFullVideoRunAble(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 提供队列，获取缓存对象
     *
     * @return
     */
    public TTFullScreenVideoAd poll() {
        return queues.poll();
    }

    /**
     * 获取登录用户身份id，用户id即服务器openId
     * 此方法反射调用，具体实现是在sdk内部，广告模块不直接依赖user模块
     *
     * @return
     */
    public String getLoginUserId() {
        String openId = null;
        try {
            // Looked up by name at run time; a missing class or method, or a null openId, throws,
            // the exception is printed, and null is returned, which the task treats as not logged
            // in.
            Class<?> cl = Class.forName(GALVAFEN_SDK_CLASS_NAME);
            Method getInstance = cl.getDeclaredMethod("getInstance");
            Object sdkObj = getInstance.invoke(null);
            Method declaredMethod = sdkObj.getClass().getDeclaredMethod("getOpenId");
            openId = declaredMethod.invoke(sdkObj).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return openId;
    }

    /**
     * 开发者配置的codeId
     *
     * @return
     */
    public String getCodeId() {
        // The property holds a JSON object, and only its first value is used. For example,
        // {"a":"123"} gives "123". A missing property or an empty object gives null.
        String fullVideoValue = (String) DeviceUtils.App.AssetPropConfig.get(mContext).get("XY_AD_FULL_VIDEO");
        JSONObject fullVideoObj = JSON.parseObject(fullVideoValue);
        if (fullVideoObj == null || fullVideoObj.isEmpty()) {
            return null;
        }
        String keyAdId = fullVideoObj.keySet().iterator().next();
        return fullVideoObj.getString(keyAdId);
    }

    public boolean screenLand() {
        // Read on every call, so the result follows the app's current configuration.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    class RequestFullVideoRunAble implements Runnable {

        @Override
        public void run() {
            // While the user or code id is missing, each run returns early and tries again a
            // second later.
            if (cache == null) {
                //用户ID
                String openUserId = getLoginUserId();
                if (StringUtils.isEmpty(openUserId)) {
                    //用户未登录，不请求广告
                    return;
                }
                String codeId = getCodeId();
                if (StringUtils.isEmpty(codeId)) {
                    //未配置codeId，不请求广告
                    return;
                }
                cache = new CsjAdShowCase();
                cache.setCodeId(codeId);
                cache.setImageAcceptedHeight(DeviceUtils.Density.getHeight(mContext));
                cache.setImageAcceptedWidth(DeviceUtils.Density.getWidth(mContext));
                cache.setRewardName("默认金币");
                cache.setRewardAmount("1");//奖励数目
                cache.setUserId(openUserId);
                // Captured once with the cache; the full-screen request below sends it with the code id.
                cache.setOrientation(screenLand() ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL);
                LogUtils.d("cache:" + JSON.toJSONString(cache));
            }
            // A request goes out on each run while fewer than two ads are held; loads finish
            // later, so several can be in flight, and an ad that reaches a full queue is not kept.
            if (queues.size() != 2) {//没超过最大预加载个数
                LogUtils.d("去请求一个全屏广告，当前缓存队列个数：" + queues.size());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(cache.getCodeId())
                        .setOrientation(cache.getOrientation())
                        .build();
                // Errors are ignored; the next run requests again while the queue is still short.
                mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    //获取广告失败
                    @Override
                    public void onError(int code, String message) {
                    }

                    //加载广告成功
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        if (null != ttFullScreenVideoAd) {
                            // ArrayBlockingQueue handles offer on the loader's callback thread
                            // alongside poll from callers.
                            queues.offer(ttFullScreenVideoAd);
                            LogUtils.d("广告缓存添加成功，当前缓存个数：" + queues.size());
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        //已获取缓存
                    }
                });
            }
        }
    }
}
