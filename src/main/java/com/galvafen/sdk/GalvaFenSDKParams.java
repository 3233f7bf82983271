package com.galvafen.sdk;

import com.galvafen.sdk.common.Constant;
import com.galvafen.sdk.common.GalvaFenGameConfig;
import com.galvafen.sdk.common.utils.DataFormatUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK配置参数
 */
public class GalvaFenSDKParams {

	/**
	 * 键值保存
	 */
	private static Map<String, Object> map = new HashMap<>();

	/**
	 * 构造函数
	 * @param properties properties 包含Assets中的prop信息
	 */
	public GalvaFenSDKParams(Map properties) {
		// The map is static and shared by every instance. Constructing again merges the properties
		// in, overwriting equal keys, rather than starting empty.
		if(properties != null) {
			GalvaFenSDKParams.map.putAll(properties);
		}
	}

	/**
	 * 添加CP配置内容
	 *
	 * @param gameConfig 配置接口
	 */
	public void addParams(GalvaFenGameConfig gameConfig) {

		if (gameConfig == null) {
			return;
		}
		put("key_orientation", gameConfig.getOrientation());
		put("key_isLandScape", gameConfig.getOrientation() == 1);
		put("key_isDebugState", gameConfig.isDebugState());
		put("key_appID", gameConfig.getAppId());
		put("key_appKey", gameConfig.getAppKey());
		put("key_appSecret", gameConfig.getSecretKey());
		put("key_showFloatView", gameConfig.isShowFloat());
		Constant.isDebug = gameConfig.isDebugState();
	}

	/**
	 * 包含指定Key
	 *
	 * @param Key key
	 * @return true/false
	 */
	public boolean contains(String Key) {
		return map.containsKey(Key);
	}

	/**
	 * 获取boolean值
	 *
	 * @param Key Key
	 * @return true/false
	 */
	public boolean getBoolean(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), false);
	}

	/**
	 * 获取double值
	 * @param Key Key
	 * @return double
	 */
	public double getDouble(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), 0.0);
	}

	/**
	 * 获取float值
	 * @param Key Key
	 * @return float
	 */
	public float getFloat(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), 0.0F);
	}

	/**
	 * 获取 int值
	 * @param Key Key
	 * @return int
	 */
	public int getInt(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), 0);
	}

	/**
	 * 获取long值
	 * @param Key Key
	 * @return long
	 */
	public long getLong(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), 0L);
	}

	/**
	 * 获取string值
	 * @param Key key
	 * @return string
	 */
	public String getString(String Key) {
		return DataFormatUtils.obj2Basis(map.get(Key), "");
	}

	/**
	 * 获取object值
	 * @param Key key
	 * @return object
	 */
	public Object getObject(String Key) {
		return map.get(Key);
	}

	/**
	 * 添加元素
	 * @param Key key
	 * @param value 值
	 */
	public void mustPut(String Key, Object value) {
		// Unlike put, this overwrites. That lets user info change with each login.
		map.put(Key, value);
	}

	/**
	 * 添加元素
	 * @param Key Key
	 * @param value 值
	 */
	public void put(String Key, Object value) {
		if(!map.containsKey(Key) && value != null) {
			map.put(Key, value);
		}
	}

	/**
	 * 移除元素
	 * @param Key key
	 */
	public void remove(String Key) {
		map.remove(Key);
	}

}
