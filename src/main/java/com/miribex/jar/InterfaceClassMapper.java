/*
 * Walks each node's superclass chain the same way the default mapper does, but also sets interface
 * lists. Parents are requested with interfaceAsSuperClass on, so a type that extends only Object
 * and has one interface hangs under that interface. Interfaces are computed per node, excluding
 * that single promoted interface.
 */
package com.miribex.jar;

import com.miribex.util.Maps;

public class InterfaceClassMapper extends ClassMapper {
	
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
			Class superclass = manager.getSuperClass(map, true);
			ClassMap[] interfaces = manager.get(manager.getInterfaces(map));
			do {
				// When the chain ends, setInterfaces is not called for the current node, so the
				// topmost node keeps its earlier interface list.
				if (superclass == null) {
					i++;
					break;
				}
				ClassMap nextsuperclass = manager.get(superclass);

				if (!nextsuperclass.hasSubclass(map)) nextsuperclass.addsubClass(map);
				map.setSuperClass(nextsuperclass);
				// The interfaces were computed for this node before stepping up, so each node on
				// the chain receives its own list.
				map.setInterfaces(interfaces);

				superclass = manager.getSuperClass(nextsuperclass, true);
				interfaces = manager.get(manager.getInterfaces(nextsuperclass));
				map = nextsuperclass;
			} while (true);
		}
		return manager.getClassMaps();
	}
}
