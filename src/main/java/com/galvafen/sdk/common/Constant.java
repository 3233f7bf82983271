/*
 * Holds SDK version strings, environment flags, encryption keys, preference and JSON key names,
 * and the endpoint URLs the SDK calls. setHostDebug chooses between a sandbox set and a production
 * set of base domains. Most URLs in the nested classes join one of those domains with a path at
 * the moment that nested class first initialises. So the host must call setHostDebug before any
 * URL holder is touched for its choice to reach those URLs. Some URLs are absolute strings and
 * ignore the environment entirely.
 */
package com.galvafen.sdk.common;

/**
 * 关于sdk常用常量
 */
public class Constant
{
    /**
     * SDK API版本号
     */
    public static final String API_VERSION = "1.6";

    /**
     * SDK 版本号
     */
    public static final String SDK_VERSION = "2.2.0";

    /**
     * Separate from hostDebug: setHostDebug neither reads nor changes this flag, so the two can
     * hold different values.
     */
    public static boolean isDebug;

    /**
     * true：沙箱环境；false：正式环境（由 setHostDebug 设置）
     */
    public static boolean hostDebug;

    /**
     * Base domains, each ending in a slash so that the paths below are appended without one. These
     * are plain statics set by setHostDebug, not compile-time constants. Each URL built from
     * them is computed when its nested class initialises, so reassigning a domain afterwards
     * leaves those URLs unchanged.
     */
    public static String DomainGalvaFen;
    /**
     * Base for config init, the order-ID and token endpoints, and the timely report URL in
     * DATA.URL.
     */
    public static String DomainUniSDK;
    /**
     * In this class only the server-list endpoint in SDK.URL is built on this domain.
     */
    public static String DomainCDN;
    /**
     * Base for every api/sdk-server and api/sdk-web path, covering login, registration, SMS codes,
     * binding, orders and account-center actions.
     */
    public static String DomainGateway;
    public static String DomainSdkImg;
    /**
     * Base for the award_account and award_activity paths, such as withdrawals, balance logs and
     * contests.
     */
    public static String DomainCenter;

    static {
        // Runs after the field declarations above, in textual order. With hostDebug still at its
        // default false, this fills every domain with the production value, so the domain fields
        // are never null once Constant has initialised.
        setHostDebug(hostDebug);
    }

    /**
     * 网络接口：按环境选择域名。宿主在 SDK 首次请求前调用；已经建好的 URL 不再改变。
     */
    public static void setHostDebug(boolean debug) {
        // Stored before the domains are chosen so that hostDebug always matches the set now in the
        // fields.
        hostDebug = debug;
        // Each branch assigns all six domains, so one call never leaves the fields with a mix of
        // environments. URLs that were already built keep their old domain.
        if (hostDebug) {
            // 沙箱环境域名
            DomainGalvaFen = "https://portal-sandbox.gamesdk.example/";
            DomainUniSDK = "https://api-sandbox.gamesdk.example/";
            // In the sandbox the CDN domain is the same as the UniSDK domain, so the server list
            // comes from the API host there.
            DomainCDN = "https://api-sandbox.gamesdk.example/";
            DomainGateway = "http://apigateway-sandbox.gameservice.example/";
            // Same value in both branches, so image hosting does not depend on the environment.
            DomainSdkImg = "https://static.gamecdn.example/";
            DomainCenter = "https://app-sandbox.gamesdk.example/";
        } else {
            // 正式环境域名
            DomainGalvaFen = "https://portal.gamesdk.example/";
            DomainUniSDK = "https://api.gamesdk.example/";
            // Production uses its own static host for the CDN domain, unlike the sandbox branch.
            DomainCDN = "https://apistatic.gamesdk.example/";
            DomainGateway = "https://apigateway.gameservice.example/";
            DomainSdkImg = "https://static.gamecdn.example/";
            DomainCenter = "https://apps.gamesdk.example/";
        }
    }

