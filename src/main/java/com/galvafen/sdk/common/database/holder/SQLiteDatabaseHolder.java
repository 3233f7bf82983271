/*
 * Lazily created, synchronized singleton holder. init takes a context and has an empty body, so
 * calling it any number of times does nothing.
 */
package com.galvafen.sdk.common.database.holder;

import android.content.Context;

/**
 * 数据库打开Holder。SDK目前没有使用数据库表，init 无事可做。
 */
public class SQLiteDatabaseHolder {

    private static SQLiteDatabaseHolder instance;

    public static synchronized SQLiteDatabaseHolder getInstance() {
        if (instance == null) {
            instance = new SQLiteDatabaseHolder();
        }
        return instance;
    }

    public void init(Context context) {
    }
}
