/*
 * Factory for the row container: an Android-backed group when GraphCore reports ANDROID, otherwise
 * null.
 */
package com.miribex.graph;

import com.miribex.graph.backends.android.AndroidHorizontalGroup;

public abstract class HorizontalGroup extends Group
{
    public static HorizontalGroup getInstance()
    {
        if ( GraphCore.getType() == GraphCore.ApplicationType.ANDROID )
        { return new AndroidHorizontalGroup(); }

        return null;
    }
}