    /**
     * key
     */
    public static final class SecretKey
    {
        /**
         * SDK接口RSA Public Key
         */
        public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA36JdAy/lW+7kWTPtQ7Bwbu+1r9M66sjN6UVJb/jza+f97zDNb39ZwLD80LvErGEnaksfLiGVZE9Dgf0pZ4pmG+4z4ugPHqf5bSpjKNg7BU7ty0bDrfw2ZW0mzi+o/kfo+RXBXHU6KVYpiI38PrDE019+p5XS5ORloC1tKKcutesxL/4bWGTUBJEb6qZcDuvlo7vVSCdOpKTarQJCDFZbid6N0TR8DQ/JX0nJhaYQQZl6xOfemXulMRuUw6IK11Yee/GLj1e5tXWJbMXiJwaByCw8TYCCuhjp3TJL8qfTV9TgULg6KQPgqsTjfveXmNRFpcOk7RsD8tS7jxzR3+xULQIDAQAB";

        /**
         * SDK接口RSA Public Key
         */
        public static final String RSA_PUBLIC_KEY_C = "-----BEGIN PUBLIC KEY-----\n"
            + "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA36JdAy/lW+7kWTPtQ7Bw\n"
            + "bu+1r9M66sjN6UVJb/jza+f97zDNb39ZwLD80LvErGEnaksfLiGVZE9Dgf0pZ4pm\n"
            + "G+4z4ugPHqf5bSpjKNg7BU7ty0bDrfw2ZW0mzi+o/kfo+RXBXHU6KVYpiI38PrDE\n"
            + "019+p5XS5ORloC1tKKcutesxL/4bWGTUBJEb6qZcDuvlo7vVSCdOpKTarQJCDFZb\n"
            + "id6N0TR8DQ/JX0nJhaYQQZl6xOfemXulMRuUw6IK11Yee/GLj1e5tXWJbMXiJwaB\n"
            + "yCw8TYCCuhjp3TJL8qfTV9TgULg6KQPgqsTjfveXmNRFpcOk7RsD8tS7jxzR3+xU\n"
            + "LQIDAQAB\n" + "-----END PUBLIC KEY-----";
    }

    /**
     * Holds only a preference key name; this class neither reads nor writes any preference.
     */
    public static final class SP_MAKE
    {
        /**
         * 是否上传oaid，此为加密后的oaid
         */
        public final static String TT_OAID = "toutiao:id:oaid";
    }

    /**
     * 安装信息
     */
    public static final class INSTALL
    {
        /**
         * 安装包的meta info，包括包名，包大小，包版本名，包版本码，包修改时间等
         */
        public static final String SP_KEY_APK_META_INFO = "galvafen:apk:meta:info";

        /**
         * 安装包的服务端记录状态值
         */
        public static final String SP_KEY_APK_SERVER_STATUS = "galvafen:apk:server:status";

        /**
         * 产品id (family)相关常量
         */
        public static final String J_KEY_PID = "pid";

        /**
         * A JSON key string in the same group as J_KEY_PID.
         */
        public static final String J_KEY_VER_NAME = "ver_name";

        /**
         * Also a JSON key string, used in the same way as J_KEY_VER_NAME.
         */
        public static final String J_KEY_VER_CODE = "ver_code";
    }

    /**
     * 管理
     */
    public static final class MNG
    {
        /**
         * MNG.URL
         */
        public static final class URL
        {
            /* 渠道登录认证检测 */
            public static String CHANNEL_LOGIN = DomainGalvaFen + "third/app";
        }
    }

    /**
     * 游戏上报
     */
    public static final class DATA
    {
        /**
         * AES参数组
         */
        public static final String AES_IV = "cfbsdfgsdfxccvd1";

        /**
         * 默认RSA公钥
         */
        public static final String RAS_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5Z5t/8sZI6c8zLnKHrBwGj30Ifb+Z124l2z1/ZheUn6XCFVz5cwVpv8TH8Ls91w8tXohFuSYbaaCp2SGoiNEyFKDuJhJ8KSBMNKri7Oo+a2xQggJi3JxYjbB/lbDNgAUgsDbQl9LHrXasdt1HViXRNVrS6imDYAud1DsuL5uxelbHtahLQNG73Z70RvTjzJZsc8JjetTmtc2SnnIvBPHdr6sOghq8WO0DrjDLrNRTxjo2powZCEvMbLYPArgx+RsLe2hT1X70p5JB81d6bJ0DxTzIBJjjv3sHCcfQjGESQKNOdGaMCVTxcz1NlwUJw0fTWJW4jjqF+wM8AmQdGOZRwIDAQAB";

