/*
 * Builds a demo payment request and hands it to the SDK. Only the fixed-pay flag and the price
 * come from the caller; product, currency, role and server fields are fixed sample values. The
 * order ID and extension are taken from two fields that no method here assigns.
 */
package com.galvafen.sdk.example;

import com.galvafen.sdk.GalvaFenGameSDK;
import com.galvafen.sdk.model.PayParams;

/**
 * 调用 SDK 支付模块工具类
 *
 */

public class PayUtils {

    private static PayUtils instance = new PayUtils();

    public static PayUtils getInstance() {
        return instance;
    }

    private String strPayOrder = "";
    private String strPayExtension = "";

    // 获得支付订单
    public String getPayOrder() {
        return strPayOrder;
    }

    /**
     * 调用 SDK 支付
     *
     * @param isFixedPay 是否定额
     * @param payMomey   支付金额
     */

    public void invokeSDKPay(boolean isFixedPay, int payMomey) {
        PayParams payParams = new PayParams();
        payParams.setFixedPay(isFixedPay);// 是否定额支付

        payParams.setProductId(88001); // 商品ID
        payParams.setProductName("100元宝"); // 商品名称
        //商品描述
        payParams.setProductDesc("充值100元宝，赠送20元宝");

        payParams.setRatio(10); //游戏货币兑换比率

        payParams.setCoinName("元宝"); // 游戏币名称

        // For example, the fixed button calls this with (true, 100) and the unfixed one with
        // (false, 0).
        payParams.setPrice(payMomey); // 此次支付金额

        payParams.setBuyNum(1);// 购买数量

        payParams.setRoleID("1");
        payParams.setRoleName("测试角色名");
        payParams.setRoleLevel("12");
        payParams.setServerID("9001");
        payParams.setServerName("测试1服");

        // 获得支付订单号及支付扩充字段 进行赋值
        payParams.setOrderID(strPayOrder);
        payParams.setExtension(strPayExtension);
        GalvaFenGameSDK.getInstance().pay(payParams);
    }
}
