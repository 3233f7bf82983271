/*
 * Plain data holders filled by fastjson. Each bean has a no-argument constructor and getter/setter
 * pairs, which fastjson uses to map JSON fields by property name. Fields absent from the JSON keep
 * Java defaults: null, 0 or false. Only WdGear also travels in Bundles, through Parcelable.
 */
package com.galvafen.sdk.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The logged-in user (fastjson bean): open id and token from the login, UserExtend from the token
 * check, UserExtend2 (award account) from the user-info query.
 */
public class UserEntity {
    private String openId;
    private String token;
    /**
     * Null until setUserExtend is called, so code that reads account details must expect null.
     */
    private UserExtend userExtend;
    /**
     * Likewise null until setUserExtend2 is called.
     */
    private UserExtend2 userExtend2;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserExtend getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtend userExtend) {
        this.userExtend = userExtend;
    }

    public UserExtend2 getUserExtend2() {
        return userExtend2;
    }

    public void setUserExtend2(UserExtend2 userExtend2) {
        this.userExtend2 = userExtend2;
    }

    /**
     * Account details. userType 1 is a guest-created account (a formal player once isBind is 1),
     * 0 a normal account; authPhone and idCard are the bound phone and ID card, empty when unbound;
     * avatar is a path under Constant.DomainSdkImg.
     */
    public static class UserExtend {
        private String userName;
        /**
         * userType and isBind are ints, so a JSON field that is absent reads as 0.
         */
        private int userType;
        /**
         * The accessors getIsBind and setIsBind make the JSON property name isBind.
         */
        private int isBind;
        private String avatar;
        /**
         * These are null, not empty, when the JSON lacks the field, so check for both.
         */
        private String authPhone;
        private String idCard;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAuthPhone() {
            return authPhone;
        }

        public void setAuthPhone(String authPhone) {
            this.authPhone = authPhone;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

    /**
     * Award account: balances in yuan, expireIn the seconds left of the red-packet activity,
     * expireAward whether the activity runs, bindWx / wxNickName the bound WeChat account, and the
     * withdrawal gears of each balance kind.
     */
    public static class UserExtend2 {
        /**
         * These are float values, so decimal yuan such as 0.1 are held only approximately.
         */
        private float totalBalance;
        private float normalBalance;
        private float flashBalance;
        private boolean expireAward;
        /**
         * Counted in seconds, so 3600 is one hour; multiply by 1000 for millisecond APIs.
         */
        private long expireIn;
        /**
         * Because bindWx is a boolean, an absent field reads as false, and an absent wxNickName
         * reads as null.
         */
        private boolean bindWx;
        private String wxNickName;
        /**
         * Both gear lists stay null when the JSON lacks them, so test them before iterating.
         */
        private ArrayList<WdGear> normalWdGear;
        private ArrayList<WdGear> flashWdGear;

        public float getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(float totalBalance) {
            this.totalBalance = totalBalance;
        }

        public float getNormalBalance() {
            return normalBalance;
        }

        public void setNormalBalance(float normalBalance) {
            this.normalBalance = normalBalance;
        }

        public float getFlashBalance() {
            return flashBalance;
        }

        public void setFlashBalance(float flashBalance) {
            this.flashBalance = flashBalance;
        }

        public boolean isExpireAward() {
            return expireAward;
        }

        public void setExpireAward(boolean expireAward) {
            this.expireAward = expireAward;
        }

        public long getExpireIn() {
            return expireIn;
        }

        public void setExpireIn(long expireIn) {
            this.expireIn = expireIn;
        }

        public boolean isBindWx() {
            return bindWx;
        }

        public void setBindWx(boolean bindWx) {
            this.bindWx = bindWx;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public ArrayList<WdGear> getNormalWdGear() {
            return normalWdGear;
        }

        public void setNormalWdGear(ArrayList<WdGear> normalWdGear) {
            this.normalWdGear = normalWdGear;
        }

        public ArrayList<WdGear> getFlashWdGear() {
            return flashWdGear;
        }

        public void setFlashWdGear(ArrayList<WdGear> flashWdGear) {
            this.flashWdGear = flashWdGear;
        }

        /**
         * One withdrawal gear: id is sent as level_id, amount in whole yuan. Parcelable because
         * WithdrawalFragment receives its gears in the arguments.
         */
        public static class WdGear implements Parcelable {
            private int id;
            /**
             * The amount is a whole number of yuan held as an int, so 10 means ten yuan, unlike
             * the float balances.
             */
            private int amount;

            /**
             * Public no-argument constructor for fastjson; the Parcel constructor below is used
             * only by CREATOR.
             */
            public WdGear() {
            }

            protected WdGear(Parcel in) {
                // Reads id and then amount, the order in which writeToParcel writes them; changing
                // one order without the other swaps the values.
                id = in.readInt();
                amount = in.readInt();
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(amount);
            }

            @Override
            public int describeContents() {
                // Returns 0 because the object holds no file descriptors.
                return 0;
            }

            /**
             * Parcelable requires a public static field named CREATOR; reading from a Bundle finds
             * it by that name through reflection.
             */
            public static final Creator<WdGear> CREATOR = new Creator<WdGear>() {
                @Override
                public WdGear createFromParcel(Parcel in) {
                    return new WdGear(in);
                }

                @Override
                public WdGear[] newArray(int size) {
                    // A sized array for bulk unparceling; its elements stay null until they are
                    // filled.
                    return new WdGear[size];
                }
            };
        }
    }
}