        /**
         * URL
         */
        public static final class URL
        {
            /**
             * 实时游戏上报
             */
            public static String REPORT_TIMELY = DomainUniSDK + "report/extraData";

            /**
             * 泛游戏上报
             */
            public static String REPORT_GENEROUS = "https://analytics.gameservice.example/mo.json";

            /**
             * 日志信息INFO上报
             */
            public static final String GAME_LOG = "https://analytics.gameservice.example/mg.json";

            /**
             * An absolute URL that is not built from any domain, so setHostDebug has no effect on
             * it. It is non-final and can be reassigned at run time.
             */
            public static String GET_SEVER_TIME = "http://analytics.gameservice.example/tools/timestamp";

            /**
             * A fixed WebSocket address with the wss scheme; it is the same in both environments.
             */
            public static String WEB_SOCKET = "wss://ws.gameservice.example/wss/notify";

            /**
             * Being static final and set from a literal, this is a compile-time constant. Callers
             * get the value inlined, so changing it requires recompiling them.
             */
            public static final String GET_IP = "https://analytics.gameservice.example/tools/clientip";

            /**
             * Absolute and non-final like GET_SEVER_TIME, so the environment switch does not touch
             * it.
             */
            public static String ADDITION = "https://ws.gameservice.example/wss/online/additional";
        }
    }

    /**
     * SDK网络API
     *
     * @description: SDK网络API
     */
    public static final class SDK
    {
        /**
         * These fields are non-final statics computed when SDK.URL initialises. The nested holders
         * below are final but not compile-time constants, so each one reads the domains only when
         * it initialises itself. Example: SDK.URL is used under production, then
         * setHostDebug(true) is called, then Universal is first used. GET_CAPTCHA then gets the
         * sandbox gateway while ACCOUNT_LOGIN keeps the production one.
         */
        public static final class URL
        {
            /**
             * 初始化
             */
            public static String CONFIG_INIT = DomainUniSDK + "config/init";

            /**
             * 快捷游戏登录
             */
            public static String ACCOUNT_LOGIN = DomainGateway + "api/sdk-server/login";

            /**
             * 游客登录
             */
            public static String ACCOUNT_GUEST_LOGIN = DomainGateway + "api/sdk-server/auto_register";

            /**
             * 短线验证码
             */
            public static String SEND_PHONE_CODE = DomainGateway + "api/sdk-server/send";

            /**
             * 绑定手机送礼
             */
            public static String BIND_PHONE = DomainGateway + "api/sdk-server/save";

            /**
             * 绑定
             */
            public static String ACCOUNT_BIND = DomainGateway + "api/sdk-server/bind";

            /**
             * 创建充值订单
             */
            public static String CREATE_PAY_ORDER = DomainGateway + "api/sdk-server/create_order";

            /**
             * 防沉迷
             */
            public static String ADDICTION = DomainGateway + "api/sdk-server/update_addiction";

            /**
             * 获取神策充值订单
             */
            public static String T_ORDER = DomainUniSDK + "pay/getOrderID";

            /**
             * 头条登录
             */
            public static String T_OAUTH_TOKEN = DomainUniSDK + "oauth/token";

            /**
             * 查询用户其他信息（联运）
             */
            public static String QUERY_USER_INFO = DomainCenter + "award_account/info";

            /**
             * 服务器
             */
            public static String SEVERS_ENTRY = DomainCDN + "server/all";

            /**
             * 令牌校验
             */
            public static String CHECK_TOKEN = DomainGateway + "api/sdk-server/check_token";

            /**
             * A complete URL on its own host, unaffected by setHostDebug.
             */
            public static String VERIFY_ACCOUNT = "https://apisdk.gamelegacy.example/user/verifyAccount";

            /**
             * 用户通用接口地址
             */
            public static class Universal
            {
                /**
                 * 注册验证码
                 */
                public static final String GET_CAPTCHA = DomainGateway + "api/sdk-server/send_register_code";

                /**
                 * 登录时是否需要实名认证
                 */
                public static final String QUERY_AUTH = DomainGalvaFen + "is_need_auth";

                /**
                 * 获取用户实名信息
                 */
                public static final String GET_AUTH_INFO = DomainGateway + "api/sdk-server/get_bind_info";

