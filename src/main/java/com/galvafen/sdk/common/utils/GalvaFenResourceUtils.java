/*
 * Resolves a style by name in the host app's package at runtime, instead of through a compiled id.
 */
package com.galvafen.sdk.common.utils;

import android.content.Context;

/**
 * 按名称查找宿主应用中的资源
 */
public class GalvaFenResourceUtils {

    /**
     * 样式id，找不到时为 0
     */
    public static int getStyle(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
