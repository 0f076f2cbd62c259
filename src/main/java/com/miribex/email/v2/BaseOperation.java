package com.miribex.email.v2;

import java.util.Properties;

public abstract class BaseOperation
    implements AutoCloseable
{
    /**
     * Once set, it stays true; nothing here clears it.
     */
    private boolean cancel;

    public void cancel()
    {
        this.cancel = true;
    }

    /**
     * Initializes the Properties with default operation values
     * @param properties
     */
    public abstract void initProperties( Properties properties );

    public boolean isCancelled()
    {
        return cancel;
    }
}
