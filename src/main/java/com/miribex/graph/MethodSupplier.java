/*
 * Fills caller-supplied maps, keyed by class, with an object's getter or setter methods.
 */
package com.miribex.graph;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public interface MethodSupplier< T >
{
    void getGetableMethod( Map< Class, List< Method >> methods, T obj );

    void getSetableMethod( Map< Class, List< Method >> methods, T obj );
}
