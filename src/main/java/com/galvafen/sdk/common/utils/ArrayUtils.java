/*
 * Checks collections for emptiness while tolerating null, so callers need no separate null check.
 */
package com.galvafen.sdk.common.utils;

import java.util.Collection;

public class ArrayUtils {

    /**
     * null 或没有元素为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
