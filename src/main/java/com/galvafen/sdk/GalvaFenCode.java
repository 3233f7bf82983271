package com.galvafen.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SDK对外码值定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GalvaFenCode {

	/**
	 * 初始化成功
	 */
	int CODE_INIT_SUCCESS = 100001;

	/**
	 * 初始化失败
	 */
	int CODE_INIT_FAIL = 100002;

	/**
	 * 登录成功
	 */
	int CODE_LOGIN_SUCCESS = 100003;

	/**
	 * 登录失败
	 */
	int CODE_LOGIN_FAIL = 100004;

	/**
	 * 登陆取消
	 */
	int CODE_LOGIN_CANCEL = 100005;

	/**
	 * 支付成功
	 */
	int CODE_PAY_SUCCESS = 100009;

	/**
	 * 支付失败
	 */
	int CODE_PAY_FAIL = 1000010;

	/**
	 * 支付取消
	 */
	int CODE_PAY_CANCEL = 1000012;

	/**
	 * 支付等待
	 */
	int CODE_PAY_WAIT = 1000011;

	/**
	 * 注销
	 */
	int CODE_LOGINOUT = 1000016;

	/**
	 * 退出游戏
	 */
	int CODE_EXIT = -1;

	/**
	 * 获取服务器列表失败
	 */
	int CODE_SERVER_FAIL = 1000025;

	/**
	 * 用户实名认证,已实名
	 */
	int CODE_QUERY_AUTHENTICATION_EXISTENCE = 1000050;

	/**
	 * 用户实名认证,仍为儿童
	 */
	int CODE_QUERY_AUTHENTICATION_JUVENILE = 1000051;

	/**
	 * 用户实名认证,仍为青少年
	 */
	int CODE_QUERY_AUTHENTICATION_TEENAGERS = 1000052;

	/**
	 * 用户实名认证,仍为青少年
	 */
	int CODE_QUERY_AUTHENTICATION_YOUTH = 1000053;

	/**
	 * 用户实名认证,已成年
	 */
	int CODE_QUERY_AUTHENTICATION_ADULTHOOD = 1000054;
}
