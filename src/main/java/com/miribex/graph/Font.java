/*
 * Empty abstract font type, passed to GraphView's constructor and kept there.
 */
package com.miribex.graph;

public abstract class Font
{
}
