/*
 * Base of every widget; names let Group.findActor locate a view.
 */
package com.miribex.graph;

public abstract class View
{

    public abstract String getName();

    public abstract void setName( String pName );
}
