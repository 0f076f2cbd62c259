package com.miribex.jar;

import java.util.ArrayList;
import java.util.List;

public class Packages {

    /**
     * Collects only the direct classes of each listed package. Pass the flattened package list to
     * get every class.
     */
    public static <C extends AbstractClass, P extends AbstractPackage<C, P>> C[] getClasses(
            P[] packages, C[] toArrays) {
        List<C> classes = new ArrayList<>();
        for (P p : packages)
            for (C c : p.getClasses())
                classes.add(c);
        // Standard List.toArray rules apply: toArrays is reused if it is large enough, otherwise a
        // new array of its type is made.
        return classes.toArray(toArrays);
    }

    @SuppressWarnings("unchecked")
    private static <T extends AbstractPackage> void getPackages(
            List<T> allPackages, T p) {
        // Depth-first, pre-order: each package is added before its subpackages.
        T[] packages = (T[]) p.getPackages();
        for (int i = 0; i < packages.length; i++) {
            T p1 = packages[i];
            allPackages.add(p1);
            getPackages(allPackages, p1);
        }
    }

    /**
     * Находит все подпакеты, начиная с {@code p}.
     * @param <T> тип {@code p}
     * @param p пакет, в котором нужно искать и дальше
     * @param toArrays пустой массив или массив, в который добавятся все пакеты
     * @return все пакеты из {@code p}, включая {@code p}
     */
    public static <T extends AbstractPackage> T[] getPackages(
            T p, T[] toArrays) {
        List<T> allPackages = new ArrayList<>();
        // The start package comes first. For example, a root with "a" containing "a.b" gives
        // [root, a, a.b].
        allPackages.add(p);
        getPackages(allPackages, p);
        return allPackages.toArray(toArrays);
    }
}
