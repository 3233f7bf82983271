/*
 * Walks the class chain from the owner's class up to Object, excluding Object, with subclass
 * fields handled first. For each annotated field it resolves the id, finds the view, stores it in
 * the field, and optionally sets the click listener.
 */
package com.galvafen.sdk.internal.account.inject;

import android.view.View;

import com.galvafen.sdk.internal.account.AppInitializer;

import java.lang.reflect.Field;

/**
 * Fills the owner's ViewInject fields, those of its superclasses included, with the views found
 * under root.
 */
public class ViewInjector {

    public static void inject(Object owner, View root) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(AppInitializer.getResId(inject.id()));
                // Allows private fields to be written.
                field.setAccessible(true);
                try {
                    field.set(owner, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // The clickable flag only takes effect when the owner itself implements
                // View.OnClickListener.
                if (inject.clickable() && owner instanceof View.OnClickListener) {
                    view.setOnClickListener((View.OnClickListener) owner);
                }
            }
        }
    }
}
