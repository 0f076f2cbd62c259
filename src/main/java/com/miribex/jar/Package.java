package com.miribex.jar;

import java.util.ArrayList;
import java.util.List;

/**
 * Представляет пакет. Содержит в себе классы, пакеты и их информацию.
 */
public class Package extends AbstractPackage<ClassMap, Package> {

    /**
     * The lists keep insertion order. Adding does not check for duplicates.
     */
    private List<ClassMap> classes;
    private List<Package> packages;

    public Package(String name) {
        super(name);
        classes = new ArrayList<>();
        packages = new ArrayList<>();
    }

    /**
     * Добавляет класс.
     * @param c класс
     */
    @Override
    public void addClass(ClassMap c) {
        classes.add(c);
    }

    /**
     * Добавляет пакет.
     * @param p пакет
     */
    @Override
    public void addPackage(Package p) {
        packages.add(p);
    }

    /**
     * Возвращает все загруженные классы.
     * @return все загруженные классы
     */
    @Override
    public ClassMap[] getClasses() {
        // A new array is returned on each call, so changing it does not affect the package.
        return classes.toArray(new ClassMap[0]);
    }

    /**
     * Возвращает все загруженные пакеты.
     * @return все загруженные пакеты
     */
    @Override
    public Package[] getPackages() {
        return packages.toArray(new Package[0]);
    }
}
