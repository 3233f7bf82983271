/*
 * Role data the game fills in and passes to GalvaFenGameSDK.submitExtraData: the report's
 * dataType, the server and role, the role's level and times, and its moneyNum, vip and power. Only
 * dataType, roleID and roleLevel can be read back through getters.
 */
package com.galvafen.sdk.common.bean;

/**
 * 游戏上报的角色数据，时间字段单位为秒
 */
public class UserExtraData {

    /**
     * Tells which kind of report this is; this class sets no meaning for its values.
     */
    private int dataType;
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * The level is kept as text, as are moneyNum, vip and power, so the game passes them as
     * strings.
     */
    private String roleLevel;
    /**
     * A long, so second counts past the int range still fit.
     */
    private long roleCTime;
    private long roleLevelIMTime;
    private String moneyNum;
    private String vip;
    private String power;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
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

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setRoleLevelIMTime(long roleLevelIMTime) {
        this.roleLevelIMTime = roleLevelIMTime;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
