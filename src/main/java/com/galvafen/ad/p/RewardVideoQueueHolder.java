/*
 * Keeps up to two preloaded reward video ads ready for display. init stores the ad loader and the
 * application context, then schedules a task each second; the task waits until a logged-in user id
 * and a configured code id both exist, builds a request template once, and asks for another ad
 * while the queue is not full. Loaded ads come through the loader's callback and are taken with
 * poll. getCodeId, screenLand and the task depend on the context and loader that init sets.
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
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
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
public class RewardVideoQueueHolder{
    private static RewardVideoQueueHolder mRewardVideoQueueHolder=null;
    private final String GALVAFEN_SDK_CLASS_NAME="com.galvafen.sdk.GalvaFenGameSDK";
    /**
     * Bounded to two ads: offer does not add an ad when full, and poll returns null when empty.
     */
    public Queue<TTRewardVideoAd> queues = new ArrayBlockingQueue(2);
    /**
     * Created once, on the first run that has both a user id and a code id; its values,
     * orientation included, are reused by every later request.
     */
    private CsjAdShowCase cache;

    private Context mContext;
    TTAdNative mTTAdNative;

    public RewardVideoQueueHolder() {
    }

    public static RewardVideoQueueHolder get() {
        if (mRewardVideoQueueHolder == null) {
            synchronized (RewardVideoQueueHolder.class) {
                if (mRewardVideoQueueHolder == null) {
                    mRewardVideoQueueHolder = new RewardVideoQueueHolder();
                }
            }
        }
        return mRewardVideoQueueHolder;
    }

    /**
     * 初始化
     * @param ttAdNative
     */
    public void init(TTAdNative ttAdNative, Activity activity) {
        this.mTTAdNative = ttAdNative;
        this.mContext = activity.getApplicationContext();
        // Runs the request task from the start and then about once a second; another init call
        // adds a second task.
        ThreadPoolManager.getInstance().scheduleWithFixedDelay(new RequestRewardVideoRunAble(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 提供队列，获取缓存对象
     *
     * @return
     */
    public TTRewardVideoAd poll() {
        return queues.poll();
    }

    /**
     * 获取登录用户身份id，用户id即服务器openId
     * 此方法反射调用，具体实现是在sdk内部，广告模块不直接依赖user模块
     * @return
     */
    public String getLoginUserId(){
        String openId=null;
        try {
            // Reached by reflection; any failure, including a null openId, is printed and leaves
            // null, so the task waits for a login.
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
     * @return
     */
    public String getCodeId(){
        // The property holds a JSON object, and only its first value is used. For example,
        // {"a":"123"} gives "123". A missing property or an empty object gives null.
        String rewardValue = (String) DeviceUtils.App.AssetPropConfig.get(mContext).get("XY_AD_REWARD_VIDEO");
        JSONObject rewardObj=JSON.parseObject(rewardValue);
        if(rewardObj == null || rewardObj.isEmpty()){
            return null;
        }
        String keyAdId=rewardObj.keySet().iterator().next();
        return rewardObj.getString(keyAdId);
    }

    public boolean screenLand(){
        // Read on every call, so it follows the app's current configuration.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    class RequestRewardVideoRunAble implements Runnable {

        @Override
        public void run() {
            // Until both ids are available, each run returns before any request, and the next run
            // a second later checks again.
            if (cache == null) {
                //用户ID
                String openUserId=getLoginUserId();
                if(StringUtils.isEmpty(openUserId)){
                    //用户未登录，不请求广告
                    return;
                }
                String codeId=getCodeId();
                if(StringUtils.isEmpty(codeId)){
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
                cache.setOrientation(screenLand()?TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL);
                LogUtils.d("cache:"+ JSON.toJSONString(cache));
            }
            // Loads complete asynchronously, so several requests can be pending at once; an ad
            // that arrives when two are already held is not stored.
            if (queues.size() != 2) {//没超过最大预加载个数
                LogUtils.d("去请求一个激励视频，当前缓存队列个数：" + queues.size());
                // Unlike the full-screen request, this one also sends deep-link support, the
                // screen size as accepted image size, the reward name, the user id, and a reward
                // amount read from getAdCount.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(cache.getCodeId())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(cache.getImageAcceptedWidth(), cache.getImageAcceptedHeight())
                        .setRewardName(cache.getRewardName())
                        .setRewardAmount(cache.getAdCount())
                        .setUserID(cache.getUserId())
                        .setOrientation(cache.getOrientation())
                        .build();
                // Failures are dropped silently; a short queue leads to another request on the
                // next run.
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    //广告请求失败回调
                    @Override
                    public void onError(int code, String msg) {
                    }

                    //广告缓存加载成功回调
                    @Override
                    public void onRewardVideoCached() {
                    }

                    //广告数据加载成功
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        if (null != ttRewardVideoAd) {
                            // Called on the loader's callback thread; ArrayBlockingQueue
                            // coordinates this offer with callers' poll.
                            queues.offer(ttRewardVideoAd);
                            LogUtils.d("广告缓存添加成功，当前缓存个数：" + queues.size());
                        }
                    }
                });
            }
        }
    }
}
