package com.miribex.common;

import java.io.Serializable;

/**
 * A {@link Runnable} that is also {@link Serializable}.
 * @see Runnable
 * @see Serializable
 */
public interface SerializableRunnable extends Runnable, Serializable
{
}
