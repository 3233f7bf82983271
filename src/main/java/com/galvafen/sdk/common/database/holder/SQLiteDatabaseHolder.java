package com.galvafen.sdk.common.database.holder;

import android.content.Context;

/**
 * 数据库打开Holder：保存打开数据库所需的 Application Context。SDK目前没有使用数据库表。
 */
public class SQLiteDatabaseHolder {

    private static SQLiteDatabaseHolder instance;

    private Context context;

    public static synchronized SQLiteDatabaseHolder getInstance() {
        if (instance == null) {
            instance = new SQLiteDatabaseHolder();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
