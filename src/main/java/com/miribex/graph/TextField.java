/*
 * Text input bound to one parameter of a reflected setter: clazz is that parameter's type, and
 * acceptChar, isValid and getObject each read the text according to it. Fields that feed the same
 * setter share a TextFieldGroup; onTextChanged walks that group, turns each field's text into a
 * value and calls method on obj with them. Subclasses supply the text through getText and setText
 * inherited from Label, and getInstance gives an Android subclass when GraphCore reports ANDROID,
 * or null otherwise.
 */
package com.miribex.graph;

import com.miribex.graph.backends.android.AndroidTextField;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class TextField< T > extends Label
{

    /**
     * Class type that this field can handle
     */
    private Class< T >              clazz;    

    /**
     * Set by TextFieldGroup.add; onTextChanged reads the sibling fields through it, so it must be
     * set before that runs.
     */
    private TextFieldGroup          group;

    /**
     * If assigned it will inform changes via declared method 
     */
    private Method                  method;

    /**
     * If assigned it will inform changes via declared object
     */
    private Object                  obj;

    /**
     * Argument buffer reused by every onTextChanged call; its order follows the group's field
     * list.
     */
    private List< Object >          parametersTemp = new ArrayList< Object >();

    public static TextField getInstance()
    {
        if ( GraphCore.ApplicationType.ANDROID == GraphCore.getType() )
        { return new AndroidTextField(); }

        return null;
    }

    /**
     * Tests whether appending c keeps the text acceptable for clazz by parsing current text plus
     * c; e.g. int text "12" plus '3' parses as 123 and passes, while plus 'x' fails.
     */
    public boolean acceptChar( TextField textField, char c )
    {
        boolean returnValue = false;
        final String possible = getText() + c;

        if ( clazz == boolean.class )
        {
            // Accepted while the lower-cased text is a prefix of true or false: "tr" passes, "tx"
            // does not.
            if ( "true".startsWith( possible.toLowerCase() )
                 || "false".startsWith( possible.toLowerCase() ) )
            {
                returnValue = true;
            }
        }
        else if ( clazz == byte.class )
        {
            // '-' skips the parse check so a leading sign can be typed; "12" plus '8' gives 128,
            // beyond byte's 127, and is rejected.
            if ( c == '-' )
            { return true; }
            try
            {
                Byte.parseByte( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == char.class )
        {
            // Decided by the current text length alone, not by c.
            if ( getText().length() < 2 )
            { return true; }
        }
        else if ( clazz == double.class )
        {
            // '-' and '.' pass without parsing, so partial text such as "-" or "." can be typed;
            // isValid decides later whether it is a number.
            if ( c == '-' || c == '.' )
            { return true; }
            try
            {
                Double.parseDouble( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == float.class )
        {
            if ( c == '-' || c == '.' )
            { return true; }
            try
            {
                Float.parseFloat( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == int.class )
        {
            // '.' is let through here as well, although Integer.parseInt rejects any text
            // containing it, so isValid stays false while it is present.
            if ( c == '-' || c == '.' )
            { return true; }
            try
            {
                Integer.parseInt( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == long.class )
        {
            if ( c == '-' || c == '.' )
            { return true; }
            try
            {
                Long.parseLong( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == short.class )
        {
            if ( c == '-' || c == '.' )
            { return true; }
            try
            {
                Short.parseShort( possible );
                returnValue = true;
            }
            catch ( Exception e )
            {
                // nothing
            }
        }
        else if ( clazz == String.class || clazz == CharSequence.class )
        {
            returnValue = true;
        }
        else
        {
            // Other types accept every character; isValid never accepts them.
            returnValue = true;
        }

        return returnValue;
    }

    public Class< T > getClazz()
    {
        return clazz;
    }

    public TextFieldGroup getGroup()
    {
        return group;
    }

    public Method getMethod()
    {
        return method;
    }

    public Object getObj()
    {
        return obj;
    }

    /**
     * Converts the text to a boxed value of clazz to pass to Method.invoke; parse failures throw
     * NumberFormatException, so call it only when isValid is true. Types not listed give null.
     */
    public Object getObject()
    {
        Object returnValue = null;
        if ( clazz == boolean.class )
        {
            // parseBoolean yields true only for "true" ignoring case; any other text gives false.
            returnValue = new Boolean( Boolean.parseBoolean( getText() ) );
        }
        else if ( clazz == byte.class )
        {
            returnValue = new Byte( Byte.parseByte( getText() ) );
        }
        else if ( clazz == char.class )
        {
            if ( getText().equals( "" ) )
            {
                returnValue = "";
            }
            else
            {
                returnValue = new Character( getText().charAt( 0 ) );
            }
        }
        else if ( clazz == double.class )
        {
            returnValue = new Double( Double.parseDouble( getText() ) );
        }
        else if ( clazz == float.class )
        {
            returnValue = new Float( Float.parseFloat( getText() ) );
        }
        else if ( clazz == int.class )
        {
            returnValue = new Integer( Integer.parseInt( getText() ) );
        }
        else if ( clazz == long.class )
        {
            returnValue = new Long( Long.parseLong( getText() ) );
        }
        else if ( clazz == short.class )
        {
            returnValue = new Short( Short.parseShort( getText() ) );
        }
        else if ( clazz == String.class
                  || clazz == CharSequence.class )
        {
            returnValue = getText();
        }

        return returnValue;
    }

    protected void init( Method method, Class< T > clazz )
    {
        this.method = method;
        this.clazz = clazz;
    }

    /**
     * True only when the entire text converts for clazz: empty text is never valid, booleans must
     * read true or false ignoring case, chars exactly one character, numbers must parse within
     * range. Types beyond those listed are never valid, matching the parameter types
     * MethodSupplierImpl keeps for setters.
     */
    public boolean isValid()
    {
        boolean returnValue = false;
        if ( !getText().equals( "" ) )
        {
            if ( clazz == boolean.class )
            {
                returnValue |= getText().equalsIgnoreCase( "true" );
                returnValue |= getText().equalsIgnoreCase( "false" );
            }
            else if ( clazz == byte.class )
            {
                try
                {
                    Byte.parseByte( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == char.class )
            {
                if ( getText().length() == 1 )
                {
                    returnValue = true;
                }
            }
            else if ( clazz == double.class )
            {
                try
                {
                    Double.parseDouble( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == float.class )
            {
                try
                {
                    Float.parseFloat( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == int.class )
            {
                try
                {
                    Integer.parseInt( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == long.class )
            {
                try
                {
                    Long.parseLong( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == short.class )
            {
                try
                {
                    Short.parseShort( getText() );
                    returnValue = true;
                }
                catch ( Exception e )
                {
                    // nothing
                }
            }
            else if ( clazz == String.class
                      || clazz == CharSequence.class )
            {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * Invokes method on obj with the values of all fields in the group, in list order, e.g. "3"
     * and "4" for setSize(int,int) call setSize(3, 4). If any field is invalid it returns before
     * the call, leaving obj unchanged.
     */
    public void onTextChanged( TextField textField, String oldText )
    {
        // Cleared first so values from an earlier aborted pass are not passed as extra arguments.
        parametersTemp.clear();

        for ( TextField< ? > t : getGroup().getTextfields() )
        {
            if ( !t.isValid() )
            {
                return;
            }

            parametersTemp.add( t.getObject() );
        }

        // Exceptions thrown inside the setter, and access failures, are caught and ignored.
        try
        {
            method.invoke( obj, parametersTemp.toArray() );
        }
        catch ( InvocationTargetException | IllegalAccessException e )
        {
            // nothing
        }
    }

    public void setClazz( Class< T > clazz )
    {
        this.clazz = clazz;
    }

    protected void setGroup( TextFieldGroup group )
    {
        this.group = group;
    }

    public void setMethod( Method method )
    {
        this.method = method;
    }

    public void setObj( Object obj )
    {
        this.obj = obj;
    }
}
