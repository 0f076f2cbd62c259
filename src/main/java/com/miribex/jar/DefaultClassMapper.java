/*
 * Rebuilds superclass and subclass links for the given nodes, leaving interfaces untouched. It
 * seeds a node cache with the input nodes, then walks each node's superclass chain upward, linking
 * every step. Ancestors missing from the input are created along the way, and every cached node is
 * returned.
 */
package com.miribex.jar;

import com.miribex.util.Maps;

public class DefaultClassMapper extends ClassMapper {

	@Override
	public ClassMap[] map (final ClassMap[] maps) {
		Mapper.invalidateMap(maps);

		ClassMapManager manager = new ClassMapManager(Maps.newHashMap(maps, new Maps.Supplier<ClassMap, Class, ClassMap> (){
			@Override
			public Maps.Entry<Class, ClassMap> get (ClassMap object) {
				return new Maps.Entry<Class, ClassMap>(object.getSrc(), object);
			}
		}));

		int i = 0;
		while (i < maps.length) {
			ClassMap map = maps[i];
			Class superclass = manager.getSuperClass(map, false);
			do {
				// A null superclass ends the chain, and the outer loop moves on to the next input
				// node.
				if (superclass == null) {
					i++;
					break;
				}

				ClassMap nextsuperclass = manager.get(superclass);

				// Several inputs sharing an ancestor, such as two classes both reaching Object,
				// would otherwise add duplicate subclass links.
				if (!nextsuperclass.hasSubclass(map)) nextsuperclass.addsubClass(map);
				map.setSuperClass(nextsuperclass);

				superclass = manager.getSuperClass(nextsuperclass, false);
				map = nextsuperclass;
			} while (true);
		}
		return manager.getClassMaps();
	}
}
