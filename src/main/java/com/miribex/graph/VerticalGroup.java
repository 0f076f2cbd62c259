/*
 * Factory for the column container: an Android-backed group when GraphCore reports ANDROID,
 * otherwise null.
 */
package com.miribex.graph;

import com.miribex.graph.backends.android.AndroidVerticalGroup;

public abstract class VerticalGroup extends Group
{
    public static VerticalGroup getInstance()
    {
        if ( GraphCore.getType() == GraphCore.ApplicationType.ANDROID )
        { return new AndroidVerticalGroup(); }

        return null;
    }

}
