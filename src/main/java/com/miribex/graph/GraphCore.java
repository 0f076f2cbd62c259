package com.miribex.graph;

/**
 * Tells the view factories which backend to build.
 */
public class GraphCore
{
    public enum ApplicationType
    {
        ANDROID, DESKTOP
    }

    /**
     * ANDROID where the Android framework runs (a device, or Robolectric), DESKTOP elsewhere,
     * where the framework classes are missing or cannot start.
     */
    public static ApplicationType getType()
    {
        try
        {
            if ( android.os.Build.VERSION.SDK_INT > 0 )
            { return ApplicationType.ANDROID; }
        }
        catch ( Throwable e )
        {
            // not on Android
        }
        return ApplicationType.DESKTOP;
    }
}
