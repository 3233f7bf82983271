/*
 * Serializable holder for one payment: the product, price and game-currency fields, the role and
 * server that pay, and the game's order number, all filled through setters before PayManager.pay.
 * The description, role name, role level and server name have setters but no getters here, so they
 * travel only inside the serialized object.
 */
package com.galvafen.sdk.model;

import java.io.Serializable;

/**
 * 支付参数（随 Intent 传给支付页）
 */
public class PayParams implements Serializable {

    /**
     * 是否定额支付
     */
    private boolean fixedPay;
    /**
     * 商品ID
     */
    private int productId;
    /**
     * Product name and description carried with the payment; only the name can be read back
     * through a getter.
     */
    private String productName;
    private String productDesc;
    /**
     * 游戏货币兑换比率
     */
    private int ratio;
    /**
     * Currency name that goes with ratio; both are plain values carried along, and nothing in this
     * class computes with them.
     */
    private String coinName;
    /**
     * 此次支付金额
     */
    private int price;
    /**
     * 购买数量
     */
    private int buyNum;
    /**
     * Role and server of the paying character, kept as strings exactly as the game passes them in.
     */
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String serverID;
    private String serverName;
    /**
     * 游戏订单号
     */
    private String orderID;
    /**
     * 支付扩充字段
     */
    private String extension;

    public boolean isFixedPay() {
        return fixedPay;
    }

    public void setFixedPay(boolean fixedPay) {
        this.fixedPay = fixedPay;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
