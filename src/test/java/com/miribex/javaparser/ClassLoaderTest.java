/*
 * Checks that the project's ClassLoader loads a compiled class by its binary name and models it
 * with the package's own Class, ParameterizedType, TypeVariable and WildcardType types. The nested
 * fixtures supply a generic superclass, a generic interface with a lower-bounded wildcard, a type
 * parameter with two bounds, and a local class whose type variable belongs to a method. Every test
 * loads through one loader built over this test class's own loader. The last test checks how
 * Import splits a qualified name.
 */
package com.miribex.javaparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ClassLoaderTest {

    static class Base<T> {}
    interface Holder<A, B> {}
    /**
     * T has two bounds, Base gets String, and Holder gets a type variable plus a lower-bounded
     * wildcard; Left (static) and Right (inner) are the member classes for getClasses.
     */
    public static final class Model<T extends Number & Comparable<? super T>> extends Base<String>
            implements Holder<T, List<? super Integer>> {
        public static class Left {}
        public class Right {}
    }

    /**
     * X is declared on this method, so the local class's superclass argument is a variable whose
     * declaration is a method rather than a class.
     */
    static <X> java.lang.Class<?> local() {
        class Local extends Base<X> {}
        return Local.class;
    }

    private final ClassLoader loader = new ClassLoader(ClassLoaderTest.class.getClassLoader());

    /**
     * Casts to the project's Class, so it only suits arguments that are modelled classes; a
     * TypeVariable passed here would throw ClassCastException.
     */
    private static String name(Type type) {
        return ((Class) type).getName();
    }

    @Test
    public void modelsAGenericClass() {
        // Model.class.getName() is the binary name containing "ClassLoaderTest$Model", so the
        // loader must resolve nested names; getSimpleName below still drops the outer prefix.
        Class model = loader.loadClass(Model.class.getName());

        assertEquals(Model.class.getName(), model.getName());
        assertEquals("Model", model.getSimpleName());
        assertEquals("com.miribex.javaparser", model.getPackage().getName());
        assertSame(loader, model.getClassLoader());
        // Modifier resolves to this package's type, since nothing imports another Modifier.
        assertEquals("public static final", Modifier.toString(model.getModifiers()));
        assertFalse(model.isInterface());
        assertEquals(Base.class.getName(), model.getSuperclass().getName());
        assertEquals(Holder.class.getName(), model.getInterfaces()[0].getName());
        assertTrue(model.getInterfaces()[0].isInterface());

        ParameterizedType base = (ParameterizedType) model.getGenericSuperclass();
        assertEquals(Base.class.getName(), name(base.getRawType()));
        assertEquals(String.class.getName(), name(base.getActualTypeArguments()[0]));

        Type[] holderArgs = ((ParameterizedType) model.getGenericInterfaces()[0]).getActualTypeArguments();
        assertEquals("T", ((TypeVariable<?>) holderArgs[0]).getName());
        ParameterizedType list = (ParameterizedType) holderArgs[1];
        assertEquals(List.class.getName(), name(list.getRawType()));
        WildcardType wildcard = (WildcardType) list.getActualTypeArguments()[0];
        assertEquals(Integer.class.getName(), name(wildcard.getLowerBounds()[0]));
        // For "? super Integer" the upper bound reported is Object.
        assertEquals(Object.class.getName(), name(wildcard.getUpperBounds()[0]));

        TypeVariable<Class> t = model.getTypeParameters()[0];
        assertEquals("T", t.getName());
        assertEquals(Model.class.getName(), t.getGenericDeclaration().getName());
        assertEquals(Number.class.getName(), name(t.getBounds()[0]));
        ParameterizedType comparable = (ParameterizedType) t.getBounds()[1];
        assertEquals(Comparable.class.getName(), name(comparable.getRawType()));
        WildcardType superT = (WildcardType) comparable.getActualTypeArguments()[0];
        // The bound Comparable<? super T> refers back to T itself.
        assertEquals("T", ((TypeVariable<?>) superT.getLowerBounds()[0]).getName());

        Set<String> members = new HashSet<>();
        for (Class member : model.getClasses()) members.add(member.getName());
        // Compared as sets, so the order of getClasses does not matter, and both the static and
        // the inner member count.
        assertEquals(new HashSet<>(Arrays.asList(Model.Left.class.getName(), Model.Right.class.getName())), members);
    }

    @Test
    public void methodTypeVariableHasNoModelledDeclaration() {
        ParameterizedType base = (ParameterizedType) loader.loadClass(local().getName()).getGenericSuperclass();
        TypeVariable<?> x = (TypeVariable<?>) base.getActualTypeArguments()[0];
        assertEquals("X", x.getName());
        // The declaring method is not modelled, so the declaration comes back null.
        assertNull(x.getGenericDeclaration());
    }

    @Test
    public void unknownNameGivesNull() {
        // A name that cannot be found gives null instead of throwing.
        assertNull(loader.loadClass("no.such.Type"));
    }

    @Test
    public void importSplitsAQualifiedName() {
        Import list = new Import("java.util.List");
        assertEquals("java.util", list.getPackage());
        assertEquals("List", list.getName());
        assertEquals("import java.util.List", list.toString());
        // A name with no dot gets the empty package.
        assertEquals("", new Import("List").getPackage());
    }
}
