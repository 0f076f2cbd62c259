/*
 * Abstract container view that adds child views and finds one by name.
 */
package com.miribex.graph;

public abstract class Group extends View
{

    public abstract void add( View view );

    public abstract View findActor( String pName );

}
