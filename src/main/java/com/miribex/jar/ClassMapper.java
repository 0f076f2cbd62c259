/*
 * Base type for mappers of ClassMap nodes, with one shared instance of each of three mapping
 * strategies.
 */
package com.miribex.jar;

public abstract class ClassMapper extends Mapper<ClassMap> {
	
	public static final ClassMapper defaultClassMapper = new DefaultClassMapper();
	public static final ClassMapper interfaceClassMapper = new InterfaceClassMapper();
	public static final ClassMapper multiParentClassMapper = new MultiParentClassMapper();
}
