/*
 * Caches one ClassMap per Class, creating nodes on demand, so mappers reuse the same node whenever
 * a class is reached again. It also derives each node's parent and interfaces. Interfaces get
 * Object as their superclass, and when interfaceAsSuperClass is set, a type whose superclass is
 * Object and that has exactly one interface uses that interface as its parent instead.
 */
package com.miribex.jar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ClassMapManager {
	private Map<Class, ClassMap> classmaps;

	ClassMapManager () {
		this(new HashMap<Class, ClassMap>());
	}

	ClassMapManager (Map<Class, ClassMap> classmaps) {
		this.classmaps = classmaps;
	}

	ClassMap get (Class clazz) {
		// The node is created and stored on first request, and later calls return the same
		// instance.
		ClassMap map = classmaps.get(clazz);
		if (map == null) {
			map = new ClassMap(clazz);
			classmaps.put(clazz, map);
		}
		return map;
	}

	ClassMap[] get (Class[] classes) {
		List<ClassMap> results = new ArrayList<ClassMap>();
		for (int i = 0; i < classes.length; i++)
			results.add(get(classes[i]));
		return results.toArray(new ClassMap[0]);
	}

	Class getSuperClass (ClassMap map, boolean interfaceAsSuperClass) {
		Class superclass = map.getSrc().getSuperclass();

		// Interfaces report a null superclass, so they are given Object here. Only Object itself,
		// primitive types and void still return null, which ends a mapper's walk.
		if (superclass == null && map.getSrc().isInterface()) {
			superclass = Object.class;
		}

		// Example: for interface A extends B, the superclass becomes Object, and with the flag set
		// B is returned as the parent.
		if (superclass == Object.class && interfaceAsSuperClass && map.getSrc().getInterfaces().length == 1) superclass = map.getSrc().getInterfaces()[0];
		return superclass;
	}

	Class[] getInterfaces (ClassMap map) {
		// Applies the same Object substitution as getSuperClass, so a single interface moved up to
		// parent is not listed again.
		Class superclass = map.getSrc().getSuperclass();

		if (superclass == null && map.getSrc().isInterface()) {
			superclass = Object.class;
		}

		// A single interface is already treated as the super class
		if (superclass == Object.class && map.getSrc().getInterfaces().length == 1) return new Class[0];
		return map.getSrc().getInterfaces();
	}

	ClassMap[] getClassMaps () {
		return classmaps.values().toArray(new ClassMap[0]);
	}
}