                /**
                 * 启用防沉迷模式
                 */
                public static final String ANTI_ADDICTION = DomainGateway + "api/sdk-server/is_open_fcm";
            }

            /**
             * ChangePhoneNum
             */
            public static class ChangePhone
            {
                /**
                 * Split across two lines but still evaluated once, when ChangePhone initialises;
                 * it is not inlined like a literal constant.
                 */
                public static final String SEND_SMS_TO_BIND_PHONE = DomainGateway
                    + "api/sdk-server/send_old_mobile_rebind_code";

                /**
                 * Shares the gateway api/sdk-server prefix with SEND_SMS_TO_BIND_PHONE, so both
                 * follow the same environment.
                 */
                public static final String VERIFY_PHONE = DomainGateway + "api/sdk-server/verify_old_mobile_rebind_code";
            }

            /**
             * 注册
             */
            public static class Register
            {
                /**
                 * 快捷注册
                 */
                public static final String REGISTER_BY_USERNAME = DomainGateway + "api/sdk-server/register";

                /**
                 * 快捷注册 - 通过手机
                 */
                public static final String REGISTER_BY_PHONE = DomainGateway + "api/sdk-server/mobile_register";
            }

            /**
             * 得到手机信息
             */
            public static class PasswordFind
            {
                /**
                 * 查询账号状态
                 */
                public static final String QUERY_ACCOUNT_STATUS = DomainGateway + "api/sdk-server/get_bind_mobile";

                /**
                 * 根据账户发送短信
                 */
                public static final String SEND_SMS_BY_ACCOUNT = DomainGateway
                    + "api/sdk-server/send_password_reset_code";

                /**
                 * 校验绑定手机，并拿到修改密码唯一码
                 */
                public static final String VALID_BIND_PHONE = DomainGateway + "api/sdk-server/verify_reset_code";

                /**
                 * 根据账户，更改密码
                 */
                public static final String RESET_PASSWORD = DomainGateway + "api/sdk-server/mobile_password_reset";
            }

            /**
             * 账号中心
             */
            public static class AccountCenter
            {
                /**
                 * 礼包列表
                 */
                public static final String GIFT_LIST = DomainGateway + "api/sdk-web/sdk/gift/list";

                /**
                 * 领取礼包
                 */
                public static final String GIFT_RECEIVE = DomainGateway + "api/sdk-web/sdk/gift/get";

                /**
                 * 绑定（或更改）支付宝
                 * - 获取验证码
                 */
                public static final String BIND_ALI_ACCOUNT_GET_CAPTCHA = DomainGateway
                    + "api/sdk-web/sdk/account/send_code";

                /**
                 * 绑定（或更改）支付宝
                 * - 绑定、更改
                 */
                public static final String BIND_ALI_ACCOUNT_BIND = DomainGateway
                        + "api/sdk-web/sdk/account/bind_alipay";

                /**
                 * 流水记录
                 */
                public static final String WATER_RECORD = DomainCenter + "award_account/balance_log";

                /**
                 * 提现记录
                 */
                public static final String WITHDRAWAL_RECORD = DomainCenter + "award_account/withdraw_record";

                /**
                 * 恭喜发财，客服
                 * - 信息查询
                 */
                public static final String VIP_CUSTOMER_QUERY = DomainGateway + "api/sdk-web/sdk/customer/vip/query";

                /**
                 * 恭喜发财，客服
                 * - 信息完善
                 */
                public static final String VIP_CUSTOMER_PERFECT = DomainGateway + "api/sdk-web/sdk/customer/vip/add";

                /**
                 * 全部赛事
                 */
                public static final String EXERCISE_ALL = DomainCenter + "award_activity/list";

                /**
                 * 参赛
                 */
                public static final String EXERCISE_JOIN = DomainCenter + "award_activity/join";

                /**
                 * 赛事说明
                 */
                public static final String EXERCISE_INTRODUCE = DomainCenter + "award_activity/introduce";

                /**
                 * 获取微信绑定二维码
                 */
                public static final String BIND_WX = DomainCenter + "award_account/bind_wechat/qrcode";

                /**
                 * 提现
                 */
                public static final String WITHDRAW = DomainCenter + "award_account/withdraw";
            }
        }
    }
}
