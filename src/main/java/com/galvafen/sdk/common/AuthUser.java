/*
 * Groups integer constants for real-name verification types, binding states and query types, with
 * two listener interfaces for delivering query and bind results. Auth types are the small values 1
 * to 3. Status codes start at 0x200001 and query codes at 0x100001, so the three sets never
 * overlap. The nested classes are inner (non-static) classes, but their static final int fields
 * are compile-time constants, so they can be read without any AuthUser instance.
 */
package com.galvafen.sdk.common;

/**
 * 定义用户实名常量 用户登录后返回游戏的标识
 */
public class AuthUser
{
    /**
     * 实名制状态
     */
    public class Auth
    {
        /**
         * 手机认证
         */
        public static final int AUTH_TYPE_PHONE = 1;
        /**
         * 实名制认证
         */
        public static final int AUTH_TYPE_ID = 2;
        /**
         * 手机+实名制认证
         */
        public static final int AUTH_TYPE_PHONE_AND_ID = 3;
    }

    /**
     * 绑定状态
     */
    public class Status
    {
        /**
         * 该账号已实名绑定
         */
        public static final int AUTH_STATUS_BIND = 0x200002;
        /**
         * 该账号未进行实名绑定
         */
        public static final int AUTH_STATUS_NOT_BIND = 0x200001;
        /**
         * 实名绑定成功
         */
        public static final int AUTH_BIND_SUCCESS = 0x200003;
        /**
         * 实名绑定失败
         */
        public static final int AUTH_BIND_FAIL = 0x200004;
    }

    /**
     * 查询参数
     */
    public class Query
    {
        /**
         * 手机号
         */
        public static final int QUERY_TYPE_PHONE = 0x100001;
        /**
         * 身份证号
         */
        public static final int QUERY_TYPE_ID = 0x100002;
    }

    public interface IAuthQueryListener
    {
        /**
         * 查询是否已经实名
         *
         * @param status  查询状态
         * @param content 内容
         */
        void onQuery(int status, String content);
    }

    public interface IAuthBindListener
    {
        /**
         * 绑定
         *
         * @param status 状态-是否绑定成功
         */
        void onBind(int status);
    }
}
