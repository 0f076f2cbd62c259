/*
 * Links every ClassMap to its superclass and interfaces and registers it as their subclass,
 * walking each inheritance chain upward.
 */
package com.miribex.jar;

import com.miribex.util.Maps;

/**
 * Мапит все классы, связывая каждый класс с его суперклассами и интерфейсами.
 */
public class MultiParentClassMapper extends ClassMapper {

    @Override
    public ClassMap[] map(ClassMap[] maps) {
        Mapper.invalidateMap(maps);
        // Indexes the maps by their source Class, so superclasses and interfaces returned as Class
        // objects can be resolved back to ClassMap entries.
        ClassMapManager classMapManager = new ClassMapManager(
                Maps.newHashMap(maps, new Maps.Supplier<ClassMap, Class, ClassMap>() {

                    @Override
                    public Maps.Entry<Class, ClassMap> get(ClassMap classMap) {
                        return new Maps.Entry<Class, ClassMap>(classMap.getSrc(), classMap);
                    }
                })
        );
        for (int i = 0; i < maps.length; i++) {
            ClassMap map = maps[i];
            Class superClass = classMapManager.getSuperClass(map, true);
            ClassMap[] interfaces = classMapManager.get(classMapManager.getInterfaces(map));
            // Climbs the chain one level per pass: for A extends B, B records A as a subclass and
            // A gets B as superclass plus its own interfaces; then the same is done for B.
            while (superClass != null) {
                ClassMap superMap = classMapManager.get(superClass);
                // The hasSubclass checks keep a subclass from being added twice when several
                // starting maps share ancestors.
                if (!superMap.hasSubclass(map)) superMap.addsubClass(map);
                map.setSuperClass(superMap);
                map.setInterfaces(interfaces);
                for (int i1 = 0; i1 < interfaces.length; i1++) {
                    ClassMap classMapInterface = interfaces[i1];
                    if (classMapInterface.hasSubclass(map)) continue;
                    classMapInterface.addsubClass(map);
                }
                superClass = classMapManager.getSuperClass(superMap, true);
                interfaces = classMapManager.get(classMapManager.getInterfaces(superMap));
                map = superMap;
            }
        }
        return classMapManager.getClassMaps();
    }
}
