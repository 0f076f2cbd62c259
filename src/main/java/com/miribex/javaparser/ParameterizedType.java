/*
 * Generic type applied to arguments, such as List<String>, exposing its raw type, arguments and
 * owner type; only the owner is not marked non-null.
 */
package com.miribex.javaparser;

import androidx.annotation.RecentlyNonNull;

public interface ParameterizedType extends Type {

    @RecentlyNonNull
    Type[] getActualTypeArguments();

    Type getOwnerType();

    @RecentlyNonNull
    Type getRawType();
}
