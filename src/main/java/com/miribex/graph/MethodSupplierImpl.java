/*
 * Gathers an object's methods by reflection into a caller-supplied map keyed by class, walking
 * from its runtime class up through each superclass and storing every class's declared methods
 * under that class. The two public methods share that walk, then prune the lists in place with an
 * iterator: getGetableMethod keeps public, no-argument, non-void methods minus a few fixed names,
 * and getSetableMethod keeps public methods whose parameters are all primitives, String or
 * CharSequence. GraphView passes a separate empty map to each.
 */
package com.miribex.graph;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MethodSupplierImpl< T >
    implements MethodSupplier< T >
{
    /**
     * Appends clazz's declared methods, of any visibility, to the list stored under clazz,
     * creating that list if absent.
     */
    @SuppressWarnings("unchecked")
    private void getMethods(Class<?> clazz, @SuppressWarnings( "rawtypes" ) Map<Class, List<Method>> methods)
    {
        List< Method > list = methods.get( clazz );

        if ( list == null )
        {
            list = new ArrayList< Method >();
            methods.put( clazz, list );
        }

        // A method is skipped when its toGenericString text, which includes the declaring class
        // name, already appears under any key, so repeating the walk on the same map adds nothing
        // new.
        next: for ( int i = 0; i < clazz.getDeclaredMethods().length; i++ )
        {
            final Method newMethod = clazz.getDeclaredMethods()[ i ];
            final String string = newMethod.toGenericString();

            // skip methods already collected (e.g. overridden in a subclass)
            for ( List< Method > x : methods.values() )
            {
                for ( Method y : x )
                {
                    if ( string.equals( y.toGenericString() ) )
                    {
                        continue next;
                    }
                }
            }

            list.add( newMethod );
        }
    }

    @Override
    public void getGetableMethod( Map< Class, List< Method > > methods, T obj )
    {
        // obj must not be null; the walk starts at its runtime class and ends after Object,
        // leaving a list, possibly empty, for every class passed.
        Class< ? > clazz = obj.getClass();
        getMethods( clazz, methods );

        while ( ( clazz = clazz.getSuperclass() ) != null )
        {
            getMethods( clazz, methods );
        }

        for ( Class< ? > key : methods.keySet() )
        {
            final ListIterator< Method > listIterator = methods.get( key ).listIterator();
            while ( listIterator.hasNext() )
            {
                final Method m = listIterator.next();

                // These names are dropped whatever their signature.
                if ( m.getName().equals( "clipBegin" ) || m.getName().equals( "debugAll" )
                     || m.getName().equals( "debug" ) || m.getName().equals( "remove" ) )
                {
                    listIterator.remove();
                    continue;
                }

                // Besides final and synchronized, modifiers must equal PUBLIC exactly (value 1), so
                // public static (9) methods are removed too.
                if ( m.getParameterTypes().length != 0 || m.getReturnType() == void.class
                     || ( m.getModifiers() & ~( Modifier.FINAL | Modifier.SYNCHRONIZED ) ) != Modifier.PUBLIC )
                {
                    // Example: public final String getName() has modifiers 17, masking FINAL
                    // leaves 1 and it stays; a public native method (257) is removed.
                    listIterator.remove();
                }
            }
        }
    }

    @Override
    public void getSetableMethod( Map< Class, List< Method > > methods, T obj )
    {
        Class< ? > clazz = obj.getClass();
        getMethods( clazz, methods );

        while ( ( clazz = clazz.getSuperclass() ) != null )
        {
            getMethods( clazz, methods );
        }

        for ( Class< ? > key : methods.keySet() )
        {
            final ListIterator< Method > listIterator = methods.get( key ).listIterator();
            while ( listIterator.hasNext() )
            {
                final Method m = listIterator.next();
                // Only public methods with parameters are setters.
                if ( m.getParameterTypes().length == 0 || !Modifier.isPublic( m.getModifiers() ) )
                {
                    listIterator.remove();
                    continue;
                }
                
                // Each parameter must be a listed type; boxed types such as Integer or any other
                // class remove the method, e.g. setSize(int,int) stays while setValue(Integer)
                // goes. Static methods pass too, since only isPublic is tested.
                boolean shouldRemove = false;
                for ( Class< ? > c : m.getParameterTypes() )
                {
                    if ( c == String.class || c == boolean.class || c == byte.class
                         || c == char.class || c == double.class || c == float.class
                         || c == int.class || c == long.class || c == short.class
                         || c == CharSequence.class )
                    {
                        continue;
                    }
                    
                    shouldRemove = true;
                    break;
                }

                if ( shouldRemove )
                    listIterator.remove();
            }
        }
    }
}
