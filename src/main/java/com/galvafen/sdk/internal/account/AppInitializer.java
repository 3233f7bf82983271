/*
 * init must run before getResId, because getResId reads the stored context. Every lookup scans the
 * tables linearly and then asks the host's resources for the id by name.
 */
package com.galvafen.sdk.internal.account;

import android.content.Context;

import com.galvafen.sdk.internal.R$color;
import com.galvafen.sdk.internal.R$drawable;
import com.galvafen.sdk.internal.R$id;
import com.galvafen.sdk.internal.R$layout;

import java.lang.reflect.Field;

/**
 * Holds the application context and maps the SDK's compile-time resource numbers to the host's ids.
 */
public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();
    private static final Class<?>[] tables = {R$layout.class, R$id.class, R$drawable.class, R$color.class};

    private Context context;

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Finds the entry of the SDK's R$ tables whose value is id (type = the part after '$', name = the
     * field name) and returns the host's id for that type and name. An id the tables don't hold is
     * returned as it is.
     */
    public static int getResId(int id) {
        // Tables are tried in the order layout, id, drawable, color, and the first field with an
        // equal value wins.
        for (Class<?> table : tables) {
            for (Field field : table.getFields()) {
                try {
                    if (field.getInt(null) == id) {
                        // For example, table R$drawable gives the type "drawable". A field
                        // xy_main_view in R$id becomes getIdentifier("xy_main_view", "id", host
                        // package), which returns 0 if the host has no such resource.
                        String type = table.getSimpleName().substring(table.getSimpleName().indexOf('$') + 1);
                        Context context = instance.context;
                        return context.getResources().getIdentifier(field.getName(), type, context.getPackageName());
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return id;
    }
}
