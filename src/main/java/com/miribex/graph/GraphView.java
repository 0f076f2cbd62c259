/*
 * Builds an editable reflective view of one object inside a vertical group. A MethodSupplier fills
 * two class-keyed maps, one of getters and one of setters. The first row is a single label for
 * getter output, then each setter gets a horizontal row with a name label and one TextField per
 * parameter, all bound to that setter and the object. update() calls every getter and rewrites the
 * first label; the constructor runs it once and callers run it again to refresh. Row and line
 * order follow HashMap iteration, so it is not fixed.
 */
package com.miribex.graph;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphView< T >
{
    @SuppressWarnings( "rawtypes" )
    private MethodSupplier< T > creator;
    @SuppressWarnings( "unused" )
    private Font                font;
    private Map< Class, List< Method >> getableMethod;
    private VerticalGroup                    group;
    private T                                obj;
    private Map< Class, List< Method >> setableMethod;

    @SuppressWarnings("unchecked")
    public GraphView( T obj, @SuppressWarnings( "rawtypes" ) MethodSupplier< T > creator,
                      Font font )
    {
        this.creator = creator;
        this.obj = obj;
        this.font = font;

        getableMethod = new HashMap< Class, List< Method >>();
        setableMethod = new HashMap< Class, List< Method >>();
        // GraphCore must report ANDROID here, because every widget factory used in this
        // constructor returns null otherwise.
        group = VerticalGroup.getInstance();

        // The getter label goes in first and keeps the name getableMethodLabel, which update()
        // relies on to find it.
        creator.getGetableMethod( getableMethod, obj );
        {
            final Label l = Label.getInstance();
            l.setName( "getableMethodLabel" );
            group.add( l );
        }

        creator.getSetableMethod( setableMethod, obj );
        for ( List< Method > list : setableMethod.values() )
        {
            for ( Method m : list )
            {
                final HorizontalGroup hr = HorizontalGroup.getInstance();
                final Label label = Label.getInstance();
                // Adding the parameter types to the name keeps overloads apart, e.g.
                // setSize(int,int) versus setSize(java.lang.String).
                label.setName( m.getName() + getParameterClassesString( m ) );
                label.setText( label.getName() + " : " );
                hr.add( label );
                // One group per setter, so an edit in any of its fields sends all of that row's
                // values together.
                final TextFieldGroup grp = new TextFieldGroup();

                final Class< ? >[] clazzes = m.getParameterTypes();
                for ( int j = 0; j < clazzes.length; j++ )
                {
                    final Class< ? > c = clazzes[ j ];
                    @SuppressWarnings( "rawtypes" )
                    final TextField field = TextField.getInstance();
                    field.setMethod( m );
                    field.setObj( obj );
                    field.setClazz( c );
                    grp.add( field );
                    hr.add( field );
                }

                group.add( hr );
            }
        }

        update();
    }

    public void dispose()
    {
    }

    public View getGroup()
    {
        return group;
    }

    /**
     * Returns the parameter type names in brackets, comma-separated, e.g.
     * "(int,java.lang.String)", or "()" when there are none.
     */
    protected String getParameterClassesString( Method m )
    {
        final StringBuilder b = new StringBuilder();
        b.append( "(" );
        final Class< ? >[] clazzes = m.getParameterTypes();
        for ( int j = 0; j < clazzes.length; j++ )
        {
            final Class< ? > c = clazzes[ j ];
            b.append( c.getName() + "," );
        }
        // Strips the trailing comma; with no parameters the last char is "(" and stays.
        if ( b.charAt( b.length() - 1 ) == ',' )
        {
            b.deleteCharAt( b.length() - 1 );
        }
        b.append( ")" );
        return b.toString();
    }

    /**
     * Rebuilds the getter label as one "name : value" line per getter invoked on obj; exceptions a
     * getter throws are caught and ignored.
     */
    public void update()
    {
        // TODO handle return type of getablemethods
        final Label label = (Label) group.findActor( "getableMethodLabel" );

        final StringBuilder b = new StringBuilder();
        for ( List< Method > list : getableMethod.values() )
        {
            for ( Method m : list )
            {
                try
                {
                    b.append( m.getName() + " : " ).append( m.invoke( obj ) ).append( "\n" );
                }
                catch ( InvocationTargetException | IllegalAccessException e )
                {
                    // nothing
                }
            }
        }

        label.setText( b.toString() );
    }
}
