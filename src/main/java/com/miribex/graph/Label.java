/*
 * Text-bearing view; getInstance gives an Android label when GraphCore reports ANDROID and null
 * for any other platform type.
 */
package com.miribex.graph;

import com.miribex.graph.backends.android.AndroidLabel;

public abstract class Label extends View
{

    public static Label getInstance()
    {
        if ( GraphCore.ApplicationType.ANDROID == GraphCore.getType() )
        { return new AndroidLabel(); }

        return null;
    }

    public abstract String getText();

    public abstract void setText( String pText );
}
