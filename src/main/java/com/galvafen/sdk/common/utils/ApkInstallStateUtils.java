/*
 * Reads an install state stored as a preference string and parses it to an int; for example, "2"
 * gives 2 and non-numeric text gives 0.
 */
package com.galvafen.sdk.common.utils;

import android.content.Context;

/**
 * 安装包状态
 */
public class ApkInstallStateUtils {

    /**
     * 读取保存在 spKey 下的安装状态，未保存时为 0
     */
    public static int getInstallStatusByKey(String spKey, Context context) {
        return DataFormatUtils.obj2Basis(GalvaFenSharedPUtils.getString(context, spKey, "0"), 0);
    }
}
