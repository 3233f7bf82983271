/*
 * A field annotation read by ViewInjector; RUNTIME retention is what lets getAnnotation see it
 * while the app runs.
 */
package com.galvafen.sdk.internal.account.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field that ViewInjector fills from the root view. id is an SDK resource number,
 * resolved through AppInitializer.getResId; clickable views get the owner as click listener.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int id();

    /**
     * Off by default, so a view gets a listener only when one is asked for.
     */
    boolean clickable() default false;
}
