/*
 * Source-only int annotation listing the two exercise types and the bundle key that carries one.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ExerciseTypeDef {
    String TYPE_KEY = "ExerciseType";

    int TYPE_LEVEL = 1;
    int TYPE_RECHARGE = 2;
}
