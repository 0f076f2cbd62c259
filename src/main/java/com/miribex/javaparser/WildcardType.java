/*
 * A wildcard argument such as ? extends Number, described by its lower and upper bounds.
 */
package com.miribex.javaparser;

import androidx.annotation.RecentlyNonNull;

public interface WildcardType extends Type {

    @RecentlyNonNull
    Type[] getLowerBounds();

    @RecentlyNonNull
    Type[] getUpperBounds();

}
