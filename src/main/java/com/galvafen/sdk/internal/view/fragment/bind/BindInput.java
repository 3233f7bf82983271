/*
 * Static checks that return the message of the first rule that fails, in a fixed order, so callers
 * show one problem at a time.
 */
package com.galvafen.sdk.internal.view.fragment.bind;

import android.text.TextUtils;

/**
 * 绑定页的输入检查：返回要在页面上显示的提示，输入可用时返回 null。
 */
public class BindInput {

    public static String checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "请输入手机号";
        }
        // Exactly eleven digits: 12345678901 passes, while 1234567890 or any entry with a dash
        // fails.
        if (!phone.matches("\\d{11}")) {
            return "请输入11位手机号";
        }
        return null;
    }

    public static String checkPhone(String phone, String code) {
        String error = checkPhone(phone);
        if (error == null && TextUtils.isEmpty(code)) {
            error = "请输入验证码";
        }
        return error;
    }

    public static String checkIdCard(String realName, String idCard) {
        if (TextUtils.isEmpty(realName)) {
            return "请输入姓名";
        }
        if (TextUtils.isEmpty(idCard)) {
            return "请输入身份证号";
        }
        // Only the length is checked, so any 18 characters pass, letters included.
        if (idCard.length() != 18) {
            return "请输入18位身份证号";
        }
        return null;
    }
}
